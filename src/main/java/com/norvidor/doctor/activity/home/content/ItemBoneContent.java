/*
 * Shows the bone mass row of a weight report and grades it against a normal range that depends on
 * sex and body weight. update reads bone mass and weight from a stored Weight record or a live
 * FatScaleData reading and picks two thresholds, which it displays as band edges. It then labels
 * the value low, standard or high, lights one of three markers, sets the shared normal flag and
 * chooses a normal or red icon from that flag. A missing or near-zero bone mass hides the row, and
 * initState relies on initUI having assigned the markers.
 */
package com.norvidor.doctor.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.bluetooth.data.FatScaleData;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import model.Weight;

public class ItemBoneContent extends ItemBaseContent {

    private TextView mTextValue;
    private TextView mTextState;

    private TextView mTextIndicator1;
    private TextView mTextIndicator2;

    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator3;
    public ItemBoneContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.measure_weight_item_bone);
    }

    @Override
    public void initState() {
        mImageIndicator1.setVisibility(View.INVISIBLE);
        mImageIndicator2.setVisibility(View.INVISIBLE);
        mImageIndicator3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initUI() {

        mViewItem = findViewById(R.id.weight_item_area);
        mWeightItemIcon = (ImageView) findViewById(R.id.weight_item_icon);
        mTextState = (TextView) findViewById(R.id.weight_item_state);
        mTextValue = (TextView) findViewById(R.id.weight_item_value);
        mImageArrow = (ImageView) findViewById(R.id.weight_item_arrow);
        mViewExpand = findViewById(R.id.weight_item_expand);

        mTextIndicator1 = (TextView) findViewById(R.id.text_indicator_1);
        mTextIndicator2 = (TextView) findViewById(R.id.text_indicator_2);

        mImageIndicator1 = (ImageView) findViewById(R.id.image_indicator_1);
        mImageIndicator2 = (ImageView) findViewById(R.id.image_indicator_2);
        mImageIndicator3 = (ImageView) findViewById(R.id.image_indicator_3);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void update(FamilyExtra familyMember, Object object) {

        // Both values stay 0 when the fields are null or the object is of neither type. A zero
        // weight still falls into the lightest weight band.
        float boneValue = 0;
        float weightValue = 0;

        Weight weight;
        if (object != null && (
                object instanceof Weight)) {
            weight = (Weight) object;
            if(weight.getBone_mass() != null) {
                boneValue = weight.getBone_mass().floatValue();
            }
            if (weight.getRecord_value() != null){
                weightValue = weight.getRecord_value().floatValue();
            }
        }

        FatScaleData fatScaleData;
        if (object != null && (
                object instanceof FatScaleData)) {
            fatScaleData = (FatScaleData) object;
            boneValue = fatScaleData.bonemass;
            weightValue = fatScaleData.weight;
        }

        if (boneValue > 0.01) {
            // 设置指数值和范围
            mTextValue.setText(boneValue + "kg");

            // Sex comes from MeasureResult.isMale, which uses the reading and the family member.
            // Men's bands are up to 60 kg, under 75 kg, and 75 kg or more. Women's bands are up to
            // 45 kg, under 60 kg, and 60 kg or more. So a weight of exactly 60 kg falls in the
            // lowest band for a man but the top band for a woman.
            boolean isMale = MeasureResult.isMale(object,familyMember);
            float bone_threshold1 = 0;
            float bone_threshold2 = 0;
            if (isMale) {
                // 男性
                if (weightValue <= 60) {
                    bone_threshold1 = 2.3F;
                    bone_threshold2 = 2.7F;
                } else if (weightValue < 75) {
                    bone_threshold1 = 2.7F;
                    bone_threshold2 = 3.1F;
                }else {
                    bone_threshold1 = 3.1F;
                    bone_threshold2 = 3.3F;
                }

            } else {
                // 女性
                if (weightValue <= 45) {
                    bone_threshold1 = 1.6F;
                    bone_threshold2 = 2.0F;
                } else if (weightValue < 60) {
                     bone_threshold1 = 2.0F;
                     bone_threshold2 = 2.4F;
                } else {
                     bone_threshold1 = 2.4F;
                     bone_threshold2 = 2.6F;
                }
            }

            // Thresholds are shown as float text with a kg suffix, such as "2.7kg".
            mTextIndicator1.setText(bone_threshold1 + "kg");
            mTextIndicator2.setText(bone_threshold2 + "kg");

            // The lower threshold is exclusive and the upper one inclusive. For a man at 70 kg the
            // thresholds are 2.7 and 3.1: 2.6 reads 偏低 with result 1, 2.9 or exactly 3.1 reads 标准
            // with result 2, and 3.2 reads 偏高 with result 3.
            int bone_result = 1;
            if (boneValue < bone_threshold1) {
                // 偏低
                mTextState.setText("偏低");
                mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
                mImageIndicator1.setVisibility(View.VISIBLE);
                setNormarl(false);
                bone_result = 1;
            } else if (boneValue <= bone_threshold2) {
                // 标准
                mTextState.setText("标准");
                mTextState.setBackgroundResource(R.drawable.weightreport_standard);
                mImageIndicator2.setVisibility(View.VISIBLE);
                setNormarl(true);
                bone_result = 2;
            } else {
                // 偏高
                mTextState.setText("偏高");
                mTextState.setBackgroundResource(R.drawable.weightreport_highside);
                mImageIndicator3.setVisibility(View.VISIBLE);
                setNormarl(false);
                bone_result = 3;
            }

            // As in the BMI row, only a Weight record has its grade written back. The icon is
            // chosen from the normal flag set in the branch above.
            if (object instanceof Weight) {
                ((Weight) object).setBone_index(bone_result);
            }
            // 骨量
            mWeightItemIcon.setImageResource(isNormarl()?R.drawable.weightreport_bone:R.drawable.weightreport_bone_red);
            setVisible(true);

        } else {
            setVisible(false);
        }
    }
}
