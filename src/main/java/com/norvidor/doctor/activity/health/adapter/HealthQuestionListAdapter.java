/*
 * Shows a numbered questionnaire in which each row has yes and no choices, and keeps the answers
 * in mMapResult, keyed by the row index as text. update loads the question list and resets every
 * answer to no. A tap on a row's yes or no area stores the answer for the position held in that
 * area's tag and redraws. getView then reads the map to set the two checkboxes.
 */
package com.norvidor.doctor.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HealthQuestionListAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    public static class ViewHolder {
        public TextView mTextNum;
        public View mViewYes;
        public View mViewNo;
        public CheckBox mChexkBoxYes;
        public CheckBox mChexkBoxNO;
    }

    private ArrayList<String> mList;
    /**
     * Holds the answer for each question index, true for yes. getMap rebuilds it on each update.
     */
    private Map<String,Boolean> mMapResult;

    public HealthQuestionListAdapter(Context context) {
        super(context);
    }

    /**
     * Adds one false entry per question. For example, three questions give entries for indexes 0,
     * 1 and 2, all false, so every row starts with no checked.
     */
    private void getMap(){
        mMapResult = new HashMap<String, Boolean>();
        if(mList != null && mList.size() > 0){
            for(int i = 0;i < mList.size();i++){
                mMapResult.put(ValueCast.intToString(i),false);
            }
        }
    }

    @Override
    public int getCount() {
        if(mList != null) {
            return mList.size();
        }

        return 0;
    }

    /**
     * A null list keeps the previous questions, but the answers are still reset because getMap
     * runs either way. The view is not redrawn here.
     */
    public void update(ArrayList<String> list) {
        if (list != null) {
            mList = list;
        }

        getMap();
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
            convertView = createView(R.layout.health_question_item, parent);
            vh = new ViewHolder();
            vh.mTextNum = (TextView) convertView.findViewById(R.id.question_nom);
            vh.mViewYes =  convertView.findViewById(R.id.question_yes);
            vh.mViewNo = convertView.findViewById(R.id.question_no);
            vh.mChexkBoxYes = (CheckBox)convertView.findViewById(R.id.question_yes_checkbox);
            vh.mChexkBoxNO = (CheckBox)convertView.findViewById(R.id.question_no_checkbox);
            // The adapter handles both taps itself. The listeners are set once, when the row is
            // built.
            vh.mViewYes.setOnClickListener(this);
            vh.mViewNo.setOnClickListener(this);
            convertView.setTag(vh);
        }

        // recycled rows must carry the current position for onClick
        vh.mViewYes.setTag(position);
        vh.mViewNo.setTag(position);

        vh.mTextNum.setText((position+1) + ".");

        // Every index loaded by update has an entry, so both checkboxes are set explicitly. This
        // keeps a recycled row from showing another question's choice.
        if(mMapResult.containsKey(ValueCast.intToString(position))){

            boolean result = mMapResult.get(ValueCast.intToString(position));
            if(result){
                vh.mChexkBoxYes.setChecked(true);
                vh.mChexkBoxNO.setChecked(false);
            }else{
                vh.mChexkBoxYes.setChecked(false);
                vh.mChexkBoxNO.setChecked(true);
            }

        }

        return convertView;
    }

    @Override
    public Object getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }

        return null;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        switch (id){
            // The tag holds the row position set in getView. Storing true and redrawing makes that
            // row show yes checked and no unchecked.
            case R.id.question_yes:
                String ikeyYes = ValueCast.intToString((Integer)v.getTag());
                mMapResult.put(ikeyYes,true);
                notifyDataSetChanged();
                break;
            case R.id.question_no:
                String ikeyNO = ValueCast.intToString((Integer)v.getTag());
                mMapResult.put(ikeyNO,false);
                notifyDataSetChanged();
                break;
        }

    }

}
