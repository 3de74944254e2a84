package com.norvidor.doctor.activity.family.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.ecard.dialog.BloodSugarDateDialog;
import com.norvidor.doctor.activity.home.MeasureBloodSugarV2Activity;
import com.norvidor.doctor.data.HealthDataHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.foreground.request.JbGetLastBloodSugarRequest;
import norvidor.protocal.foreground.request.entity.JbGetLastBloodSugarEntity;

import model.BloodSugar;

/**
 * Blood-sugar version of the measurement header. It applies the sugar colour scheme and icons,
 * lets the user pick a measuring time slot, fetches the selected member's latest reading and shows
 * it.
 */
public class BloodSugarHeadHandler extends MeasureHeaderHandlerStrategy {

    private BloodSugarDateDialog mBloodSugarDialog;
    private View mMeasureDate;
    private TextView mTvMeasureDate;

    /**
     * Time-slot labels offered in the picker, in display order.
     */
    private String[] mSugarDate = {"凌晨", "早饭前", "早饭后", "午饭前", "午饭后", "晚饭前", "晚饭后", "睡前"};

    public BloodSugarHeadHandler(Context context, RecyclerView familyView) {
        super(context, familyView);
    }

    /**
     * Maps risk_grade to a colour and label. A null grade or any grade outside 0–5 gives "无结果" in
     * the neutral colour. Grades 1 and 5 share the same label.
     */
    private ResultDesc getBloodSugarState(BloodSugar bloodSugar) {
        if (bloodSugar.getRisk_grade() != null) {
            switch (bloodSugar.getRisk_grade()) {
                case 0:
                    return new ResultDesc(Color.parseColor("#c8b354"), "正常");
                case 1:
                    return new ResultDesc(Color.parseColor("#c97818"), "异常");
                case 2:
                    return new ResultDesc(Color.parseColor("#c97818"), "偏高");
                case 3:
                    return new ResultDesc(Color.parseColor("#c97818"), "空腹血糖受损");
                case 4:
                    return new ResultDesc(Color.parseColor("#c97818"), "糖耐量减低");
                case 5:
                    return new ResultDesc(Color.parseColor("#c97818"), "异常");
                default:
                    return new ResultDesc(Color.parseColor("#c8b354"), "无结果");
            }
        }
        return new ResultDesc(Color.parseColor("#c8b354"), "无结果");
    }

    @Override
    public void initMeasureTypeStyle(View view) {
        mMeasureFamilyAdapter.setSelectedAvatarBg(R.drawable.bg_sugar_circle_shape);
        mMeasureFamilyAdapter.setSelectedColor(Color.parseColor("#897517"));

        mTvRemindSetting.setTextColor(Color.parseColor("#897517"));
        mTvPlayVideo.setTextColor(Color.parseColor("#897517"));

        mIvRemind.setImageResource(R.drawable.bloodsugar_celiangtixing_icon);
        mIvPlayVideo.setImageResource(R.drawable.bloodsugar_caozuoshiping_icon);
        mLeftCover.setImageResource(R.drawable.bloodsugar_left1_touxiangzhezhao);
        mRightCover.setImageResource(R.drawable.bloodsugar_right1_touxiangzhezhao);
        mIvAddFamily.setImageResource(R.drawable.bloodsugar_touxiang3_add_icon);

        // These lookups need mLastMeasureResultView to be set before this method runs.
        mTvMeasureDate = mLastMeasureResultView.findViewById(R.id.tv_measure_sugar_date);
        mMeasureDate = mLastMeasureResultView.findViewById(R.id.layout_measure_sugar_date);

        mMeasureDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created once and reused. The list and listener are reset on every
                // open.
                if (null == mBloodSugarDialog) {
                    mBloodSugarDialog = new BloodSugarDateDialog(mContext);
                }
                List<String> dateList = new ArrayList<>();
                Collections.addAll(dateList, mSugarDate);
                mBloodSugarDialog.setDateList(dateList);

                mBloodSugarDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelect(Object data) {
                        mTvMeasureDate.setText((String) data);
                        // The picked slot is shown and also pushed to HealthDataHelper, so the
                        // label and the shared measuring time stay in step.
                        HealthDataHelper.getInstance().notifyMeasureTime((String) data);
                    }
                });

                mBloodSugarDialog.show();
                mBloodSugarDialog.setStyle(Color.parseColor("#ad914f"));
            }
        });

        // The initial label comes from intervalTime() and stays until the user picks a slot.
        String time = CommAppUtils.intervalTime();
        mTvMeasureDate.setText(time);
    }

    @Override
    public int getLastMeasureViewId() {
        return R.id.layout_last_measure_sugar;
    }

    @Override
    public void queryLastRecord() {
        // With no member selected, no request is sent.
        if (mFamilyExtra == null) return;
        JbGetLastBloodSugarRequest req = new JbGetLastBloodSugarRequest();
        // The member's id goes on the request tag and into the request body.
        req.setTag(mFamilyExtra.member_user_id);

        JbGetLastBloodSugarEntity entity = new JbGetLastBloodSugarEntity();
        entity.setGet_user_id(mFamilyExtra.member_user_id);

        addRequest(req, new PostDataCreator<JbGetLastBloodSugarEntity>().getPostData(req.getKey(), entity));
    }

    @Override
    public void showLastMeasureResult(Object result, int request_user_id) {
        final BloodSugar bloodSugar = (BloodSugar) result;
        TextView tvTime = mLastMeasureResultView.findViewById(R.id.tv_last_measure_time);
        TextView tvMeasureDesc = mLastMeasureResultView.findViewById(R.id.tv_last_measure_desc);
        TextView tvSugar = mLastMeasureResultView.findViewById(R.id.tv_last_sugar);
        // A placeholder shows when there is no record, the record has no id, no member is
        // selected, or the reply is for a member other than the one now selected, for example
        // after switching during a pending request.
        if (bloodSugar == null || bloodSugar.getBlood_sugar_id() == null || mFamilyExtra == null || mFamilyExtra.member_user_id != request_user_id) {
            tvTime.setVisibility(View.INVISIBLE);
            tvMeasureDesc.setText("请测量");
            tvSugar.setText("---");
            tvMeasureDesc.setTextColor(Color.parseColor("#000000"));
        } else {
            tvTime.setVisibility(View.VISIBLE);
            String dateString = bloodSugar.getRecord_date() + " " + CommAppUtils.bloodSugarTimePoint(bloodSugar.getTime_point());
            tvTime.setText(dateString);//明细血糖时间
            // The value is shown as a double, so 6 shows as "6.0" and 5.6 as "5.6".
            tvSugar.setText(String.valueOf(bloodSugar.getRecord_value().doubleValue()));
            ResultDesc rd = getBloodSugarState(bloodSugar);
            tvMeasureDesc.setText(rd.textDesc);
            tvMeasureDesc.setTextColor(rd.textColor);
        }

        // The listener is set in both states. A click opens the detail view only when the result
        // has a blood_sugar_id and belongs to the member now selected.
        mLastMeasureResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != result && ((BloodSugar) result).getBlood_sugar_id() != null
                        && mFamilyExtra != null && mFamilyExtra.member_user_id == request_user_id) {
                    // mContext is cast to Activity to start for result with request code 101, so
                    // this handler needs an Activity context.
                    Intent intent = new Intent(mContext, MeasureBloodSugarV2Activity.class);
                    intent.putExtra("family", mFamilyExtra);
                    intent.putExtra("bloodsugar", (BloodSugar) result);
                    intent.putExtra("singleview", true);
                    ((Activity) mContext).startActivityForResult(intent, 101);
                }
            }
        });
    }
}
