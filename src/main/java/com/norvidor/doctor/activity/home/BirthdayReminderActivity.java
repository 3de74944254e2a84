/*
 * Shows how many days remain until a family member's next birthday. The member is looked up by the
 * id from the intent, first in FamilyListHelper and then in FcFamilyListHelper, and its data fills
 * the tip, date, day count and avatar. A distance of zero switches to a "today" layout that hides
 * the counter and pushes the info block lower. The call row dials the member's number, and the
 * gift row opens a screen by name through ActivityUtils.
 */
package com.norvidor.doctor.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.PhoneUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import norvidor.protocal.base.BaseHttpResult;

import model.Family;
import model.family.FamilyC;

public class BirthdayReminderActivity extends YiBaoBaseActivity {
    /**
     * The id travels under this key as a String.
     */
    public static final String   EXTRA_FAMILY = "fimaly_id";

    private TextView             mTvBirthdayTips;
    private TextView             mTvDistanceValue;
    private TextView             mTvDate;
    private View                 mViewDateTips;
    private ImageCircleView      mIvHead;

    private View                 mLayoutCall;
    private View                 mLayoutGift;

    private RelativeLayout       mRelativeLayout;

    private String               mFamilyId;

    public static Intent  getLaunchIntent(Context context,  int familyId){
        Intent intent = new Intent(context, BirthdayReminderActivity.class);
        // onCreate reads this extra as a String
        intent.putExtra(EXTRA_FAMILY, String.valueOf(familyId));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyId = getIntent().getStringExtra(EXTRA_FAMILY);
        // With no id, the activity finishes before any layout is set, so nothing is shown.
        if (TextUtils.isEmpty(mFamilyId)){
            finish();
            return;
        }
        setContentView(R.layout.activity_birthday_reminder);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        setTitle("生日提醒");
        // showBirthdayTips writes into views found in initUI, so those views must be bound before
        // this runs.
        showBirthdayTips();
    }

    @Override
    public void initUI() {
        mRelativeLayout = (RelativeLayout) findViewById(R.id.layout_info);
        mIvHead = (ImageCircleView) findViewById(R.id.iv_head);

        mTvBirthdayTips = (TextView) findViewById(R.id.tv_birthday_reminder_tips);
        mTvDistanceValue = (TextView) findViewById(R.id.tv_distances_days);
        mViewDateTips = findViewById(R.id.tv_distance_tips);
        mTvDate = (TextView) findViewById(R.id.tv_birthday);

        mLayoutCall = findViewById(R.id.layout_call);
        mLayoutGift = findViewById(R.id.layout_send_gift);
        mLayoutCall.setOnClickListener(this);
        mLayoutGift.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutCall){
            FamilyExtra familyExtra = getFamilyExtra();
            // Dials only when the member is found. getFamilyExtra returns null when neither family
            // list holds the id.
            if (familyExtra != null) {
                PhoneUtils.callDial(this, familyExtra.mobile_no);
            }

        } else if (v == mLayoutGift){
            // Opens the target screen by its label string through ActivityUtils.
            ActivityUtils.goToActivity("网上药房", this);

        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    /**
     * The first list that holds the id wins; FcFamilyListHelper is consulted only when
     * FamilyListHelper has no match. The lookup runs again on each call rather than being cached.
     */
    private FamilyExtra getFamilyExtra(){
        Family family = FamilyListHelper.getInstance().getFamilyFromID(mFamilyId);
        if (family != null){
            return FamilyListHelper.getInstance().convertFamilyExtra(family);
        }
        FamilyC familyC = FcFamilyListHelper.getInstance().findFamilyOnlyById(mFamilyId);
        if (familyC != null){
            return FcFamilyListHelper.getInstance().convertFamilyExtra(familyC);
        }
        return null;
    }

    private void showBirthdayTips(){
        FamilyExtra familyExtra = getFamilyExtra();
        // An unknown member or a missing birth date returns silently, leaving the layout's default
        // contents.
        if (familyExtra == null){
            return;
        }

        Date birnthday = familyExtra.birth_day;
        if (birnthday == null){
            return;
        }

        int distanceDay = getDistanceDay(birnthday);
        StringBuilder builder = new StringBuilder();

        // Zero days means the birthday falls today, so the prefix and layout switch to the "today"
        // form.
        if (distanceDay == 0){
            builder.append("今天是");
            showTodayIsBirthday(true);
        } else {
            builder.append("距离");
            showTodayIsBirthday(false);
        }

        // Role name followed by the member name in parentheses; this and the prefix fill the
        // birthday_distance_day format string.
        String describe = familyExtra.opp_family_role_name  + "  (" + familyExtra.member_name + ")  ";

        mTvBirthdayTips.setText(String.format(getResources().getString(R.string.birthday_distance_day), builder.toString(), describe));
        mTvDate.setText(TimeUtil.getDateYmd(familyExtra.birth_day));
        mTvDistanceValue.setText(String.valueOf(distanceDay));

        String headUrl = familyExtra.head_thumb;
        if (headUrl != null) {
            ImageLoader.loadImageGlide(mIvHead, headUrl);
        } else {
            mIvHead.setImageResource(R.drawable.me_message_head_portrait_two);
        }
    }

    /**
     * Places the birthday in the current year and subtracts both dates after reducing them to
     * yyyy-MM-dd midnight, giving whole days. For example, today Mar 10 and a birthday on Mar 15
     * gives 5.
     */
    private int getDistanceDay(Date date){
        int days = 0;
        Date currentDate = new Date();

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long times = 0;
        try {
            date.setYear(currentDate.getYear());
            times = format.parse(TimeUtil.getDateYmd(date)).getTime()
                    - format.parse(TimeUtil.getDateYmd(currentDate)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int diff = (int) (times / 1000 / 60 / 60 / 24);
        // A birthday already past this year is a negative count, so it is recomputed against next
        // year. For example, on Dec 30 of a non-leap year a Jan 2 birthday first gives -362, and
        // next year's Jan 2 gives 3.
        if (diff < 0){
            date.setYear(currentDate.getYear() + 1);
            try {
                times = format.parse(TimeUtil.getDateYmd(date)).getTime()
                        - format.parse(TimeUtil.getDateYmd(currentDate)).getTime();
            }catch (Exception e){
                e.printStackTrace();
            }
            days = (int) (times / 1000 / 60 / 60 / 24);
        } else {
            days = diff;
        }
        return days;
    }

    /**
     * Switches between the two layouts: for a birthday today, the day counter and its label are
     * hidden and the info block's top margin doubles.
     */
    private void showTodayIsBirthday(boolean isBirth){
        mTvDistanceValue.setVisibility(isBirth ? View.GONE : View.VISIBLE);
        mViewDateTips.setVisibility(isBirth ? View.GONE : View.VISIBLE);

        // Margins are base units times ResolutionUtils.getScaleHeight: 60 for the normal layout
        // and 120 for the birthday layout.
        int defaultMargin = (int) (ResolutionUtils.getScaleHeight() * 60);
        int margin = isBirth ? (int) (ResolutionUtils.getScaleHeight() * 120) : defaultMargin;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRelativeLayout.getLayoutParams();
        params.topMargin = margin;
        mRelativeLayout.setLayoutParams(params);
    }

}
