/*
 * Drives the weight variant of the family measurement header. It styles the shared header widgets,
 * offers a prompt to add a height when the selected member has none, and requests the latest
 * weight record, which it shows with its BMI and a graded label. It also switches the panel
 * between the live, still-settling scale reading and the last stored result. getWeightState is
 * public and static: it turns a height into band limits by multiplying the squared height in
 * metres by fixed factors, then compares the weight against them. A reply is shown only when its
 * member id matches the member currently held in mFamilyExtra.
 */
package com.norvidor.doctor.activity.family.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welveto.BaseActivity;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.home.MeasureWeightV3Activity;
import com.norvidor.doctor.activity.home.SelectHeightActivity;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.xingye.R;

import java.math.BigDecimal;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.foreground.request.JbGetLastWeightRequest;
import norvidor.protocal.foreground.request.entity.JbGetLastWeightEntity;

import model.Weight;

public class WeightHeaderHandler extends MeasureHeaderHandlerStrategy {
    /**
     * Assigned in initMeasureTypeStyle; onActivityResult dereferences it, so that method must have
     * run first.
     */
    private View mViewAddHeight;

    /**
     * The height comes from the record first. It falls back to the user's stored height only when
     * the record's height is zero or less. When neither is positive, no comparison is made and the
     * last return gives its fixed pair.
     */
    public static ResultDesc getWeightState(BigDecimal userHeight, float recordHeight, BigDecimal recordValue) {
        float unirversalCurHeight = recordHeight;
        if (unirversalCurHeight <= 0 && userHeight != null && userHeight.floatValue() > 0) {
            unirversalCurHeight = userHeight.floatValue();
        }
        if (unirversalCurHeight > 0) {
            float curHeight = unirversalCurHeight;
            float curWeightValue = recordValue.floatValue();

            // Each limit is factor × (height / 100)², then passed to ValueCast.makePrecision with
            // 1. For 170 cm, 1.7² = 2.89 gives about 53.47, 69.36 and 80.92 kg, so a 75 kg reading
            // is past the first two limits and lands in the third band.
            float minWeight = (float) (18.5 * Math.pow((curHeight * 1.0f) / 100,2));
            float normalWeight = (float) (24 * Math.pow((curHeight * 1.0f) / 100,2));
            float potbellyWeight = (float) (28 * Math.pow((curHeight * 1.0f) / 100,2));

            minWeight = ValueCast.makePrecision(minWeight, 1);
            normalWeight = ValueCast.makePrecision(normalWeight, 1);
            potbellyWeight = ValueCast.makePrecision(potbellyWeight, 1);
            // The bands are checked from low to high with a strict less-than, so a weight equal to
            // a limit falls into the next band up.
            if (curWeightValue < minWeight) {
                return new ResultDesc( Color.parseColor("#d07dc7"), "偏瘦");
            }
            if (curWeightValue < normalWeight) {
                return new ResultDesc( Color.parseColor("#a67dd0"), "正常");
            }
            if (curWeightValue < potbellyWeight) {
                return new ResultDesc( Color.parseColor("#d07dc7"), "超重");
            }
            return new ResultDesc(  Color.parseColor("#d07dc7"), "肥胖");
        }
        return new ResultDesc( Color.parseColor("#a67dd0"), "正常");
    }
    @Override
    public void initMeasureTypeStyle(View view) {
        mMeasureFamilyAdapter.setSelectedAvatarBg(R.drawable.bg_weight_circle_shape);
        mMeasureFamilyAdapter.setSelectedColor(Color.parseColor("#3f4785"));
        mTvRemindSetting.setTextColor(Color.parseColor("#3f4785"));
        mTvPlayVideo.setTextColor(Color.parseColor("#3f4785"));
        mIvRemind.setImageResource(R.drawable.celiangtixing_icon);
        mIvPlayVideo.setImageResource(R.drawable.caozuoshiping_icon);
        mLeftCover.setImageResource(R.drawable.left_touxiangzhezhao);
        mRightCover.setImageResource(R.drawable.right_touxiangzhezhao);
        mIvAddFamily.setImageResource(R.drawable.touxiang3_add_icon);
        mViewAddHeight = view.findViewById(R.id.tv_add_height);
        // The prompt shows only for a member flagged is_old_member or is_self whose height is null
        // or zero or less. Clicking it opens height selection with REQUEST_HEIGHT, the code that
        // onActivityResult checks.
        if (mFamilyExtra != null && (mFamilyExtra.is_old_member || mFamilyExtra.is_self)
                && (mFamilyExtra.user_height == null || mFamilyExtra.user_height.doubleValue() <= 0)) {
            mViewAddHeight.setVisibility(View.VISIBLE);
            mViewAddHeight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity)mContext).startActivityForResult(SelectHeightActivity.getLaunchIntent(mContext, mFamilyExtra), MeasureHeaderContent.REQUEST_HEIGHT);
                }
            });
        } else {
            mViewAddHeight.findViewById(R.id.tv_add_height).setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying REQUEST_HEIGHT hides the prompt, whatever the resultCode, so a
        // cancelled selection hides it too.
        if (requestCode == MeasureHeaderContent.REQUEST_HEIGHT) {
            mViewAddHeight.findViewById(R.id.tv_add_height).setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnsteadyValue(double unsteadyValue, boolean steady) {
        // The live reading replaces the last result only while the scale is unsteady and the value
        // is above zero. A steady reading, or a value of zero or below, brings back the
        // last-result layout.
        if (!steady && !(unsteadyValue <= 0)) {
            TextView textView = mLastMeasureResultView.findViewById(R.id.tv_unsteady_weight);
            textView.setText(String.valueOf(unsteadyValue));
            mLastMeasureResultView.findViewById(R.id.layout_unstead_value).setVisibility(View.VISIBLE);
            mLastMeasureResultView.findViewById(R.id.layout_weight_last_value).setVisibility(View.GONE);
        } else {
            mLastMeasureResultView.findViewById(R.id.layout_unstead_value).setVisibility(View.GONE);
            mLastMeasureResultView.findViewById(R.id.layout_weight_last_value).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void queryLastRecord() {
        if (mFamilyExtra != null) {
            JbGetLastWeightRequest request = new JbGetLastWeightRequest();
            request.setTag(mFamilyExtra.member_user_id);
            JbGetLastWeightEntity entity = new JbGetLastWeightEntity();
            entity.setGet_user_id(mFamilyExtra.member_user_id);
            org.json.JSONObject json = new PostDataCreator<>().getPostData(request.getKey(), entity);
            addRequest(request, json);
        }
    }

    @Override
    public void showLastMeasureResult(Object obj, int memberId) {
        Weight weight = (Weight)obj;
        TextView mLastTime = (TextView)mLastMeasureResultView.findViewById(R.id.tv_last_measure_time);
        TextView mLastResultDesc = (TextView)mLastMeasureResultView.findViewById(R.id.tv_last_measure_desc);
        TextView mLastResultInfo = (TextView)mLastMeasureResultView.findViewById(R.id.tv_last_weight);
        TextView mLastResultBmi = (TextView)mLastMeasureResultView.findViewById(R.id.tv_last_bmi);
        // The empty state covers four cases: no record, a record with a null id, no selected
        // member, or a reply for a member other than the one now selected. The BMI is blanked as
        // well.
        if (weight == null || weight.getWeight_id() == null || mFamilyExtra == null || mFamilyExtra.member_user_id.intValue() != memberId) {
            mLastTime.setVisibility(View.INVISIBLE);
            mLastResultDesc.setText("请测量");
            mLastResultInfo.setText("---");
            mLastResultDesc.setTextColor(Color.parseColor("#000000"));
            mLastResultBmi.setText("---");
        } else {
            mLastTime.setVisibility(View.VISIBLE);
            // The date is shown as stored; only the time goes through TimeUtil.
            mLastTime.setText(weight.getRecord_date() + " " + TimeUtil.getTimeHS(weight.getRecord_time()));
            mLastResultInfo.setText(ValueCast.makePrecisionZero(weight.getRecord_value().floatValue()));
            mLastResultBmi.setText(ValueCast.makePrecisionZero(weight.getBmi_value().floatValue()));

            // The height saved with the record takes priority over the member's current height, so
            // an older record is graded by the height it was taken with.
            ResultDesc resultDesc = getWeightState(mFamilyExtra.user_height, weight.getUser_height(), weight.getRecord_value());
            mLastResultDesc.setText(resultDesc.textDesc);
            mLastResultDesc.setTextColor(resultDesc.textColor);
        }

        // A new listener replaces the old one on every call. A click opens the detail screen only
        // when the record has an id and belongs to the member selected at click time.
        mLastMeasureResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (obj == null || ((Weight)obj).getWeight_id() == null
                        || mFamilyExtra == null || mFamilyExtra.member_user_id.intValue() != memberId) {
                    return;
                }

                // Here mContext is cast to Activity, while the height prompt casts it to
                // BaseActivity, so the host context must satisfy both casts.
                Intent intent = new Intent(mContext, MeasureWeightV3Activity.class);
                intent.putExtra("family", mFamilyExtra);
                intent.putExtra("weight", (Weight)obj);
                intent.putExtra("singleview", true);
                ((Activity) mContext).startActivityForResult(intent, 101);

            }
        });
    }

    public WeightHeaderHandler(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public int getLastMeasureViewId() {
        return R.id.layout_last_measure_weight;
    }
}
