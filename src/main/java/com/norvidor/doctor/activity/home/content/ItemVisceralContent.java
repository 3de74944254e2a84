/*
 * Shows the visceral fat level of one measurement as a result row, from a stored Weight record or
 * a live FatScaleData reading. The row is hidden when the level is not positive. update sorts the
 * level into one of three bands (standard, high, very high) with fixed bounds of 9 and 14. It then
 * shows one arrow, sets the label, the normal flag and the icon, and stores the band index into a
 * Weight record. initState hides the arrows that update reveals.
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

public class ItemVisceralContent extends ItemBaseContent {

    private TextView mTextState;
    private TextView mTextValue; //数值
    private TextView mTextIndicator1; //中标准
    private TextView mTextIndicator2; //高标准
    private ImageView mImageIndicator1; //箭头中
    private ImageView mImageIndicator2; //箭头高
    private ImageView mImageIndicator3; //箭头特别高


    @Override
    public void initState() {
        // update never hides an arrow, so resetting all three here is the only way they go back to
        // hidden.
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
    public void update(FamilyExtra user_info, Object data) {
        // Stays 0 when data is neither type or has no level, and 0 hides the row.
        int visceral = 0;
        if (null != data && data instanceof Weight) { //称的内脏脂肪
            Weight weight = (Weight) data;
            if (weight.getVisceral_service_level() != null) {
                visceral = weight.getVisceral_service_level().intValue();
            }
        }

        if (data != null && data instanceof FatScaleData){ //蓝牙内脏脂肪
            FatScaleData fatScaleData = (FatScaleData)data;
            // The float level is truncated by the cast, e.g. 9.8 becomes 9 and counts as standard.
            visceral = (int) fatScaleData.viscerallevel;
        }

        //内脏脂肪没数据  隐藏
        if (visceral > 0) {
            // Shown as a plain integer with no unit.
            mTextValue.setText("" + visceral);
            boolean one = false, two = false, three = false;
            // This index starts at 2: 2 standard, 3 high, 4 very high. This metric has no low
            // band, so 1 is never used.
            int visceral_index = 0;
            //标准范围
            mTextIndicator1.setText("9");
            mTextIndicator2.setText("14");
            // Bounds are inclusive: levels 1 to 9 are standard, 10 to 14 high, and 15 and up very
            // high.
            if (visceral <= 9) { //标准
                one = true;
                visceral_index = 2;
            } else if (visceral <= 14) { //高
                two = true;
                visceral_index = 3;
            } else { //特别高
                three = true;
                visceral_index = 4;
            }
            // Only the standard band sets the normal flag, which turns the icon below to its
            // normal, non-red colour.
            if (one) {
                mTextState.setText("标准");
                mTextState.setBackgroundResource(R.drawable.weightreport_standard);
                mImageIndicator1.setVisibility(View.VISIBLE);
                setNormarl(true);
            } else if (two) {
                mTextState.setText("偏高");
                mTextState.setBackgroundResource(R.drawable.weightreport_highside);
                mImageIndicator2.setVisibility(View.VISIBLE);
                setNormarl(false);
            } else if (three) {
                mTextState.setText("严重偏高");
                mTextState.setBackgroundResource(R.drawable.weightreport_serioushighside);
                mImageIndicator3.setVisibility(View.VISIBLE);
                setNormarl(false);
            }
            if (data instanceof Weight){ //存值
                Weight weight = (Weight)data;
                weight.setVisceral_index(visceral_index);
            }

            // Icon is red for every band except standard.
            mWeightItemIcon.setImageResource(isNormarl() ? R.drawable.weightreport_visceral : R.drawable.weightreport_visceral_red);
            setVisible(true);
        } else {
            setVisible(false);
        }
    }


    public ItemVisceralContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.measure_weight_item_visceral);
    }

    @Override
    public void initManager() {

    }
}
