/*
 * Shows a single step-count record as a dial, with a rotated pointer image and nine tick labels
 * rescaled to the reading, plus text for the owner, date, time, assessment and remark. initUI
 * binds every view, and it must run before initState or update touch those fields. initState
 * writes default tick labels and clears the text. update fills whichever part matches the item: a
 * FamilyExtra sets the avatar and name, and a Sports record sets the dial and details. Pressing
 * the delete button forwards to the inherited delete listener when one is set.
 */
package com.norvidor.doctor.activity.personal.content;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import model.Sports;

/**
 * 类注释:运动单条记录显示
 */

public class HealthSingleSportContent extends HealthSingleBaseContent {
    private ImageView mImageAvater;  //头像

    private TextView mTextName;
    private TextView mTextRemark;

    /**
     * Tick labels for the dial; updatePoninterValue gives label i the text of i times the step
     * unit followed by k.
     */
    private TextView mTextTikerValue0;  //仪表盘数值
    private TextView mTextTikerValue1;  //仪表盘数值
    private TextView mTextTikerValue2;  //仪表盘数值
    private TextView mTextTikerValue3;  //仪表盘数值
    private TextView mTextTikerValue4;  //仪表盘数值
    private TextView mTextTikerValue5;  //仪表盘数值
    private TextView mTextTikerValue6;  //仪表盘数值
    private TextView mTextTikerValue7;  //仪表盘数值
    private TextView mTextTikerValue8;  //仪表盘数值
    private ImageView mImagePointer; //指针

    private TextView mTextSport;  //运动结合 底部数字
    private TextView mTextSportMax;  //运动结合 最大的
    private TextView mTextDescription;   //运动描述
    private TextView mTextDate;  //日期
    private TextView mTextTime;  //时间

    private View mBtnDelete;


