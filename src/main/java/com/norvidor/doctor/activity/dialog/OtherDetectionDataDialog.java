/*
 * Full-width dialog that shows one body-composition reading. It takes a risk grade and evaluation
 * text from a Weight record, plus ten measurements from FatScaleData such as weight, BMI, body fat
 * and basal metabolism. initUI binds each value TextView and the row layout around it.
 * obtainWeight fills them, handing each raw value and its row to CommAppUtils.whetherShow and
 * writing the value with its unit. Only the back area in the title bar is clickable, and it closes
 * the dialog; obtainWeight writes straight into the bound views, so initUI must have run first.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.bluetooth.data.FatScaleData;
import com.norvidor.doctor.common.HealthParser;
import com.norvidor.xingye.R;

import model.Weight;

public class OtherDetectionDataDialog extends YiBaoDialog {

    /**
     * The title bar's back area, the only view wired to onClick.
     */
    private View mTitleBack;

    /**
     * Value TextViews, each filled by obtainWeight with a unit appended where one applies.
     */
    private TextView mTextState;
    private TextView mTextDescription;
    private TextView mTextWeightdata;
    private TextView mTextBmiData;
    private TextView mTextFatRateData;

    private TextView mTextBmrData;
    private TextView mTextWaterData;
    private TextView mTextSubcutaneousData;

    private TextView mTextEntrailsData;
    private TextView mTextSkeletonData;
    private TextView mTextBoneMassData;
    private TextView mTextProteinData;

    /**
     * Row containers, one per measurement, each passed to whetherShow together with its value.
     */
    private View mWeightLayout;
    private View mBmiLayout;
    private View mFatRateLayout;

    private View mWaterLayout;
    private View mSubcutaneousLayout;
    private View mEntrailslayout;

    private View mSkeletonLayout;
    private View mBonemassLayout;
    private View mProteinLayout;
    private View mBmrLayout;

    public OtherDetectionDataDialog(Context context) {
        // Reuses the activity_other_detection layout, which is where the titlebar_back_area view
        // comes from.
        super(context, R.layout.activity_other_detection);
    }

    @Override
    public void initState() {
        setFullWidth();
    }

    @Override
    public void initUI() {
        mTitleBack = findViewById(R.id.titlebar_back_area);
        mTextState = (TextView) findViewById(R.id.text_state);
        mTextDescription = (TextView) findViewById(R.id.text_description);
        mTextWeightdata = (TextView) findViewById(R.id.text_weight_data);
        mTextBmiData = (TextView) findViewById(R.id.text_bmi_data);
        mTextFatRateData = (TextView) findViewById(R.id.text_body_fat_rate_data);

        mTextWaterData = (TextView) findViewById(R.id.text_water_data);
        mTextSubcutaneousData = (TextView) findViewById(R.id.subcutaneous_fat_rate_data);
        mTextEntrailsData = (TextView) findViewById(R.id.entrails_data);

        mTextSkeletonData = (TextView) findViewById(R.id.skeleton_data);
        mTextBoneMassData = (TextView) findViewById(R.id.bone_mass_data);
        mTextProteinData = (TextView) findViewById(R.id.protein_data);
        mTextBmrData = (TextView) findViewById(R.id.bmr_data);

        mWeightLayout = findViewById(R.id.weight_layout);
        mBmiLayout = findViewById(R.id.bmi_layout);
        mFatRateLayout = findViewById(R.id.body_fat_rate_layout);

        mWaterLayout = findViewById(R.id.body_water_layout);
        mSubcutaneousLayout = findViewById(R.id.subcutaneous_fat_rate_layout);
        mEntrailslayout = findViewById(R.id.entrails_layout);

        mSkeletonLayout = findViewById(R.id.skeleton_layout);
        mBonemassLayout = findViewById(R.id.bone_mass_layout);
        mProteinLayout = findViewById(R.id.protein_layout);
        mBmrLayout = findViewById(R.id.bmr_layout);

        mTitleBack.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if (v == mTitleBack) {

            dismiss();
        }
    }

    public void obtainWeight(FatScaleData fatData, Weight weightOverFive) {
        // A null fatData changes nothing, so earlier text and visibility stay in place.
        if (fatData != null) {
            // The grade text and color are fetched even when weightOverFive is null; HealthParser
            // receives it as passed.
            String riskGradeMessage = HealthParser.getRiskGradeMessage(weightOverFive);
            int color = HealthParser.getRiskGradeColor(weightOverFive);
            mTextState.setTextColor(color);
            mTextState.setText(riskGradeMessage);
            // With no Weight record yet, the description shows the placeholder "正在获取评估结果..." in
            // place of the evaluation result.
            if (weightOverFive != null) {
                mTextDescription.setText(weightOverFive.getEvaluation_result());
            }else {
                mTextDescription.setText("正在获取评估结果...");
            }
            // Each value goes in with the row that holds it and the "floattype" tag; after all ten
            // rows are handled, every text below is written anyway.
            CommAppUtils.whetherShow(fatData.weight,mWeightLayout,"floattype");
            CommAppUtils.whetherShow(fatData.bmi,mBmiLayout,"floattype");
            CommAppUtils.whetherShow(fatData.fat,mFatRateLayout,"floattype");
            CommAppUtils.whetherShow(fatData.tbw,mWaterLayout,"floattype");
            CommAppUtils.whetherShow(fatData.subcutaneousfat,mSubcutaneousLayout,"floattype");
            CommAppUtils.whetherShow(fatData.viscerallevel,mEntrailslayout,"floattype");
            CommAppUtils.whetherShow(fatData.skeletal,mSkeletonLayout,"floattype");
            CommAppUtils.whetherShow(fatData.bonemass,mBonemassLayout,"floattype");
            CommAppUtils.whetherShow(fatData.proteins,mProteinLayout,"floattype");
            CommAppUtils.whetherShow(fatData.metabolic,mBmrLayout,"floattype");
            // Units are added by string concatenation. Weight and bone mass get Kg; fat, water,
            // subcutaneous fat, skeletal and protein get %; metabolism gets kcal; BMI and visceral
            // level get none, where + "" only makes a string. Example: a weight of 62.5 shows as
            // 62.5Kg.
            mTextWeightdata.setText(fatData.weight + "Kg");
            mTextBmiData.setText(fatData.bmi + "");
            mTextFatRateData.setText(fatData.fat + "%");
            mTextWaterData.setText(fatData.tbw + "%");
            mTextSubcutaneousData.setText(fatData.subcutaneousfat + "%");
            mTextEntrailsData.setText(fatData.viscerallevel + "");
            mTextSkeletonData.setText(fatData.skeletal + "%");
            mTextBoneMassData.setText(fatData.bonemass + "Kg");
            mTextProteinData.setText(fatData.proteins + "%");
            mTextBmrData.setText(fatData.metabolic + "kcal");
        }

    }

}
