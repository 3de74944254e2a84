/*
 * Static helpers that turn a login result, a menu label or an in-app link into a screen launch.
 * Most routes end in the seven-argument goToWebpage, which starts CommonWebActivity with a fixed
 * set of extras; the others call startActivity for a native screen. goToActivity dispatches on a
 * display label, and startLocalActivity maps path tokens after LOCAL_LINK_SCHEME onto those labels
 * or onto its own handlers. Many branches read the process-wide UserStateHelper and
 * EcardListHelper singletons, so the outcome depends on the signed-in user and the default card.
 * Logout clears every helper listed in clearAll and then returns to the main screen.
 */
package com.norvidor.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;

import cn.xiaoneng.activity.ChatActivity;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uicore.XNSDKUICore;

import com.welveto.thridpart.weiyi.WeiyiUser;
import com.welveto.thridpart.weiyi.WeiyiUtils;
import com.welveto.utils.AESUtils;
import com.welveto.utils.MD5Utils;
import com.welveto.utils.PhoneUtils;
import com.welveto.utils.TimeUtil;
import com.welveto.utils.WxminiprogramUtil;
import com.belvodor.common.permissionUtil.PermissionNameConvert;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.activity.FitnessCoachActivity;
import com.norvidor.doctor.activity.ForwardActivity;
import com.norvidor.doctor.activity.GuideSettingActivity;
import com.norvidor.doctor.activity.PsychologyConsultActivity;
import com.norvidor.doctor.activity.SupplementActivity;
import com.norvidor.doctor.activity.dialog.CheckAccountBankDialog;
import com.norvidor.doctor.activity.dialog.NotifyMessageDialog;
import com.norvidor.doctor.activity.ecard.AdvancesRecordActivity;
import com.norvidor.doctor.activity.ecard.ChineseMedicineHealthActivity;
import com.norvidor.doctor.activity.ecard.EcardChooseActivity;
import com.norvidor.doctor.activity.ecard.EcardSwitchActivity;
import com.norvidor.doctor.activity.ecard.HealthNursingActivity;
import com.norvidor.doctor.activity.ecard.HospitalListActivity;
import com.norvidor.doctor.activity.ecard.MyBookingActivity;
import com.norvidor.doctor.activity.ecard.MyMakeAppointmentActivity;
import com.norvidor.doctor.activity.ecard.NewHealthInfoActivity;
import com.norvidor.doctor.activity.ecard.QRShopListActivity;
import com.norvidor.doctor.activity.ecard.RetailShopListActivity;
import com.norvidor.doctor.activity.ecard.TPAActivity;
import com.norvidor.doctor.activity.ecard.TwoDimensionCodePayActivity;
import com.norvidor.doctor.activity.ecard.dialog.ChooseMeasurementDialog;
import com.norvidor.doctor.activity.family.UnReadFamilyMsgListActvity;
import com.norvidor.doctor.activity.health.HealthEstimateActivity;
import com.norvidor.doctor.activity.home.BTDeviceGuideActivity;
import com.norvidor.doctor.activity.home.CommonWebActivity;
import com.norvidor.doctor.activity.home.HomePartGridActivity;
import com.norvidor.doctor.activity.home.KnowledgePressureActivity;
import com.norvidor.doctor.activity.home.KnowledgeSugarActivity;
import com.norvidor.doctor.activity.home.KnowledgeWeightActivity;
import com.norvidor.doctor.activity.home.MainBloodPressureActivity;
import com.norvidor.doctor.activity.home.MainBloodSugarActivity;
import com.norvidor.doctor.activity.home.MainUricacidActivity;
import com.norvidor.doctor.activity.home.MainWeightActivity;
import com.norvidor.doctor.activity.home.MeasureOximeterActivity;
import com.norvidor.doctor.activity.home.PhotoClaimHintWebActivity;
import com.norvidor.doctor.activity.home.SleepLightActivity;
import com.norvidor.doctor.activity.home.SportWebActivity;
import com.norvidor.doctor.activity.home.WebActivity;
import com.norvidor.doctor.activity.home.logic.AddGuideDialogManager;
import com.norvidor.doctor.activity.pay.PaymentEnterActivity;
import com.norvidor.doctor.activity.pay.VerifyTouchIDForThirdpartActivity;
import com.norvidor.doctor.activity.personal.FamilyHealthBasicInfoActivity;
import com.norvidor.doctor.activity.personal.FeedbackActivity;
import com.norvidor.doctor.activity.personal.MicroHealthRecordAutoSizeActivity;
import com.norvidor.doctor.activity.personal.MineHealthCloundActivity;
import com.norvidor.doctor.activity.personal.MineOrderListActivity;
import com.norvidor.doctor.activity.personal.MineRemindersActivity;
import com.norvidor.doctor.activity.personal.MyBeanActivity;
import com.norvidor.doctor.activity.personal.MyFamiliesActivity;
import com.norvidor.doctor.activity.personal.PerformCalendarActivity;
import com.norvidor.doctor.common.WebManager;
import com.norvidor.doctor.data.ConstantHelper;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.FamilyCircleBeInvitedListHelper;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FbPassHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.MessageListHelper;
import com.norvidor.doctor.data.MessageTypeListHelper;
import com.norvidor.doctor.data.SplashADHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.APPInfoExtra;
import com.norvidor.doctor.data.extra.ExtraDatas;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.mvp.data.RetrofitManager;
import com.norvidor.doctor.mvp.data.old.BaseResponse;
import com.norvidor.doctor.mvp.data.old.request.UploadPushIdRequest;
import com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.BookingExaminationActivity;
import com.norvidor.doctor.mvp.mvvm.ui.problemcases.ProblemCaseListActivity;
import com.norvidor.doctor.mvp.mvvm.ui.problemdetail.ProblemCaseDetailActivity;
import com.norvidor.doctor.zxing.activity.CaptureActivity;
import com.norvidor.xingye.R;
import com.norvidor.xingye.activity.ClaimReturnAddressActivity;
import com.norvidor.xingye.activity.ProblemPhotoUploadActivity;
import com.norvidor.xingye.activity.SelfPreservationActivity;
import com.norvidor.xingye.activity.XyLoginActivity;
import com.norvidor.xingye.activity.XyMainActivity;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import entity.RegForm;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import norvidor.DES3Utils;
import norvidor.PreferenceUtils;
import norvidor.UrlHelper;
import norvidor.protocal.JsonBuilder;
import norvidor.protocal.RequestHeader;

