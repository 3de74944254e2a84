/*
 * Shows a list of health measurement records in a dialog, titles it from the first record, and
 * opens a detail screen when a row is tapped. update() hands the list to the nested adapter, sets
 * the header text from the first item's type and date, and then re-attaches the adapter to the
 * ListView. The adapter renders one text row per record by checking the record's runtime class. A
 * row tap reads the record back from the adapter and launches the matching activity through the
 * host context with request code 101, passing the family set by setFamilyExtra.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welveto.BaseActivity;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.home.MeasureBloodPressureV2Activity;
import com.norvidor.doctor.activity.home.MeasureBloodSugarV2Activity;
import com.norvidor.doctor.activity.home.MeasureOximeterResultActivity;
import com.norvidor.doctor.activity.home.MeasureUricAcidV2Activity;
import com.norvidor.doctor.activity.home.MeasureWeightV3Activity;
import com.norvidor.doctor.activity.personal.HealthSingleItemActivity;
import com.norvidor.doctor.data.HealthDataHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.mvp.data.entity.Cholesterol;
import com.norvidor.xingye.R;

import java.util.List;

import model.BloodPressure;
import model.BloodSugar;
import model.Oxygen;
import model.Sports;
import model.UricAcid;
import model.Weight;

public class HealthDataDialog extends YiBaoDialog{
    private ListView mListView;
    private HealthDataAdapter mHealthDataAdapter;
    /**
     * Sent as the "family" extra to every screen opened from a row; it stays null until
     * setFamilyExtra is called.
     */
    private FamilyExtra mFamilyExtra;
    private TextView mTextRecordTitle;
    private ImageView mImageAdvancesImage;

    @Override
    public void initUI() {
        mListView = findViewById(R.id.health_data_list);
        mTextRecordTitle = findViewById(R.id.recordtitile);
        mImageAdvancesImage = findViewById(R.id.advances_closeimage);
        // The close image routes to onClick below, which dismisses the dialog.
        mImageAdvancesImage.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is only created by the first update() call, so taps before then do
                // nothing.
                if(mHealthDataAdapter != null){
                    // getItem returns the element at this position in the list last passed to
                    // update, so the checks below choose the target screen from the record's
                    // class.
                    Object obj = mHealthDataAdapter.getItem(position);
                    Intent intent;
                    if(obj instanceof BloodPressure){
                        // Blood pressure, blood sugar, uric acid and weight each put the family,
                        // the record under its own key and "singleview" true. mContext must be a
                        // BaseActivity, or the cast before startActivityForResult throws
                        // ClassCastException. The result returns to that activity under request
                        // code 101.
                        intent = new Intent(mContext, MeasureBloodPressureV2Activity.class);
                        intent.putExtra("family",mFamilyExtra);
                        intent.putExtra("bloodpressure",(BloodPressure)obj);
                        intent.putExtra("singleview", true);
                        ((BaseActivity)mContext).startActivityForResult(intent, 101);
                    }else if(obj instanceof BloodSugar){
                        intent = new Intent(mContext, MeasureBloodSugarV2Activity.class);
                        intent.putExtra("family",mFamilyExtra);
                        intent.putExtra("bloodsugar",(BloodSugar)obj);
                        intent.putExtra("singleview", true);
                        ((BaseActivity)mContext).startActivityForResult(intent, 101);
                    }else if(obj instanceof UricAcid){
                        intent = new Intent(mContext, MeasureUricAcidV2Activity.class);
                        intent.putExtra("family",mFamilyExtra);
                        intent.putExtra("uricacid",(UricAcid)obj);
                        intent.putExtra("singleview", true);
                        ((BaseActivity)mContext).startActivityForResult(intent, 101);
                    }else if(obj instanceof Weight){
                        intent = new Intent(mContext,MeasureWeightV3Activity.class);
                        intent.putExtra("family",mFamilyExtra);
                        intent.putExtra("weight",(Weight)obj);
                        intent.putExtra("singleview", true);
                        ((BaseActivity)mContext).startActivityForResult(intent, 101);
                    }else if(obj instanceof Sports)
                    {
                        // Sports records are not put in the intent; showHealthSingleItemActivity
                        // passes them through HealthDataHelper with show type 4.
                        showHealthSingleItemActivity(4,mFamilyExtra,obj);
                    }
                    else if(obj instanceof Oxygen)
                    {
                        // Oxygen records travel under "oxygen_data" and, unlike the other
                        // measurement screens, without the "singleview" flag.
                        intent = new Intent(mContext,MeasureOximeterResultActivity.class);
                        intent.putExtra("family",mFamilyExtra);
                        intent.putExtra("oxygen_data",(Oxygen)obj);
                        ((BaseActivity)mContext).startActivityForResult(intent,101);
                    }
                }
            }
        });
    }

    @Override
    public void initState() {

    }

    public HealthDataDialog(Context context) {
        super(context,R.layout.dialog_health_data,R.style.hkwbasedialog);
    }

    @Override
    public void onClick(View v) {
        // Only the close image is handled here; clicks from any other view are ignored.
        if(v == mImageAdvancesImage)
        {
            this.dismiss();
        }
    }

    /**
     * Each title helper casts obj without checking, so callers must test the type first, as update
     * does. The title is getDateMD of the record date, two tabs, then the record label.
     */
    private String getBloodPressureTitle(Object obj){
        BloodPressure bp = (BloodPressure)obj;
        String title = TimeUtil.getDateMD(bp.getRecord_date());
        title += "\t\t血压记录";
        return title;
    }

    private String getBloodSugarText(Object obj){
        BloodSugar bs = (BloodSugar)obj;
        // Codes 1 to 8 select a label that sits between the tabs and the blood sugar label. For
        // example, tp 2 gives the date, two tabs, the label for 2, then the record label. Any
        // other code appends nothing, so the record label follows the tabs directly.
        int tp = bs.getTime_point();
        StringBuilder sb = new StringBuilder();
        sb.append(TimeUtil.getDateMD(bs.getRecord_date())).append("\t\t");
        // time point of the measurement relative to meals and sleep
        switch (tp){
            case 1: sb.append("早饭前");break;
            case 2: sb.append("早饭后");break;
            case 3: sb.append("午饭前");break;
            case 4: sb.append("午饭后");break;
            case 5: sb.append("晚饭前");break;
            case 6: sb.append("晚饭后");break;
            case 7: sb.append("睡前");break;
            case 8: sb.append("夜晚");break;
            default: sb.append("");break;
        }
        sb.append("血糖记录");
        return sb.toString();
    }

    private String getUricTitle(Object obj){
        UricAcid ua = (UricAcid)obj;
        // Here the record date first passes through getDateYmd, and that string then goes to
        // getDateMD; the other helpers give the record date to getDateMD directly.
        String title = TimeUtil.getDateYmd(ua.getRecord_date());
        title = TimeUtil.getDateMD(title);
        title += "\t\t尿酸记录";
        return title;
    }

    private String getWeightTitle(Object obj){
        Weight bw = (Weight)obj;
        String title = TimeUtil.getDateMD(bw.getRecord_date());
        title += "\t\t体重记录";
        return title;
    }

    private String getSportTitle(Object obj){
        Sports sports = (Sports)obj;
        String title = TimeUtil.getDateMD(sports.getRecord_date());
        title += "\t\t运动记录";
        return title;
    }
    private String getOxygenTitle(Object obj){
        Oxygen oxygen = (Oxygen)obj;
        String title = TimeUtil.getDateMD(oxygen.getRecord_date());
        title += "\t\t血氧记录";
        return title;
    }
    private String getCholesterolTitle(Object obj)
    {
        Cholesterol cholesterol = (Cholesterol)obj;
        // Cholesterol titles are built from getRecord_time rather than a record date.
        String title = TimeUtil.getDateMD(cholesterol.getRecord_time());
        title += "\t\t胆固醇记录";
        return title;
    }

    /**
     * datas must not be null, because size() is called on it. An empty list clears the rows but
     * leaves the previous title text in place.
     */
    public void update(List<? extends Object> datas){
        // The adapter is created once and reused on later calls, with only its list replaced.
        if(mHealthDataAdapter == null){
            mHealthDataAdapter = new HealthDataAdapter(mContext);
        }
        mHealthDataAdapter.updateData(datas);
        if(datas.size()!=0) {
            // Only the first element decides the title. If its class matches none of the branches,
            // the title keeps its earlier text.
            Object obj = datas.get(0);
            if (obj instanceof BloodPressure)
                mTextRecordTitle.setText(getBloodPressureTitle(obj));
            else if (obj instanceof BloodSugar)
                mTextRecordTitle.setText(getBloodSugarText(obj));
            else if (obj instanceof UricAcid)
                mTextRecordTitle.setText(getUricTitle(obj));
            else if (obj instanceof Weight)
                mTextRecordTitle.setText(getWeightTitle(obj));
            else if (obj instanceof Sports)
                mTextRecordTitle.setText(getSportTitle(obj));
            else if (obj instanceof Oxygen)
                mTextRecordTitle.setText(getOxygenTitle(obj));
            else if(obj instanceof Cholesterol)
                mTextRecordTitle.setText(getCholesterolTitle(obj));
        }

        // updateData only swaps the list reference without notifying, so setting the adapter again
        // on every call is what makes the ListView rebuild its rows.
        mListView.setAdapter(mHealthDataAdapter);
    }

    /**
     * Holds the caller's list itself, not a copy, and treats a null list as empty.
     */
    public static class HealthDataAdapter extends YiBaoBaseAdapter {
        private List<? extends Object> mList;

        public HealthDataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            return mList != null? mList.size(): 0;
        }

        @Override
        public Object getItem(int position) {
            // A null list gives null, which matches the count of 0 reported by getCount.
            return mList != null? mList.get(position): null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click listener finds records by position and never reads
            // the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; the holder is stored in
            // the tag so that recycled rows skip findViewById.
            if(convertView == null){
                convertView = createView(R.layout.health_data_list_item,parent);
                holder = new ViewHolder();
                holder.mTextTitle = convertView.findViewById(R.id.text_data_title);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder)convertView.getTag();
            }

            Object obj = getItem(position);
            if(obj instanceof BloodPressure) {
                BloodPressure bp = (BloodPressure)obj;
                // Row text is the getTimeHS time, four spaces, then the values. For example,
                // systolic 120, diastolic 80 and heart rate 70 give "<time>    120/80mmHg  70bmp".
                String text = TimeUtil.getTimeHS(bp.getRecord_time()) + "    " +bp.getSystolic_pressure()+ "/"+bp.getDiastolic_pressure()+"mmHg  "+bp.getHeart_rate()+"bmp";
                holder.mTextTitle.setText(text);
            }else if(obj instanceof BloodSugar){
                BloodSugar bs = (BloodSugar)obj;
                String text = TimeUtil.getTimeHS(bs.getRecord_time()) + "    "+bs.getRecord_value()+"mmol/L";
                holder.mTextTitle.setText(text);
            }else if(obj instanceof UricAcid){
                UricAcid ua = (UricAcid)obj;
                // The uric acid record time passes through getDateHmss before getTimeHS, unlike
                // the other record types.
                String text = TimeUtil.getTimeHS(TimeUtil.getDateHmss(ua.getRecord_time()))+ "    "+ua.getRecord_value()+"mmol/L";
                holder.mTextTitle.setText(text);
            }else if(obj instanceof Weight){
                Weight bw = (Weight)obj;
                String text;
                // The fat percentage part is added only when it is non-null and above zero. For
                // example, 60.5 kg with fat 0 gives just "<time>    60.5kg".
                if(bw.getFat_percent() != null && bw.getFat_percent().floatValue() > 0f)
                    text = TimeUtil.getTimeHS(bw.getRecord_time()) + "    "+bw.getRecord_value()+"kg  "+"体脂率 "+bw.getFat_percent()+"%";
                else
                    text = TimeUtil.getTimeHS(bw.getRecord_time()) + "    "+bw.getRecord_value()+"kg";
                holder.mTextTitle.setText(text);
            }else if(obj instanceof Sports){
                Sports sp = (Sports)obj;
                String text = TimeUtil.getTimeHS(sp.getRecord_time()) + "    "+sp.getRecord_value()+"步数";
                holder.mTextTitle.setText(text);
            }
            else if(obj instanceof Oxygen){
                Oxygen oxygen = (Oxygen)obj;
                String text = TimeUtil.getTimeHS(oxygen.getRecord_time()) + "    血氧饱和度为"+oxygen.getSpo2()+"%";
                holder.mTextTitle.setText(text);
            }
            else if(obj instanceof Cholesterol){
                Cholesterol cholesterol = (Cholesterol)obj;
                String text = TimeUtil.getTimeHS(cholesterol.getRecord_time()) + "    胆固醇为"+cholesterol.getRecord_value()+"mmol/L";
                holder.mTextTitle.setText(text);
            }
            return convertView;
        }

        public void updateData(List<? extends Object> data)
        {
            // Replaces the list reference only. The ListView sees the change only once the adapter
            // is set again, which update() does.
            mList = data;
        }

        public static class ViewHolder{
            public TextView mTextTitle;
        }
    }

    public void setFamilyExtra(FamilyExtra data) {
        this.mFamilyExtra = data;
    }

    /**
     * The selected record is stored in the HealthDataHelper singleton rather than the intent; the
     * type number and family are the only extras passed.
     */
    private void showHealthSingleItemActivity(int type,FamilyExtra family,Object selectObj)
    {
        HealthDataHelper.getInstance().setSelectHealthData(selectObj);
        Intent intent = new Intent(getContext(), HealthSingleItemActivity.class);
        intent.putExtra("show_type",type);
        intent.putExtra("family",family);
        ((BaseActivity)mContext).startActivityForResult(intent, 101);
    }

}
