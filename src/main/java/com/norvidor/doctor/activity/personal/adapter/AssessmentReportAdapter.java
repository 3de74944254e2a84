/*
 * Binds a list of evaluation records to rows that each show a report title and an update date. The
 * caller hands in the list through update. getView turns each record's type code into a label plus
 * a fixed suffix and formats its time as a year-month-day string. Rows reuse their views through a
 * ViewHolder kept as the view tag.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import model.EvaluationListExt;

public class AssessmentReportAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    private List<EvaluationListExt> mList;

    public AssessmentReportAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the given list by reference and does not notify the view, so rows change only once
     * notifyDataSetChanged runs. A null list makes getCount return 0 and getItem return null.
     */
    public void update(List<EvaluationListExt> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public EvaluationListExt getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates the layout once and caches its two text views in the tag; a recycled
        // row reads them back from the tag.
        if (convertView == null) {
            convertView = createView(R.layout.assessment_report_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView) convertView.findViewById(R.id.report_name);
            holder.mTextTime = (TextView) convertView.findViewById(R.id.report_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EvaluationListExt data = getItem(position);
        if (data != null) {
            holder.mTextName.setText(getTypeName(data.getEval_type()) + "评估报告");
            holder.mTextTime.setText("更新于" + TimeUtil.getDateYmd(data.getEval_time()));
        }
        return convertView;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Codes 1 to 5 each give a label. Any other code gives an empty string, so the title is only
     * the suffix.
     */
    private String getTypeName(int evalType) {
        switch (evalType) {
            case 1:
                return "代谢综合症";
            case 2:
                return "高血压";
            case 3:
                return "糖尿病";
            case 4:
                return "肥胖";
            case 5:
                return "心血管";
        }
        return "";
    }

    public static class ViewHolder {
        public TextView mTextName;
        public TextView mTextTime;
    }
}
