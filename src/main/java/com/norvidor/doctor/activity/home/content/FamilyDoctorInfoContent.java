/*
 * Shows a family doctor's profile card from a DoctorExt passed to update: avatar, name, title,
 * online state, hospital, years of service, skills and service time. A separate phone label is
 * underlined and clickable, and tapping it opens a DialCallDialog with the text the label
 * currently holds. initState and initManager are empty, so the card shows the layout's defaults
 * until update runs.
 */
package com.norvidor.doctor.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.activity.dialog.DialCallDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.common.TextEffectManager;
import com.norvidor.xingye.R;

import model.DoctorExt;

public class FamilyDoctorInfoContent extends BaseViewContent {
    private ImageView mImageHeader;
    private TextView mTextName;
    private TextView mTextTitle;
    private TextView mTextState;
    private TextView mTextHospital;
    private TextView mTextWorkingTime;
    private TextView mTextField;
    private TextView mTextServiceDay;
    private TextView mTextServicePhone;

    public FamilyDoctorInfoContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.family_doctor_info);
    }

    @Override
    public void initUI() {
        mImageHeader = (ImageView) findViewById(R.id.fdoctor_header);
        mTextName = (TextView) findViewById(R.id.fdoctor_name);
        mTextTitle = (TextView) findViewById(R.id.fdoctor_title);
        mTextState = (TextView) findViewById(R.id.fdoctor_state);
        mTextHospital = (TextView) findViewById(R.id.fdoctor_hospital);
        mTextWorkingTime = (TextView) findViewById(R.id.fdoctor_working_time);
        mTextField = (TextView) findViewById(R.id.fdoctor_field);
        mTextServiceDay = (TextView) findViewById(R.id.fdoctor_service_day);
        mTextServicePhone = (TextView) findViewById(R.id.fdoctor_service_phone_text);
        mTextServicePhone.setOnClickListener(this);
        // Underlined to mark the number as tappable; initUI registers this content as its click
        // listener just above.
        TextEffectManager.makeUnderLine(mTextServicePhone);
    }

    @Override
    public void initState() {
    }

    @Override
    public void initManager() {
    }

    @Override
    public void onClick(View v) {
        if(v==mTextServicePhone){
            // The dialog receives the label's current text; update never writes this label, so the
            // number comes from the layout or from other code that sets it.
            showCallDialog(mTextServicePhone.getText().toString());
        }
    }

    @Override
    public void update(Object param) {
        // Null or any non-DoctorExt parameter leaves every view unchanged.
        if(param!=null && param instanceof DoctorExt){
            DoctorExt doctor = (DoctorExt)param;
            String header = doctor.getHead_thumb();
            // A null or empty thumbnail address shows the default avatar directly; otherwise the
            // image is loaded as a circle, with the same default drawable passed to the loader.
            if(header!=null&&!header.equals("")){
                ImageLoader.loadCycleImage(mImageHeader, header, R.drawable.family_doctor_user_big_man);
            }else{
                mImageHeader.setImageResource(R.drawable.family_doctor_user_big_man);
            }

            mTextName.setText(doctor.getDoctor_name());
            mTextTitle.setText(doctor.getJob_title_name());

            updateDoctorState(doctor);

            mTextHospital.setText(doctor.getWorked_hospital());
            // Years are shown with the 年 suffix, so 5 shows as 5年.
            mTextWorkingTime.setText(doctor.getService_year()+"年");
            mTextField.setText(doctor.getSpecial_skill());
            mTextServiceDay.setText(doctor.getService_time());
        }
    }
    
    private void showCallDialog(String number) {
        new DialCallDialog(getContext(), number).show();
    }

    private void updateDoctorState(DoctorExt doctor){
        // a missing state counts as offline
        int onlineState = doctor.getIm_state() != null ? doctor.getIm_state() : -1;
        // Only codes 0, 3 and 2 get their own labels; 1 or any other code falls through to 离线.
        if(onlineState == 0){
            mTextState.setText("在线");
        }else  if(onlineState == 3){
            mTextState.setText("忙碌");
        } else if(onlineState == 2){
            mTextState.setText("离开");
        }else{
            mTextState.setText("离线");
        }
    }

}
