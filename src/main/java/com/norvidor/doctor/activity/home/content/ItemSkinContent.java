/*
 * Shows the subcutaneous fat percentage of one measurement as a result row, and hides the row when
 * there is no value. The value comes from a stored Weight record or from a live FatScaleData
 * reading. initUI binds the row's views and initState hides the three range arrows. update checks
 * the value against bounds chosen by MeasureResult.isMale, shows one arrow, sets the state label,
 * the normal flag and the icon, and writes the band index back into a Weight record.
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

public class ItemSkinContent extends ItemBaseContent {

    /**
     * Label for the band name, with a coloured background chosen for that band.
     */
    private TextView mTextState;
    private TextView mTextValue; //数值
    private TextView mTextIndicator1; //低标准
    private TextView mTextIndicator2; //高标准
    private ImageView mImageIndicator1; //箭头低
    private ImageView mImageIndicator2; //箭头中
    private ImageView mImageIndicator3; //箭头高

    @Override
    public void initState() {
        // update only ever sets arrows to VISIBLE and never hides them again, so this is the only
        // place the arrows are reset to hidden.
        mImageIndicator1.setVisibility(View.INVISIBLE);
        mImageIndicator2.setVisibility(View.INVISIBLE);
        mImageIndicator3.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initUI() {
        mViewItem = findViewById(R.id.weight_item_area);
        mWeightItemIcon = findViewById(R.id.weight_item_icon);
        mTextState = findViewById(R.id.weight_item_state);
        mTextValue = findViewById(R.id.weight_item_value);
        mImageArrow = findViewById(R.id.weight_item_arrow);
        mViewExpand = findViewById(R.id.weight_item_expand);
        mTextIndicator1 = findViewById(R.id.text_indicator_1);
        mTextIndicator2 = findViewById(R.id.text_indicator_2);
        mImageIndicator1 = findViewById(R.id.image_indicator_1);
        mImageIndicator2 = findViewById(R.id.image_indicator_2);
        mImageIndicator3 = findViewById(R.id.image_indicator_3);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void update(FamilyExtra user_info, Object data) {
        // Stays 0 when data is neither type or has no value, and 0 hides the row below. The
        // FatScaleData check comes second, so its value wins if it applies.
        float skin = 0;
        if (null != data && data instanceof Weight) {
            Weight weight = (Weight) data;
            if (null != weight.getSubcutaneous_fat_rate()) {
                skin = weight.getSubcutaneous_fat_rate().floatValue();
            }
        }
        if (data != null && data instanceof FatScaleData){
            FatScaleData fatScaleData = (FatScaleData) data;
            skin = fatScaleData.subcutaneousfat;
        }
        //皮肤没数据  隐藏
        if (skin > 0.01) {
            // Any value above 0.01 counts as data. The raw float is printed with a percent sign,
            // e.g. 12.5 becomes "12.5%".
            mTextValue.setText(skin + "%");

            boolean min = false;
            boolean mid = false;
            boolean max = false;
            // Band index written back to a Weight record: 1 low, 2 standard, 3 high. Every
            // positive value falls into one band, so 0 is never stored.
            int skin_index = 0;
            // Sex picks the bounds, e.g. 20.0 is high (index 3) for a male but low (index 1) for a
            // female.
            boolean male = MeasureResult.isMale(data, user_info);
            if (male) { //男士
                //标准范围 (8.6%-16.7%)
                mTextIndicator1.setText("8.6%");
                mTextIndicator2.setText("16.7%");
                // The lower bound is exclusive and the upper bound inclusive, so 8.6 and 16.7 both
                // count as standard.
                if (skin < 8.6) { //低
                    min = true;
                    skin_index = 1;
                } else if (skin <= 16.7){
                    mid = true;
                    skin_index = 2;
                } else { //高
                    max = true;
                    skin_index = 3;
                }
            } else {//女士
                //标准范围 (18.5-26.7)
                mTextIndicator1.setText("18.5%");
                mTextIndicator2.setText("26.7%");
                // Same rule for females: 18.5 and 26.7 are both standard, and 26.8 is high.
                if (skin < 18.5) { //低
                    min = true;
                    skin_index = 1;
                } else if (skin <= 26.7){
                    mid = true;
                    skin_index = 2;
                } else { //高
                    max = true;
                    skin_index = 3;
                }
            }
            // Exactly one flag is true. setNormarl(true) is called only for the standard band, and
            // the icon colour below depends on it.
            if (min) {
                mTextState.setText("偏低");
                mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
                mImageIndicator1.setVisibility(View.VISIBLE);
                setNormarl(false);
            } else if (mid) {
                mTextState.setText("标准");
                mTextState.setBackgroundResource(R.drawable.weightreport_standard);
                mImageIndicator2.setVisibility(View.VISIBLE);
                setNormarl(true);
            } else if (max) {
                mTextState.setText("偏高");
                mTextState.setBackgroundResource(R.drawable.weightreport_highside);
                mImageIndicator3.setVisibility(View.VISIBLE);
                setNormarl(false);
            }
            // Only a stored record gets the index; a live FatScaleData reading is left as it is.
            if (data instanceof Weight){
                Weight weight = (Weight)data;
                weight.setSkin_index(skin_index);
            }

            // Icon is red unless this reading fell in the standard band.
            mWeightItemIcon.setImageResource(isNormarl() ? R.drawable.weightreport_skin : R.drawable.weightreport_skin_red);
            setVisible(true);
        } else {
            setVisible(false);
        }

    }


    public ItemSkinContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.measure_weight_item_skin);
    }
}
