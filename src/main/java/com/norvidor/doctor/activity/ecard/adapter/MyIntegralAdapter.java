/*
 * Shows a score log, one row per entry, with the entry's type name, its time and its signed score.
 * updateData either replaces or extends the backing list depending on isRefresh, and it always
 * refreshes the view. Row views are cached in a ViewHolder tag so recycled rows skip the lookups.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.LogScore;

public class MyIntegralAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    /**
     * Created empty in the constructor and afterwards only cleared or appended to, never replaced
     * or set to null.
     */
    private List<LogScore> mData;

    public MyIntegralAdapter(Context context){
        super(context);
        mData =  new ArrayList<LogScore>();
    }

    @Override
    public int getCount() {

        if(mData != null){
            return mData.size();
        }

        return 0;
    }

    @Override
    public LogScore getItem(int position) {
        if(mData != null){
            return mData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            view = createView(R.layout.my_integral_list_item, parent);
            holder.setTypeText((TextView)view.findViewById(R.id.integral_type));
            holder.setTimesText((TextView)view.findViewById(R.id.integral_times));
            holder.setScoreText((TextView)view.findViewById(R.id.integral_score));
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (ViewHolder)view.getTag();
        }

        LogScore item = this.getItem(position);
        if(item != null){
            // The numeric type is narrowed to a short and mapped to display text by
            // CommAppUtils.reEbGetScoreLogType.
            holder.getTypeText().setText(CommAppUtils.reEbGetScoreLogType(item.getType().shortValue()));
            holder.getTimesText().setText(TimeUtil.getDateYmdHms(item.getLtime()));
            int score = item.getScore();
            // positive scores get an explicit plus sign
            if(score > 0){
                holder.getScoreText().setText("+"+score);
            }else{
                holder.getScoreText().setText(""+score);
            }

        }

        return view;
    }

    @Override
    public void onClick(View v) {
    }

    public void updateData(List<LogScore> data, boolean isRefresh) {
        // With isRefresh true, the old entries are dropped first, so a list of 20 reloaded with 10
        // ends at 10. With isRefresh false, the 10 are appended, giving 30.
        if(isRefresh){
            mData.clear();
        }

        // A null batch adds nothing, but the list is still cleared when isRefresh is true, and the
        // view is still refreshed.
        if(data != null) {
            mData.addAll(data);
        }
        this.notifyDataSetChanged();
    }


    public static class ViewHolder{
        private TextView mTextType;
        private TextView mTextTimes;
        private TextView mTextScore;

        public TextView getTypeText(){
            return this.mTextType;
        }

        public TextView getTimesText(){
            return this.mTextTimes;
        }

        public TextView getScoreText(){
            return this.mTextScore;
        }

        public void setTypeText(TextView textview){
            this.mTextType = textview;
        }

        public void setTimesText(TextView textview){
            this.mTextTimes = textview;
        }

        public void setScoreText(TextView textview){
            this.mTextScore = textview;
        }
    }
}
