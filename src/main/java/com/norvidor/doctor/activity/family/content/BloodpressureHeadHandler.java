/*
 * Fills the blood-pressure version of the family measurement header. It names the last-measurement
 * card layout and recolors the shared header widgets in a brown theme with blood-pressure icons.
 * It also requests the selected family member's latest blood-pressure record, tagging the request
 * with that member's user id. showLastMeasureResult later takes the record plus a user id and
 * renders it only when that id still matches the selected member. A rendered record also makes the
 * card clickable, opening the detail screen for that single record.
 */
package com.norvidor.doctor.activity.family.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.home.MeasureBloodPressureV2Activity;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.foreground.request.JbGetLastBloodPressureRequest;
import norvidor.protocal.foreground.request.entity.JbGetLastBloodPressureEntity;

import model.BloodPressure;

public class BloodpressureHeadHandler extends MeasureHeaderHandlerStrategy {
    public BloodpressureHeadHandler(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public int getLastMeasureViewId() {
        return R.id.layout_last_measure_pressure;
    }

    @Override
    public void initMeasureTypeStyle(View headerView) {
        // The selected-avatar color and both action labels share one brown value, so change all
        // three together to keep the header consistent.
        mMeasureFamilyAdapter.setSelectedAvatarBg(R.drawable.bg_bloodpressure_circle_shape);
        mMeasureFamilyAdapter.setSelectedColor(Color.parseColor("#935d28"));

        mTvRemindSetting.setTextColor(Color.parseColor("#935d28"));
        mTvPlayVideo.setTextColor(Color.parseColor("#935d28"));
        mIvRemind.setImageResource(R.drawable.bloodpressure_celiangtixing_icon);
        mIvPlayVideo.setImageResource(R.drawable.bloodpressure_caozuoshiping_icon);

        mLeftCover.setImageResource(R.drawable.bloodpressure_left_zhezhao);
        mRightCover.setImageResource(R.drawable.bloodpressure_right_zhezhao);

        mIvAddFamily.setImageResource(R.drawable.bloodpressure_touxiang3_add_icon);
    }

    @Override
    public void queryLastRecord() {
        // With no member selected nothing is sent, so the card keeps whatever it showed before.
        if (mFamilyExtra != null) {
            JbGetLastBloodPressureRequest req = new JbGetLastBloodPressureRequest();
            // The member id goes both into the tag and into the entity's get_user_id, so the
            // request body and its tag name the same user.
            req.setTag(mFamilyExtra.member_user_id);
            JbGetLastBloodPressureEntity entity = new JbGetLastBloodPressureEntity();
            entity.setGet_user_id(mFamilyExtra.member_user_id);
            addRequest(req, new PostDataCreator<JbGetLastBloodPressureEntity>().getPostData(req.getKey(), entity));
        }
    }

    @Override
    public void showLastMeasureResult(Object data, final int userId) {
        final BloodPressure bloodPressure = (BloodPressure) data;
        TextView tvDate = mLastMeasureResultView.findViewById(R.id.tv_last_measure_time);
        TextView tvDesc = mLastMeasureResultView.findViewById(R.id.tv_last_measure_desc);
        TextView tvResult = mLastMeasureResultView.findViewById(R.id.tv_last_pressure);
        TextView tvResultBmp = mLastMeasureResultView.findViewById(R.id.tv_last_bmp);

        // Placeholder case: no record, a record without an id, no selected member, or data for a
        // different member than the one now selected. For example, a reply for user 12 that
        // arrives after switching to user 15 shows the placeholder.
        if (bloodPressure == null || bloodPressure.getBlood_pressure_id() == null
                || mFamilyExtra == null || mFamilyExtra.member_user_id != userId) {
            tvDate.setVisibility(View.INVISIBLE);
            tvDesc.setText("请测量");
            tvDesc.setTextColor(Color.parseColor("#000000"));
            tvResult.setText("---");
            tvResultBmp.setText("---");
        } else {
            tvDate.setVisibility(View.VISIBLE);
            // The date string as stored, then the time passed through TimeUtil.getTimeHS, joined
            // by a space.
            tvDate.setText( bloodPressure.getRecord_date() + " " + TimeUtil.getTimeHS( bloodPressure.getRecord_time()));
            ResultDesc resultDesc = getPressureState(bloodPressure);
            tvDesc.setText(resultDesc.textDesc);
            tvDesc.setTextColor(resultDesc.textColor);

            // Shown as systolic/diastolic, e.g. 135/85, with the heart rate in its own view.
            tvResult.setText(bloodPressure.getSystolic_pressure() + "/" + bloodPressure.getDiastolic_pressure());
            tvResultBmp.setText(String.valueOf(bloodPressure.getHeart_rate()));
        }
        // The listener is replaced on every call and repeats the same checks at click time. A
        // placeholder card, or one whose member has since changed, does nothing when tapped.
        mLastMeasureResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击查看测量详情
                if (data != null && ((BloodPressure) data).getBlood_pressure_id() != null
                        && mFamilyExtra != null && mFamilyExtra.member_user_id == userId) {
                    Intent intent = new Intent(mContext, MeasureBloodPressureV2Activity.class);
                    intent.putExtra("family", mFamilyExtra);
                    intent.putExtra("bloodpressure", (BloodPressure) data);
                    intent.putExtra("singleview", true);
                    ((Activity) mContext).startActivityForResult(intent, 101);
                }
            }
        });
    }

    /**
     * Maps risk_grade to a color and label: grades 0 and 1 use the light brown, and 2 to 7 use
     * orange. A null grade or any value outside 0–7 falls through to the no-result label in light
     * brown.
     */
    private ResultDesc getPressureState(BloodPressure bloodPressure) {
        if (bloodPressure.getRisk_grade() != null) {
            switch (bloodPressure.getRisk_grade()) {
                case 0:
                    return new ResultDesc(Color.parseColor("#cf9261"), "正常");
                case 1:
                    return new ResultDesc(Color.parseColor("#cf9261"), "正常高值");
                case 2:
                    return new ResultDesc(Color.parseColor("#ff7200"), "轻度偏高");
                case 3:
                    return new ResultDesc(Color.parseColor("#ff7200"), "轻度偏高");
                case 4:
                    return new ResultDesc(Color.parseColor("#ff7200"), "中度偏高");
                case 5:
                    return new ResultDesc(Color.parseColor("#ff7200"), "重度偏高");
                case 6:
                    return new ResultDesc(Color.parseColor("#ff7200"), "单纯收缩期高血压");
                case 7:
                    return new ResultDesc(Color.parseColor("#ff7200"), "偏低");
            }
        }
        return  new ResultDesc(Color.parseColor("#cf9261"), "无结果");
    }
}
