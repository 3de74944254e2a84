/*
 * Drives the personal-center tab page: it binds the views of main_personalcenterv2, records a
 * click event through MbClickUtils before most navigation, and keeps names, avatars, badges and
 * optional sections in step with shared user, message and card state. Setup runs through initUI
 * (view lookup and click wiring), initManager (menu grid plus one Observer registered on three
 * helper singletons) and initState (dot styling and a first user fill). After that, show()
 * re-queries remote data and reapplies config-driven visibility each time it runs. Remote data
 * arrives either as results routed into onDataResonse or through RESTful requests built here that
 * carry a Bearer token and are queued on the hosting MainActivity. Red-dot dismissal state lives
 * in PreferenceUtils under keys prefixed with the user id. Several paths cast the host context to
 * MainActivity, and onDestroy must run to detach the shared observer.
 */
package com.norvidor.doctor.activity.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.welveto.utils.CommAppUtils;
import com.welveto.utils.PhoneUtils;
import com.welveto.utils.TimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.MainActivity;
import com.norvidor.doctor.activity.base.YiBaoWindow;
import com.norvidor.doctor.activity.dialog.CommonAlertDialog;
import com.norvidor.doctor.activity.dialog.CustomerServicesDialog;
import com.norvidor.doctor.activity.home.LogisticDetailActivity;
import com.norvidor.doctor.activity.home.LogisticHistoryActivity;
import com.norvidor.doctor.activity.page.adapter.PersonalCenterMenuAdapter;
import com.norvidor.doctor.activity.personal.FamilyHealthBasicInfoActivity;
import com.norvidor.doctor.activity.personal.MyBeanActivity;
import com.norvidor.doctor.activity.personal.MyHealthBeanHomeActivity;
import com.norvidor.doctor.activity.personal.MyMessageListActivity;
import com.norvidor.doctor.activity.personal.SettingActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.MessageListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.DividerGridItemDecoration;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import norvidor.PreferenceUtils;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.RestfulResponseListener;
import norvidor.protocal.base.restful.entity.SurveyInfo;
import norvidor.protocal.base.restful.requestbody.GetSurveyRequestBody;
import norvidor.protocal.base.restful.requestbody.QueryTotalIntegralRequestBody;
import norvidor.protocal.base.restful.requestbody.QueryUserGradeRequestBody;
import norvidor.protocal.base.restful.requestbody.QueryUserMedalShowRequestBody;
import norvidor.protocal.base.restful.requestbody.SignStateRequestBody;
import norvidor.protocal.base.restful.response.SignStateResponse;
import norvidor.protocal.base.restful.response.SurveyInfoResponse;
import norvidor.protocal.base.restful.response.TotalIntegralResponse;
import norvidor.protocal.base.restful.response.UserGradeResponse;
import norvidor.protocal.base.restful.response.UserMedalShowResponse;
import norvidor.protocal.ecard.model.LogisticsInfo;
import norvidor.protocal.ecard.request.EbGetLatestExpressInfoRequest;
import norvidor.protocal.foreground.request.JbGetRecommendItemListRequest;
import norvidor.protocal.user.request.JbuGetMsgCountRequest;

import model.JsRecommendItemExt;
import model.User;

/**
 * 个人中心
 *
 */
public class PersonalCenterPageV2 extends TabPageView implements View.OnClickListener {

    private TextView mTvSetting;
    private View mIvMessage, mIvService;
    /**
     * mLayoutUserInfo and mLayoutUserInfo2 are alternative user headers; show() makes exactly one
     * of them visible depending on the default card's configuration.
     */
    private View mLayoutCustomerService, mViewDescription, mLayoutUserInfo, mLayoutUserInfo2;
    //在线客服
    private ImageView mIvServiceNum;
    //未读消息
    private ImageView mIvMessageNum;
    //头像
    private ImageView mIvUserAvatar;
    //用户名
    private TextView mTvUserName, mTvUserName2;
    //签到
    private TextView mTvSignIn;
    //健康积分抵扣
    private TextView mTvDeduction;
    //我的优惠券
    private TextView mTvCouponCount;
    //积分 and 优惠券
    private View mLayoutIntergal, mLayoutDeductible, mLayoutMyCoupons;

    private RecyclerView mRecyclerView;
    private PersonalCenterMenuAdapter mPersonalCenterMenuAdapter;
    /**
     * Single Observer instance shared by UserStateHelper, MessageListHelper and EcardListHelper;
     * it must stay the same reference until onDestroy removes it from all three, and it is null
     * afterwards.
     */
    private Observer mUserStateObserver;

