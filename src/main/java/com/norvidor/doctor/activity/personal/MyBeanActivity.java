/*
 * Shows a points screen with the current balance, a sign-in button with its streak, a sign-in
 * reminder switch, and several sections that appear or hide depending on recommendation-slot and
 * task-list data from the server. initUI binds views, initManager wires the reminder switch and
 * the limit tip, and initState fires all startup requests. Recommendation-slot requests carry an
 * integer tag that comes back through onDataResponse, which dispatches on it. REST calls use
 * RestfulRequest with a bearer token and inline listeners. isSign, set by querySignState and read
 * by handleTaskList, and mSignedDialog, built on the first sign-in and later filled by the sign-in
 * slot response, are shared across callbacks.
 */
package com.norvidor.doctor.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.welveto.utils.CommAppUtils;
import com.hjq.permissions.XXPermissions;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.dialog.GetRewardDialog;
import com.norvidor.doctor.activity.dialog.SignSuccessDialog;
import com.norvidor.doctor.activity.dialog.SignedDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.common.SpannableStringUtils;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.view.SwitchView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.RestfulResponseListener;
import norvidor.protocal.base.restful.entity.NewTask;
import norvidor.protocal.base.restful.entity.RewardPrizes;
import norvidor.protocal.base.restful.requestbody.ChangeSignTipRequestBody;
import norvidor.protocal.base.restful.requestbody.CheckSignTipRequestBody;
import norvidor.protocal.base.restful.requestbody.OpenNotificationRequestBody;
import norvidor.protocal.base.restful.requestbody.QueryIntegralTaskListRequest;
import norvidor.protocal.base.restful.requestbody.SignRequestBody;
import norvidor.protocal.base.restful.requestbody.SignStateRequestBody;
import norvidor.protocal.base.restful.requestbody.UserRewardRequestBody;
import norvidor.protocal.base.restful.response.ChangeSignTipResponse;
import norvidor.protocal.base.restful.response.CheckSignTipResponse;
import norvidor.protocal.base.restful.response.OpenNotificationResponse;
import norvidor.protocal.base.restful.response.QueryIntegralTaskListResponse;
import norvidor.protocal.base.restful.response.SignResponse;
import norvidor.protocal.base.restful.response.SignStateResponse;
import norvidor.protocal.base.restful.response.UesrRewardResponse;
import norvidor.protocal.foreground.request.JbGetRecommendItemListRequest;
import norvidor.protocal.foreground.request.entity.JbGetRecommendItemListEntity;

import model.JsRecommendItemExt;

public class MyBeanActivity extends YiBaoBaseAutoSizeActivity {

    /**
     * Each RECOMMEND_ value is stored as a request tag and read back through getTag() in
     * onDataResponse to choose a handler, so the values must stay distinct. Each one is paired
     * with one slot code string below, for example RECOMMEND_TOP_AD with TOPAD.
     */
    public static final int RECOMMEND_SIGN_IN = 1;
    public static final int RECOMMEND_HOT_EXCHANGE = 2;

    public static final int RECOMMEND_TOP_AD = 3;
    public static final int RECOMMEND_LUCKY_JFSC = 5;

    /**
     * Slot codes are sent unchanged as the rpCode of a recommendation request.
     */
    public static final String TOPAD = "A-39";
    public static final String LUCKY_JFSC = "A-48";
    public static final String HOT_EXCHANGE = "A-40";

    public static final String SIGNIN = "A-38";

    public static final String LUCKY_DRAW = "A-41";// 积分抽奖

    public static final int RECOMMEND_LUCKY_DRAW = 4;

    /**
     * Compared with RewardPrizes.getReward_type() in initSignState: type 2 supplies a background
     * image and a money amount, and type 3 supplies the laobai score.
     */
    public static final int TYPE_REDPACTEK = 2;

    public static final int TYPE_LAOBAI = 3;

    /**
     * Read only in onResume; it is reset to false before reloading so that a later resume does not
     * reload again.
     */
    private boolean isJump = false;

    /**
     * Builds an explicit intent with no extras.
     */
    public static Intent getLaunchActivity(Context context) {
        return new Intent(context, MyBeanActivity.class);
    }

    public static final String EXTRA_IS_SIGN = "IS_SIGN";


