/*
 * Shows a detail screen for one family entry passed in the launching Intent as a FamilyExtra, with
 * one layout for the user's own entry (reminder and family counts) and another for a different
 * member (call, set reminder, remark, settings menu). onCreate reads the entry and picks the
 * userId used by the paged fragments, and initUI must run before initManager because
 * showFamilyInfo draws into the views it finds. An observer on FcFamilyListHelper closes or
 * redraws the screen when that helper posts state codes. A radio group and a two-page ViewPager
 * are kept in step with each other. For the own entry, each onResume requests the reminder count,
 * and onDataResponse writes the returned total.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welveto.utils.PhoneUtils;
import com.welveto.utils.SystemBarV2Helper;
import com.welveto.utils.Utils;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.family.FamilyConstant;
import com.norvidor.doctor.activity.family.FcFamilySettingActivity;
import com.norvidor.doctor.activity.personal.fragment.FamilyDynamicFragment;
import com.norvidor.doctor.activity.personal.fragment.HealthCloudFragment;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.TextDrawableView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.RequestEntity;
import norvidor.protocal.user.request.JbuCountRemindRequest;

public class FamilyDetailInfoActivity extends YiBaoBaseAutoSizeActivity {
    /**
     * Intent key that getLaunchIntent writes and onCreate reads back; if the extra is absent, the
     * activity finishes before setting a layout.
     */
    public static final String EXTRA_FAMILY_INFO = "family_info";
    public static final String EXTRA_FAMILY_ID = "family_id";
    private TextView mTvName;
    private TextView mTvAge;
    private View mLayoutFamily;
    private TextView mTvPhoneCall;
    private TextView mTvSetReminder;
    private View mLayoutMyself;
    private View mLayoutMyReminders;
    private TextView mTvReminderCount;
    private View mLayoutMyFamily;
    private TextView mTvFamilyCount;
    private FamilyExtra mFamilyInfo;
    private RadioGroup mRadioGroup;
    private View mViewMeasure;
    private View mViewMedication;
    private RadioButton mRbMedication;
    private RadioButton mRbMeasure;
    private ViewPager mViewPager;
    /**
     * User id handed to FamilyDynamicFragment: user_id for the own entry, member_user_id for
     * anyone else. It is set in onCreate, before initUI builds the fragment.
     */
    int userId;
    /**
     * ViewPager pages in fixed order: index 0 is the dynamic fragment and index 1 the health cloud
     * fragment. Both the radio listener and the page listener rely on these indices.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    private FamilyDynamicFragment mFamilyDynamicFragment;
    private HealthCloudFragment mHealthCloundFragment;

    /**
     * Kept in a field so onDestroy can remove this same instance from FcFamilyListHelper.
     */
    private Observer mStateObserver;
    private View mBackView;
    private TextView mTvTitle;
    private ImageView mIvRightMenu;
    private ImageView mIvDefaultCover;
    private ImageView mIvUserAvatar;
    private TextDrawableView mTvAddRemark;
    private LinearLayout mLlRemark;

    /**
     * Sends a reminder-count request with an empty RequestEntity body. The answer arrives later in
     * onDataResponse, which fills mTvReminderCount.
     */
    private void getReminderCount() {
        JbuCountRemindRequest request = new JbuCountRemindRequest();
        RequestEntity entityBase = new RequestEntity();

        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entityBase));
    }

    public static Intent getLaunchIntent(Context context, FamilyExtra familyExtra) {
        Intent intent = new Intent(context, FamilyDetailInfoActivity.class);
        intent.putExtra(EXTRA_FAMILY_INFO, familyExtra);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later method reads mFamilyInfo without a null check. The early finish and return
        // keep them from running with no entry and no layout.
        mFamilyInfo = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY_INFO);
        if (mFamilyInfo != null) {
            if (mFamilyInfo.is_self) {
                userId = mFamilyInfo.user_id;
            } else {
                userId = mFamilyInfo.member_user_id;
            }
        }else {
            finish();
            return;
        }

        setContentView(R.layout.activity_family_detail_info);
    }

    @Override
    public void initManager() {
        // Only Integer arguments are acted on; null or other argument types are ignored.
        mStateObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // state codes posted by FcFamilyListHelper
                if (arg != null && arg instanceof Integer) {
                    int state = ((Integer) arg).intValue();
                    // Code 12 closes the screen only when it shows another member; the own entry
                    // stays open.
                    if (state == 12) {
                        if (mFamilyInfo.is_self != true) {
                            finish();
                        }
                    }else if (state == 9) {
                        // Code 9 replaces the shown entry with the helper's current copy, looked
                        // up by member_user_id. It then reloads the dynamic list and redraws the
                        // header.
                        mFamilyInfo = FcFamilyListHelper.getInstance().findFamilyExtraById(mFamilyInfo.member_user_id);
                        if (mFamilyDynamicFragment != null) {
                            mFamilyDynamicFragment.refreshList();
                        }
                        showFamilyInfo();
                    }
                }
            }
        };
        FcFamilyListHelper.getInstance().addObserver(mStateObserver);
        // First draw of the header; it needs the views that initUI has already found.
        showFamilyInfo();
    }


    @Override
    public void initState() {
        mTvTitle.setText("详细资料");
    }

    public void showHeaderCover(String coverUrl) {
        // A null or empty URL falls back to the bundled default cover image.
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader.loadImageGlide(mIvDefaultCover,coverUrl);
        }else {
            mIvDefaultCover.setImageResource(R.drawable.default_cover_05);
        }
    }

    private  void showFamilyInfo(){
        ImageLoader.loadImageGlide(mIvUserAvatar,mFamilyInfo.head_thumb, R.drawable.me_message_head_portrait_two);
        // With no birth_day, the age view keeps whatever text it already had.
        if (mFamilyInfo.birth_day != null) {
            mTvAge.setText(Utils.getAge(mFamilyInfo.birth_day) + "岁");
        }
        if (mFamilyInfo.is_self) {
            // For the own entry, the shown family count is the sum of both helpers. For example, 3
            // entries in FcFamilyListHelper and 2 in FamilyListHelper give "5".
            showHeaderCover(FcFamilyListHelper.getInstance().getMineDefaultCover());
            mLayoutMyself.setVisibility(View.VISIBLE);
            mLayoutFamily.setVisibility(View.GONE);
            mTvName.setText(mFamilyInfo.opp_family_role_name + "  ");
            int familyCount = FcFamilyListHelper.getInstance().getFamilies().size();
            familyCount += FamilyListHelper.getInstance().getFamilyCount();
            mTvFamilyCount.setText(String.valueOf(familyCount));
        }else {
            mLayoutMyself.setVisibility(View.GONE);
            mLayoutFamily.setVisibility(View.VISIBLE);
            mLlRemark.setVisibility(View.VISIBLE);
            // A set remark is shown in white. Otherwise the view shows a gold "添加" prompt that
            // leads, through mLlRemark, to the remark editor.
            if(mFamilyInfo.haveRemarkName()){
                mTvAddRemark.setText(mFamilyInfo.remark_name);
                mTvAddRemark.setTextColor(0xFFFFFFFF);
            }else{
                mTvAddRemark.setTextColor(Color.parseColor("#dfc591"));
                mTvAddRemark.setText("添加");
            }
            // Role name followed by the show name, formatted by
            // FamilyConstant.getSubNameParentheses.
            mTvName.setText(mFamilyInfo.opp_family_role_name+FamilyConstant.getSubNameParentheses(mFamilyInfo.getShowName()));
        }
    }

    @Override
    public void initUI() {
        mBackView = findViewById(R.id.layout_titlebar_back_area);

        // The title id comes from the protocal library's R class, not from the app's own R.
        mTvTitle = findViewById(norvidor.protocal.R.id.tv_title);
        mIvRightMenu = findViewById(R.id.iv_right_menu);
        mIvDefaultCover = findViewById(R.id.iv_default_cover);
        mIvUserAvatar = findViewById(R.id.iv_user_avatar);
        mTvName = findViewById(R.id.tv_family_call);
        mTvAge = findViewById(R.id.tv_age);
        mLayoutFamily = findViewById(R.id.layout_family);
        mTvPhoneCall = findViewById(R.id.tv_phone_call);
        mTvSetReminder = findViewById(R.id.tv_set_reminder);
        // Every clickable view routes to this activity's onClick, which tells them apart by
        // comparing view identity.
        mTvPhoneCall.setOnClickListener(this);
        mTvSetReminder.setOnClickListener(this);

        mLayoutMyself = findViewById(R.id.layout_myself);
        mLayoutMyReminders = findViewById(R.id.layout_my_reminders);
        mTvReminderCount = findViewById(R.id.tv_reminder_count);
        mLayoutMyFamily = findViewById(R.id.layout_my_family);
        mTvFamilyCount = findViewById(R.id.tv_my_family_count);
        mLayoutMyReminders.setOnClickListener(this);
        mLayoutMyFamily.setOnClickListener(this);

        mRadioGroup = findViewById(R.id.rg_reminders);
        mViewMeasure = findViewById(R.id.view_measure);
        mViewMedication = findViewById(R.id.view_medication);
        mRbMedication = findViewById(R.id.rb_medication);
        mRbMeasure = findViewById(R.id.rb_measure);
        mTvAddRemark = findViewById(R.id.tv_add_remark);
        mLlRemark = (LinearLayout) findViewById(R.id.ll_remark);
        mLlRemark.setOnClickListener(this);

        mBackView.setOnClickListener(this);
        mIvRightMenu.setVisibility(View.VISIBLE);
        mIvRightMenu.setOnClickListener(this);
        mIvUserAvatar.setOnClickListener(this);

        // A radio check switches the underline indicator and moves to the matching page. The
        // getCurrentItem guard skips setCurrentItem when that page is already shown, so the page
        // listener below does not fire back.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == mRbMedication.getId()) {
                    mViewMedication.setVisibility(View.VISIBLE);
                    mViewMeasure.setVisibility(View.GONE);
                    if (mViewPager.getCurrentItem() != 0) {
                        mViewPager.setCurrentItem(0);
                    }
                }else {
                    mViewMedication.setVisibility(View.GONE);
                    mViewMeasure.setVisibility(View.VISIBLE);
                    if (mViewPager.getCurrentItem() != 1) {
                        mViewPager.setCurrentItem(1);
                    }
                }
            }
        });

        // Built after onCreate has set userId. The add order fixes page 0 as the dynamic fragment
        // and page 1 as the health cloud fragment.
        mFamilyDynamicFragment = FamilyDynamicFragment.newInstance(userId);
        mHealthCloundFragment = new HealthCloudFragment();
        mFragmentList.add(mFamilyDynamicFragment);
        mFragmentList.add(mHealthCloundFragment);

        mViewPager = findViewById(R.id.viewpager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 checks the medication button; any other page checks the measure button.
                // This keeps the indicator right when the user swipes.
                if (position == 0) {
                    mRbMedication.setChecked(true);
                }else {
                    mRbMeasure.setChecked(true);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mTvPhoneCall) {
            // Dials the entry's mobile_no through PhoneUtils.
            PhoneUtils.callDial(this, mFamilyInfo.mobile_no);
        }else if (v == mTvSetReminder) {
            Intent intent = new Intent(this, MineRemindersActivity.class);
            // Passes the shown member under the key "family". The own-entry reminders button below
            // starts the same screen with no extra.
            intent.putExtra("family", mFamilyInfo);
            startActivity(intent);
        }else if (v == mLayoutMyReminders) {
            startActivity(new Intent(this, MineRemindersActivity.class));
        }else if (v == mLayoutMyFamily) {
            startActivity(new Intent(this, MyFamiliesActivity.class));
        }else if (v == mBackView) {
            onBackPressed();
        }else if (v == mIvRightMenu) {
            Intent intent = new Intent(this, FcFamilySettingActivity.class);
            // The settings screen gets the whole FamilyExtra under "family_info".
            intent.putExtra("family_info",mFamilyInfo);
            startActivity(intent);
        }else if (v == mIvUserAvatar) {
            startActivity(FamilyHealthBasicInfoActivity.getLuanchIntent(FamilyDetailInfoActivity.this, mFamilyInfo));
        }else if (v == mLlRemark) {
            Intent intent = new Intent(this, ModifyRemarkNameActivity.class);
            // The whole FamilyExtra is sent, under the key "remark_name".
            intent.putExtra("remark_name", mFamilyInfo);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the shared FcFamilyListHelper singleton. Otherwise it would keep a
        // reference to this activity and keep calling update after the screen is gone.
        if (mStateObserver != null) {
            FcFamilyListHelper.getInstance().deleteObserver(mStateObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar tint and dark icons are reapplied on every resume.
        SystemBarV2Helper.tintStatusBar(this, ContextCompat.getColor(this, R.color.backcolor_white));
        SystemBarV2Helper.setStatusBarDarkMode(this);

        // For the own entry, the settings menu that initUI made visible is hidden, and the
        // reminder count is fetched again on each return to the screen.
        if (mFamilyInfo.is_self) {
            mIvRightMenu.setVisibility(View.GONE);
            getReminderCount();
        }
    }

    @Override
    public void onDataResponse(BaseHttpResult baseHttpResult) {
        // Only reminder-count results are handled here. The loading indicator is hidden, and a
        // non-zero ret_code leaves the previous count text in place.
        if (baseHttpResult != null && baseHttpResult instanceof JbuCountRemindRequest.Result) {
            setLoadingVisible(false);
            JbuCountRemindRequest.Result result = (JbuCountRemindRequest.Result) baseHttpResult;
            if (result.ret_code == 0) {
                mTvReminderCount.setText(String.valueOf(result.getTotal_count()));
            }
        }
    }

}