    //logistics
    private LinearLayout layoutLogistics;
    private RelativeLayout layoutLogisticsAll, layoutLogisticsItem;
    private ImageView ivLogisticsLogo, mIvLogisticsRed;
    private TextView tvLogistcsDesc, tvLogisticsTime;
    private TextView tvExpressName;
    private TextView tvExpressNo;
    /**
     * Last logistics entry accepted by showLogistics; used by the item click, by
     * hideLogisticsRedDot to record the seen time, and redrawn by show(). It is not overwritten
     * while config hides the section, so it can hold an older entry then.
     */
    private LogisticsInfo mLogisticsInfo;

    //VIP等级
    private TextView mTvVipLevel;

    //优惠券广告
    private TextView mTvCouponAd;
    private ImageView mIvCouponRed;
    private FrameLayout mFlBigAd;
    private ImageView mIvBigAd;
    private RecyclerView mRvPersonal;
    private View mLayoutMemberCode;
    //减免
    private View mLayoutDeductionCoupon;

    /**
     * Hands main_personalcenterv2 to TabPageView; every findViewById in initUI depends on the ids
     * of that layout.
     */
    public PersonalCenterPageV2(Context context, ViewGroup parent) {
        super(context, R.layout.main_personalcenterv2, parent);
    }

    /**
     * Looks up views by id and registers this page as the click listener for the tappable ones;
     * onClick tells them apart by reference, so a newly added tappable view needs both a listener
     * here and a matching branch there.
     */
    @Override
    protected void initUI() {
        mTvSetting = (TextView) findViewById(R.id.tv_setting);
        mViewDescription = findViewById(R.id.center_description);
        mTvSignIn = (TextView) findViewById(R.id.tv_sign_in);
        mIvUserAvatar = (ImageView) findViewById(R.id.iv_user_avatar);
        mIvService = findViewById(R.id.home_customerservices);
        mIvServiceNum = (ImageView) findViewById(R.id.home_customerservices_num);
        mLayoutCustomerService = findViewById(R.id.layout_customerservice);
        mIvMessage = findViewById(R.id.home_message);
        mIvMessageNum = (ImageView) findViewById(R.id.home_message_num);
        mLayoutMemberCode = findViewById(R.id.home_member_code);
        mLayoutMemberCode.setOnClickListener(this);

        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTvDeduction = (TextView) findViewById(R.id.tv_deduction);
        mTvCouponCount = (TextView) findViewById(R.id.tv_coupon_count);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleview_01);
        mLayoutIntergal = findViewById(R.id.layout_integeral);

        mTvCouponAd = (TextView) findViewById(R.id.tv_coupon_ad);
        mIvCouponRed = (ImageView) findViewById(R.id.iv_coupon_red);
        mIvBigAd = (ImageView) findViewById(R.id.iv_big_ad);
        mFlBigAd = (FrameLayout) findViewById(R.id.fl_big_ad);
        mRvPersonal = (RecyclerView) findViewById(R.id.rv_personal);
        mLayoutDeductible = findViewById(R.id.layout_health_bean_deductible);
        mLayoutDeductible.setOnClickListener(this);
        mLayoutMyCoupons = findViewById(R.id.layout_my_coupons);
        mLayoutMyCoupons.setOnClickListener(this);


        mTvSetting.setOnClickListener(this);
        mIvUserAvatar.setOnClickListener(this);
        mIvService.setOnClickListener(this);
        mIvMessage.setOnClickListener(this);
        mTvSignIn.setOnClickListener(this);
        mLayoutIntergal.setOnClickListener(this);

        layoutLogistics = (LinearLayout) findViewById(R.id.layout_logistics);
        // Logistics starts hidden; it becomes visible only when showLogistics receives a non-null
        // entry and no hiding config applies.
        layoutLogistics.setVisibility(View.GONE);

        layoutLogisticsAll = (RelativeLayout) findViewById(R.id.layout_logistics_all);
        layoutLogisticsItem = (RelativeLayout) findViewById(R.id.layout_logistics_item);

        ivLogisticsLogo = (ImageView) findViewById(R.id.iv_logistics_logo);
        tvLogistcsDesc = (TextView) findViewById(R.id.tv_logistcs_desc);
        tvLogisticsTime = (TextView) findViewById(R.id.tv_logistics_time);
        tvExpressName = (TextView) findViewById(R.id.tv_expressName);
        tvExpressNo = (TextView) findViewById(R.id.tv_expressNo);
        mIvLogisticsRed = (ImageView) findViewById(R.id.iv_logistics_red);
        mTvVipLevel = (TextView) findViewById(R.id.tv_vip_level);