import model.MCard;
import model.User;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityUtils {
    /**
     * These are compile-time boolean constants. Java inlines their values into every class that
     * reads them, so a change only takes effect in callers that are recompiled.
     */
    public static final boolean AUTO_LOGIN_ENABLED = true;
    public static final boolean BAIDU_PUSH_ENABLED = true;
    // 测试环境
    public static final boolean TEST_SERVER = false;

    /**
     * 登录后跳转到目标页面
     *
     * @param context
     * @param user
     * @param token
     */
    public static void goToNextActivity(Context context, User user, String token) {
        Intent intent;
        // A null user launches nothing. A non-null user always gets exactly one screen, chosen by
        // the test below.
        if (user != null) {
            String user_real_name = user.getReal_name();
            Integer login_count = user.getLogin_count();
            // The cookie removal runs before the target is chosen, so it happens whether the user
            // ends up on the guide screen or the main screen.
            WebManager.removeCookie(context);

            // The guide screen wins if any one condition holds. For example, login_count 1 with a
            // real name goes to guide; login_count 3 with an empty real name goes to guide;
            // login_count 3 with a real name goes to main. Auto-unboxing is safe because the null
            // check on login_count comes first in the || chain.
            if (login_count == null || login_count < 2 || user_real_name == null || user_real_name.equals("")) {
                intent = new Intent(context, GuideSettingActivity.class);
            } else {
                // This happens only on the main-screen path. It marks the stored "old_version"
                // flag false and passes the token to the main screen as the "content" extra.
                PreferenceUtils.putBoolean(context, "old_version", false);
                intent = new Intent(context, XyMainActivity.class);
                intent.putExtra("content", token);
                // MobclickAgent registers the profile sign-in with the current user id from
                // UserStateHelper, turned into a string. The signed-in value is the helper's user
                // id, not the id from the user argument.
                MobclickAgent.onProfileSignIn(UserStateHelper.getInstance().getUserId() + "");
            }
            context.startActivity(intent);
        }
    }

    /**
     * Stores the login outcome in the shared helpers and then broadcasts "action.login_success".
     * Receivers of that broadcast can therefore read the new account, token and user, because all
     * three are written before the intent is sent.
     */
    public static void saveLoginResult(Context context, User user, String token_id, String token) {
        // A card is taken from the user only when it carries a non-empty McNO. That card becomes
        // the whole e-card list, replacing whatever EcardListHelper held. A user without such a
        // card leaves the e-card list untouched.
        if (user != null && user.getmCard() != null && !TextUtils.isEmpty(user.getmCard().getMcNO())) {
            List<MCard> cards = new ArrayList<>();
            cards.add(user.getmCard());
            EcardListHelper.getInstance().setEcardList(cards);
            // The card is detached from the user before setUser. This way the stored user object
            // does not also carry the card that now lives in EcardListHelper.
            user.setmCard(null);
        }
        // The account is saved first, then the request header's token is set, then the user. The
        // broadcast is sent last.
        UserStateHelper.getInstance().saveAccount(token_id, token);
        RequestHeader.getInstance().setToken_id(token);
        UserStateHelper.getInstance().setUser(user);
        context.sendBroadcast(new Intent("action.login_success"));
    }

    /**
     * 域名
     */
    public static String laobaiHost_test5 = UrlHelper.getInstance().getUrlByKey("m.test5.laobai.com"); //老百
    /**
     * Each host is a non-final static field resolved through UrlHelper when the class initializes.
     * The hosts must stay above every constant that concatenates them: Java runs static
     * initializers top to bottom and rejects a forward reference by simple name in an initializer.
     * If getUrlByKey returned null, the concatenated URLs would contain the text "null".
     */
    public static String laobaiHost_prod = UrlHelper.getInstance().getUrlByKey("m.laobai.com");
    public static String laobaiHost_yue_test = UrlHelper.getInstance().getUrlByKey("yue.test5.laobai.com");
    public static String laobaiHost_yue_prod = UrlHelper.getInstance().getUrlByKey("yue.laobai.com");
    public static String laobaiHost_hardware_test = UrlHelper.getInstance().getUrlByKey("mjambo.test0.laobai.com"); //老百硬件测试
    public static String jianbaolife_test = UrlHelper.getInstance().getUrlByKey("m.test.jianbaolife.com");
    public static String jianbaolife_prod = UrlHelper.getInstance().getUrlByKey("m.jianbaolife.com");
    public static String norvidor_fit_test = UrlHelper.getInstance().getUrlByKey("mfit.test.jianbaolife.com");
    public static String norvidor_fit_prod = UrlHelper.getInstance().getUrlByKey("mfit.jianbaolife.com");
    public static String norvidor_health_test = UrlHelper.getInstance().getUrlByKey("m-health.test.jianbaolife.com");
    public static String jifen_shangcheng = UrlHelper.getInstance().getUrlByKey("njf.buoudd.com"); //积分商城域名
    public static String jifen_shangcheng_test = UrlHelper.getInstance().getUrlByKey("njf.test.buoudd.com"); //积分商城测试域名
    /**
     * The equipment test host uses the same lookup key as jifen_shangcheng_test, and the equipment
     * prod host uses the same key as jifen_shangcheng. URLs built from either field of a pair
     * therefore share one host.
     */
    public static String jifen_equipment_test = UrlHelper.getInstance().getUrlByKey("njf.test.buoudd.com"); //设备商城测试环境域名
    public static String jifen_equipment_prod = UrlHelper.getInstance().getUrlByKey("njf.buoudd.com"); //设备商城正式环境域名
    public static String laobaijfsc_prod = UrlHelper.getInstance().getUrlByKey("njf.laobai.com"); //老百积分商城域名
    public static String MBGL_prod = UrlHelper.getInstance().getUrlByKey("mb.laobai.com");
    public static String MBGL_test = UrlHelper.getInstance().getUrlByKey("mb.test.laobai.com");
    public static String norvidor_test = UrlHelper.getInstance().getUrlByKey("m.test0.jianbaolife.com");
    public static String norvidor_health_prod = UrlHelper.getInstance().getUrlByKey("m-health.jianbaolife.com");


    /**
     * 医生
     */
    public static final String HOME_DOCTOR_PROXY = "https://m.health.example/views/hm/hm-proxy.jsp";
    /**
     * HOME_DOCTOR_CONSULT and HOME_DOCTOR_FOLLOWED end in "?", so callers append their own query
     * parameters directly.
     */
    public static final String URL_INTERNET_HOSPITAL = "https://m-user.ybdoctor.com/perOrder";
    public static final String HOME_DOCTOR_CONSULT = "https://m-user.ybdoctor.com?";
    public static final String HOME_DOCTOR_FOLLOWED = "https://m-user.ybdoctor.com/followedDoctor?";
    public static final String HOME_DOCTOR_MY_CONSULT = "https://m-user.ybdoctor.com/myConsult";
    public static final String DOCTOR_CONSULT = "https://m.health.example/views/hm/hm-renew.jsp";

    public static final String LOCAL_DISCOUNT_URL = "https://bx.buoudd.com/njf/specialPrice";

    public static final String FAMA_MALL_URL = "https://shop268768494.m.taobao.com/?spm=a230r.7195193.1997079397.2.wsr8p4";
    public static final String ORDER_MEDICAL_SXYL_URl = "http://www.ccsx.net/e/wap/";
    public static final String QSWC_URL = "https://m.health.example/views/medicalService/asc/qingsongweichuang.html";
    public static final String INTEGRAL_PAY = "https://mb.laobai.com/quickPurchase";
    public static final String GDRB_MINIPROGRAM = "https://m.health.example/views/renbaoGd/index.jsp";
    public static final String JIANYI_SMZF = "https://online-wx.j1cn.com/online-interface/yibao/h5.do?info=";
    public static final String JIANYI_FJWD = "https://online-wx.j1cn.com/#/";
    public static final String URL_MY_REWARD = "https://bx.buoudd.com/njf/myPrice";
    /**
     * This is a String.format template with two %s slots, id then v.
     * checkOfflineProblemOriginalImg fills v with the current time in milliseconds, so each call
     * yields a distinct URL.
     */
    public static final String URL_CHECK_OFFLINE_PROBLEM_ORIGINAL_IMG = "https://m.health.example/views/tpa/tpa-myphoto.jsp?id=%s&v=%s";
    public static final String URL_ORAL_CAVITY = "https://bx.buoudd.com/health";
    public static final String URL_HUI_YI_BAO = "https://bx.buoudd.com/static/authorize?shopId=3&shopName=%E6%83%A0%E4%BA%BF%E4%BF%9D&source=1&redirect=http%3A%2F%2Fyyb-auth.ebaoyf.com%2Flogin%2Fjambo%3Fredirect_url%3Dhttps%3A%2F%2Fmbb-insure.laobaiyy.com%2Fhyb%2Ftotal%3FfromType%3Debao";
    /**
     * This is the prefix that startLocalActivity searches for. Every app-scheme token there is
     * this value followed by a path such as "/tzgl".
     */
    public static final String LOCAL_LINK_SCHEME = "app://health.example";
    public static final String HOME_DDKY = "http://m.health.example/views/activity/thirdPageProxy.jsp?type=ddky";
    public static final String HOME_YGYY = "http://m.health.example/views/activity/thirdPageProxy.jsp?type=ygyy";
    public static final String JIANSHUN_URL = "https://m.jianshun365.com/";
    public static final String REISSUE_CARD = "https://m.health.example/views/cardReissue/cardReissue.jsp";
    public static final String URL_CLAIM_REPORT = "https://m.health.example/views/xingye/claimReport.jsp"; //重疾意外报案


    public static final int DEPT_ID_PROFESSIONAL = 28;//我的专业导航科室id

    /**
     * These fields are final but not compile-time constants, because laobaiHost_prod is a
     * non-final field. They are computed once at class initialization, so reassigning the host
     * later does not change any URL already built from it.
     */
    public static final String BUY_DEVICE = "https://" + laobaiHost_prod + "/item/?productId=1029011&buySource=0e2eadfa";
    public static final String FETAL_HEART_DEVICE = "https://" + laobaiHost_prod + "/item/344350.html";
    public static final String OXIMETER_DEVICE = "https://" + laobaiHost_prod + "/item/1033339.html";
    public static final String HOME_NEWPERSON_REDENVELOPE = "https://" + laobaiHost_prod + "/act/xiazaiapp/";
    public static final String CAVY_DEVICE = "https://" + laobaiHost_prod + "/item/360865.html";
    public static final String CANCER_URL = "https://" + laobaiHost_prod + "/cancer/";
    public static final String GENETIC_TESTING_URL = "https://" + laobaiHost_prod + "/dna";
    public static final String CLASSICAL_MEDICATION_URL = "https://" + laobaiHost_prod + "/activityclassicalmedicine/?buySource=jbt-classicalmed";
    public static final String FLASH_SALE_URL = "https://" + laobaiHost_prod + "/flashsale/?buySource=jbt-fj5iYY";
    public static final String LAOBAI_PRIVACY = "https://" + laobaiHost_prod + "/user/deal";
    public static final String MY_BEAN_RULE = "https://" + laobaijfsc_prod + "/declare/?declareId=8724";

    /**
     * 血糖、血压购买链接
     */
    public static final String BLOOD_SUGAR_CARD_URL = "https://" + laobaiHost_prod + "/item/273924?from=jbt0009";
    public static final String BLOOD_SUGAR_YUWELL_URL = "https://" + laobaiHost_prod + "/item/131064?from=jbt0009";
    public static final String BLOOD_SUGAR_SANNUO_URL = "https://" + laobaiHost_prod + "/item/131065?from=jbt0009";
    public static final String BLOOD_PRESURE_URL = "https://" + laobaiHost_prod + "/item/131062?from=jbt0010";

    public static final String WEIGHT_SCALE_URL = "https://" + laobaiHost_prod + "/item/131060?from=jbt0008";
    public static final String WEIGHT_CS10C = "https://" + laobaiHost_prod + "/item/131059?from=jbt0008";
    public static final String URIC_ACID = "https://" + laobaiHost_prod + "/item/273812";

    /**
     * 健身器材购买
     */
    public static final String FITNESS_DEVICES = "https://" + laobaiHost_prod + "/hdzt/2016/jssb";

    /**
     * 首页推荐跳转详情
     */
    public static final String HOME_RECOMMEND_DETAIL = "https://" + laobaiHost_prod + "/item/?productId=";

    /**
     * 药品搜索
     */
    public static final String LAOBAI_SEARCH_URL = "https://" + laobaiHost_prod + "/search/?q=";

    /**
     * 积分商城客服
     */
    public static final String JIFEN_MALL_CUSTOMER_SERIVCE = "https://" + jifen_shangcheng + "/api/xnService.jsp";
    /**
     * 老百我的订单商城入口
     */
    public static final String LAOBAI_ORDER = "https://" + laobaiHost_prod + "/usercp/orderlist";
    public static final String LAOBAI_COUPONS = "https://" + laobaiHost_prod + "/couponscenter";
    /**
     * This coupon URL is built on jifen_equipment_prod, not on laobaiHost_prod like its
     * neighbours.
     */
    public static final String LAOBAI_MY_COUPONS = "https://" + jifen_equipment_prod + "/mycoupon";

    /**
     * 现金红包
     */
    public static final String LAOBAI_MY_RED_ENVELOPE = "https://" + laobaiHost_prod + "/fanliActivity/";
    /**
     * 步步夺金
     */
    public static final String LAOBAI_STEP_FOR_MONEY = "http://" + laobaiHost_prod + "/marqueewalk/";
    //快速找药
    public static final String LAOBAI_KUAISU_ZHAOYAO = "https://" + laobaiHost_prod + "/easytofindmedicine/";
    public static final String HOT_HEADLINE_LISTURL = "https://" + laobaiHost_prod + "/headline/";

    /**
     * 服务续费
     */
    public static final String SESRVICE_RENEW = "https://" + jianbaolife_prod + "/views/hm/fd-renew.jsp";

    /**
     * 合作医院专业导航分享地址
     */
    public static final String SHARE_URL = "https://" + jianbaolife_prod + "/views/eKaTong/minfo_content.jsp?infoId=";

    /**
     * 商城地址
     */
    public static final String MALLONLIE_URL = "https://" + jifen_shangcheng + "/cooperation";
    public static final String JIFEN_MALL = "https://" + jifen_shangcheng + "/customMade";
    public static final String FAMILY_INTRO = "https://" + jianbaolife_prod + "/views/homeCircle/hc-whatHome.html"; //家庭圈介绍页
    public static final String FAMILY_ADD = "https://" + jianbaolife_prod + "/views/homeCircle/hc-howAdd.html"; //添加家庭成员页

    /**
     * 设备商店
     */
    public static final String DEVICE_SHOP_URL = "https://" + jifen_shangcheng + "/newActivity?activityId=3260";
    public static final String DEVICE_SHOP_SXYL_URL = "http://www.medicalstore.com.cn/Wapshop/default";

    /**
     * 热点资讯地址
     */
    public static final String HEALTH_HOT = "https://" + jifen_shangcheng + "/headline/";
    public static final String MY_HEADLINE_FAVORATE = "https://" + jifen_equipment_prod + "/headlinemine";
    public static final String CHOLESTEROL = "https://" + jifen_equipment_prod + "/item/?productId=2546237";
    public static final String LAOBAI_FITNESS_WEIGHT_URL = "https://" + jifen_equipment_prod + "/item/?productId=";
    //积分商城
    public static final String MY_HEALTH_BEAN = "https://" + jifen_shangcheng + "/newMyDou";

    /**
     * 会员等级规则列表
     */
    public static final String MEMBERSHIP_GRADE_RULE = "http://" + norvidor_health_prod + "/#/rule";

    /**
     * 我的勋章墙
     */
    public static final String MY_MEDAL_WALL = "https://" + norvidor_health_prod + "/#/medalTotal";

    /**
     * 勋章详情
     */
    public static final String MEDAL_DETAIL = "https://" + norvidor_health_prod + "/#/medalDetail?id=";

    /**
     * 私人订制健康评测地址
     */
    public static final String PERSONAL_PHYSICAL_REPORT = "https://" + norvidor_health_prod + "/#/list/";
    /**
     * 健康评测地址
     */
    public static final String HEALTH_QUESTION = "https://" + norvidor_health_prod + "/#/evaluates";

    /**
     * 我要理赔
     */
    public static final String CLAIM_RECORD_URL = "https://" + jianbaolife_prod + "/views/tpa/tpa-claimdetail.jsp?mcno=";
    /**
     * This URL already contains a query ("?canPhotoClaim=2"). gotoClaimsProgress therefore appends
     * its parameters with "&". The detail URL on the next line follows the same rule in
     * gotoClaimsDetail.
     */
    public static final String CLAIM_RECORD_URL_NEW = "https://m.health.example/views/vue/#/photo/caselist-xy?canPhotoClaim=2";
    public static final String CLAIM_RECORD_DETAIL_URL_NEW = "https://m.health.example/views/vue/#/photo/casedetail-xy?canPhotoClaim=1";
    /**
     * 慢病管理
     */
    public static final String MB_URL = "https://mb.laobai.com/";
    public static final String MBGL_ORDER = "https://" + MBGL_prod + "/order";
    public static final String SAVE_PROVINCE = "https://" + laobaiHost_yue_prod + "/orderlist";
    public static final String HEALTH_SHOP = "https://" + laobaiHost_yue_prod;

    /**
     * 我要理赔-保障咨询
     */
    public static final String INSURANCE_ASK_URL = "https://" + jianbaolife_prod + "/views/uc/uc-definitions.html";

    /**
     * 服务商品列表
     */
    public static final String ENJOYSERVICE_URL = "https://" + jianbaolife_prod + "/views/vipService/vs-list.jsp";

    /**
     * 胎心监测分享
     */
    public static final String FETAL_HEART_MONITOR_SHARE = "https://" + jianbaolife_prod + "/views/activity/txy-share.jsp";
    public static final String FETAL_HEART_FINISHED_SHARE = "https://" + jianbaolife_prod + "/views/activity/txy-upgrademom.jsp";

    /**
     * 消费信息推送
     */
    public static final String CONSUME_INFO_URL = "https://" + jianbaolife_prod + "/views/push/uc-readNews.jsp?coId=";


    /**
     * 银行卡更新
     */
    public static final String BANK_CARD_UPDATE_URL = "https://" + jianbaolife_prod + "/views/eKaTong/card-bankCardUpdata.jsp";
    public static final String SHOW_MTJK_URL = "http://" + jianbaolife_prod + "/views/mtjk/proxy.jsp?hospitalId=";
    public static final String AUTH_INFO_URL = "http://" + jianbaolife_prod + "/views/eKaTong/card-realAuth.jsp";
    public static final String STANDBY_CARD_URL = "http://" + jianbaolife_prod + "/views/xieyi/xy-zflpStandbycard.html";

    /**
     * 家庭医生分享
     */
    public static final String DOCTOR_SHARE_URL = "https://" + jianbaolife_prod + "/views/hm/hm-shareTwo.html";
    public static final String DOCTOR_INTRO_URL = "https://" + jianbaolife_prod + "/views/hm/hm-intruOne.html";


    /**
     * 医保问卷连接
     */
    public static final String JME_SURVEY = "https://" + jianbaolife_prod + "/views/queSurvey/qs-index.jsp";

    /**
     * 个人健康信息
     */
    public static final String JBH_PERSON = "https://" + jianbaolife_prod + "/views/norvidorHealth/jbh-person.jsp?cannot_edit=1&need_suggest=1&id=";

    /**
     * 保单相关
     */
    public static final String CHOOSE_POLICY = "https://" + jianbaolife_prod + "/views/eKaTong/card-descriptionList.jsp?sCard=%s";
    /**
     * These templates take positional %s values. CHOOSE_POLICY and MY_POLICY_LIST take one.
     * ENSURE_LIST takes crId then mcNO. RECHARGE_LIST takes unitId then mcNO, the order used by
     * the "/jjbjl" link handler.
     */
    public static final String ENSURE_LIST = "https://" + jianbaolife_prod + "/views/eKaTong/card-description.jsp?crId=%s&mcNO=%s";
    public static final String ENSURE_EXPLAIN = "https://" + jianbaolife_prod + "/views/activity/ensure-explain.jsp?crId=";
    public static final String MY_POLICY_LIST = "https://" + jianbaolife_prod + "/views/eKaTong/card-policyList.jsp?mcNO=%s";
    public static final String RECHARGE_LIST = "https://" + jianbaolife_prod + "/views/eKaTong/card-rechargeList.jsp?unitId=%s&mcNO=%s";

    /**
     * 就诊绿通
     */
    public static final String LVTONG_JIUZHEN = "http://m.health.example/views/greenPass/index.jsp";
    public static final String LVTONG_JIUZHEN_BOOKING = "http://m.health.example/views/greenPass/order-list.jsp";
    public static final String MEDICATION_SERVICES = "https://" + jianbaolife_prod + "/views/medicalService/ms-index.jsp"; //医疗服务列表
    public static final String MEDICAL_SERVICE_ORDER = "https://" + jianbaolife_prod + "/views/medicalService/ms-orderList.jsp"; //医疗服务订单
    public static final String URL_SHARE_SHOP = "https://m.health.example/views/activity/share-shop.jsp?shopId=";
    public static final String URL_FAMILY_AUTH = "https://m.health.example/views/xingye/familyAuth.jsp";
    public static final String URL_XINGYE_CLAIM_CONSULT = "http://m.health.example/views/xingye/casesOffline.jsp"; //理赔咨询
    public static final String URL_XINGYE_SECURITY_PLAN = "http://m.health.example/views/xingye/plan.jsp "; //安全计划
    public static final String URL_CONTACT_US_NINGBO = "https://m.health.example/views/photoClaim/nbrb-tel.jsp";
    public static final String URL_NEW_COUPON = "https://bx.buoudd.com/static/coupon"; //我的卡券
    /**
     * This template takes longitude first, then latitude.
     */
    public static final String URL_LOCATION_RETAIL_SHOP = "https://web-poi.health.example/location?longitude=%s&latitude=%s";//获取自提网点
    public static final String URL_TURN_TABLE = "http://bx.buoudd.com/njf/turntable?type=1";//转盘
    /**
     * ------------------------------------------保险公司----------------------------------------------------------------
     */
    public static final String ECZL_URL = "http://" + jianbaolife_prod + "/views/medicalService/xkcr/twice-medical.html";//二次诊疗
    public static final String GJYL_URL = "http://" + jianbaolife_prod + "/views/medicalService/xkcr/medical.html";//国际医疗
    public static final String AZZL_URL = "http://" + jianbaolife_prod + "/views/medicalService/xkcr/cancertreat.html";//癌症治疗
    public static final String GXJY_URL = "https://" + jianbaolife_prod + "/views/medicalService/asc/personalTreatment.html"; //个性就医
    public static final String YK88Z_URL = "https://" + jianbaolife_prod + "/views/medicalService/asc/gasCard.html"; //油卡8.88折
    /**
     * This qualifies the host through the class name. It reads the same static field as the
     * unqualified references around it.
     */
    public static final String ORDER_MEDICAL_URL = "https://" + ActivityUtils.jianbaolife_prod + "/views/medicalService/ms-asc-orderMedical.jsp";  //我要体检

    public static final String YK88Z_SXYL_URL = "https://" + jianbaolife_prod + "/views/medicalService/sxyl/gasCard.html"; //油卡8.88折
    public static final String GXJY_SXYL_URL = "https://" + jianbaolife_prod + "/views/medicalService/sxyl/personalTreatment.html"; //个性就医

    //联系 帮助页
    public static final String CLAIM_HELPWXPLAIN_URL = "https://" + jianbaolife_prod + "/views/tpa/tpa-help.html";

    public static final String PERSON_HEALTH_BEAN = "https://" + jianbaolife_prod + "/views/jifen/jf-info.jsp";


    public static final String CAVY_GAME = "https://" + jianbaolife_prod + "/views/tunShuGames/tg-list.html";
    public static final String CAVY_SLEEP = "https://" + jianbaolife_prod + "/views/tunShuGames/tg-sleep.jsp";

    /**
     * 协议列表
     */
    public static final String APP_PROTOCOL_SETTING = "https://" + jianbaolife_prod + "/views/xieyi/xy-list.jsp";

    /**
     * 理赔
     */
    public static final String FINGER_TOUCH_PROTOCAL_URL = "http://" + jianbaolife_prod + "/views/xieyi/xy-lpfwFingerprint.html";
    public static final String CLAIM_AGREEMENT_URL = "http://" + jianbaolife_prod + "/views/xieyi/xy-dblpApply.html";
    public static final String ACTIVATE_CARD_PROTOCOL = "http://" + jianbaolife_prod + "/views/xieyi/xy-zyActive.jsp?iCompany=";

    /**
     * 激活信息完善
     */
    public static final String ACTIVATE_INFO_SUPPLEMENT = "https://" + jianbaolife_prod + "/views/uc/uc-shrbinfo.jsp";
    public static final String ACTIVATE_INFO_SUPPLEMENT_ZY = "https://" + jianbaolife_prod + "/views/xieyi/xy-zyActiveNew.jsp";
    public static final String APP_PROTOCOL = "https://m.health.example/views/xieyi/xy-xingyeUser.html";
    /**
     * ibc 说明
     */
    public static final String JB_PHOTO_CLAIM_PROBLEM = "https://" + jianbaolife_prod + "/views/photoClaim/pc-QA.jsp";
    public static final String JB_PHOTO_CLAIM_IMAGE_SAMPLE = "https://" + jianbaolife_prod + "/views/photoClaim/pc-example.jsp";

    public static final String JB_QA = "https://" + jianbaolife_prod + "/views/ucenter/uc-qa.jsp";



    /**
     * ibc理赔说明
     */
    public static final String URL_JB_CLAIM_INSTRUCTIONSL = "https://m.health.example/views/vue/#/photo/instruction";
    /**
     * ibc理赔图片补充地址
     */
    public static final String URL_PHOTOCLAIM_SUPPLE_INFO = "http://m.health.example/views/photoClaim/supple-info.jsp";

    public static final String PHOTO_CLAIM_HINT_NEW = "https://" + jianbaolife_prod + "/views/vue/#/photo/remind";


    public static final String DOCTOR_DETAIL_SHARE_URL = "http://" + jianbaolife_prod + "/views/hm/hm-share.jsp?doctorId=";

    /**
     * 健身、运动相关
     */
    public static final String BASE_FITNESS_URL = "https://" + norvidor_fit_prod;
    /**
     * BASE_FITNESS_URL already includes the scheme, so the fitness URLs below append only a path.
     */
    public static final String SPORT_CIRCLE = BASE_FITNESS_URL + "/views/sportsRun/sr-family.html";
    public static final String SPORT_STEP_HOME = BASE_FITNESS_URL + "/views/sportsRun/sr-today.html";
    public static final String FITNESS_URL = BASE_FITNESS_URL + "/views/fitnessCoach/fc-index.jsp";
    public static final String FITNESS_COACHP_LIST_URl = BASE_FITNESS_URL + "/views/fitnessCoach/fc-coachList.jsp";
    public static final String FITNESS_MYCOURSE_DETAIL = BASE_FITNESS_URL + "/views/fitnessCoach/fc-myCourse.jsp?";
    public static final String FITNESS_ADDSCHEDULE = BASE_FITNESS_URL + "/views/fitnessCoach/fc-addSchedule.jsp";
    public static final String FITNESS_HOTEXDETAIL = BASE_FITNESS_URL + "/views/fitnessCoach/fc-hotExDetail.jsp?";
    public static final String FITNESS_HOT_LIST = BASE_FITNESS_URL + "/views/fitnessCoach/fc-hotExList.jsp";
    public static final String FITNESS_BLOODPRESSURE_INFO = BASE_FITNESS_URL + "/views/cancerHelp/ch-xyzx.html";
    /**
     * These info pages share one path and differ only in the fragment after "#". The fragments are
     * passed through unchanged; note the blood-sugar complication entry uses "#6" rather than
     * "#3".
     */
    public static final String FITNESS_BLOODPRESSURE_INFO_NEW = BASE_FITNESS_URL + "/views/cancerHelp/ch-xyzx.html#0";
    public static final String FITNESS_BLOODPRESSURE_INFO_FOOD = BASE_FITNESS_URL + "/views/cancerHelp/ch-xyzx.html#1";
    public static final String FITNESS_BLOODPRESSURE_INFO_DRUG = BASE_FITNESS_URL + "/views/cancerHelp/ch-xyzx.html#2";
    public static final String FITNESS_BLOODPRESSURE_INFO_COMPLICATION = BASE_FITNESS_URL + "/views/cancerHelp/ch-xyzx.html#3";
    public static final String FITNESS_URIC_INFO = BASE_FITNESS_URL + "/views/cancerHelp/ch-nszx.html";
    public static final String FITNESS_URIC_INFO_NEW = BASE_FITNESS_URL + "/views/cancerHelp/ch-nszx.html#0";
    public static final String FITNESS_URIC_INFO_FOOD = BASE_FITNESS_URL + "/views/cancerHelp/ch-nszx.html#1";
    public static final String FITNESS_URIC_INFO_DRUG = BASE_FITNESS_URL + "/views/cancerHelp/ch-nszx.html#2";
    public static final String FITNESS_URIC_INFO_COMPLICATION = BASE_FITNESS_URL + "/views/cancerHelp/ch-nszx.html#3";
    public static final String FITNESS_BLOODSUGAR_INFO = BASE_FITNESS_URL + "/views/cancerHelp/ch-xtzx.html";
    public static final String FITNESS_BLOODSUGAR_INFO_NEW = BASE_FITNESS_URL + "/views/cancerHelp/ch-xtzx.html#0";
    public static final String FITNESS_BLOODSUGAR_INFO_FOOD = BASE_FITNESS_URL + "/views/cancerHelp/ch-xtzx.html#1";
    public static final String FITNESS_BLOODSUGAR_INFO_DRUG = BASE_FITNESS_URL + "/views/cancerHelp/ch-xtzx.html#2";
    public static final String FITNESS_BLOODSUGAR_INFO_COMPLICATION = BASE_FITNESS_URL + "/views/cancerHelp/ch-xtzx.html#6";
    public static final String FITNESS_INFO_DETAIL = BASE_FITNESS_URL + "/views/cancerHelp/ch-detail.html?id=";
    public static final String FITNESS_VIDEOLIST = BASE_FITNESS_URL + "/views/fitnessCoach/fc-videoList.jsp?trainingType=";
    //心理测评链接
    public static final String PSYCHOLOGY_URL = BASE_FITNESS_URL + "/views/psyEva/pc-index.jsp";
    public static final String JJSC_URL = "http://" + norvidor_fit_prod + "/views/firstAidBooklet/fab-index.jsp";
    public static final String SPORT_MANAGER_CIRCLE = "https://" + norvidor_fit_prod + "/views/sportsRun/sr-family.html";


    public static final String URL_BOOKING_ORDER = "https://bx.buoudd.com/health/newOrder";

    public static final String URL_QUOTE = "https://m.health.example/views/vue/#/other/amountList"; //额度查询

    /**
     * This is a non-final query suffix that starts with "?". It forms a well-shaped URL only when
     * appended to a URL that has no query yet.
     */
    public static String WATERMARK = "?watermark/4/text/5LuF6ZmQ5Lit6ZO25L-d6Zmp55CG6LWU5L2_55So/fontsize/600/fill/I0FBQUFBQQ==/dissolve/60/rotate/-45/uw/300/uh/300";

    public static final String URL_SYSM = "https://m.health.example/views/activity/route-proxy.jsp?code=O2O&path=%2F";
    /**
     * URL_SYMPTOM and URL_MEDICINE_ASSISANT are non-final. The "疾病查询" and "用药助手" branches read
     * whatever value they hold at call time.
     */
    public static String URL_SYMPTOM = "https://m.health.example/views/vue/#/other-no-card/health/symptom";
    public static String URL_MEDICINE_ASSISANT = "https://m.health.example/views/vue/#/other-no-card/health/medicine";


    /**
     * Dispatches on a display label and launches the matching native screen or web page. Branches
     * are tested in order and the first match wins. Several labels forward to another label by
     * calling this method again. A label with no branch starts nothing.
     */
    public static void goToActivity(String name, Context context) {
        Intent intent;
        // name must not be null. The first comparison calls name.equals, which would throw before
        // any of the null-tolerant TextUtils.equals branches below are reached.
        if (name.equals("全部")) {
            intent = new Intent(context, HomePartGridActivity.class);
            context.startActivity(intent);
        } else if (name.equals("家庭医生")) {
            gotoHomeDoctor(context);
        } else if ("重疾意外报案".equals(name)) {
            goToWebpage(context, URL_CLAIM_REPORT);
        } else if (name.equals("用药提醒")) {
            intent = new Intent(context, MineRemindersActivity.class);
            context.startActivity(intent);
        } else if (name.equals("网上药房") || name.equals("网上药店")) {
            goToMallOnline(context);
        } else if (TextUtils.equals("积分商城", name) || TextUtils.equals("积分兑兑兑", name)) {
            goToWebpage(context, JIFEN_MALL);
        } else if (TextUtils.equals("积分商城客服", name)) {
            goToWebpage(context, JIFEN_MALL_CUSTOMER_SERIVCE);

        } else if (name.equals("血压监测")) {
            // The monitoring labels re-enter this method with the management label. For example,
            // "血压监测" calls goToActivity("血压管理") and ends at MainBloodPressureActivity; likewise
            // weight, uric acid and blood sugar.
            goToActivity("血压管理", context);

        } else if (name.equals("血糖监测")) {
            goToActivity("血糖管理", context);
        } else if (name.equals("附近网点")) {
            // The test uses the default card. When isJianYi holds, the nearby-outlet web page
            // opens with the label as its fixed title. Otherwise the native outlet list is shown.
            if (EcardListHelper.isJianYi(EcardListHelper.getInstance().getDefaultCard())) {  //如果是简易项目
                goToWebpage(context, JIANYI_FJWD, name);
            } else {
                // The stored "tail_shop_location" preference is reset to an empty string before
                // the list opens, so the list starts without a previously saved location.
                PreferenceUtils.putString(context, "tail_shop_location", "");
                intent = new Intent(context, RetailShopListActivity.class);
                context.startActivity(intent);
            }
        } else if (name.equals("疾病查询")) {
            goToWebpage(context, URL_SYMPTOM);
        } else if (name.equals("操作提示")) {//操作提示
            goToWebpage(context, "https://m.health.example/views/xingye/help.jsp");
        } else if (context.getString(R.string.medical_fund_claims).equals(name)) {  //医疗基金赔偿
            goToWebpage(context, "https://m.health.example/views/xingye/card-index.jsp", context.getString(R.string.medical_fund_claims),
                    EcardListHelper.getInstance().getDefaultCard(), true, true
            );

        } else if (name.equals("用药助手")) {
            goToWebpage(context, URL_MEDICINE_ASSISANT);
        } else if (name.equals("智能评估")) {
            // The signed-in user is converted to a FamilyExtra and passed as "family". The
            // estimate screen therefore starts on the current user's own profile.
            FamilyExtra familyExtra = ExtraDatas.convertFamilyExtra(UserStateHelper.getInstance().getUser());
            intent = new Intent(context, HealthEstimateActivity.class);
            intent.putExtra("family", familyExtra);
            context.startActivity(intent);
        } else if (name.equals("健康资讯")) {
            intent = new Intent(context, NewHealthInfoActivity.class);
            context.startActivity(intent);
        } else if (name.equals("健康设备")) {
            goToWebpage(context, "https://" + jifen_equipment_prod + "/newActivity?activityId=3260");
        } else if (name.equals("睡眠管理")) {
            intent = new Intent(context, ForwardActivity.class);
            context.startActivity(intent);
        } else if (name.equals("健身教练")) {
            gotoFitnessCoach(context, FITNESS_URL);
        } else if (name.equals("健身装备")) {
            goToWebpage(context, FITNESS_DEVICES);
        } else if (name.equals("心理咨询")) {
            gotoPsychologyConsult(context, PSYCHOLOGY_URL);
        } else if (name.equals("体重监测")) {
            goToActivity("体重管理", context);
        } else if (name.equals("尿酸监测")) {
            goToActivity("尿酸管理", context);
        } else if (name.equals("血压知识")) {
            intent = new Intent(context, KnowledgePressureActivity.class);
            context.startActivity(intent);
        } else if (name.equals("血糖知识")) {
            intent = new Intent(context, KnowledgeSugarActivity.class);
            intent.putExtra("title_context", name);
            context.startActivity(intent);
        } else if (name.equals("体重知识")) {
            intent = new Intent(context, KnowledgeWeightActivity.class);
            context.startActivity(intent);
        } else if (name.equals("补充试纸")) {
            goToWebpage(context, "https://njf.buoudd.com/newActivity?activityId=3260");
        } else if (name.equals("我的积分规则")) {
            goToWebpage(context, MY_BEAN_RULE, "积分规则");
        } else if (name.equals("在线挂号")) {
            // This branch requires a signed-in user: getUser() is dereferenced without a null
            // check. The user's id, nick name, real name and mobile are copied into a WeiyiUser.
            // WeiyiUtils.formatURL then builds the page URL from it.
            User user = UserStateHelper.getInstance().getUser();
            WeiyiUser weiyiUser = new WeiyiUser();
            weiyiUser.setExt_user_id(user.getUser_id() + "");
            weiyiUser.setNick_name(user.getNick_name());
            weiyiUser.setName(user.getReal_name());
            weiyiUser.setMobile(user.getMobile_no());
            // The identity number is copied only when identity_type is 1 (marked 身份证). Users with
            // another or null identity type get no idcard field.
            if (user.getIdentity_type() != null && user.getIdentity_type() == 1) { //1=身份证
                weiyiUser.setIdcard(user.getIdentity_no());
            }
            String url = WeiyiUtils.formatURL(weiyiUser);
            // A single space is passed as the title, together with sync_title true, so the heading
            // shown comes from the loaded page.
            goToWebpage(context, url, " ", null, true, true);
        } else if (name.equals("我的预约")) {
            // MyBookingActivity is chosen only when CustomerConfig enables JZLT and the default
            // card does not hide the "jzlt" function. In every other case
            // MyMakeAppointmentActivity opens.
            if (CustomerConfig.showJZLT() && !CustomerConfig.needHideAppFunction(EcardListHelper.getInstance().getDefaultCard(), "jzlt")) {
                intent = new Intent(context, MyBookingActivity.class);
                context.startActivity(intent);
            } else {
                intent = new Intent(context, MyMakeAppointmentActivity.class);
                context.startActivity(intent);
            }
        } else if (name.equals("尊享服务")) {
            goToWebpage(context, ENJOYSERVICE_URL);
        } else if (name.equals("推送测试")) {
            // This label opens a fixed message-detail page on the norvidor_test host with the
            // fixed title "消息详情".
            goToWebpage(context, "http://" + norvidor_test + "/views/uc/uc-readNews.jsp?coId=8af5b9c15594c07c015595f2009b008f", "消息详情");
        } else if (name.equals("尿酸知识")) {
            intent = new Intent(context, KnowledgeSugarActivity.class);
            intent.putExtra("title_context", name);
            context.startActivity(intent);
        } else if (name.equals("拍照理赔") || context.getString(R.string.supplementary_medical_and_hospitalisation).equals(name)) {
            gotoPhotoClaim(context, 2);
        } else if (name.equals("合作医院")) {
            intent = new Intent(context, HospitalListActivity.class);
            context.startActivity(intent);
        } else if (name.equals("牙科诊疗")) {
            // BookingExaminationActivity supplies two factory intents, one for dental care and one
            // for examination booking, instead of a plain class launch.
            intent = BookingExaminationActivity.getDentalIntent(context);
            context.startActivity(intent);
        } else if (name.equals("预约体检")) {
            intent = BookingExaminationActivity.getBookingIntent(context);
            context.startActivity(intent);
        } else if (name.equals("我的家人")) {
            intent = MyFamiliesActivity.getLaunchIntent(context);
            context.startActivity(intent);
        } else if (name.equals("健康档案")) {
            intent = new Intent(context, MineHealthCloundActivity.class);
            context.startActivity(intent);
        } else if ("惠购药".equals(name)) {
            goToWebpage(context, URL_HUI_YI_BAO);
        } else if ("扫码直付,扫码直赔,扫码付费".contains(name)) {
            // With no bound card at all, a toast is shown and the method returns before the
            // payable list is read.
            if (EcardListHelper.getInstance().getEcardCount() == 0) {
                MainAppLike.makeToast("您还没有绑定卡片");
                return;
            }
            // Only cards that allow payment are considered. A null or empty list falls through to
            // the "not supported" toast below.
            List<MCard> cards = EcardListHelper.getInstance().getEcardListAllowPay();
            if (cards != null && cards.size() > 0) {
                if (cards.size() == 1) {   //如果支付卡只有一张
                    MCard card = cards.get(0);
                    String mcState = card.getMcState();
                    // The single payable card must be in state "正常". For example, a card whose
                    // state reads "冻结" shows "该卡处于冻结状态，无法使用支付功能" and opens nothing.
                    if (mcState.equals("正常")) {
                        if (EcardListHelper.isJianYi(card)) {   //如果是简易项目
                            // A JianYi card goes through the encrypted one-code-pay page with path
                            // "paycode". The arguments are name, PIN as certNo, mobile, McNO as
                            // pan, and an empty project id.
                            goToJYSMZF(context, card.getName(), card.getPIN(), card.getMcMobile(),
                                    card.getMcNO(), "", "paycode");
                        } else {
                            goWebSMZP(context, card);
                        }
                    } else {
                        MainAppLike.makeToast("该卡处于" + mcState + "状态，无法使用支付功能");
                    }
                } else {
                    // With two or more payable cards, the chooser opens with selectType 1 instead
                    // of picking a card itself.
                    intent = new Intent(context, EcardChooseActivity.class);
                    intent.putExtra("selectType", 1);
                    context.startActivity(intent);
                }
            } else {
                MainAppLike.makeToast("您的卡片不支持此功能");
            }
        } else if (name.equals("今日特惠")) {
            goToWebpage(context, LOCAL_DISCOUNT_URL, " ", null, true, true);
        } else if (name.equals("中医保健")) {
            intent = new Intent(context, ChineseMedicineHealthActivity.class);
            context.startActivity(intent);
        } else if (name.equals("预约疗养")) {
            intent = new Intent(context, HealthNursingActivity.class);
            context.startActivity(intent);
        } else if (name.equals("积分商城")) {
            MainAppLike.makeToast(name);
        } else if (name.equals("好药到家")) {
            goToWebpage(context, "https://m.jianshun365.com/");
        }
        else if (name.equals("健康评测")) {
            goToWebpage(context, HEALTH_QUESTION, name);
        }
        else if (name.equals("医疗服务")) {
            goToWebpage(context, MEDICATION_SERVICES);
        }
        else if (name.equals("能省就省")) {
            goToWebpage(context, HEALTH_SHOP);
        } else if (name.equals("我的收藏")) {
            goToWebpage(context, MY_HEADLINE_FAVORATE, name);
        } else if (name.equals("我的积分")) {
            intent = new Intent(context, MyBeanActivity.class);
            context.startActivity(intent);

        } else if (name.equals("体重管理")) {
            intent = new Intent(context, MainWeightActivity.class);
            context.startActivity(intent);
        } else if (name.equals("血压管理")) {
            intent = new Intent(context, MainBloodPressureActivity.class);
            context.startActivity(intent);
        } else if (name.equals("血糖管理")) {
            intent = new Intent(context, MainBloodSugarActivity.class);
            context.startActivity(intent);
        } else if (name.equals("尿酸管理")) {
            intent = new Intent(context, MainUricacidActivity.class);
            context.startActivity(intent);
        } else if (name.equals("睡眠监测")) {
            intent = new Intent(context, SleepLightActivity.class);
            context.startActivity(intent);
        } else if (name.equals("我的订单")) {
            intent = new Intent(context, MineOrderListActivity.class);
            context.startActivity(intent);
        } else if ("自助保全".equals(name)) {
            intent = new Intent(context, SelfPreservationActivity.class);
            context.startActivity(intent);
        } else if (name.equals("血氧监测")) {
            // The stored "first_get_oxygen" flag (default false) decides the screen. When it is
            // true, measurement opens directly. Otherwise BTDeviceGuideActivity opens with
            // show_type 6.
            if (Boolean.valueOf(PreferenceUtils.getBoolean(context, "first_get_oxygen", false))) {
                intent = new Intent(context, MeasureOximeterActivity.class);
                context.startActivity(intent);
            } else {
                intent = new Intent(context, BTDeviceGuideActivity.class);
                intent.putExtra("show_type", 6);
                context.startActivity(intent);
            }

        } else if (name.equals("基础信息")) {
            // Both the basic-info and calendar screens run for FcFamilyListHelper's own member
            // entry, not for a chosen family member.
            context.startActivity(
                    FamilyHealthBasicInfoActivity.getLuanchIntent(context, FcFamilyListHelper.getInstance().getMySelf())
            );
        } else if (name.equals("执行日历")) {
            context.startActivity(PerformCalendarActivity.getLauncherIntent(context, FcFamilyListHelper.getInstance().getMySelf(), true));

        } else if (name.equals("服务续费")) {
            goToWebpage(context, SESRVICE_RENEW);
        } else if (name.equals("轻松找药")) {
            goToWebpage(context, LAOBAI_KUAISU_ZHAOYAO);
        } else if (name.equals("健康体检")) {
            goToWebpage(context, "http://jianteng100.com/tokenredirect.php?from=jktj&appkey=YOUR_APP_KEY");
        } else if (name.equals("急救手册")) {
            goToWebpage(context, JJSC_URL);
        } else if (name.equals("二次诊疗")) {
            goToWebpage(context, ECZL_URL);
        } else if (name.equals("癌症治疗")) {
            goToWebpage(context, AZZL_URL);
        } else if (name.equals("国际医疗")) {
            goToWebpage(context, GJYL_URL);
        } else if (name.equals("油卡8.88折")) {
            // The oil-card and self-exam labels open nothing when the default card matches neither
            // the isShengxinyiliao branch nor isDefaultCardByASC. 个性就医 instead always falls back
            // to GXJY_URL.
            if (EcardListHelper.getInstance().isShengxinyiliao()) {
                goToWebpage(context, YK88Z_SXYL_URL);
            } else if (EcardListHelper.getInstance().isDefaultCardByASC()) {
                goToWebpage(context, YK88Z_URL);
            }

        } else if (name.equals("个性就医")) {
            if (EcardListHelper.getInstance().isShengxinyiliao()) {
                goToWebpage(context, GXJY_SXYL_URL);
            } else {
                goToWebpage(context, GXJY_URL);
            }
        } else if (name.equals("我要体检")) {
            if (EcardListHelper.getInstance().isShengxinyiliao()) {
                goToWebpage(context, ORDER_MEDICAL_SXYL_URl);
            } else if (EcardListHelper.getInstance().isDefaultCardByASC()) {
                goToWebpage(context, ORDER_MEDICAL_URL);
            }
        } else if (name.equals("经典好药")) {
            goToWebpage(context, CLASSICAL_MEDICATION_URL);
        } else if (name.equals("砝码商城")) {
            goToWebpage(context, FAMA_MALL_URL);
        } else if (name.equals("限时抢购")) { // Hot Sale 限时抢购
            goToWebpage(context, FLASH_SALE_URL);
        } else if (name.equals("现金红包")) {
            goToWebpage(context, LAOBAI_MY_RED_ENVELOPE);
        } else if (name.equals("扫一扫")) {
            intent = new Intent(context, CaptureActivity.class);
            context.startActivity(intent);
        } else if ("步步夺金".equals(name)) {
            goToWebpage(context, LAOBAI_STEP_FOR_MONEY);
        } else if ("今日运动".equals(name)) {
            // The sport page gets an empty name and sync_title true, so the visible title comes
            // from the web content.
            intent = new Intent(context, SportWebActivity.class);
            intent.putExtra("web_url", SPORT_STEP_HOME);
            intent.putExtra("web_name", "");
            intent.putExtra("sync_title", true);
            context.startActivity(intent);
        } else if (TextUtils.equals("健康头条", name)) {
            goToWebpage(context, HEALTH_HOT);
        }
        else if (TextUtils.equals(name, "等级规则")) {
            goToWebpage(context, MEMBERSHIP_GRADE_RULE);
        } else if (TextUtils.equals(name, "勋章墙")) {
            goToWebpage(context, MY_MEDAL_WALL);
        } else if (TextUtils.equals(name, "勋章详情")) {
            goToWebpage(context, MEDAL_DETAIL);
        } else if (TextUtils.equals(name, "微健康记录")) {
            intent = new Intent(context, MicroHealthRecordAutoSizeActivity.class);
            context.startActivity(intent);
        } else if (TextUtils.equals(name, "我的健康豆")) {
            goToWebpage(context, MY_HEALTH_BEAN);
        } else if (TextUtils.equals(name, "运动管理家庭圈")) {
            goToWebpage(context, SPORT_MANAGER_CIRCLE);

        } else if (TextUtils.equals(name, "慢病管理")) {
            goToWebpage(context, MB_URL);
        } else if (TextUtils.equals(name, "约个牙医")) {
            // These literals repeat the values of HOME_YGYY, HOME_DDKY, QSWC_URL, LVTONG_JIUZHEN,
            // LVTONG_JIUZHEN_BOOKING, URL_MY_REWARD and URL_ORAL_CAVITY. Editing a constant does
            // not change these branches.
            goToWebpage(context, "http://m.health.example/views/activity/thirdPageProxy.jsp?type=ygyy", name);
        } else if (TextUtils.equals(name, "叮当快药")) {
            goToWebpage(context, "http://m.health.example/views/activity/thirdPageProxy.jsp?type=ddky", name);
        } else if (TextUtils.equals(name, "庆松微创")) {
            goToWebpage(context, "https://m.health.example/views/medicalService/asc/qingsongweichuang.html");
        } else if (TextUtils.equals(name, "送药上门")) {
            gotoSYSM(context);
        } else if (TextUtils.equals(name, "就诊绿通")) {
            goToWebpage(context, "http://m.health.example/views/greenPass/index.jsp");
        } else if (TextUtils.equals(name, "就诊绿通预约")) {
            goToWebpage(context, "http://m.health.example/views/greenPass/order-list.jsp");
        } else if (TextUtils.equals(name, "我的奖品")) {
            goToWebpage(context, "https://bx.buoudd.com/njf/myPrice");
        } else if (TextUtils.equals(name, "口腔健康")) {
            goToWebpage(context, "https://bx.buoudd.com/health");
        } else if (TextUtils.equals(name, "寄件地址")) {
            // This is the last branch. A label that matches none of the tests above returns
            // without starting anything.
            intent = new Intent(context, ClaimReturnAddressActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 处理应用内部链接
     */
    public static void startLocalActivity(Context context, String url) {
        // A null link is ignored. Every other link is trimmed first, so surrounding whitespace
        // does not affect matching.
        if (url == null) {
            return;
        }
        String link = url.trim();
        // A link that contains the "/home" token is dropped before any other test. It never
        // reaches a later branch, even if it also contains another token.
        if (link.contains(LOCAL_LINK_SCHEME + "/home")) {
            return;
        }
        if (link.contains(LOCAL_LINK_SCHEME + "/tzgl")) {
            goToActivity("体重管理", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/xygl")) {
            goToActivity("血压管理", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/xtgl")) {
            goToActivity("血糖管理", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/nsgl")) {
            goToActivity("尿酸管理", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/tzjc")) {
            goToActivity("体重监测", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/xyjc")) {
            goToActivity("血压监测", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/xtjc")) {
            goToActivity("血糖监测", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/yjsb")) {
            goToDeviceShop(context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/nsjc")) {
            goToActivity("尿酸监测", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jtys")) {
            gotoHomeDoctor(context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jbcx")) {
            goToActivity("疾病查询", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/yyzs")) {
            goToActivity("用药助手", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/wsyf")) {
            goToActivity("网上药房", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/hydj")) {
            goToActivity("好药到家", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/zxgh")) {
            goToActivity("在线挂号", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/yytx")) {
            goToActivity("用药提醒", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/zxfw")) {
            goToActivity("尊享服务", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/pzlp")) {
            // The photo-claim link is parsed with Uri to read type, mcId and invoiceType from its
            // query.
            Uri uri = Uri.parse(link);
            String type = uri.getQueryParameter("type");
            String mcId = uri.getQueryParameter("mcId");
            uri.getQueryParameter("title");
            String invoiceType = uri.getQueryParameter("invoiceType");
            // The problem-case list is chosen only when type is exactly "wtj" and mcId is
            // non-empty. Any other combination starts a photo claim instead.
            if (!TextUtils.isEmpty(type) && type.equals("wtj") && !TextUtils.isEmpty(mcId)) {
                //问题案件列表
                List<MCard> cards = EcardListHelper.getInstance().getEcardListForPhotoClaim();
                // The photo-claim cards are scanned for an equal mcId. The first match opens its
                // problem-case list and returns. No match, or a null list, opens nothing.
                if (cards != null) {
                    for (int i = 0; i < cards.size(); i++) {
                        if (cards.get(i).getMcId().equals(mcId)) {
                            context.startActivity(ProblemCaseListActivity.getLaunch(context, cards.get(i)));
                            return;
                        }
                    }
                }
            } else {
                // The reason defaults to 2. A missing invoiceType makes parseInt throw, which is
                // caught, so the default stays. For example, invoiceType=1 gives reason 1, while
                // invoiceType=abc or none gives 2.
                int photoClaimReason = 2;
                try {
                    photoClaimReason = Integer.parseInt(invoiceType);
                } catch (Exception e) {
                    //参数无效时使用默认值
                }
                gotoPhotoClaim(context, photoClaimReason);
            }
        } else if (link.contains(LOCAL_LINK_SCHEME + "/hzyy")) {
            goToActivity("合作医院", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/ykzl")) {
            goToActivity("牙科诊疗", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/yytj")) {
            goToActivity("预约体检", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/fjwd")) {
            goToActivity("附近网点", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jrth")) {
            goToActivity("今日特惠", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/zybj")) {
            goToActivity("中医保健", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/yyly")) {
            goToActivity("预约疗养", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/wdjr")) {
            goToActivity("我的家人", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jkda")) {
            goToActivity("健康档案", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/zflpjl")) {
            // This route reads mcno and title from the query and opens the advances record with
            // "cardid" and "title" extras. The title extra may be null when absent.
            Uri uri = Uri.parse(link);
            String mcno = uri.getQueryParameter("mcno");
            String title = uri.getQueryParameter("title");
            Intent intent = new Intent(context, AdvancesRecordActivity.class);
            // Without an mcno the default card's number is used, so this route relies on a default
            // card being present.
            if (TextUtils.isEmpty(mcno)) {
                intent.putExtra("cardid", EcardListHelper.getInstance().getDefaultCard().getMcNO());
            } else {
                intent.putExtra("cardid", mcno);
            }
            intent.putExtra("title", title);
            context.startActivity(intent);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/wdbd")) {
            // The policy list opens only when mcno is present. The number fills MY_POLICY_LIST's
            // single %s.
            String mcno = Uri.parse(link).getQueryParameter("mcno");
            if (mcno != null) {
                goToWebpage(context, String.format(MY_POLICY_LIST, mcno));
            }
        } else if (link.contains(LOCAL_LINK_SCHEME + "/wtaj_detail")) {
            gotoProblemDetail(context, Uri.parse(link));
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jjbjl")) {
            // Only mcno is required. A missing unitId is still formatted into RECHARGE_LIST's
            // first slot, where String.format writes it as "null".
            Uri uri = Uri.parse(link);
            String mcno = uri.getQueryParameter("mcno");
            String unitId = uri.getQueryParameter("unitId");
            if (mcno != null) {
                goToWebpage(context, String.format(RECHARGE_LIST, unitId, mcno));
            }
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jsjl")) {
            goToActivity("健身教练", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/ydgl")) {
            goToActivity("运动管理", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/xlzx")) {
            goToActivity("心理咨询", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/txjc")) {
            goToActivity("胎心监测", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/wdjkd")) {
            goToActivity("我的积分", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jbpay")) {
            // A pay order starts only when act is exactly "1" and pre is non-empty. pre must be
            // valid Base64.
            Uri uri = Uri.parse(link);
            String act = uri.getQueryParameter("act");
            String pre = uri.getQueryParameter("pre");
            if (!TextUtils.isEmpty(act) && act.equals("1") && !TextUtils.isEmpty(pre)) {
                // pre is decoded without line wrapping. The bytes are turned into a String with
                // the platform default charset, and the result is used as the prepay id with
                // source 1.
                context.startActivity(getStartPayOrderIntent(context,
                        new String(Base64.decode(pre, Base64.NO_WRAP)), 1));
            }
        } else if (link.contains(LOCAL_LINK_SCHEME + "/wdyy")) {
            goToActivity("我的预约", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jkwj")) {
            goToActivity("健康评测", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/ylfw")) {
            goToActivity("医疗服务", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/wdsc")) {
            goToActivity("我的收藏", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jhsc")) {
            goToActivity("能省就省", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/logout")) {
            logout(context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/xueyangjc")) {
            goToActivity("血氧监测", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/zxrl")) {
            goToActivity("执行日历", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jtqxx")) {
            context.startActivity(new Intent(context, UnReadFamilyMsgListActvity.class));
        } else if (link.contains(LOCAL_LINK_SCHEME + "/finish")) {
            // finish() is called only when the context is an Activity. From any other context this
            // token does nothing.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jksb")) {
            goToActivity("健康设备", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jjsc")) {
            goToActivity("急救手册", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/eczl")) {
            goToActivity("二次诊疗", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/azzl")) {
            goToActivity("癌症治疗", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/gjyl")) {
            goToActivity("国际医疗", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jryd")) {
            goToActivity("今日运动", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/xzfwh")) {
            // This opens the card switcher with "extra_addcard" true, then records a page-show
            // event through MbClickUtils. The "/qhcp" route below opens the same screen with the
            // flag false.
            Intent intent = new Intent(context, EcardSwitchActivity.class);
            intent.putExtra("extra_addcard", true);
            context.startActivity(intent);
            MbClickUtils.onPageShow(context, "我的积分_添加新卡");
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jcxx")) {
            goToActivity("基础信息", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/kqtz")) {
            //申请通知权限
            XXPermissions.with(context).permission("android.permission.POST_NOTIFICATIONS")
                    .request((permissions, all) -> showPermissionGrantedToast(context, permissions, all));
        } else if (link.contains(LOCAL_LINK_SCHEME + "/xzcllx")) {
            // The measurement-type dialog is created on the given context, so this token needs a
            // context that can host a dialog.
            new ChooseMeasurementDialog(context).show();
        } else if (link.contains(LOCAL_LINK_SCHEME + "/wdhy")) {
            goToActivity("我的会员", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/jkzx")) {
            goToActivity("健康资讯", context);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/qhcp")) {
            Intent intent = new Intent(context, EcardSwitchActivity.class);
            intent.putExtra("extra_addcard", false);
            context.startActivity(intent);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/zheb_kf")) {
            // The customer-service target depends on the default card. An ASC card dials one
            // number, an XKCR card dials another, and any other card opens the chat with page
            // title "主页".
            if (EcardListHelper.getInstance().isDefaultCardByASC()) {
                PhoneUtils.callDial(context, "4000000001");
            } else if (EcardListHelper.getInstance().isDefaultCardByXKCR()) {
                PhoneUtils.callDial(context, "4000000002");
            } else {
                startXiaoNeng(context, "主页");
            }
        } else if (link.contains(LOCAL_LINK_SCHEME + "/qrCodePaySupportShops")) {
            context.startActivity(new Intent(context, QRShopListActivity.class));
        } else if (link.contains(LOCAL_LINK_SCHEME + "/nativeQrCodePay")) {
            // mcNO and closeWebView are read through UrlHelper.getQueryParam rather than Uri.
            // Nothing happens when mcNO is empty.
            String mcNO = UrlHelper.getQueryParam(link, "mcNO");
            String closeWebView = UrlHelper.getQueryParam(link, "closeWebView");
            if (!TextUtils.isEmpty(mcNO)) {
                context.startActivity(TwoDimensionCodePayActivity.getLaunchIntent(context, mcNO));
                // The calling activity is finished only after the pay screen has been started, and
                // only when closeWebView is exactly "true".
                if (TextUtils.equals(closeWebView, "true") && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        } else if (link.contains(LOCAL_LINK_SCHEME + "/openWXMiniApp?srcID=")) {
            // The srcID query value is handed unchanged to WxminiprogramUtil.goMiniProgram.
            WxminiprogramUtil.goMiniProgram(Uri.parse(link).getQueryParameter("srcID"));
        } else if (link.contains(LOCAL_LINK_SCHEME + "/edcx")) {
            goToWebpage(context, URL_QUOTE);
        } else if (link.contains(LOCAL_LINK_SCHEME + "/smzp")) {
            goToActivity("扫码直付", context);
        } else if (link.startsWith("ibcapp://health.example/offlineErrorCases?mcId=")) {
            String mcId = UrlHelper.getQueryParam(link, "mcId");
            MCard card = EcardListHelper.getInstance().getMCardById(mcId);
            if (card != null) {
                context.startActivity(ProblemCaseListActivity.getLaunch(context, card));
            } else {
                MainAppLike.makeToast("没有卡片");
            }
        } else if (link.startsWith("ibcapp://health.example/yjfk")) {
            context.startActivity(new Intent(context, FeedbackActivity.class));
        } else if (link.startsWith("ibcapp://health.example/zzlp_kf")) {
            startXiaoNeng(context, "网页");
        }
    }

    /**
     * Opens the home-doctor proxy page in WebActivity rather than CommonWebActivity.
     * FLAG_ACTIVITY_NEW_TASK lets the launch succeed from a non-Activity context.
     */
    public static void gotoHomeDoctor(Context context) {
        //家庭医生
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_name", "家庭医生");
        intent.putExtra("web_url", HOME_DOCTOR_PROXY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("enable_goback", true);
        intent.putExtra("sync_title", true);
        context.startActivity(intent);
    }

    /**
     * The coach, supplement and psychology launchers share one pattern. Each passes the caller's
     * URL with an empty web_name and sync_title true, so the page supplies the title.
     */
    public static void gotoFitnessCoach(Context context, String url) {
        Intent intent = new Intent(context, FitnessCoachActivity.class);
        final String name = "";
        intent.putExtra("web_url", url);
        intent.putExtra("web_name", name);
        intent.putExtra("sync_title", true);
        context.startActivity(intent);
    }

    /**
     * Also passes the RegForm as "reg_form" and the signature requirement as "need_signature" to
     * SupplementActivity.
     */
    public static void gotoSupplement(Context context, String url, RegForm regForm, boolean needSignature) {
        Intent intent = new Intent(context, SupplementActivity.class);
        final String name = "";
        intent.putExtra("web_url", url);
        intent.putExtra("web_name", name);
        intent.putExtra("sync_title", true);
        intent.putExtra("reg_form", regForm);
        intent.putExtra("need_signature", needSignature);
        context.startActivity(intent);
    }

    public static void gotoPsychologyConsult(Context context, String url) {
        Intent intent = new Intent(context, PsychologyConsultActivity.class);
        final String name = "";
        intent.putExtra("web_url", url);
        intent.putExtra("web_name", name);
        intent.putExtra("sync_title", true);
        context.startActivity(intent);
    }

    /**
     * This uses EcardListHelper's no-argument isJianYi(). The JianYi path then reads the default
     * card directly, so it relies on a default card being present.
     */
    public static void goToMallOnline(Context context) {

        if (EcardListHelper.getInstance().isJianYi()) {
            MCard card = EcardListHelper.getInstance().getDefaultCard();
            // The argument order maps card name to fullname, PIN to certNo, mobile to telephone
            // and McNO to pan. The project id is empty and the path is "kadShop".
            goToJYSMZF(context, card.getName(), card.getPIN(), card.getMcMobile(),
                    card.getMcNO(), "", "kadShop");

        } else {
            goToWebpage(context, MALLONLIE_URL);
        }
    }

    /**
     * The instructions URL gets the "?app_name=" suffix from appendAppName. It opens in
     * WebActivity with back navigation and synced title.
     */
    public static void gotoClaimInstructions(Context context) {
        //理赔说明
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_name", "理赔说明");
        intent.putExtra("web_url", URL_JB_CLAIM_INSTRUCTIONSL + appendAppName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("enable_goback", true);
        intent.putExtra("sync_title", true);
        // A status bar colour of -1 is the same value the shorter goToWebpage overloads pass by
        // default.
        intent.putExtra("statusbar_color", -1);
        context.startActivity(intent);
    }

    /**
     * The overloads fill defaults step by step: title "理赔进度", then an empty nCaseType. All three
     * end in the four-argument version.
     */
    public static void gotoClaimsProgress(Context context, MCard card) {
        gotoClaimsProgress(context, card, "理赔进度");
    }

    public static void gotoClaimsProgress(Context context, MCard card, String pageTitle) {
        gotoClaimsProgress(context, card, pageTitle, "");
    }

    public static void gotoClaimsProgress(Context context, MCard card, String pageTitle, String nCaseType) {
        // Nothing opens when the card does not allow photo claims, or when CustomerConfig hides
        // the "pz_lp_cx" function for it. gotoClaimsDetail applies the same guard.
        if (!EcardListHelper.getInstance().isAllowPhotoClaim(card) || CustomerConfig.needHideAppFunction(card, "pz_lp_cx")) {
            //如果不能拍照理赔 返回
            return;
        }
        // nCaseType is inserted raw between the mcno value and "&unitId". A non-empty value must
        // therefore start with its own "&key=". For example, mcNO 123, nCaseType "" and unitId 9
        // give "...canPhotoClaim=2&mcno=123&unitId=9".
        String url = CLAIM_RECORD_URL_NEW + "&mcno=" + card.getMcNO() + nCaseType + "&unitId=" + card.getUnitId();
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_name", pageTitle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("enable_goback", true);
        intent.putExtra("sync_title", true);
        intent.putExtra("statusbar_color", -1);
        context.startActivity(intent);
    }

    public static void gotoClaimsDetail(Context context, MCard card, String nCaseNo) {
        if (!EcardListHelper.getInstance().isAllowPhotoClaim(card) || CustomerConfig.needHideAppFunction(card, "pz_lp_cx")) {
            //如果不能拍照理赔 返回
            return;
        }
        // The case number and the card's policy number are appended after the existing query. No
        // web_name is set, so the page title comes only from title sync.
        String url = CLAIM_RECORD_DETAIL_URL_NEW + "&id=" + nCaseNo + "&policyNo=" + card.getPolicyNo();
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("web_url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("enable_goback", true);
        intent.putExtra("sync_title", true);
        intent.putExtra("statusbar_color", -1);
        context.startActivity(intent);
    }

    /**
     * Picks the photo-claim entry for the default card in four steps. With no card, or photo
     * claims not allowed, the older TPAActivity opens. Without server-side bank info, the hint
     * page opens. With any bank field empty, a notice dialog shows. Otherwise the account-check
     * dialog appears.
     */
    public static void gotoPhotoClaim(Context context, int photoClaimReason) {
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if (card == null || !EcardListHelper.getInstance().isAllowPhotoClaim(card)) {
            //不支持拍照理赔跳转原ibc界面
            context.startActivity(new Intent(context, TPAActivity.class));
            return;
        }

        // When isIDcardInfoFromServer is false, the bank fields on the card are not checked at
        // all, and the hint page opens directly with the given reason.
        boolean isServerInfo = EcardListHelper.getInstance().isIDcardInfoFromServer(card);
        if (!isServerInfo) {//没有从accountinfo里返回银行信息走原来逻辑
            context.startActivity(PhotoClaimHintWebActivity.getIntent(context, card.getMcNO(), photoClaimReason));
            return;
        }

        // Any one of opening bank, account number or account name being empty blocks the claim. A
        // notice dialog then asks the user to update the account, and no claim screen starts.
        if (TextUtils.isEmpty(card.getOpeningBank()) || TextUtils.isEmpty(card.getAccountNum()) || TextUtils.isEmpty(card.getAccountName())) {
            NotifyMessageDialog dialog = new NotifyMessageDialog(context);
            dialog.show();
            // The message is set after show(), the same order used by every NotifyMessageDialog in
            // this class.
            dialog.setMessage("温馨提醒",
                    "您没有留存有效理赔账号信息，请联系单位保险经办人员更新有效账号");
            dialog.setMessageGrivity(Gravity.CENTER_HORIZONTAL);
            return;
        }

        //从accountInfo取信息
        showCheckAccountBankDialog(context, card, photoClaimReason);

    }

    /**
     * Confirming the account opens the claim hint page with the card number and reason. Cancelling
     * leads either to the bank-card update page or to a notice.
     */
    private static void showCheckAccountBankDialog(Context context, MCard card, int photoClaimReason) {
        CheckAccountBankDialog dialog = new CheckAccountBankDialog(context);
        dialog.setClickOkListener(() -> context.startActivity(PhotoClaimHintWebActivity.getIntent(context, card.getMcNO(), photoClaimReason)));
        dialog.setClickCancelListener(() -> {
            // Only cards for which isHuaxiaBank or isYinLian holds are sent to the bank-card
            // update page. All others get a notice to contact the insurance handler.
            if (EcardListHelper.isHuaxiaBank(card) || EcardListHelper.isYinLian(card)) {
                goToWebpage(context, BANK_CARD_UPDATE_URL);
            } else {
                NotifyMessageDialog messageDialog = new NotifyMessageDialog(context);
                messageDialog.show();
                messageDialog.setMessage("温馨提醒",
                        "请联系单位保险经办人更新账号");
                messageDialog.setMessageGrivity(Gravity.CENTER_HORIZONTAL);
            }
        });
        // update(card) is called after show(), so the dialog is already on screen when it receives
        // the card's account details.
        dialog.show();
        dialog.update(card);
    }


    /**
     * Reads caseNo, mcId and photoClaimReason from the link and resolves the card by mcId. Without
     * a matching card it shows "没有找到该卡片" and opens nothing.
     */
    public static void gotoProblemDetail(Context context, Uri uri) {
        String caseNo = uri.getQueryParameter("caseNo");
        String mcId = uri.getQueryParameter("mcId");
        String photoClaimReason = uri.getQueryParameter("photoClaimReason");
        MCard card = EcardListHelper.getInstance().getMCardById(mcId);
        if (card != null) {
            // Reason "2" as a string opens the photo upload screen. Any other value, including
            // none, opens the problem case detail.
            if (TextUtils.equals(photoClaimReason, "2")) {
                // From a WebActivity, the screen starts for a result with request code 17, so the
                // WebActivity receives the outcome. The second launcher argument is true there and
                // false from any other context.
                if (context instanceof WebActivity) { //如果是WebActivity进入,要将数据拿到WebActivity
                    ((WebActivity) context).startActivityForResult(
                            ProblemPhotoUploadActivity.getLaunchIntent(context, caseNo, true, true), 17);
                } else {
                    context.startActivity(ProblemPhotoUploadActivity.getLaunchIntent(context, caseNo, false, true));
                }
            } else { //否则跳转问题详情页面
                if (context instanceof WebActivity) {//如果是WebActivity进入,要将数据拿到WebActivity
                    ((WebActivity) context).startActivityForResult(
                            ProblemCaseDetailActivity.getLaunch(context, caseNo, card, true), 17);
                } else {
                    context.startActivity(ProblemCaseDetailActivity.getLaunch(context, caseNo, card, true));
                }
            }
        } else {
            MainAppLike.makeToast("没有找到该卡片");
        }
    }

    /**
     * 打开理赔补充信息页面
     */
    public static void gotoExtraWebPage(Context context, MCard mCard, String cardNo) {
        // URL_PHOTOCLAIM_SUPPLE_INFO has no query yet, so "?title=" starts one. The card is passed
        // to the web page, and the title is a single space with sync on.
        String url = URL_PHOTOCLAIM_SUPPLE_INFO + "?title=" + cardNo;
        goToWebpage(context, url, mCard);
    }


    public static void gotoActiveNew(Context context, String companyName) {
        // companyName is appended directly to the URL with no separator, so callers must pass any
        // query text themselves. gotoAppProtocol does the same with urlParams. Back navigation is
        // disabled on these pages.
        String url = ACTIVATE_INFO_SUPPLEMENT_ZY + companyName;
        goToWebpage(context, url, "", null, false, true);
    }

    public static void gotoAppProtocol(Context context, String urlParams) {
        String url = APP_PROTOCOL + urlParams;
        goToWebpage(context, url, "", null, false, true);
    }

    public static void gotoAppProtocolSetting(Context context) {
        String url = APP_PROTOCOL_SETTING;
        goToWebpage(context, url, "", null, false, true);
    }


    /**
     * The overloads differ only in defaults before reaching the seven-argument form. The URL-only
     * form uses an empty title, no card, back navigation on, title sync on and colour -1.
     */
    public static void goToWebpage(Context context, String url) {
        goToWebpage(context, url, "", null, true, true);
    }

    public static void goToWebpage(Context context, String url, int statusColor) {
        goToWebpage(context, url, "", null, true, true, statusColor);
    }

    /**
     * This is the only short overload that turns title sync off, so the given title stays in place
     * of the page's own.
     */
    public static void goToWebpage(Context context, String url, String pageTitle) {
        goToWebpage(context, url, pageTitle, null, true, false);
    }

    /**
     * This passes a single-space title with sync on, so the loaded page supplies the heading.
     */
    public static void goToWebpage(Context context, String url, MCard card) {
        goToWebpage(context, url, " ", card, true, true);
    }

    public static void goToWebpage(Context context, String url, String pageTitle, MCard card, boolean canGoBack, boolean isSyncTitle) {
        goToWebpage(context, url, pageTitle, card, canGoBack, isSyncTitle, -1);
    }

    /**
     * Every web launch in this class goes through here. The extras web_name, web_url, mcard,
     * enable_goback, sync_title and statusbar_color form the contract with CommonWebActivity.
     */
    public static void goToWebpage(Context context, String url, String pageTitle, MCard card, boolean canGoBack, boolean isSyncTitle, int statusColor) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("web_name", pageTitle);
        intent.putExtra("web_url", url);
        intent.putExtra("mcard", card);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass an application or service context, not only an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("enable_goback", canGoBack);
        intent.putExtra("sync_title", isSyncTitle);
        intent.putExtra("statusbar_color", statusColor);
        context.startActivity(intent);
    }

    /**
     * 二维码刷卡
     */

    public static void goWebSMZP(Context context, MCard card) {
        if (TextUtils.isEmpty(EcardListHelper.getInstance().getDefaultCard().getBackground_color())) {
            String.format("#%06X", (0xFFFFFF & ThemeConfig.getTitleBarColor()));
        }
        // The QR-pay page URL is filled from the card passed in, not from the default card. The
        // values go in positional order: mcno, issuer, agtId, unitId, the title bar colour,
        // agtName and unitName.
        String url = String.format("https://m.health.example/views/eKaTong/QRcode-pay-new.jsp?mcno=%s&issuer=%s&agtId=%s&unitId=%s&backgroundcolor=%s&agtName=%s&unitName=%s",
                card.getMcNO(), card.getIssuer(), card.getAgtId(), card.getUnitId(),
                ThemeConfig.getTitleBarColor(), card.getAgtName(), card.getUnitName());
        ActivityUtils.goToWebpage(context, url);
    }

    /**
     * 送药上门
     */
    public static void gotoSYSM(Context context) {
        goToWebpage(context, URL_SYSM);
    }

    /**
     * 通过简医平台进行实名制使用一码付
     */
    public static void goToJYSMZF(Context context, String fullname, String certNo, String telephone, String pan,
                                  String projectId, String path) {

        // The fields name, mobile, customerId, idNo and cardNo are put into one JSON object.
        // JSONException is only printed, so the remaining steps run even if a put fails.
        JSONObject JSONObject = new JSONObject();
        try {
            JSONObject.put("name", fullname);
            JSONObject.put("mobile", telephone);
            JSONObject.put("customerId", projectId);
            JSONObject.put("idNo", certNo);
            JSONObject.put("cardNo", pan);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // encryptMode 使用这个方法把json字符串用DES3加密  传入的是 json字符串
        String result = DES3Utils.encryptMode(JSONObject.toString());
        // The DES3 cipher text is URL-encoded before being appended, because it may hold
        // characters that break query parsing. UTF-8 is always supported on the platform, so
        // targetUrl is set in practice.
        String targetUrl = null;
        try {
            targetUrl = URLEncoder.encode(result, "UTF-8");//此处必须编码,否则一些特殊字符在URL传输中解析失败
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // JIANYI_SMZF ends in "info=", so the encoded cipher text becomes that parameter's value.
        // The path is then added as a second parameter, for example "paycode" or "kadShop".
        String url = JIANYI_SMZF + targetUrl + "&path=" + path;
        goToWebpage(context, url);

    }

    /**
     * Builds an APPInfoExtra with user id, token id, platform "ANDROID" and the current time. It
     * serializes the object to JSON and AES-encrypts it with an MD5-derived key. Any exception is
     * printed and null is returned.
     */
    private static String formatHttpParam() {
        try {
            APPInfoExtra extra = new APPInfoExtra();
            extra.setUser_id(UserStateHelper.getInstance().getUserId() + "");
            extra.setToken_id(RequestHeader.getInstance().getToken_id());
            extra.setDevice_plat("ANDROID");
            extra.setReq_time(TimeUtil.getDateYmdHms(System.currentTimeMillis()));
            String json = JsonBuilder.toJson(extra);
            String key = MD5Utils.md5("YOUR_AES_KEY_SEED");
            return AESUtils.Encrypt(json, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the intent without starting it. prepay_id and prepay_source carry the order; the
     * "/jbpay" link passes source 1.
     */
    public static Intent getStartPayOrderIntent(Context context, String prepayId, int payFrom) {
        Intent intent = new Intent(context, PaymentEnterActivity.class);
        intent.putExtra("prepay_id", prepayId);
        intent.putExtra("prepay_source", payFrom);
        return intent;
    }

    /**
     * 创建VerifyTouchIDForThirdpartActivity的Intent
     *
     * @param context
     * @param orderNo
     * @return
     */
    public static Intent getVerifyTouchIDIntent(Context context, String orderNo) {
        Intent intent = new Intent(context, VerifyTouchIDForThirdpartActivity.class);
        intent.putExtra("order_no", orderNo);
        return intent;
    }


    /**
     * The push-id upload overloads default user_type to 1 and take the client id from
     * UserStateHelper.getGtClientId.
     */
    public static void jbuUploadPushId() {
        jbuUploadPushId(1);
    }


    public static void jbuUploadPushId(int user_type) {
        String clientId = UserStateHelper.getInstance().getGtClientId();
        jbuUploadPushId(user_type, clientId);
    }

    public static void jbuUploadPushId(int user_type, String clientId) {
        // An empty or null client id sends no request.
        if (TextUtils.isEmpty(clientId)) {
            return;
        }
        UploadPushIdRequest request = new UploadPushIdRequest();
        request.setApp_no(user_type);
        request.setPush_id(clientId);
        // push_type is always 1 here. app_no carries the user_type argument.
        request.setPush_type(1);

        // The request is signed through generateSignHeader and runs on the IO scheduler. Success
        // and error callbacks are empty, so the caller never learns the outcome.
        RetrofitManager.getInstance().getApiService()
                .uploadPushId(request.generateSignHeader(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SingleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<Object> objectBaseResponse) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }

    /**
     * synchronized on the class, so only one thread at a time can run the checks and start the
     * logout chain.
     */
    public static synchronized void logout(Context context) {
        // When the top activity is already the login screen, or no user is signed in, logout
        // returns without touching any state.
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (activity instanceof XyLoginActivity) { //已经是登录页面,就不需要再处理退出逻辑
            return;
        }
        if (!UserStateHelper.getInstance().hasLogin()) { //没有登录的时候不处理
            return;
        }

        // The chat session logs out right away. Local state is cleared only after the one-second
        // delay below.
        Ntalker.getBaseInstance().logout();
        // After one second, clearAll runs off the main thread. The navigation in onNext then runs
        // on the main thread through observeOn.
        Observable.just(context)
                .delay(1L, TimeUnit.SECONDS)
                .doOnNext(ActivityUtils::clearAll)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Context>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Context context) {
                        // The main screen is started with "logout" true so it can react to the
                        // signed-out state.
                        Intent intent = new Intent(context, XyMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("logout", true);
                        // The passed context is finished only when it is an Activity other than
                        // XyMainActivity and is not already finishing.
                        if (context instanceof Activity && !(context instanceof XyMainActivity)) {
                            Activity c=(Activity)context;
                           if(!c.isFinishing()){
                               c.finish();
                           }
                        }
                        context.startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the chain, including any thrown by clearAll, are only
                        // logged, and no navigation happens.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Resets each cached helper and signs the profile off in MobclickAgent. The user state is
     * cleared first, the constants helper last.
     */
    public static void clearAll(Context context) {
        UserStateHelper.getInstance().clear();
        FamilyListHelper.getInstance().clear();
        FcFamilyListHelper.getInstance().clear();
        FamilyCircleBeInvitedListHelper.getInstance().clear();
        //友盟退出登录
        MobclickAgent.onProfileSignOff();
        FbPassHelper.getInstance().clear();
        EcardListHelper.getInstance().clear();
        MessageTypeListHelper.getInstance().clear();
        MessageListHelper.getInstance().clear();
        SplashADHelper.getInstance().clear();
        AddGuideDialogManager.getInstance().clear();
        ConstantHelper.getInstance().clear();
    }

    public static void showLoginActivity(Context context) {
        Intent intent = new Intent(context, XyLoginActivity.class);
        context.startActivity(intent);
    }


    /**
     * The chat opens only inside the granted callback, and only when every requested permission is
     * granted. Otherwise nothing happens.
     */
    public static void startXiaoNeng(Context context, String pageName) {
        XXPermissions.with(context)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // The stored unread chat count is reset to 0 through the application
                            // context before the session opens.
                            PreferenceUtils.putInt(context.getApplicationContext(), "key_xn_unread_msg_count", 0);
                            ChatParamsBody chatParamsBody = new ChatParamsBody();
                            chatParamsBody.startPageTitle = pageName;
                            chatParamsBody.startPageUrl = "http://www.health.example/?from=Android";
                            String settingId = "YOUR_XIAONENG_SETTING_ID";
                            String clientInfoCustom = "";
                            String ncpVisitorCustom = "";
                            String visitorId = "";
                            // Plus functions are loaded before the session is requested. The
                            // session uses the given page title and fixed settings, and
                            // ChatActivity as the screen to show.
                            XNSDKUICore core = Ntalker.getBaseInstance();
                            core.getAllDefaultPlusFunctions(context);
                            core.getChatSessionAndChatData(context,
                                    false,
                                    false,
                                    null,
                                    settingId,
                                    clientInfoCustom,
                                    ncpVisitorCustom,
                                    visitorId,
                                    chatParamsBody,
                                    ChatActivity.class);
                        }
                    }
                });
    }

    /**
     * The current time in milliseconds fills the template's v slot, so repeated opens of the same
     * id use different URLs.
     */
    public static void checkOfflineProblemOriginalImg(Context context, String id) {
        String url = String.format(URL_CHECK_OFFLINE_PROBLEM_ORIGINAL_IMG, id, System.currentTimeMillis());
        ActivityUtils.goToWebpage(context, url);
    }

    public static void goClaimConsult(Context context, String unit_id, String mcno, String mcid, String title) {
        // The format order is unitId, mcno, title_name, mcId. The title and mcid arguments are
        // therefore swapped relative to the method's parameter order.
        goToWebpage(context, URL_XINGYE_CLAIM_CONSULT + String.format("?unitId=%s&mcno=%s&title_name=%s&mcId=%s", unit_id, mcno, title, mcid));
    }

    /**
     * A toast is shown only when all requested permissions are granted. The list is turned into a
     * readable name by PermissionNameConvert.
     */
    private static void showPermissionGrantedToast(Context context, List list, boolean all) {
        if (!all) {
            return;
        }
        PermissionNameConvert convert = PermissionNameConvert.INSTANCE;
        String permissionName = convert.getPermissionString(context, list);
        Toaster.showShort("获取" + permissionName + "成功");
    }

    /**
     * This starts a new query with "?", so the result suits only URLs that have none yet. The app
     * name is read from the string resource through the application context.
     */
    public static String appendAppName() {
        return "?app_name=" + MainAppLike.getContext().getResources().getString(R.string.app_name);
    }

    public static void goToActivteEcardProtocol(Context context, String companyId) {
        // companyId is appended after "iCompany=" in ACTIVATE_CARD_PROTOCOL.
        goToWebpage(context, ACTIVATE_CARD_PROTOCOL + companyId);
    }

    /**
     * 跳转主页
     *
     * @param context
     */
    public static void goToMainActivity(Context context) {
        // Opens the main screen without extras; logout uses the same target but adds "logout"
        // true.
        Intent intent = new Intent(context, XyMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void goToDeviceShop(Context context) {
        // The device shop page depends on the default card: one URL when isShengxinyiliao holds,
        // another otherwise. Both open with the fixed title "健康设备".
        if (EcardListHelper.getInstance().isShengxinyiliao()) {
            goToWebpage(context, DEVICE_SHOP_SXYL_URL, "健康设备");
        } else {
            goToWebpage(context, DEVICE_SHOP_URL, "健康设备");
        }
    }

    public static void goToDeviceShop(Context context, String url) {
        goToWebpage(context, url, "健康设备");
    }

    /**
     * 跳转到血糖购买页面
     *
     * @param context
     */
    public static void goToDeviceShopForSugar(Context context) {
        // Each device purchase helper opens one fixed product URL with the title "健康设备". The
        // title-only goToWebpage overload keeps that title instead of syncing it from the page.
        goToWebpage(context, BLOOD_SUGAR_YUWELL_URL, "健康设备");
    }

    /**
     * 跳转到血压购买页面
     *
     * @param context
     */
    public static void goToDeviceShopForPressure(Context context) {
        goToWebpage(context, BLOOD_PRESURE_URL, "健康设备");
    }

    /**
     * 跳转到体重购买页面
     *
     * @param context
     */
    public static void goToDeviceShopForWeight(Context context) {
        goToWebpage(context, WEIGHT_SCALE_URL, "健康设备");
    }

    /**
     * 跳转到胎心仪购买页面
     *
     * @param context
     */
    public static void goToDeviceShopForFetalHeart(Context context) {
        goToWebpage(context, FETAL_HEART_DEVICE, "健康设备");
    }

    /**
     * 跳转到三合一购买页面
     *
     * @param context
     */
    public static void goToDeviceShopForThreeOnOne(Context context) {
        goToWebpage(context, CHOLESTEROL, "健康设备");
    }

    /**
     * 跳转到血氧购买页面
     *
     * @param context
     */
    public static void goToDeviceOxrimter(Context context) {
        goToWebpage(context, OXIMETER_DEVICE, "健康设备");
    }


    public static void gotoDeviceShopForCavy(Context context) {
        goToWebpage(context, CAVY_DEVICE, "健康设备");

    }

    /**
     * 跳转到尿酸购买页面
     *
     * @param context
     */
    public static void goToDeviceShopForUricAcid(Context context) {
        goToWebpage(context, URIC_ACID, "健康设备");
    }

    /**
     * Opens the Q&A page through the URL-only overload, so its title comes from the page.
     */
    public static void goToQA(Context context) {
        goToWebpage(context, JB_QA);

    }

}
