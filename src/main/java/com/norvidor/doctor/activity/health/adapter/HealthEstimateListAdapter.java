/*
 * Lists health assessment types by name and shows beside each one either its risk label or "未做评估"
 * when no evaluation exists. update supplies two lists: the type names, which drive the rows, and
 * the evaluations, which are searched by numeric type. getTypeID turns each name into a type
 * number, which is matched against each evaluation's eval type, and the matching risk grade
 * becomes a label whose colour marks the risk level.
 */
package com.norvidor.doctor.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.EvaluationListExt;

public class HealthEstimateListAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    public static class ViewHolder {
        public TextView mTextName;
        public TextView mTextState;
    }

    private List<String> mTypeList;
    private List<EvaluationListExt> mEvaluationList;

    public HealthEstimateListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {

        if (mTypeList != null) {
            return mTypeList.size();
        }

        return 0;
    }

    /**
     * Both lists are held by reference, and nothing is redrawn here. The evaluation list must be
     * non-null before rows bind, because every lookup iterates it.
     */
    public void update(ArrayList<String> typeList, List<EvaluationListExt> evaluationList) {

        mTypeList = typeList;
        mEvaluationList = evaluationList;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = createView(R.layout.estimate_listview_item, parent);
            vh = new ViewHolder();
            vh.mTextName = (TextView) convertView.findViewById(R.id.estimate_name);
            vh.mTextState = (TextView) convertView.findViewById(R.id.estimate_state);
            convertView.setTag(vh);
        }

        String item = getItem(position);
        if (item != null) {
            vh.mTextName.setText(item);
            // Colour rule: "高血压", "高风险" and "高度风险" show red, "中度风险" shows yellow, and any other
            // label, such as "低风险" for grade 1, shows gray. For example, grade 4 gives "高风险" in
            // red.
            if(getState(item)){
                String stateStr = getStateStr(item);
                vh.mTextState.setText(stateStr);
                if(stateStr.equals("高血压") || stateStr.equals("高风险") || stateStr.equals("高度风险")){
                    vh.mTextState.setTextColor(mContext.getResources().getColor(R.color.textcolor_red));
                }else if(stateStr.equals("中度风险")){
                    vh.mTextState.setTextColor(mContext.getResources().getColor(R.color.textcolor_yellow));
                }else{
                    vh.mTextState.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray));
                }
            }else {
                vh.mTextState.setText("未做评估");
            }
        }

        return convertView;
    }

    @Override
    public String getItem(int position) {
        if (mTypeList != null) {
            return mTypeList.get(position);
        }

        return null;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Position-based public form of the lookup below. It is true when any evaluation's type equals
     * the number for the row's type name, and false for a null item.
     */
    public boolean getState(int position){

        String item = getItem(position);
        boolean istate = false;
        if (item != null) {
            for(int i = 0;i < mEvaluationList.size();i++){
                EvaluationListExt ext = mEvaluationList.get(i);
                if(ext != null && ext.getEval_type() == getTypeID(item)){
                    istate = true;
                }
            }
        }

        return istate;
    }

    private boolean getState(String type){

        boolean istate = false;

        for(int i = 0;i < mEvaluationList.size();i++){
            EvaluationListExt ext = mEvaluationList.get(i);
            if(ext != null && ext.getEval_type() == getTypeID(type)){
                istate = true;
            }
        }

        return istate;
    }

    private String getStateStr(String type){

        // Starts at grade 1, so a type with no matching evaluation would read "低风险". getView only
        // calls this after getState confirms a match.
        int iRisk_Grade = 1;

        for(int i = 0;i < mEvaluationList.size();i++){
            EvaluationListExt ext = mEvaluationList.get(i);
            // There is no break, so when several evaluations share a type, the last one in the
            // list decides the grade.
            if(ext != null && ext.getEval_type() == getTypeID(type)){
                iRisk_Grade = ext.getRisk_grade();
            }
        }

        String sState = "";
        // A grade outside 1 to 5 leaves the label empty, and an empty label then takes the gray
        // colour.
        switch (iRisk_Grade){
            case 1:
                sState = "低风险";
                break;
            case 2:
                sState = "一般风险";
                break;
            case 3:
                sState = "中度风险";
                break;
            case 4:
                sState = "高风险";
                break;
            case 5:
                sState = "高血压";
                break;
        }

        return sState;
    }

    /**
     * Maps the five known type names to 1 through 5, and any other name gives 0. For example, "肥胖"
     * gives 4.
     */
    private int getTypeID(String type){

        int iType = 0;
        if(type.equals("代谢综合症")){
            iType = 1;
        }
        if(type.equals("高血压")){
            iType = 2;
        }
        if(type.equals("糖尿病")){
            iType = 3;
        }
        if(type.equals("肥胖")){
            iType = 4;
        }
        if(type.equals("心血管")){
            iType = 5;
        }

        return iType;
    }

}