        layoutLogisticsAll.setOnClickListener(this);
        layoutLogisticsItem.setOnClickListener(this);
        mTvVipLevel.setOnClickListener(this);
        mTvUserName2 = (TextView) findViewById(R.id.tv_user_name2);
        mIvUserAvatar2 = (ImageView) findViewById(R.id.iv_user_avatar2);
        mLayoutUserInfo = findViewById(R.id.layout_user_info);
        mLayoutUserInfo2 = findViewById(R.id.layout_user_info2);
        // The alternate header shares the avatar branch in onClick, so tapping it opens the same
        // family info screen as the avatar.
        mLayoutUserInfo2.setOnClickListener(this);
        mLayoutDeductionCoupon = findViewById(R.id.layout_health_coupous);
    }

    /**
     * Avatar inside mLayoutUserInfo2; updateUserInfo loads the same image into it as into
     * mIvUserAvatar, so both headers match whichever one show() selects.
     */
    private ImageView mIvUserAvatar2;

    /**
     * Sets up the four-column menu grid and the shared observer; the observer reacts only to
     * Integer payloads and ignores any other notification data.
     */
    @Override
    protected void initManager() {
        mPersonalCenterMenuAdapter = new PersonalCenterMenuAdapter();
        // Four columns; a fixed size and disabled nested scrolling keep the grid from running its
        // own nested scroll inside the page.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        DividerGridItemDecoration.Builder builder = new DividerGridItemDecoration.Builder(mContext);
        // Divider lines are 1 px wide, in the common_background colour.
        builder.setSize(TypedValue.COMPLEX_UNIT_PX, 1).setColor(ContextCompat.getColor(mContext, R.color.common_background)).build();
        mRecyclerView.addItemDecoration(builder.build());
        mRecyclerView.setAdapter(mPersonalCenterMenuAdapter);

        mUserStateObserver = new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                // State codes are matched as ints: 2 refreshes name and avatar, 18 refreshes the
                // unread dot on mIvMessageNum, 24 rebuilds the menu from PersonalMenuManager; any
                // other code does nothing.
                if (data instanceof Integer) {
                    int state = (int) data;
                    switch (state) {
                        case 2:
                            updateUserInfo();
                            break;
                        case 18:
                            UnreadMessageDotHelper.showOnLineServerUnReadMsg(mContext, mIvMessageNum);
                            break;
                        case 24:
                            mPersonalCenterMenuAdapter.updateList(PersonalMenuManager.createPersonMenu());
                            break;
                    }
                }
            }
        };
        // Registering on three observables lets any of them trigger update; onDestroy removes it
        // from the same three so the helper singletons stop holding this page.
        UserStateHelper.getInstance().addObserver(mUserStateObserver);
        MessageListHelper.getInstance().addObserver(mUserStateObserver);
        EcardListHelper.getInstance().addObserver(mUserStateObserver);
    }

    /**
     * Applies both dot styles before any count is shown and fills the user header once. The
     * sign-in text takes the ThemeConfig title bar colour when customization is on, and the
     * personal_sign_in resource colour otherwise.
     */
    @Override
    protected void initState() {
        UnreadMessageDotHelper.setMessageUnReadDotStyle(mIvMessageNum);
        UnreadMessageDotHelper.setOnLineServerUnReadDotStyle(mIvServiceNum);
        updateUserInfo();
        if (CustomerConfig.needCustomization()) {
            mTvSignIn.setTextColor(ThemeConfig.getTitleBarColor());
        } else {
            mTvSignIn.setTextColor(ContextCompat.getColor(mContext, R.color.personal_sign_in));
        }

    }

    /**
     * Per-appearance refresh: user grade request, service dot, optional survey check, header tint,
     * logistics redraw from the cached entry, menu rebuild, then section visibility from card
     * config. Each call sends its requests again.
     */
    @Override
    public void show() {
        super.show();
        queryUserGrade();
        UnreadMessageDotHelper.showOnlineServerUnReadMsg(mIvServiceNum);
        // The survey request goes out only when isDaTangOrGuowang holds; its callback can open a
        // dialog, so every qualifying show() can prompt again while the first survey is still
        // unfilled.
        if (EcardListHelper.getInstance().isDaTangOrGuowang()) {
            querySurveys();
        }
        mViewDescription.setBackgroundColor(ThemeConfig.getTitleBarColor());
        // Redraws from the cached entry, so a config change between shows hides or restores the
        // section without a new request.
        showLogistics(mLogisticsInfo);
        mPersonalCenterMenuAdapter.updateList(PersonalMenuManager.createPersonMenu());
        //自定制logic
        if (CustomerConfig.needHideAppFunction(EcardListHelper.getInstance().getDefaultCard(), "zxkf")) {
            // When config hides function zxkf, both the customer-service and member-code entries
            // are hidden; otherwise only customer service comes back. The member-code entry is
            // GONE in either branch.
            mLayoutCustomerService.setVisibility(View.GONE);
            mLayoutMemberCode.setVisibility(View.GONE);
        } else {
            mLayoutCustomerService.setVisibility(View.VISIBLE);
            mLayoutMemberCode.setVisibility(View.GONE);
        }
        // isHideLaobai or isDatangHeNan switches to the alternate header and drops the integral
        // and deduction-coupon blocks; the else branch is the exact inverse, so exactly one header
        // is visible after show().
        if (EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.isDatangHeNan(EcardListHelper.getInstance().getDefaultCard())) {
            mLayoutIntergal.setVisibility(View.GONE);
            mLayoutUserInfo2.setVisibility(View.VISIBLE);
            mLayoutUserInfo.setVisibility(View.GONE);
            mLayoutDeductionCoupon.setVisibility(View.GONE);
        } else {
            //两个个人信息展示
            mLayoutIntergal.setVisibility(View.VISIBLE);
            mLayoutUserInfo2.setVisibility(View.GONE);
            mLayoutUserInfo.setVisibility(View.VISIBLE);
            mLayoutDeductionCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void update(Object data) {
        super.update(data);
    }

    /**
     * Public hook that refreshes the unread dot on mIvMessageNum through
     * showOnlineServerUnReadMsg, the single-argument variant that show() and onResume use for
     * mIvServiceNum.
     */
    public void updateUnredMsg() {
        UnreadMessageDotHelper.showOnlineServerUnReadMsg(mIvMessageNum);
    }

    /**
     * Dispatches by view identity; the service dialog, sign-in, deductible and logistics-dot paths
     * cast mContext to Activity or MainActivity, so they throw ClassCastException for any other
     * host.
     */
    @Override
    public void onClick(View v) {
        if (v == mIvMessage) {  //消息
            MbClickUtils.onClickEvent(mContext, "我的_消息");
            Intent intent = new Intent(mContext, MyMessageListActivity.class);
            mContext.startActivity(intent);
        } else if (v == mTvSetting) {//设置
            MbClickUtils.onClickEvent(mContext, "我的_设置");
            Intent intent = new Intent(mContext, SettingActivity.class);
            mContext.startActivity(intent);
        } else if (v == mIvUserAvatar || v == mLayoutUserInfo2) {  //点击用户头像
            MbClickUtils.onClickEvent(mContext, "我的_用户头像");
            FamilyExtra familyExtra = FcFamilyListHelper.getInstance().getMySelf();
            mContext.startActivity(FamilyHealthBasicInfoActivity.getLuanchIntent(mContext, familyExtra));
        } else if (v == mIvService) { //客服
            MbClickUtils.onClickEvent(mContext, "我的_客服");
            // Contact order: a configured phone for the default card is dialled first. Without
            // one, isHideLaobai goes straight to startXiaoNeng, and any other case shows a
            // drop-down dialog under the service icon.
            String phone = CustomerConfig.getCustomerServicePhoneNum(EcardListHelper.getInstance().getDefaultCard());
            if (!TextUtils.isEmpty(phone)) {
                PhoneUtils.callDial(mContext, phone);
            } else {
                if (EcardListHelper.getInstance().isHideLaobai()) {
                    ActivityUtils.startXiaoNeng(mContext, "我的");
                } else {
                    // The dialog needs the host window, so mContext must be an Activity here;
                    // selecting any item starts the same startXiaoNeng flow and then dismisses the
                    // dialog.
                    final CustomerServicesDialog dialog = new CustomerServicesDialog(mContext, ((Activity) mContext).getWindow());
                    dialog.setItemSelectListener(new YiBaoWindow.ItemSelectListener() {
                        @Override
                        public void onItemSelect(Object item) {
                            ActivityUtils.startXiaoNeng(mContext, "我的");
                            dialog.dismiss();
                        }
                    });
                    dialog.setGravity();
                    dialog.showAsDropDown(mIvService);
                }
            }
        } else if (v == mTvSignIn) {   //签到
            // isDatangHeNan cards make sign-in taps do nothing. Other cards open MyBeanActivity
            // for a result with request code 104, the same code the deductible block uses. This
            // branch records no click event.
            if (EcardListHelper.isDatangHeNan(EcardListHelper.getInstance().getDefaultCard())) {
                return;
            }
            ((MainActivity) mContext).startActivityForResult(MyBeanActivity.getLaunchActivity(mContext), 104);

        } else if (v == mLayoutIntergal) {  //普通用户点击健康积分
            MbClickUtils.onClickEvent(mContext, "我的_我的积分");
            Intent intent = new Intent(mContext, MyHealthBeanHomeActivity.class);
            mContext.startActivity(intent);

        } else if (v == layoutLogisticsAll) {
            MbClickUtils.onClickEvent(mContext, "我的_我的快递");
            hideLogisticsRedDot();
            Intent intent = new Intent(mContext, LogisticHistoryActivity.class);
            mContext.startActivity(intent);
        } else if (v == layoutLogisticsItem) {
            MbClickUtils.onClickEvent(mContext, "我的_我的快递");
            hideLogisticsRedDot();
            if (null != mLogisticsInfo) {
                Intent intent = new Intent(mContext, LogisticDetailActivity.class);
                intent.putExtra("logistics", mLogisticsInfo);
                mContext.startActivity(intent);
            }
        } else if (v == mLayoutDeductible) {  //健康积分减免
            // isDatangHeNan cards skip both the click event and the screen; other cards reach the
            // same MyBeanActivity launch as sign-in.
            if (EcardListHelper.isDatangHeNan(EcardListHelper.getInstance().getDefaultCard())) {
                return;
            }
            MbClickUtils.onClickEvent(mContext, "我的_积分抵扣");
            ((MainActivity) mContext).startActivityForResult(MyBeanActivity.getLaunchActivity(mContext), 104);
        } else if (v == mLayoutMyCoupons) {     //我的优惠券
            MbClickUtils.onClickEvent(mContext, "我的_我的优惠券");
            ActivityUtils.goToWebpage(mContext, "https://app.example/static/coupon", "选择优惠券");
        } else if (v == mLayoutMemberCode) {
            // The member-code label comes from CustomerConfig.getSMZPText and is used both as the
            // event suffix and as the target that ActivityUtils.goToActivity resolves.
            String name = CustomerConfig.getSMZPText();
            MbClickUtils.onClickEvent(mContext, "我的_" + name);
            ActivityUtils.goToActivity(name, mContext);
        } else if (v == mTvVipLevel) {
            queryUserMedalShow();
        }
    }

    /**
     * Fills both headers from the cached User; with no user nothing changes and earlier text
     * stays. The nick name wins when it is non-null and non-empty, otherwise the real name is
     * used. A null or empty head_thumb sets the default portrait drawable on both avatars.
     */
    private void updateUserInfo() {
        User user = UserStateHelper.getInstance().getUser();
        if (user != null) {
            if (user.getNick_name() != null && !user.getNick_name().equals("")) {
                mTvUserName.setText(String.format("%s", user.getNick_name()));
                mTvUserName2.setText(user.getNick_name());
            } else {
                mTvUserName.setText(String.format("%s", user.getReal_name()));
                mTvUserName2.setText(user.getReal_name());
            }
            if (user.getHead_thumb() != null && !user.getHead_thumb().equals("")) {
                ImageLoader.loadImageGlide(mIvUserAvatar, user.getHead_thumb(), R.drawable.me_message_head_portrait_two);
                ImageLoader.loadImageGlide(mIvUserAvatar2, user.getHead_thumb(), R.drawable.me_message_head_portrait_two);
            } else {
                mIvUserAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
                mIvUserAvatar2.setImageResource(R.drawable.me_message_head_portrait_two);
            }
        }
    }

    /**
     * Detaches the shared observer from all three helpers before the base teardown; nulling it
     * makes a second call skip the removal.
     */
    @Override
    public void onDestroy() {
        if (mUserStateObserver != null) {
            UserStateHelper.getInstance().deleteObserver(mUserStateObserver);
            MessageListHelper.getInstance().deleteObserver(mUserStateObserver);
            EcardListHelper.getInstance().deleteObserver(mUserStateObserver);
            mUserStateObserver = null;
        }
        super.onDestroy();
    }

    /**
     * Shows a coupon count with the 张 suffix; for example, 3 becomes "3张".
     */
    public void showMyCoupons(int count) {
        mTvCouponCount.setText(String.format("%d张", count));
    }

    //点击小红点，隐藏我的快递小红点
    private void hideLogisticsRedDot() {
        // Stores the entry's time under userId + "_logistics_red_time", so showLogistics keeps the
        // dot hidden until an entry with a larger time string arrives. It also hides the dot now
        // and hands the entry to MainActivity.showMineRed. With no cached entry nothing is
        // written.
        if (null != mLogisticsInfo) {
            //发送隐藏小红点消息
            PreferenceUtils.putString(mContext, UserStateHelper.getInstance().getUserId() + "_logistics_red_time", mLogisticsInfo.getTime());
            mIvLogisticsRed.setVisibility(View.GONE);
            ((MainActivity) mContext).showMineRed(mLogisticsInfo, null);
        }
    }

    /**
     * Order matters: both config checks return before mLogisticsInfo is assigned, so a hidden
     * section keeps the previous cache. A null entry hides the section; a non-null one fills the
     * express name with a trailing colon, the number, the description and the time.
     */
    private void showLogistics(LogisticsInfo logisticsInfo) {
        //自定制logic
        if (CustomerConfig.needHideAppFunction(EcardListHelper.getInstance().getDefaultCard(), "wdkd")) {
            layoutLogistics.setVisibility(View.GONE);
            return;
        }
        if (EcardListHelper.getInstance().isHideLaobai()) {
            layoutLogistics.setVisibility(View.GONE);
            return;
        }
        mLogisticsInfo = logisticsInfo;
        if (logisticsInfo == null) {
            layoutLogistics.setVisibility(View.GONE);
        } else {
            layoutLogistics.setVisibility(View.VISIBLE);
            ivLogisticsLogo.setVisibility(View.GONE);
            ImageLoader.loadImageGlide(ivLogisticsLogo, logisticsInfo.getCompanyLogo());
            tvExpressName.setText(logisticsInfo.getExpressName() + ":");
            tvExpressNo.setText(logisticsInfo.getExpressNo());
            // With an empty context string the time is cleared and the fixed placeholder text is
            // shown; the red-dot check below still compares getTime().
            if (!TextUtils.isEmpty(logisticsInfo.getContext())) {
                tvLogistcsDesc.setText(logisticsInfo.getContext());
                tvLogisticsTime.setText(logisticsInfo.getTime());
            } else {
                tvLogisticsTime.setText("");
                tvLogistcsDesc.setText("暂无物流信息");
            }
            // Reads the last seen time written by hideLogisticsRedDot; the empty default means the
            // dot was never dismissed, so it shows.
            String lastTimeStr = PreferenceUtils.getString(mContext, UserStateHelper.getInstance().getUserId() + "_logistics_red_time", "");
            String currentTimeStr = mLogisticsInfo.getTime();
            showRedTime(mIvLogisticsRed, currentTimeStr, lastTimeStr);
        }
    }


    /**
     * Routes results by their concrete type; each branch acts only when ret_code is 0, and a null
     * result or an unmatched type is ignored.
     */
    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        if (httpResult != null) {
            if (httpResult instanceof JbuGetMsgCountRequest.Result) {//消息
                JbuGetMsgCountRequest.Result result = (JbuGetMsgCountRequest.Result) httpResult;
                if (0 == result.ret_code) {
                    UnreadMessageDotHelper.showMessageCount(mIvMessageNum, result.unread_count);
                }
            } else if (httpResult instanceof EbGetLatestExpressInfoRequest.Result) {//最新快递
                EbGetLatestExpressInfoRequest.Result result = (EbGetLatestExpressInfoRequest.Result) httpResult;
                if (0 == result.ret_code) {
                    // Only the first element is displayed. A null or empty list passes null, which
                    // hides the section and clears the cache unless config already hides it.
                    if (null != result.getLogisticsInfos() && result.getLogisticsInfos().size() > 0) {
                        showLogistics(result.getLogisticsInfos().get(0));
                    } else {
                        showLogistics(null);
                    }
                }
            } else if (httpResult instanceof JbGetRecommendItemListRequest.Result) {//推荐广告
                JbGetRecommendItemListRequest.Result result = (JbGetRecommendItemListRequest.Result) httpResult;
                if (0 == result.ret_code) {
                    // getTag is cast to int and selects which slot the list fills; tags other than
                    // 6 and 12 are dropped.
                    int tag = (int) result.getTag();
                    switch (tag) {
                        case 6:   //优惠券广告
                            List<JsRecommendItemExt> list = result.mRecommendList;
                            if (list != null && list.size() > 0) {
                            JsRecommendItemExt item = list.get(0);
                            mTvCouponAd.setText(item.getRiSubject());
                            // The coupon dot compares the first item's start time, formatted by
                            // TimeUtil.getDateYmdHms, with the value stored under userId +
                            // "_coupon_red_time"; an empty stored value shows the dot.
                            String lastTimeStr = PreferenceUtils.getString(mContext, UserStateHelper.getInstance().getUserId() + "_coupon_red_time", "");
                            String currentTimeStr = TimeUtil.getDateYmdHms(item.getStartTime());
                            showRedTime(mIvCouponRed, currentTimeStr, lastTimeStr);
                            }
                            break;
                        case 12:  //顶部大广告
                            List<JsRecommendItemExt> list1 = result.mRecommendList;
                            if (list1 != null && list1.size() > 0) {
                                // The item is final because the click listener below captures it.
                                // Each new response replaces the listener, so a click opens the
                                // latest ad. An empty list leaves the banner's visibility as it
                                // was.
                                final JsRecommendItemExt item = list1.get(0);
                                // Without an image source the frame is hidden, but any earlier
                                // click listener stays attached to it.
                                if (!TextUtils.isEmpty(item.getImgSrc())) {
                                    mFlBigAd.setVisibility(View.VISIBLE);
                                    ImageLoader.loadImageBySize(mIvBigAd, item.getWidth(), item.getHeight(), item.getImgSrc());
                                    mFlBigAd.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String url = item.getPageSrc();
                                            if (url.contains("app://")) {
                                                ActivityUtils.startLocalActivity(mContext, url);
                                            } else {
                                                ActivityUtils.goToWebpage(mContext, url);
                                            }
                                        }
                                    });
                                } else {
                                    mFlBigAd.setVisibility(View.GONE);
                                }
                            }
                            break;

                    }
                }
            }
        }
    }

    //查询签到状态
    public void querySignState() {
        // Queries sign-in state with the Bearer token header. On success, a sign_flag of 1 selects
        // the signed-in background; a failed response leaves the button unchanged. Errors go to
        // MainActivity.handleError, and the request is queued through MainActivity.addRequest, as
        // in the other queries here.
        RestfulRequestBody requestBody = new SignStateRequestBody();
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        RestfulRequest request = new RestfulRequest(Request.Method.GET, requestBody, new RestfulResponseListener<SignStateResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((MainActivity) mContext).handleError(error);
            }

            @Override
            public void onResponse(SignStateResponse response) {
                if (response.isSuccess()) {
                    setSignInState(response.getData().getSign_flag() == 1);
                }
            }
        });
        ((MainActivity) mContext).addRequest(request);
    }

    //查询积分抵扣金额
    public void JbuQueryTotalIntegralNew() {
        // When data is present, the total integral is written to UserStateHelper first and then
        // shown with the 元 suffix; when data is null the label reads 0元.
        RestfulRequestBody requestBody = new QueryTotalIntegralRequestBody();
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        RestfulRequest request = new RestfulRequest(Request.Method.GET, requestBody, new RestfulResponseListener<TotalIntegralResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((MainActivity) mContext).handleError(error);
            }

            @Override
            public void onResponse(TotalIntegralResponse response) {
                TotalIntegralResponse result = response.getData();
                if (result != null) {
                    UserStateHelper.getInstance().setUser_integral(result.getTotal_integral());
                    // The value goes through Double.valueOf before CommAppUtils.retainTwoNumber
                    // formats it.
                    mTvDeduction.setText(String.format("%s元", CommAppUtils.retainTwoNumber(Double.valueOf(result.getTotal_integral()))));
                } else {
                    mTvDeduction.setText("0元");
                }
            }
        });
        ((MainActivity) mContext).addRequest(request);
    }

    /**
     * Sends the user id and the token. On success it looks only at the first survey, and if that
     * one is not filled it opens a confirm dialog whose button leads to ActivityUtils.JME_SURVEY.
     */
    private void querySurveys() {
        GetSurveyRequestBody getSurveyRequestBody = new GetSurveyRequestBody();
        getSurveyRequestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        getSurveyRequestBody.setUser_id(UserStateHelper.getInstance().getUserId());
        RestfulRequest request = new RestfulRequest(Request.Method.GET, getSurveyRequestBody, new RestfulResponseListener<SurveyInfoResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((MainActivity) mContext).handleError(error);
            }

            @Override
            public void onResponse(SurveyInfoResponse response) {
                if (response.isSuccess()) {
                    List<SurveyInfo> list = response.getData();
                    if (list.size() > 0) {
                        if (!list.get(0).isFill()) {
                            final CommonAlertDialog dialog = new CommonAlertDialog(mContext);
                            // show() runs before the title, tips and confirm text are set, so
                            // those setters act on a dialog already on screen.
                            dialog.show();
                            dialog.setTitle("尊敬的用户，您好");
                            dialog.setTips("为提供更完善的健康监测服务报告，请根据您的实际情况填写问卷（您的所有信息将被严格保密，请放心填写）");
                            dialog.setConfirmText("前往填写");
                            dialog.setOnConfirmClickListener(new CommonAlertDialog.OnComfirmClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    ActivityUtils.goToWebpage(mContext, ActivityUtils.JME_SURVEY);
                                }
                            });
                        }
                    }
                }
            }
        });
        ((MainActivity) mContext).addRequest(request);
    }


    /**
     * Sets dot visibility by plain string comparison, which matches time order only when both
     * strings share one fixed-width, most-significant-first format. Example: last "10:05:00"
     * against current "10:07:30" compares below zero, so the dot shows; equal strings hide it. An
     * empty or null last value always shows the dot.
     */
    private void showRedTime(View view, String currentTimeStr, String lastTimeStr) {
        if (TextUtils.isEmpty(lastTimeStr)) {
            view.setVisibility(View.VISIBLE);
        } else {
            if (lastTimeStr.compareTo(currentTimeStr) >= 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Refreshes the service dot and rebinds the menu grid without rebuilding its list; show() is
     * the path that rebuilds the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        UnreadMessageDotHelper.showOnlineServerUnReadMsg(mIvServiceNum);
        mPersonalCenterMenuAdapter.notifyDataSetChanged();
    }

    //签到状态
    private void setSignInState(boolean hasSignIn) {
        // ic_tasks_btn marks the signed-in state and ic_sign_btn the not-yet-signed state; the
        // button text is untouched.
        if (hasSignIn) {
            mTvSignIn.setBackgroundResource(R.drawable.ic_tasks_btn);
        } else {
            mTvSignIn.setBackgroundResource(R.drawable.ic_sign_btn);
        }
    }

    /**
     * Public grade query, also called from show(); success sets the VIP label from grade_name, and
     * a failed response toasts the server message.
     */
    public void queryUserGrade() {
        RestfulRequestBody requestBody = new QueryUserGradeRequestBody();
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        RestfulRequest request = new RestfulRequest(Request.Method.GET, requestBody, new RestfulResponseListener<UserGradeResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((MainActivity) mContext).handleError(error);
            }

            @Override
            public void onResponse(UserGradeResponse data) {
                if (data.isSuccess()) {
                    UserGradeResponse userGradeResponse = data.getData();
                    mTvVipLevel.setText(userGradeResponse.getGrade_name());
                } else {
                    MainAppLike.makeToast(data.getMsg());
                }
            }
        });
        ((MainActivity) mContext).addRequest(request);
    }

    /**
     * Runs on the VIP label tap. On success with data it opens ActivityUtils.MEDAL_DETAIL with the
     * user_grade_id appended. A failed response toasts its message, and success without data does
     * nothing.
     */
    public void queryUserMedalShow() {
        RestfulRequestBody requestBody = new QueryUserMedalShowRequestBody();
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        RestfulRequest request = new RestfulRequest(Request.Method.GET, requestBody, new RestfulResponseListener<UserMedalShowResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((MainActivity) mContext).handleError(error);
            }

            @Override
            public void onResponse(UserMedalShowResponse data) {
                if (data.isSuccess()) {
                    if (data.getData() != null) {
                    ActivityUtils.goToWebpage(mContext, ActivityUtils.MEDAL_DETAIL + data.getData().getUser_grade_id());
                    }
                } else {
                    MainAppLike.makeToast(data.getMsg());
                }
            }
        });
        ((MainActivity) mContext).addRequest(request);
    }

    /**
     * Static nested listener that reaches the page only through a WeakReference, so holding the
     * listener does not keep the page reachable.
     */
    private static class PersonalListOnItemClickListener implements OnItemClickListener {

        private WeakReference<PersonalCenterPageV2> mWeakReference;

        public PersonalListOnItemClickListener(PersonalCenterPageV2 personalCenterPageV2) {
            mWeakReference = new WeakReference<>(personalCenterPageV2);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        }
    }

}
