/*
 * Drives the uric-acid variant of the family measurement header. It gives the shared header
 * widgets a teal palette, requests the selected member's latest uric-acid record, and renders that
 * record into the last-measurement panel. queryLastRecord sends the member id in the request, and
 * showLastMeasureResult later receives the parsed record together with a member id. The panel
 * shows data only when that id still matches the member held in mFamilyExtra, so a late reply for
 * an earlier member falls back to the prompt state. The label comes from the record's risk grade,
 * not from the measured number.
 */
package com.norvidor.doctor.activity.family.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.home.MeasureUricAcidV2Activity;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.foreground.request.JbGetLastUricAcidRequest;
import norvidor.protocal.foreground.request.entity.JbGetLastBloodSugarEntity;

import model.UricAcid;

public class UricHeaderHandler extends MeasureHeaderHandlerStrategy {
    @Override
    public void initMeasureTypeStyle(View view) {
        mMeasureFamilyAdapter.setSelectedAvatarBg(R.drawable.bg_uricacid_circle_shape);
        mMeasureFamilyAdapter.setSelectedColor(Color.parseColor("#20667c"));
        mTvRemindSetting.setTextColor(Color.parseColor("#20667c"));
        mTvPlayVideo.setTextColor(Color.parseColor("#20667c"));
        mIvRemind.setImageResource(R.drawable.uricacid_celiangtixing_icon);
        mIvPlayVideo.setImageResource(R.drawable.uricacid_caozuoshiping_icon);
        mLeftCover.setImageResource(R.drawable.uricacid_left1_touxiangzhezhao);
        mRightCover.setImageResource(R.drawable.uricacid_right1_touxiangzhezhao);
        mIvAddFamily.setImageResource(R.drawable.uricacid_touxiang3_add_icon);
    }

    @Override
    public void queryLastRecord() {
        // With no selected member no request is sent, so the panel keeps whatever it showed
        // before.
        if (mFamilyExtra != null) {
            JbGetLastUricAcidRequest request = new JbGetLastUricAcidRequest();
            // The member id goes both into the request tag and into the posted body.
            request.setTag(mFamilyExtra.member_user_id);
            JbGetLastBloodSugarEntity entity = new JbGetLastBloodSugarEntity();
            entity.setGet_user_id(mFamilyExtra.member_user_id);
            org.json.JSONObject json = new PostDataCreator<>().getPostData(request.getKey(), entity);
            addRequest(request, json);
        }
    }



    @Override
    public void showLastMeasureResult(Object obj, int memberId) {
        UricAcid uricAcid = (UricAcid) obj;
        TextView mLastTime = (TextView)mLastMeasureResultView.findViewById(R.id.tv_last_measure_time);
        TextView mLastResultDesc = (TextView)mLastMeasureResultView.findViewById(R.id.tv_last_measure_desc);
        TextView mLastResultInfo = (TextView)mLastMeasureResultView.findViewById(R.id.tv_last_uricacid);
        // The empty state covers four cases: no record, a record whose id is null or an empty
        // string, no selected member, or a reply whose memberId differs from the member now
        // selected. The time view becomes INVISIBLE rather than GONE, so the layout keeps its
        // space.
        if (uricAcid == null || TextUtils.isEmpty(uricAcid.getUric_acid_id())
                || mFamilyExtra == null || mFamilyExtra.member_user_id.intValue() != memberId) {
            mLastTime.setVisibility(View.INVISIBLE);
            mLastResultDesc.setText("请测量");
            mLastResultInfo.setText("---");
            mLastResultDesc.setTextColor(Color.parseColor("#000000"));
        } else {
            mLastTime.setVisibility(View.VISIBLE);
            mLastTime.setText(TimeUtil.getDateYmd(uricAcid.getRecord_date()) + " "
                    + TimeUtil.getDateHm(uricAcid.getRecord_time()));
            // doubleValue always yields a decimal form, so a stored 420 shows as 420.0.
            mLastResultInfo.setText(String.valueOf(uricAcid.getRecord_value().doubleValue()));
            ResultDesc desc = getUricAcidState(uricAcid);
            mLastResultDesc.setText(desc.textDesc);
            mLastResultDesc.setTextColor(desc.textColor);
        }

        // A new listener replaces the old one on every call. A click opens the detail screen only
        // when the record has an id and belongs to the member selected at click time.
        mLastMeasureResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (obj == null || ((UricAcid) obj).getUric_acid_id() == null
                        || mFamilyExtra == null || mFamilyExtra.member_user_id.intValue() != memberId) {
                    return;
                }
                // mContext must be an Activity for the cast that starts this screen with request
                // code 101.
                Intent intent = new Intent(mContext, MeasureUricAcidV2Activity.class);
                intent.putExtra("family", mFamilyExtra);
                intent.putExtra("uricacid", (UricAcid)obj);
                intent.putExtra("singleview", true);
                ((Activity) mContext).startActivityForResult(intent, 101);
            }
        });
    }

    /**
     * Maps the risk grade byte to a color and label. Only 0 and 1 get their own pairs, and every
     * other value, including 2 or a negative grade, falls into the last branch.
     */
    private ResultDesc getUricAcidState(UricAcid uricAcid) {
        if (uricAcid.getRisk_grade().byteValue() == 0) {
            return new ResultDesc(Color.parseColor("#5ca1ba"),"正常");
        } else if (uricAcid.getRisk_grade().byteValue() == 1) {
            return new ResultDesc(Color.parseColor("#20667c"),"偏低");
        } else {
            return new ResultDesc(Color.parseColor("#986f8f"),"偏高");
        }
    }

    @Override
    public int getLastMeasureViewId() {
        return R.id.layout_last_measure_uric;
    }

    public UricHeaderHandler(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }
}
