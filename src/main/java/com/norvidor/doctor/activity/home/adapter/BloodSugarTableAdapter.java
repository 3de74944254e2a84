/*
 * Renders one month of blood sugar readings as a table in a list view. Each row is one day of the
 * selected month and has a date cell and eight reading cells. setYearMonth fixes the row count,
 * and addBloodSugarRecord or setBloodSugarRecord supply the readings as a map from day of month to
 * that day's records. getView places each record in the cell for its time point. A click on a
 * filled cell is passed to the registered listener together with the time point that the clicked
 * column stands for.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.PickerDate;
import com.norvidor.xingye.R;

import java.util.HashMap;
import java.util.List;

import model.BloodSugar;
import model.ReceiveAddr;

public class BloodSugarTableAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    /**
     * Readings keyed by day of month, counted from 1 to match position + 1 in getView; one day's
     * list may hold records for any of the time points.
     */
    private HashMap<Integer, List< BloodSugar>> mBloodSugarMap = new HashMap<>() ;
    private int mSelectMonth = 1 ;
    private int mSelectYear = 1 ;
    /**
     * Row count returned by getCount. It stays 30 until setYearMonth receives a year or month that
     * differs from the stored pair.
     */
    private int mMaxDay = 30 ;
    private OnTableRowClickListener mOnTableRowClickListener ;
    public BloodSugarTableAdapter(Context context) {
        super(context);
    }

    /**
     * Copies the entries into the adapter's own map, so later changes to the caller's map do not
     * reach the table; null empties it. This method does not ask the list to redraw, and neither
     * does setBloodSugarRecord.
     */
    public void addBloodSugarRecord(HashMap<Integer, List<BloodSugar>> records) {
        if (records != null) {
            mBloodSugarMap.clear();
            mBloodSugarMap.putAll(records) ;
        } else {
            mBloodSugarMap.clear();
        }
    }

    /**
     * Unlike addBloodSugarRecord, this keeps a reference to the caller's map, so the caller's
     * later edits appear in the table. Null clears whichever map is currently held.
     */
    public void setBloodSugarRecord(HashMap<Integer, List<BloodSugar>> records) {
        if (records != null) {
            mBloodSugarMap = records ;
        } else {
            mBloodSugarMap.clear();
        }
    }

    /**
     * The month counts from 1 here, as the zero-padded label in getView shows, and it is passed to
     * PickerDate.getMaxDate reduced by one. The day count is recomputed only when the pair
     * changes. Because both fields start at 1, a first call of setYearMonth(1, 1) leaves the count
     * at 30.
     */
    public void setYearMonth(int year , int month) {
        if (year != mSelectYear || month != mSelectMonth) {
            mSelectYear = year ;
            mSelectMonth = month ;
            mMaxDay = PickerDate.getMaxDate(year , month - 1);
        }
    }

    @Override
    public int getCount() {
        return mMaxDay;
    }

    @Override
    public ReceiveAddr getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View convert = convertView ;
        ViewHolder holder = null ;
        if (convert == null) {
            holder=  new ViewHolder() ;
            convert = createView(R.layout.bloodsugar_table_item , parent) ;
            holder.mTextDate =  (TextView)convert.findViewById(R.id.text_table_date) ;
            holder.mTextTable1 =  (TextView)convert.findViewById(R.id.text_table_1) ;
            holder.mTextTable2 =  (TextView)convert.findViewById(R.id.text_table_2) ;
            holder.mTextTable3 =  (TextView)convert.findViewById(R.id.text_table_3) ;
            holder.mTextTable4 =  (TextView)convert.findViewById(R.id.text_table_4) ;
            holder.mTextTable5 =  (TextView)convert.findViewById(R.id.text_table_5) ;
            holder.mTextTable6 =  (TextView)convert.findViewById(R.id.text_table_6) ;
            holder.mTextTable7 =  (TextView)convert.findViewById(R.id.text_table_7) ;
            holder.mTextTable8 =  (TextView)convert.findViewById(R.id.text_table_8) ;
            convert.setTag(holder);
        } else {
            holder = (ViewHolder)(convert.getTag()) ;
        }
        // Builds the MM-DD label and zero-pads both parts below 10; for example, month 3 at
        // position 4 gives "03-05".
        String month = "" + mSelectMonth ;
        String date = "" + (position + 1) ;
        month = (mSelectMonth < 10)? ("0" + mSelectMonth):(month) ;
        date = ((position + 1) < 10)?("0" + (position + 1)):(date);

        holder.mTextDate.setText( month+ "-" + date);
        // Rows are recycled, so every cell is blanked and its tag nulled before filling. Without
        // this, a reused row would still show another day's readings and respond to clicks on
        // them. The adapter itself is the click listener for all eight cells.
        holder.mTextTable1.setText("");
        holder.mTextTable1.setTag(null);
        holder.mTextTable1.setOnClickListener(this);
        holder.mTextTable2.setText("");
        holder.mTextTable2.setTag(null);
        holder.mTextTable2.setOnClickListener(this);
        holder.mTextTable3.setText("");
        holder.mTextTable3.setTag(null);
        holder.mTextTable3.setOnClickListener(this);
        holder.mTextTable4.setText("");
        holder.mTextTable4.setTag(null);
        holder.mTextTable4.setOnClickListener(this);
        holder.mTextTable5.setText("");
        holder.mTextTable5.setTag(null);
        holder.mTextTable5.setOnClickListener(this);
        holder.mTextTable6.setText("");
        holder.mTextTable6.setTag(null);
        holder.mTextTable6.setOnClickListener(this);
        holder.mTextTable7.setText("");
        holder.mTextTable7.setTag(null);
        holder.mTextTable7.setOnClickListener(this);
        holder.mTextTable8.setText("");
        holder.mTextTable8.setTag(null);
        holder.mTextTable8.setOnClickListener(this);

        int day = position + 1 ;
        // A day with no entry in the map keeps all eight cells empty.
        List< BloodSugar> temList = mBloodSugarMap.get(day) ;
        if (temList != null) {
            int len = temList.size() ;
            for (int i = 0 ; i < len ; i++) {
                 BloodSugar bsv = temList.get(i) ;
                // Records are written in list order, so when a day holds two records with the same
                // time point, the later one fills the cell.
                float value = bsv.getRecord_value().floatValue() ;
                // Risk grade 0 is drawn in #75de75, and any other grade in #e94c3b.
                int color = Color.parseColor((bsv.getRisk_grade().intValue() == 0)?"#75de75":"#e94c3b") ;
                // Time point codes do not follow column order. Code 7 goes to the first column,
                // codes 1 to 6 go to columns two to seven, and 8 stays in the last column; any
                // other code is dropped. The record is stored as the cell's tag so that onClick
                // can read it.
                switch (bsv.getTime_point()) {
                    case 1: //空腹
                        holder.mTextTable2.setText(""+value);
                        holder.mTextTable2.setTextColor(color);
                        holder.mTextTable2.setTag(bsv);
                        break;
                    case 2: //早餐后时间点
                        holder.mTextTable3.setText(""+value);
                        holder.mTextTable3.setTextColor(color);
                        holder.mTextTable3.setTag(bsv);
                        break;
                    case 3: //午餐前时间点
                        holder.mTextTable4.setText(""+value);
                        holder.mTextTable4.setTextColor(color);
                        holder.mTextTable4.setTag(bsv);
                        break;
                    case 4: //午餐后时间点
                        holder.mTextTable5.setText(""+value);
                        holder.mTextTable5.setTextColor(color);
                        holder.mTextTable5.setTag(bsv);
                        break;
                    case 5: //晚餐前时间点
                        holder.mTextTable6.setText(""+value);
                        holder.mTextTable6.setTextColor(color);
                        holder.mTextTable6.setTag(bsv);
                        break;
                    case 6: //晚餐后时间点
                        holder.mTextTable7.setText(""+value);
                        holder.mTextTable7.setTextColor(color);
                        holder.mTextTable7.setTag(bsv);
                        break;
                    case 7: //早餐前时间点
                        holder.mTextTable1.setText(""+value);
                        holder.mTextTable1.setTextColor(color);
                        holder.mTextTable1.setTag(bsv);
                        break;
                    case 8: //睡前时间点
                        holder.mTextTable8.setText(""+value);
                        holder.mTextTable8.setTextColor(color);
                        holder.mTextTable8.setTag(bsv);
                        break;
                    default:
                        break;
                }
            }
        }
        return convert;
    }

    /**
     * Reverses the switch in getView by turning a cell id back into its time point code:
     * text_table_1 gives 7, text_table_2 gives 1, and any view outside the eight cells gives 0.
     */
    private int getTimePoint(View v) {
        int viewId = v.getId() ;
        if (viewId == R.id.text_table_1) { //早餐前
            return 7 ;
        } else  if (viewId == R.id.text_table_2) { //空腹时间点
            return 1 ;
        } else  if (viewId == R.id.text_table_3) { //早餐后时间点
            return 2 ;
        } else if (viewId == R.id.text_table_4) { //午餐前时间点
            return 3 ;
        } else if (viewId == R.id.text_table_5) { //午餐后时间点
            return 4 ;
        } else if (viewId == R.id.text_table_6) { //晚餐前时间点
            return 5 ;
        } else if (viewId == R.id.text_table_7) { //晚餐后时间点
            return 6 ;
        }   else if (viewId == R.id.text_table_8) { //睡前时间点
            return 8 ;
        }
        return 0 ;
    }

    @Override
    public void onClick(View view) {
        // Empty cells carry the null tag set in getView and are ignored. Clicks are also ignored
        // while no listener is set.
        BloodSugar record = (BloodSugar) view.getTag() ;
        if (mOnTableRowClickListener != null && record != null) {
            int timePoint = getTimePoint(view) ;
             mOnTableRowClickListener.onTableRowClick(record , timePoint);
        }
    }

    public void setTableRowClickListener(OnTableRowClickListener l){
        mOnTableRowClickListener = l ;
    }

    /**
     * Receives the clicked record and the time point code of its column, which is the same code
     * used by the switch in getView.
     */
    public static  interface OnTableRowClickListener{
        public void onTableRowClick(BloodSugar record , int timePoint) ;
    }

    public static class ViewHolder {
        public TextView mTextDate ;
        public TextView mTextTable1 ;
        public TextView mTextTable2 ;
        public TextView mTextTable3 ;
        public TextView mTextTable4 ;
        public TextView mTextTable5 ;
        public TextView mTextTable6 ;
        public TextView mTextTable7 ;
        public TextView mTextTable8 ;
    }
}