    public HealthSingleSportContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.activity_single_sport);
    }

    @Override
    public void initManager() {

    }

    /**
     * A fresh matrix is built on each call, so the angle is absolute rather than added to the
     * previous position. Scaling comes first and postRotate is applied after it, so the pivot must
     * be in scaled coordinates: half of 465 on each axis times that axis's scale, cast to int.
     */
    private void updatePointer(float angle) {
        Matrix checkImgmatrix = new Matrix();
        checkImgmatrix.setScale(ResolutionUtils.getScaleWidth(), ResolutionUtils.getScaleHeight()); //按屏幕比例缩放指针
        checkImgmatrix.postRotate(angle, (int) (ResolutionUtils.getScaleWidth() * 465 / 2), (int) (ResolutionUtils.getScaleHeight() * 465 / 2));  //绕缩放后的中心旋转
        // The image matrix only takes effect when the scale type is MATRIX.
        mImagePointer.setScaleType(ImageView.ScaleType.MATRIX);
        mImagePointer.setImageMatrix(checkImgmatrix);
    }

    /**
     * Label i becomes i times offsetValue plus "k", so an offset of 3 gives 0k, 3k, 6k and so on
     * up to 24k.
     */
    private void updatePoninterValue(int offsetValue) {
        mTextTikerValue0.setText(0 * offsetValue + "k");
        mTextTikerValue1.setText(1 * offsetValue + "k");
        mTextTikerValue2.setText(2 * offsetValue + "k");
        mTextTikerValue3.setText(3 * offsetValue + "k");
        mTextTikerValue4.setText(4 * offsetValue + "k");
        mTextTikerValue5.setText(5 * offsetValue + "k");
        mTextTikerValue6.setText(6 * offsetValue + "k");
        mTextTikerValue7.setText(7 * offsetValue + "k");
        mTextTikerValue8.setText(8 * offsetValue + "k");

    }

    @Override
    public void initState() {
        // These defaults run from 2k to 10k, unlike the zero-based labels that update writes; the
        // remark and avatar are not reset here.
        mTextTikerValue0.setText("2k");
        mTextTikerValue1.setText("3k");
        mTextTikerValue2.setText("4k");
        mTextTikerValue3.setText("5k");
        mTextTikerValue4.setText("6k");
        mTextTikerValue5.setText("7k");
        mTextTikerValue6.setText("8k");
        mTextTikerValue7.setText("9k");
        mTextTikerValue8.setText("10k");
        mTextName.setText("");
        mTextSport.setText("");
        mTextSportMax.setText("");
        mTextDescription.setText("");
        mTextDate.setText("");
        mTextTime.setText("");
    }

    @Override
    public void initUI() {
        mImageAvater = (ImageView) findViewById(R.id.image_avater);

        mTextName = (TextView) findViewById(R.id.text_name);  //名字
        mTextRemark = (TextView) findViewById(R.id.text_remark);  //备注

        mTextTikerValue0 = (TextView) findViewById(R.id.text_tiker_value0);  //0
        mTextTikerValue1 = (TextView) findViewById(R.id.text_tiker_value1);  //1
        mTextTikerValue2 = (TextView) findViewById(R.id.text_tiker_value2);  //2
        mTextTikerValue3 = (TextView) findViewById(R.id.text_tiker_value3);  //3
        mTextTikerValue4 = (TextView) findViewById(R.id.text_tiker_value4);  //4
        mTextTikerValue5 = (TextView) findViewById(R.id.text_tiker_value5);  //5
        mTextTikerValue6 = (TextView) findViewById(R.id.text_tiker_value6);  //6
        mTextTikerValue7 = (TextView) findViewById(R.id.text_tiker_value7);  //7
        mTextTikerValue8 = (TextView) findViewById(R.id.text_tiker_value8);  //8

        mImagePointer = (ImageView) findViewById(R.id.image_tiker_pointer);  //指针 旋转
        mTextSport = (TextView) findViewById(R.id.text_sport);   // 底部显示的数字
        mTextSportMax = (TextView) findViewById(R.id.text_sport_max);  //底部显示的最大数字
        mTextDescription = (TextView) findViewById(R.id.text_description);   //运动描述
        mTextDate = (TextView) findViewById(R.id.text_date);  //日期
        mTextTime = (TextView) findViewById(R.id.text_time); //时间

        mBtnDelete = findViewById(R.id.btn_delete);  //删除
        mBtnDelete.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the delete button is registered in initUI; if no listener is set, the click does
        // nothing.
        if (v == mBtnDelete && mClickDeleteListener != null) {
            mClickDeleteListener.onActionDelete();
        }
    }

    @Override
    public void update(Object item) {
        // A null item is ignored. The two type checks are independent, so a FamilyExtra updates
        // only the avatar and name, and a Sports record updates only the dial and record text.
        if (null != item) {
            if (item instanceof FamilyExtra) {
                FamilyExtra familyExtra = (FamilyExtra) item;
                // Loads the head thumbnail as a round image, with the bundled portrait drawable as
                // the fallback.
                ImageLoader.loadCycleImage(this.mImageAvater,familyExtra.head_thumb,R.drawable.me_message_head_portrait_two);
                this.mTextName.setText(familyExtra.getShowName());
            }

            if (item instanceof Sports) {
                Sports itemSport = (Sports) item;
                int step =  itemSport.getRecord_value();
                // Integer division picks the smallest multiple whose dial range, offsetStep times
                // MAX_SPORTS, is greater than step. For example, a step of 2.5 times MAX_SPORTS
                // gives offsetStep 3, and a step of 0 gives 1.
                int offsetStep = step / MAX_SPORTS + 1;
                this.updatePoninterValue(offsetStep);

                // The pointer sweeps past START_DEGREE in proportion to step over the dial range,
                // and 240.0f makes the division floating point. In the example above the sweep is
                // 240 × 2.5 / 3 = 200 degrees; for a non-negative step the range always exceeds
                // step, so the sweep stays under 240.
                float rotationAngle= START_DEGREE + (240.0f * step / (offsetStep * MAX_SPORTS)) ;
                this.updatePointer(rotationAngle);
                // Shows the raw value with the step suffix and blanks the max field.
                this.mTextSport.setText(itemSport.getRecord_value() + "步");
                this.mTextSportMax.setText("");
                this.mTextDescription.setText(itemSport.getAssess_result());
                this.mTextDate.setText(itemSport.getRecord_date());
                this.mTextTime.setText(itemSport.getRecord_time());
                // When the remark is null or empty, the remark field keeps whatever text it
                // already had.
                if (itemSport.getRemark() != null && !itemSport.getRemark().equals("")) {
                    this.mTextRemark.setText("备注：" + itemSport.getRemark());
                }
            }
        }
    }
}