    private TextView mCurrentBeanCount;
    private RecyclerView mRvActivities;
    private SwitchView mSvSign;
    private View mViewLuckyDraw;
    private ImageView mIvLuckyDraw;
    private TextView mTvLuckyDrawTitle;
    private TextView mTvBeanDetail;
    private RecyclerView mRvCalendar;
    private RecyclerView mRvExchange;
    private TextView mTvExchangeTitle;
    private TextView mTvBeanRuler;
    private RecyclerView mRvNewbieTasks;
    private View mViewHot;
    private TextView mTvSignRewardTips;
    private TextView mTvSignCount;
    private RecyclerView mRvDailyTask;
    private LinearLayout mLlNewbieTask;
    private RelativeLayout mRlDailyTask;
    private AppCompatButton mBtnSign;
    private TextView mTvLimitIntegral;
    /**
     * Created once in initUI, so the ad set by the RECOMMEND_LUCKY_JFSC response lands on the same
     * instance that getUserReward shows.
     */
    private GetRewardDialog mGetRewardDialog;
    /**
     * Null until the first successful sign-in builds it, which is why the RECOMMEND_SIGN_IN branch
     * checks it before use.
     */
    private SignedDialog mSignedDialog;
    /**
     * Becomes true only when querySignState sees sign_flag 1; handleTaskList then replaces the
     * button text with the streak.
     */
    private boolean isSign = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout inflated here must contain every id looked up in initUI.
        setContentView(R.layout.activity_autosize_mybean);
    }


    @Override
    public void initUI() {
        mCurrentBeanCount = findViewById(R.id.tv_my_bean_count);
        mRvActivities = findViewById(R.id.rv_activities);
        mSvSign = findViewById(R.id.sv_sign);
        mViewLuckyDraw = findViewById(R.id.view_lucky_draw);
        mIvLuckyDraw = findViewById(R.id.iv_lucky_draw);
        mTvBeanDetail = findViewById(R.id.tv_bean_detail);
        mRvCalendar = findViewById(R.id.rv_calendar);
        mRvExchange = findViewById(R.id.rv_exchange);
        mTvBeanRuler = findViewById(R.id.tv_bean_ruler);
        mRvNewbieTasks = findViewById(R.id.rv_noob_tasks);
        mViewHot = findViewById(R.id.view_hot);
        mTvSignRewardTips = findViewById(R.id.tv_sign_reward_tips);
        mTvSignCount = findViewById(R.id.tv_sign_count);
        mRvDailyTask = findViewById(R.id.rv_daily_task);
        mLlNewbieTask = findViewById(R.id.ll_newbie_task);
        mRlDailyTask = findViewById(R.id.rl_daily_task);

        mViewLuckyDraw = findViewById(R.id.view_lucky_draw);
        mTvLuckyDrawTitle = findViewById(R.id.tv_lucky_draw_title);
        mTvExchangeTitle = findViewById(R.id.tv_exchange_title);
        mViewHot = findViewById(R.id.view_hot);
        mBtnSign = findViewById(R.id.btn_sign);
        mTvLimitIntegral = findViewById(R.id.tv_limit_integral);
        mGetRewardDialog = new GetRewardDialog(this);

        // The activity is the click listener for all three views; onClick tells them apart by
        // reference identity.
        mBtnSign.setOnClickListener(this);
        mTvBeanRuler.setOnClickListener(this);
        mTvBeanDetail.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        // Each toggle sends a PUT, and changeSignTips sets the switch's final state from the
        // response.
        mSvSign.setOnToggleListener(isOn -> changeSignTips(isOn));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recyclerview_devider));
        mRvNewbieTasks.addItemDecoration(dividerItemDecoration);
        //没有关联电子卡时显示积分限制提示
        if (EcardListHelper.getInstance().getEcardCount() < 1) {
            mTvLimitIntegral.setVisibility(View.VISIBLE);
        } else {
            mTvLimitIntegral.setVisibility(View.GONE);
        }
    }

    @Override
    public void initState() {
        setTitle("我的积分");
        setTitleBarVisible(true);
        // The three slot requests run independently, and their responses can arrive in any order;
        // the tag routes each one to its handler.
        getJianboRecommendList(RECOMMEND_TOP_AD, TOPAD);
        getJianboRecommendList(RECOMMEND_HOT_EXCHANGE, HOT_EXCHANGE);
        getJianboRecommendList(RECOMMEND_LUCKY_DRAW, LUCKY_DRAW);
        // checkNotification reaches queryIntegralTaskList either directly or from
        // excuteNotification's response, which loads the balance and tasks at startup.
        checkSignTips();
        checkNotification();
        querySignState();
        // The OK result is set at startup, whatever the later requests return.
        setResult(Activity.RESULT_OK);
    }


    @Override
    public void onResume() {
        super.onResume();
        //jump页面结束返回本页面设置新的数据
        if (isJump) {
            isJump = false;
            queryIntegralTaskList();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTvBeanRuler) {
            ActivityUtils.goToActivity("我的积分规则", this);
        } else if (v == mTvBeanDetail) {
            startActivity(new Intent(this, MyHealthBeanHomeActivity.class));
        } else if (v == mBtnSign) {
            // The selected state means "already signed". It is set by querySignState,
            // initSignState or a duplicate-sign reply, and when it is set a tap only shows
            // SignSuccessDialog without sending a request.
            if (!mBtnSign.isSelected()) {
                doSign();
            } else {
                new SignSuccessDialog(this).show();
            }
        }
    }


    @Override
    public void onDataResponse(BaseHttpResult r) {
        // Only recommendation results are handled here. A non-zero ret_code is ignored and leaves
        // the views as they were.
        if (r instanceof JbGetRecommendItemListRequest.Result) {
            JbGetRecommendItemListRequest.Result result = (JbGetRecommendItemListRequest.Result) r;
            if (result.ret_code == 0) {
                // The tag is the Integer set in getJianboRecommendList; a tag not matched below
                // falls through the switch with no effect.
                switch ((Integer) result.getTag()) {
                    case RECOMMEND_TOP_AD:
                        handleTopAd(result.mRecommendList);
                        break;
                    case RECOMMEND_HOT_EXCHANGE:
                        handleHotExchange(result.mRecommendList);
                        break;
                    // This slot is requested only from initSignState after the signed dialog has
                    // been built. Only the first list entry is used, and it un-hides the dialog's
                    // lucky-draw area.
                    case RECOMMEND_SIGN_IN:
                        if (result.mRecommendList != null && result.mRecommendList.size() > 0) {
                            if (mSignedDialog != null) {
                                if (result.mRecommendList.get(0) != null) {//查找到推荐位的实体
                                    mSignedDialog.setLuckyDrawGone(false);
                                    // The listener reads the result list when clicked, not when
                                    // created.
                                    mSignedDialog.setOnLuckyDrawClickListener(() -> ActivityUtils.goToWebpage(this, result.mRecommendList.get(0).getPageSrc()));
                                    mSignedDialog.setLuckyDrawImage(result.mRecommendList.get(0).getImgSrc());
                                }
                            }
                        }
                        break;
                    // The divider, title and image are shown or hidden together. The image opens
                    // the first entry's page in a web view.
                    case RECOMMEND_LUCKY_DRAW:
                        if (result.mRecommendList != null && result.mRecommendList.size() > 0) {
                            mViewLuckyDraw.setVisibility(View.VISIBLE);
                            mTvLuckyDrawTitle.setVisibility(View.VISIBLE);
                            mIvLuckyDraw.setVisibility(View.VISIBLE);
                            ImageLoader.loadImageGlide(mIvLuckyDraw, result.mRecommendList.get(0).getImgSrc());
                            mIvLuckyDraw.setOnClickListener(v -> ActivityUtils.goToWebpage(this, result.mRecommendList.get(0).getPageSrc()));
                        } else {
                            mViewLuckyDraw.setVisibility(View.GONE);
                            mTvLuckyDrawTitle.setVisibility(View.GONE);
                            mIvLuckyDraw.setVisibility(View.GONE);
                        }
                        break;

                    // Requested only after a successful reward claim; the first entry becomes the
                    // reward dialog's ad.
                    case RECOMMEND_LUCKY_JFSC:
                        if (result.mRecommendList != null && result.mRecommendList.size() > 0) {
                            mGetRewardDialog.setAD(result.mRecommendList.get(0));
                        }
                        break;
                }
            }
        }
    }

    /**
     * Only toggles visibility; the list contents are not bound to the RecyclerView here.
     */
    private void handleTopAd(List<JsRecommendItemExt> list) {
        if (null != list && list.size() > 0) {
            mRvActivities.setVisibility(View.VISIBLE);
        } else {
            mRvActivities.setVisibility(View.GONE);
        }
    }

    private void handleHotExchange(List<JsRecommendItemExt> list) {
        if (list != null && list.size() > 0) {
            mRvExchange.setVisibility(View.VISIBLE);
            mTvExchangeTitle.setVisibility(View.VISIBLE);
            mViewHot.setVisibility(View.VISIBLE);
        } else {
            mTvExchangeTitle.setVisibility(View.GONE);
            mRvExchange.setVisibility(View.GONE);
            mViewHot.setVisibility(View.GONE);
        }
    }

    private void handleTaskList(QueryIntegralTaskListResponse data) {
        // The balance is formatted through retainTwoNumber before display.
        mCurrentBeanCount.setText(CommAppUtils.retainTwoNumber(data.getLaobai_integral()));
        mTvSignRewardTips.setText(data.getSign_in_reward_tip());
        // Builds "已经连续签到 " + the streak number in the main blue colour + " 天"; with sign_serial 5,
        // only the 5 is coloured.
        mTvSignCount.setText(SpannableStringUtils.getBuilder("已经连续签到 ")
                .append(String.valueOf(data.getSign_serial()))
                .setForegroundColor(ContextCompat.getColor(this, R.color.new_main_blue))
                .append(" 天").create());
        List<NewTask> noobTasks = new ArrayList<>();
        List<NewTask> dailyTask = new ArrayList<>();
        // Depends on querySignState having answered first. If its response arrives after this one,
        // isSign is still false here and the button text stays as it was.
        if (isSign) {
            mBtnSign.setText(String.format("已经连续签到%d天", data.getSign_serial()));
        }
        // task_type 0 goes to daily and 1 to newbie; other types are dropped. The two lists only
        // decide which sections are visible.
        for (NewTask task : data.getTasks()) {
            switch (task.getTask_type()) {
                case 0:
                    dailyTask.add(task);
                    break;
                case 1:
                    noobTasks.add(task);
                    break;
            }
        }

        //设置新手任务
        if (!noobTasks.isEmpty()) {
            mLlNewbieTask.setVisibility(View.VISIBLE);
        } else {
            mLlNewbieTask.setVisibility(View.GONE);
        }


        //设置每日任务
        if (dailyTask.size() > 0) {
            mRlDailyTask.setVisibility(View.VISIBLE);
        } else {
            mRlDailyTask.setVisibility(View.GONE);
        }
    }

    /**
     * 查询签到状态，用于判断当前是否已签到
     */
    public void querySignState() {
        // Each REST call builds the Authorization header as "Bearer " plus the token read from
        // UserStateHelper at call time.
        RestfulRequestBody restfulRequestBody = new SignStateRequestBody();
        restfulRequestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        addRequest(new RestfulRequest(Request.Method.GET, restfulRequestBody, new RestfulResponseListener<SignStateResponse>() {
            @Override
            public void onResponse(SignStateResponse response) {
                if (response.isSuccess()) {
                    // A sign_flag of 1 means signed. The button's selected state is only ever set
                    // to true here, never cleared.
                    isSign = response.getData().getSign_flag() == 1;
                    if (isSign) {
                        mBtnSign.setSelected(true);
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are passed to the base class's handleError.
                MyBeanActivity.this.handleError(error);
            }
        }));

    }

    /**
     * 执行签到任务，用于签到
     */
    private void doSign() {
        RestfulRequestBody restfulRequestBody = new SignRequestBody();
        restfulRequestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        addRequest(new RestfulRequest(Request.Method.POST, restfulRequestBody, new RestfulResponseListener<SignResponse>() {
            @Override
            public void onResponse(SignResponse response) {
                if (response.isSuccess()) {
                    // The dialog and button are updated first, then the task list is reloaded to
                    // pick up the new balance and streak.
                    initSignState(response);
                    queryIntegralTaskList();
                } else {
                    // A failure message containing "重复签到" marks the button as signed, so the next
                    // tap shows the success dialog instead of posting again. The message is shown
                    // as a toast on every failure.
                    if (response.getMsg().contains("重复签到")) {
                        mBtnSign.setSelected(true);
                    }
                    MainAppLike.makeToast(response.getMsg());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                MyBeanActivity.this.handleError(error);
            }
        }));
    }

    /**
     * 开启签到提醒和取消签到提醒
     */
    private void changeSignTips(boolean isOn) {
        RestfulRequestBody restfulRequestBody = new ChangeSignTipRequestBody();
        restfulRequestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        ((ChangeSignTipRequestBody) restfulRequestBody).setState(isOn ? "on" : "off");
        addRequest(new RestfulRequest(Request.Method.PUT, restfulRequestBody, new RestfulResponseListener<ChangeSignTipResponse>() {
            @Override
            public void onResponse(ChangeSignTipResponse response) {
                if (response.isSuccess()) {
                    MainAppLike.makeToast(isOn ? "已开启签到提醒" : "已关闭签到提醒");
                    // On success the switch is set to the requested state; on a failed reply it is
                    // set to the opposite.
                    mSvSign.setChecked(isOn);
                } else {
                    MainAppLike.makeToast((isOn ? "开启签到" : "签到提醒") + "失败");
                    mSvSign.setChecked(!isOn);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                MyBeanActivity.this.handleError(error);
            }
        }));
    }

    /**
     * 查看签到提醒状态
     */
    private void checkSignTips() {
        RestfulRequestBody restfulRequestBody = new CheckSignTipRequestBody();
        restfulRequestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        addRequest(new RestfulRequest(Request.Method.GET, restfulRequestBody, new RestfulResponseListener<CheckSignTipResponse>() {
            @Override
            public void onResponse(CheckSignTipResponse response) {
                if (response.isSuccess()) {
                    // A data value of 0 checks the switch, and any other value unchecks it.
                    mSvSign.setChecked(0 == response.getData());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                MyBeanActivity.this.handleError(error);
            }
        }));
    }

    /**
     * 推荐位数据处理
     */
    private void getJianboRecommendList(int tag, String RECOMMEND) {
        JbGetRecommendItemListRequest mJbGetRecommendItemListRequest = new JbGetRecommendItemListRequest();
        // The tag travels with the request and comes back on the result for dispatch in
        // onDataResponse.
        mJbGetRecommendItemListRequest.setTag(tag);
        JbGetRecommendItemListEntity entity = new JbGetRecommendItemListEntity();
        entity.setRpCode(RECOMMEND);
        // The default "" means that with no stored city, the area id is simply not set.
        String cityId = PreferenceUtils.getString(MainAppLike.getContext(), "select_cityid", "");
        if (cityId != null && !cityId.isEmpty()) {
            // The stored city id must be numeric, because parseInt throws on anything else.
            entity.setAreaId(Integer.parseInt(cityId));
        }
        // Posted through PostDataCreator under the request's key; the result returns through
        // onDataResponse.
        addRequest(mJbGetRecommendItemListRequest, new PostDataCreator().getPostData(mJbGetRecommendItemListRequest.getKey(), entity));
    }

    /**
     * Scans the reward prizes. laobai defaults to 0, and bgImgSrc to "" with money -1 when no
     * type-2 prize is present; a later prize of the same type overwrites an earlier one. Example:
     * prizes [type 3 score 10, type 2 score 1.5 image X] give laobai 10, money 1.5 and background
     * X.
     */
    private void initSignState(SignResponse data) {
        if (null != data) {
            SignResponse data1 = data.getData();
            if (null != data1) {
                List<RewardPrizes> reward_prize = data1.getSign_in().getReward_prize();
                double laobai = 0;
                String bgImgSrc = "";
                double money = -1;
                if (null != reward_prize && reward_prize.size() > 0) {
                    for (int i = 0, size = reward_prize.size(); i < size; i++) {
                        RewardPrizes rewardPrizes = reward_prize.get(i);
                        switch (rewardPrizes.getReward_type()) {
                            case TYPE_LAOBAI:
                                laobai = rewardPrizes.getScore();
                                break;
                            case TYPE_REDPACTEK:
                                bgImgSrc = rewardPrizes.getBg_img_src();
                                money = rewardPrizes.getScore();
                                break;
                        }
                    }
                }
                // hide true keeps the lucky-draw area hidden until the sign-in slot response
                // requested below un-hides it.
                showSignedDialog(laobai, data1.getSign_in().getSignin_count(), money, true,bgImgSrc);
                mBtnSign.setSelected(true);
                mBtnSign.setText(String.format("已经连续签到%d天", data1.getSign_in().getSignin_count()));
                // Requested only after showSignedDialog, so mSignedDialog exists by the time this
                // response is handled.
                getJianboRecommendList(RECOMMEND_SIGN_IN, SIGNIN);
            }
        }
    }

    /**
     * The builder values are applied only on the first call; later calls reuse the existing dialog
     * with its original values. The dialog is shown only while the activity is not finishing.
     */
    private void showSignedDialog(double bean, int continuity, double money, boolean hide,String redPacketUrl) {
        if (mSignedDialog == null) {
            mSignedDialog = new SignedDialog.Builder(this)
                    .setBeanCount(bean)
                    .setContinuousDays(continuity)
                    .setMoney(money)
                    .setHideLuckyDraw(hide)
                    .setBgRedPacketUrl(redPacketUrl)
                    .build();
        }
        if (!isFinishing()) {
            mSignedDialog.show();
        }
    }

    private void queryIntegralTaskList() {
        //加载框
        setLoadingVisible(true);
        QueryIntegralTaskListRequest request = new QueryIntegralTaskListRequest();
        request.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        request.setUser_id(UserStateHelper.getInstance().getUserId());
        addRequest(new RestfulRequest(Request.Method.GET, request, new RestfulResponseListener<QueryIntegralTaskListResponse>() {
            @Override
            public void onResponse(QueryIntegralTaskListResponse response) {
                if (response.isSuccess()) {
                    handleTaskList(response.getData());
                } else {
                    // A failed reply is only printed to standard output; the views keep their
                    // previous values.
                    System.out.println(response.getMsg());
                }
                setLoadingVisible(false);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                MyBeanActivity.this.handleError(error);
            }
        }));
    }

    /**
     * 向服务器端提交该用户已经打开通知
     */
    private void excuteNotification() {
        // Reports to the server that notifications are open for this user.
        OpenNotificationRequestBody restfulRequestBody = new OpenNotificationRequestBody();
        restfulRequestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        restfulRequestBody.setUser_id(UserStateHelper.getInstance().getUserId());
        addRequest(new RestfulRequest(Request.Method.POST, restfulRequestBody, new RestfulResponseListener<OpenNotificationResponse>() {
            @Override
            public void onResponse(OpenNotificationResponse response) {
                // The task list reloads whatever the reply says. The preference flag is stored
                // only on success, so a failed report is retried on the next startup.
                queryIntegralTaskList();
                if (response.isSuccess()) {
                    PreferenceUtils.putBoolean(getApplicationContext(), "first_check_open_notification", true);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                MyBeanActivity.this.handleError(error);
            }
        }));
    }

    /**
     * 检测当前应用是否有通知权限
     * 已打开通知: 发送打开通知执行请求, -> 查询用户任务列表请求
     * 未打开通知: 查询用户任务列表请求
     */
    private void checkNotification() {
        // Once the flag is stored, the permission check and report are skipped and only the task
        // list loads.
        if (!PreferenceUtils.getBoolean(getApplicationContext(), "first_check_open_notification", false)) {
            // When permission is granted, the task list is reloaded from excuteNotification's
            // response instead of here.
            if (XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
                excuteNotification();
            } else {
                queryIntegralTaskList();
            }
        } else {
            queryIntegralTaskList();
        }
    }

    /**
     * 用户奖励
     */
    private void getUserReward(Integer id) {
        // Claims the reward with the given id.
        UserRewardRequestBody restfulRequestBody = new UserRewardRequestBody();
        restfulRequestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        restfulRequestBody.setReward_id(id);
        addRequest(new RestfulRequest(Request.Method.POST, restfulRequestBody, new RestfulResponseListener<UesrRewardResponse>() {
            @Override
            public void onResponse(UesrRewardResponse response) {
                // Nothing is shown if the activity is finishing.
                if (!MyBeanActivity.this.isFinishing()) {
                    if (response.isSuccess()) {
                        // The reward dialog is shown before the RECOMMEND_LUCKY_JFSC response
                        // arrives, so the ad is set on a dialog already on screen; the task list
                        // then reloads to pick up the new balance.
                        mGetRewardDialog.show();
                        getJianboRecommendList(RECOMMEND_LUCKY_JFSC, LUCKY_JFSC);
                        queryIntegralTaskList();
                    } else {
                        MainAppLike.makeToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                MyBeanActivity.this.handleError(error);
            }
        }));
    }
}
