/*
 * Shows the body mass index row of a weight report, grading the value into four bands and marking
 * the matching band. update accepts either a stored Weight record or a live FatScaleData reading.
 * It draws the value, the band label and its background, sets the shared normal flag and picks a
 * normal or red icon from that flag. The whole row is hidden when no usable BMI is present.
 * initState dereferences the indicator fields assigned in initUI, so initUI has to run before it.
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

public class ItemBMIContent extends ItemBaseContent {


    private TextView mTextValue;
    private TextView mTextState;

    /**
     * Three text views label the band boundaries, and four image markers stand for the bands
     * below, between and above them.
     */
    private TextView mTextIndicator1;
    private TextView mTextIndicator2;
    private TextView mTextIndicator3;

    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator3;
    private ImageView mImageIndicator4;

    private View mViewItem;
    public ItemBMIContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.measure_weight_item_bmi);

    }

    @Override
    public void initState() {
        mImageIndicator1.setVisibility(View.INVISIBLE);
        mImageIndicator2.setVisibility(View.INVISIBLE);
        mImageIndicator3.setVisibility(View.INVISIBLE);
        mImageIndicator4.setVisibility(View.INVISIBLE);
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
        mTextIndicator3 = (TextView) findViewById(R.id.text_indicator_3);

        mImageIndicator1 = (ImageView) findViewById(R.id.image_indicator_1);
        mImageIndicator2 = (ImageView) findViewById(R.id.image_indicator_2);
        mImageIndicator3 = (ImageView) findViewById(R.id.image_indicator_3);
        mImageIndicator4 = (ImageView) findViewById(R.id.image_indicator_4);

        mViewItem.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void update(FamilyExtra familyMember, Object object) {

        // BMI stays 0 when the object is neither type or when the Weight has no BMI, and the 0.01
        // check below turns that into a hidden row. A FatScaleData value, checked second, replaces
        // whatever the Weight branch set.
        float BMI = 0;
        Weight weight;
        if (object != null && (
                object instanceof Weight)) {
            weight = (Weight) object;
            if(weight.getBmi_value() != null) {
                BMI = weight.getBmi_value().floatValue();
            }
        }

        FatScaleData fatScaleData;
        if (object != null && (
                object instanceof FatScaleData)) {
            fatScaleData = (FatScaleData) object;
            BMI = fatScaleData.bmi;
        }

        if (BMI > 0.01) {
            // 设置指数值和范围
            mTextValue.setText(""+BMI);
            mTextIndicator1.setText("18.5");
            mTextIndicator2.setText("24.0");
            mTextIndicator3.setText("28.0");

            int bmi_result = 1;
            // 根据 BMI 低于18.5,18.5-24,24-28,28以上,最底部状态栏取标准值 前三组数据,判断属于哪个区间,显示对应结果
            if (BMI < 18.5) {
                mTextState.setText("偏瘦");
                mTextState.setBackgroundResource(R.drawable.weightreport_lowside);
                mImageIndicator1.setVisibility(View.VISIBLE);
                setNormarl(false);
                bmi_result = 1;
            } else if (BMI < 24) {
                mTextState.setText("标准");
                mTextState.setBackgroundResource(R.drawable.weightreport_standard);
                mImageIndicator2.setVisibility(View.VISIBLE);
                setNormarl(true);
                bmi_result = 2;
            } else if (BMI < 28) {
                mTextState.setText("超重");
                mTextState.setBackgroundResource(R.drawable.weightreport_highside);
                mImageIndicator3.setVisibility(View.VISIBLE);
                setNormarl(false);
                bmi_result = 3;
            } else {
                mTextState.setText("肥胖");
                mTextState.setBackgroundResource(R.drawable.weightreport_serioushighside);
                mImageIndicator4.setVisibility(View.VISIBLE);
                setNormarl(false);
                bmi_result = 4;
            }

            // Only a Weight record gets its band written back, so this display call changes the
            // caller's object. The icon below is chosen from the normal flag set just above.
            if (object instanceof Weight) {
                ((Weight) object).setBmi_index(bmi_result);
            }
            // BMI 指数
            mWeightItemIcon.setImageResource(isNormarl()? R.drawable.weightreport_bmi:R.drawable.weightreport_bmi_red);
            setVisible(true);
        } else {
            setVisible(false);
        }
    }

}
