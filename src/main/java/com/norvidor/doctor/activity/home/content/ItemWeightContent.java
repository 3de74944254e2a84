/*
 * Shows body weight as a result row and, when a height is known, classifies it into lean,
 * standard, overweight or obese bands. The band bounds are derived from that height. Weight comes
 * from a stored Weight record or a live FatScaleData reading, and the row is hidden when there is
 * none. Height comes from the record, or else from the family member's profile. Without a height,
 * only the value is shown, and the label, band row and index are skipped. initState hides the four
 * arrows that update reveals one at a time.
 */
package com.norvidor.doctor.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.bluetooth.data.FatScaleData;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import model.Weight;

public class ItemWeightContent extends ItemBaseContent {

    private TextView mTextState;
    private TextView mTextValue; //数值
    private TextView mTextIndicator1; //标准范围偏瘦
    private TextView mTextIndicator2; //标准范围标准
    private TextView mTextIndicator3; //标准范围超重

    /**
     * Arrows under the lean, standard and overweight segments of the band row.
     */
    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator3;
    private ImageView mImageIndicator4; //肥胖

    private View mLayoutLevel; // 偏瘦、标准、超重、肥胖行(因身高值未设置则要不显示)

    @Override
    public void initState() {
        // update only makes arrows visible, so this is the only place all four are hidden again.
        mImageIndicator1.setVisibility(View.INVISIBLE);
        mImageIndicator2.setVisibility(View.INVISIBLE);
        mImageIndicator3.setVisibility(View.INVISIBLE);
        mImageIndicator4.setVisibility(View.INVISIBLE);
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
        mTextIndicator3 = findViewById(R.id.text_indicator_3);
        mImageIndicator1 = findViewById(R.id.image_indicator_1);
        mImageIndicator2 = findViewById(R.id.image_indicator_2);
        mImageIndicator3 = findViewById(R.id.image_indicator_3);
        mImageIndicator4 = findViewById(R.id.image_indicator_4);
        mLayoutLevel = findViewById(R.id.layout_level);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void update(FamilyExtra user_info, Object data) {
        // Stays 0 when data is neither type or has no value, and 0 hides the row. The FatScaleData
        // value is read second and wins.
        float weight = 0;
        if (null != data && data instanceof Weight) {
            Weight bean = (Weight) data;
            if (null != bean.getRecord_value()) { //体重
                weight = bean.getRecord_value().floatValue();
            }
        }

        if (data != null && data instanceof FatScaleData){
            FatScaleData fatScaleData = (FatScaleData) data;
            weight = fatScaleData.weight;
        }

        //体重没数据  隐藏
        if (weight > 0.01) {
            // Uses the normal flag as it was before this reading is classified. When a height is
            // known, the icon is set again after classification.
            mWeightItemIcon.setImageResource(isNormarl() ? R.drawable.weightreport_weight : R.drawable.weightreport_weight_red);
            mTextValue.setText(weight + "kg");
            float min, mid, max; //标准范围: 偏瘦，标准，超重，肥胖
            // Height in cm. The record's own height is used first, else the member's height.
            // user_info must not be null when the record has no height or data is not a Weight.
            int user_height = 0;
            if (data != null && data instanceof Weight){
                Weight weightBean = (Weight)data;
                user_height = weightBean.getUser_height();
            }
            if (user_height <= 0 && (user_info.user_height != null && user_info.user_height.intValue() > 0)) {
                    user_height = user_info.user_height.intValue();
            }
            // With no height the bounds can't be computed. The label and band row are hidden, only
            // the weight shows, and no index is stored.
            if (user_height <= 0) {
                mTextState.setVisibility(View.GONE);
                mLayoutLevel.setVisibility(View.GONE);
            } else {
                mTextState.setVisibility(View.VISIBLE);
                mLayoutLevel.setVisibility(View.VISIBLE);
                // Each bound is a BMI times height squared, using BMIs of 18.5, 24 and 28. For 170
                // cm, height squared is 2.89, giving about 53.47, 69.36 and 80.92 kg before
                // makePrecision keeps one decimal.
                float user_height_m = user_height * 1.0f / 100;
                min = (float)(18.5 * Math.pow(user_height_m, 2));
                mid = (float)(24 * Math.pow(user_height_m, 2));
                max = (float)(28 * Math.pow(user_height_m, 2));
                //保留小数点1位
                min = ValueCast.makePrecision(min, 1);
                mid = ValueCast.makePrecision(mid, 1);
                max = ValueCast.makePrecision(max, 1);
                mTextIndicator1.setText("" + min);
                mTextIndicator2.setText("" + mid);
                mTextIndicator3.setText("" + max);
                //标准范围
                int weight_index = 0;
                boolean one = false, two = false, three = false, four = false;
                // Each band excludes its upper bound: a weight equal to min is standard and one
                // equal to max is obese. E.g. 70 kg at 170 cm is at or above mid (about 69.4) and
                // below max, so it is overweight with index 3.
                if (weight < min) { //偏瘦
                    one = true;
                    weight_index = 1;
                } else if (weight < mid) { //标准
                    two = true;
                    weight_index = 2;
                } else if (weight < max) { //超重
                    three = true;
                    weight_index = 3;
                } else { //肥胖
                    four = true;
                    weight_index = 4;
                }
                if (one) {
                    mTextState.setText("偏瘦");
                    mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
                    mImageIndicator1.setVisibility(View.VISIBLE);
                    setNormarl(false);
                } else if (two) {
                    mTextState.setText("标准");
                    mTextState.setBackgroundResource(R.drawable.weightreport_standard);
                    mImageIndicator2.setVisibility(View.VISIBLE);
                    setNormarl(true);
                } else if (three) {
                    mTextState.setText("超重");
                    mTextState.setBackgroundResource(R.drawable.weightreport_highside);
                    mImageIndicator3.setVisibility(View.VISIBLE);
                    setNormarl(false);
                } else if (four) {
                    mTextState.setText("肥胖");
                    mTextState.setBackgroundResource(R.drawable.weightreport_serioushighside);
                    mImageIndicator4.setVisibility(View.VISIBLE);
                    setNormarl(false);
                }
                // Sets the icon again now that setNormarl reflects this reading: red unless
                // standard.
                mWeightItemIcon.setImageResource(isNormarl() ? R.drawable.weightreport_weight : R.drawable.weightreport_weight_red);
                // Only a stored record gets the 1 to 4 index, and only when a height was found.
                if (data instanceof Weight){ //存值
                    Weight weight1 = (Weight)data;
                    weight1.setWeight_index(weight_index);
                }
            }
            // The row shows whenever a weight exists, even without a height.
            setVisible(true);
        } else { //不显示体重没数据
            setVisible(false);
        }
    }


    public ItemWeightContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.measure_weight_item_weight);
    }
}
