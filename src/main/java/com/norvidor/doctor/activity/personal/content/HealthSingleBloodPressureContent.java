/*
 * Displays one blood-pressure record: systolic and diastolic pressure, heart rate, a risk-grade
 * message coloured by HealthParser, an evaluation text, and the record date and time. initUI binds
 * the views and wires the delete button, initState blanks every text, and update fills them from a
 * BloodPressure. A tap on delete is passed to the listener held by the base class.
 */
package com.norvidor.doctor.activity.personal.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.common.HealthParser;
import com.norvidor.xingye.R;

import model.BloodPressure;

public class HealthSingleBloodPressureContent extends HealthSingleBaseContent{

    private TextView mTextSystolicPressure;
    private TextView mTextDiastolicPressure;
    private TextView mTextHeartRate;
    private TextView mTextState;
    private TextView mTextDescription;
    private TextView mTextDate;
    private TextView mTextTime;
    private View mBtnDelete;

    public HealthSingleBloodPressureContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.activity_single_blood_pressure);
    }

    /**
     * Dereferences the views bound in initUI, so initUI must have run first.
     */
    @Override
    public void initState() {
        mTextSystolicPressure.setText("");
        mTextDiastolicPressure.setText("");
        mTextHeartRate.setText("");
        mTextState.setText("");
        mTextDescription.setText("");
        mTextDate.setText("");
        mTextTime.setText("");
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mTextSystolicPressure = (TextView) findViewById(R.id.text_systolic_pressure);
        mTextDiastolicPressure = (TextView) findViewById(R.id.text_diastolic_pressure);
        mTextHeartRate = (TextView) findViewById(R.id.text_heart_rate);
        mTextState = (TextView) findViewById(R.id.text_state);
        mTextDescription = (TextView) findViewById(R.id.text_description);
        mTextDate = (TextView) findViewById(R.id.text_date);
        mTextTime = (TextView) findViewById(R.id.text_time);

        mBtnDelete = findViewById(R.id.btn_delete);
        mBtnDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the delete button is registered with this listener, but the identity check keeps
        // any other view from triggering a delete.
        if (v == mBtnDelete) {
            if (mClickDeleteListener != null) {
                mClickDeleteListener.onActionDelete();
            }
        }
    }

    @Override
    public void update(Object object) {
        // Null and objects of any other type are ignored, which leaves the previous values on
        // screen.
        if (object != null && object instanceof BloodPressure){
            BloodPressure bloodPressure = (BloodPressure) object;

            // Concatenating with an empty string makes the argument a String whatever the getter's
            // type, so setText takes the text overload and never treats a number as a resource id.
            mTextSystolicPressure.setText(""+bloodPressure.getSystolic_pressure());
            mTextDiastolicPressure.setText(""+bloodPressure.getDiastolic_pressure());
            mTextHeartRate.setText(""+bloodPressure.getHeart_rate());

            // The message and the colour are both derived from the same record, so the state text
            // and its colour describe the same risk grade.
            String message = HealthParser.getRiskGradeMessage(bloodPressure);
            int color = HealthParser.getRiskGradeColor(bloodPressure);
            mTextState.setText(message);
            mTextState.setTextColor(color);
            mTextDescription.setText(bloodPressure.getEvaluation_result());

            mTextDate.setText(bloodPressure.getRecord_date());
            mTextTime.setText(bloodPressure.getRecord_time());
        }
    }
}
