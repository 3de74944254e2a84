/*
 * Shows one body-composition weigh-in. It has ten metric rows (weight, BMI, fat, water,
 * subcutaneous fat, visceral level, skeletal muscle, bone mass, protein and basal metabolism), a
 * risk-state line coloured by grade, an evaluation text, a date and a time. initUI binds each
 * value TextView and the row View that holds it, and it must run before initState or update.
 * update decides each row's visibility from its value and writes the value with its unit. Delete
 * clicks go to the inherited delete listener if one is set.
 */
package com.norvidor.doctor.activity.personal.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.common.HealthParser;
import com.norvidor.xingye.R;

import model.Weight;

/**
 * 类注释: 体重健康管理单个记录内容显示
 */

public class HealthSingleWeightContent extends HealthSingleBaseContent {


    /**
     * Both the text and the colour come from HealthParser's risk grade for the record.
     */
    private TextView mTextState;        //状态信息
    private TextView mTextDescription;  //描述信息
    private TextView mTextDate;         //日期
    private TextView mTextTime;         //时间

    /**
     * Value fields, each paired with a row view below that update shows or hides.
     */
    private TextView mTextWeightdata; //体重数据
    private TextView mTextBmiData;        //BMI数据
    private TextView mTextFatRateData;    //体脂率数据
    private TextView mTextWaterData;          //身体水分数据

    private TextView mTextSubcutaneousData;     //皮下脂质数据
    private TextView mTextEntrailsData;         //内脏等级数据
    private TextView mTextSkeletonData;         //骨骼肌数据
    private TextView mTextBoneMassData;         //骨量数据

    private TextView mTextProteinData;         //蛋白质数据
    private TextView mTextBmrData;             //基础代谢数据

    private View mBtnDelete;


    /**
     * Row containers for the ten metrics, in the same order as the value fields; their visibility,
     * not their text, decides whether a metric appears.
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

    public HealthSingleWeightContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.activity_single_weight);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        // Only the four summary fields are cleared; the metric values and row visibility stay as
        // the last update left them.
        this.mTextState.setText("");
        this.mTextDescription.setText("");
        this.mTextDate.setText("");
        this.mTextTime.setText("");

    }

    @Override
    public void initUI() {
        this.mTextState = (TextView) findViewById(R.id.text_state);
        this.mTextDescription = (TextView) findViewById(R.id.text_description);  //描述
        this.mTextDate = (TextView) findViewById(R.id.text_date);               //日期
        this.mTextTime = (TextView) findViewById(R.id.text_time);               //时间


        this.mTextWeightdata = (TextView) findViewById(R.id.text_weight_data);  //体重数据
        this.mTextBmiData = (TextView) findViewById(R.id.text_bmi_data);  //BMI数据
        this.mTextFatRateData = (TextView) findViewById(R.id.text_body_fat_rate_data);  //体脂率数据
        this.mTextWaterData = (TextView) findViewById(R.id.text_water_data);  //身体水分数据
        this.mTextSubcutaneousData = (TextView) findViewById(R.id.subcutaneous_fat_rate_data);  //皮下脂肪率数据
        this.mTextEntrailsData = (TextView) findViewById(R.id.entrails_data);                  //内脏等级数据
        this.mTextSkeletonData = (TextView) findViewById(R.id.skeleton_data);          //骨骼数据
        this.mTextBoneMassData = (TextView) findViewById(R.id.bone_mass_data);          //骨量数据
        this.mTextProteinData = (TextView) findViewById(R.id.protein_data);           //蛋白质数据
        this.mTextBmrData = (TextView) findViewById(R.id.bmr_data);                //基础代谢数据


        // Each row is looked up separately from its value text so the whole container, not just
        // the number, can be toggled.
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


        this.mBtnDelete = findViewById(R.id.btn_delete);
        this.mBtnDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // If no delete listener is set, the click does nothing.
        if (v == mBtnDelete && mClickDeleteListener != null) {
            mClickDeleteListener.onActionDelete();
        }

    }

    @Override
    public void update(Object item) {
        // A null item, or any type other than Weight, leaves the view unchanged.
        if (null != item) {
            if (item instanceof Weight) {
                Weight itemType = (Weight) item;

                // Each metric follows the same pair of steps. First, whetherShow receives the
                // value as a string, its row and the "stringtype" flag to set that row's
                // visibility. Then the value text is written with its unit, whether or not the row
                // ends up shown. Kg, % and kcal are appended, while BMI and the visceral level
                // carry no unit.
                CommAppUtils.whetherShow("" + itemType.getRecord_value(), mWeightLayout, "stringtype");
                this.mTextWeightdata.setText(itemType.getRecord_value() + "Kg");
                CommAppUtils.whetherShow("" + itemType.getBmi_value(), mBmiLayout, "stringtype");
                this.mTextBmiData.setText("" + itemType.getBmi_value());
                CommAppUtils.whetherShow("" + itemType.getFat_percent(), mFatRateLayout, "stringtype");
                this.mTextFatRateData.setText(itemType.getFat_percent() + "%");
                CommAppUtils.whetherShow("" + itemType.getWater_percent(), mWaterLayout, "stringtype");
                this.mTextWaterData.setText(itemType.getWater_percent() + "%");
                CommAppUtils.whetherShow("" + itemType.getSubcutaneous_fat_rate(), mSubcutaneousLayout, "stringtype");
                this.mTextSubcutaneousData.setText(itemType.getSubcutaneous_fat_rate() + "%");
                CommAppUtils.whetherShow("" + itemType.getVisceral_service_level(), mEntrailslayout, "stringtype");
                this.mTextEntrailsData.setText("" + itemType.getVisceral_service_level());
                CommAppUtils.whetherShow("" + itemType.getSkeletal_muscle_rate(), mSkeletonLayout, "stringtype");
                this.mTextSkeletonData.setText(itemType.getSkeletal_muscle_rate() + "%");
                CommAppUtils.whetherShow("" + itemType.getBone_mass(), mBonemassLayout, "stringtype");
                this.mTextBoneMassData.setText(itemType.getBone_mass() + "Kg");
                CommAppUtils.whetherShow("" + itemType.getProteins_percent(), mProteinLayout, "stringtype");
                this.mTextProteinData.setText(itemType.getProteins_percent() + "%");
                CommAppUtils.whetherShow("" + itemType.getBasal_metabolic(), mBmrLayout, "stringtype");
                this.mTextBmrData.setText(itemType.getBasal_metabolic() + "kcal");

                // The message and colour are both computed from the whole record, and the colour
                // is applied as a colour value through setTextColor.
                String stateMessage = HealthParser.getRiskGradeMessage(itemType);
                int gradeColor = HealthParser.getRiskGradeColor(itemType);
                this.mTextState.setText(stateMessage);
                this.mTextState.setTextColor(gradeColor);
                // The evaluation text, date and time are copied from the record without any
                // formatting.
                this.mTextDescription.setText(itemType.getEvaluation_result());
                this.mTextDate.setText(itemType.getRecord_date());
                this.mTextTime.setText(itemType.getRecord_time());
            }

        }
    }


}
