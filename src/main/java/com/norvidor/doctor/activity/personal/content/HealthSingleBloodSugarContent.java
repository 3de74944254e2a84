/*
 * Displays one blood-sugar record with a dial pointer, a value with its unit, a fasting or
 * after-meal title, a risk grade from HealthParser, and the record date and time. update converts
 * the reading into a pointer angle using the base-class constants and rotates the pointer image
 * through a scaled matrix. initUI binds the views and sets a starting angle; initState blanks the
 * texts and underlines the shop link. A tap on the link opens the device shop, and a tap on delete
 * goes to the base-class listener.
 */
package com.norvidor.doctor.activity.personal.content;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.common.HealthParser;
import com.norvidor.doctor.common.TextEffectManager;
import com.norvidor.xingye.R;

import model.BloodSugar;

public class HealthSingleBloodSugarContent extends HealthSingleBaseContent{

    private TextView mTextSugarTitle;
    private TextView mTextSugar;
    private TextView mTextState;
    private TextView mTextDescription;
    private TextView mTextGo;
    private TextView mTextDate;
    private TextView mTextTime;
    private View mBtnDelete;
    private ImageView mImagePointer;

    public HealthSingleBloodSugarContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.activity_single_blood_sugar);
    }

    @SuppressWarnings("deprecation")
    private void updatePointer(float i) {
        Matrix matrix = new Matrix();

        matrix.setScale(ResolutionUtils.getScaleWidth(), ResolutionUtils.getScaleHeight());
        matrix.postRotate(i, (int)(465 * ResolutionUtils.getScaleWidth() / 2), (int)(465 * ResolutionUtils.getScaleHeight() / 2));
        // The MATRIX scale type is needed for setImageMatrix to take effect; with other scale
        // types the ImageView computes its own matrix.
        mImagePointer.setScaleType(ImageView.ScaleType.MATRIX);
        mImagePointer.setImageMatrix(matrix);
    }

    @Override
    public void initState() {
        TextEffectManager.makeUnderLine(mTextGo);
        mTextSugarTitle.setText("");
        mTextSugar.setText("");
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
        mTextSugarTitle = (TextView) findViewById(R.id.text_blood_sugar_title);
        mTextSugar = (TextView) findViewById(R.id.text_blood_sugar);
        mTextState = (TextView) findViewById(R.id.text_state);
        mTextDescription = (TextView) findViewById(R.id.text_description);
        mTextDate = (TextView) findViewById(R.id.text_date);
        mTextTime = (TextView) findViewById(R.id.text_time);

        mTextGo = (TextView) findViewById(R.id.text_go);
        mTextGo.setOnClickListener(this);

        mImagePointer = (ImageView) findViewById(R.id.image_tiker_pointer);
        // Starting angle shown before any reading arrives.
        updatePointer(72);

        mBtnDelete = findViewById(R.id.btn_delete);
        mBtnDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // These are two separate ifs, not else-if, but a view can match at most one of them.
        if (v == mTextGo) {
            ActivityUtils.goToDeviceShop(getContext());
        }

        if (v == mBtnDelete) {
            if (mClickDeleteListener != null){
                mClickDeleteListener.onActionDelete();
            }
        }
    }

    @Override
    public void update(Object object) {
        if (object != null && object instanceof BloodSugar){
            BloodSugar bloodSugar = (BloodSugar) object;
            int unit = bloodSugar.getSugar_unit();
            if (unit == 1) {
                // floatValue is called on getRecord_value, so the record must have a non-null
                // value here and below.
                float value = bloodSugar.getRecord_value().floatValue();
                // The dial range is the maximum times the smallest whole multiple that is greater
                // than the value, and the angle is 60 plus value times 240 divided by that range.
                // For non-negative values this stays below 300. Example: 10 mmol/L gives range 40
                // and 120 degrees; 50 gives (int)2.25 = 2, range 80 and 210 degrees; exactly 40
                // gives range 80 and 180 degrees.
                float finalValue = value * MAX_DEGREE / (MAX_BLOOD_SUGAR_MMOL * ((int)(value / MAX_BLOOD_SUGAR_MMOL + 1))) + START_DEGREE;
                updatePointer(finalValue);
            }else {
                // Every unit other than 1 uses the mg scale, although only unit 2 gets a unit
                // label below. Example: 100 gives (int)2.25 = 2, range 160, and 100 × 240 / 160 +
                // 60 = 210 degrees.
                float value = bloodSugar.getRecord_value().floatValue();
                float finalValue = value * MAX_DEGREE / (MAX_BLOOD_SUGAR_MG * ((int)(value / MAX_BLOOD_SUGAR_MG + 1))) + START_DEGREE;
                updatePointer(finalValue);
            }

            int sugarTime = bloodSugar.getTime_point();
            // Time points other than 1 and 2 clear the title.
            if (sugarTime == 1) {
                mTextSugarTitle.setText("空腹血糖");
            }else if (sugarTime == 2){
                mTextSugarTitle.setText("饭后血糖");
            }else {
                mTextSugarTitle.setText("");
            }

            if (unit == 1) {
                mTextSugar.setText(bloodSugar.getRecord_value() + "\n" + "mmol/L");
            }else if (unit == 2) {
                mTextSugar.setText(bloodSugar.getRecord_value() + "\n" +"mg/dL");
            }else {
                mTextSugar.setText("");
            }

            String message = HealthParser.getRiskGradeMessage(bloodSugar);
            int color = HealthParser.getRiskGradeColor(bloodSugar);
            mTextState.setText(message);
            mTextState.setTextColor(color);
            mTextDescription.setText(bloodSugar.getEvaluation_result());

            mTextDate.setText(bloodSugar.getRecord_date());
            mTextTime.setText(bloodSugar.getRecord_time());
        }
    }
}
