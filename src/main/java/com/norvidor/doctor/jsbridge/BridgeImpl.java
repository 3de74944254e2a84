/*
 * Static handlers that the page's JavaScript bridge reaches, all with the same (Context, WebView,
 * JSONObject, Callback) signature. Each one either reads app state (cards, stored preferences,
 * location, network, step-sensor support) and answers through callback.apply, writes preferences,
 * or passes the request to the hosting screen by type-checking or casting the Context. Which
 * activity hosts the page therefore decides what a call does, and calls from other hosts are often
 * dropped or thrown. Replies are sometimes wrapped by getJSONObject into a code/msg/result
 * envelope and sometimes sent later from listeners or delayed posts. Payment and touch-ID results
 * come back to the hosting activity through the two request codes, not through the callback.
 */
package com.norvidor.doctor.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.welveto.thridpart.baidu.BaiduLocation;
import com.welveto.utils.BitmapUtils;
import com.welveto.utils.ConnectionUtils;
import com.welveto.utils.GsonHelper;
import com.baidu.location.BDLocation;
import com.belvodor.lib.facecheck.network.entity.FaceCheckConfig;
import com.belvodor.lib.facecheck.network.entity.FaceCheckEntity;
import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity;
import com.belvodor.lib.facecheck.network.entity.PersonalProfile;
import com.belvodor.lib.facecheck.utils.FaceCheck;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.toast.Toaster;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.ShareView;
import com.norvidor.doctor.activity.FitnessCoachActivity;
import com.norvidor.doctor.activity.PsychologyConsultActivity;
import com.norvidor.doctor.activity.SupplementActivity;
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog;
import com.norvidor.doctor.activity.home.CommonWebActivity;
import com.norvidor.doctor.activity.home.SportWebActivity;
import com.norvidor.doctor.activity.home.WebActivity;
import com.norvidor.doctor.common.ShareConfig;
import com.norvidor.doctor.common.ShareDataType;
import com.norvidor.doctor.common.ShareManager;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.mvp.data.entity.PowerOfAttorney;
import com.norvidor.doctor.mvp.data.old.HeaderCreator;
import com.norvidor.doctor.mvp.utils.HandlerHelperKt;
import com.norvidor.doctor.service.StepSensorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.UrlUtils;
import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.restful.entity.MedalBean;

import model.MCard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-instance state: the only fields are the two request-code constants, and every
 * handler is static.
 */
public class BridgeImpl implements IBridge {

    /**
     * Sent with the touch-ID verification intent in jsBridgeVerifyTOUCHID so that the hosting
     * activity's result handling can tell that result apart.
     */
    public static final int VERIFY_TOUCHID_REQUEST_CODE = 100;
    /**
     * Sent with the payment intent in jsBridgeOpenPayView, where it plays the same role as the
     * touch-ID code.
     */
    public static final int PAYMENT_REQUEST_CODE = 101;


    /**
     * 获取当前卡号信息，在JS-SDK中采用静态方法实现
     */
    public static void getCurrentCardInfo(Context context, WebView webView, JSONObject jsonObject, Callback callback) throws Exception {
        // Any failure here (a null page URL, a failed lookup, a JSON parse error or a throwing
        // callback) comes out as a RuntimeException with a fixed message, and the original cause
        // is dropped.
        try{
            Uri uri = Uri.parse(webView.getUrl());
            // The card number comes from the page's own URL query. "mcNo" is tried first and
            // "mcno" second, so "...?mcno=88" misses on the first lookup and gives "88" on the
            // second.
            String mcno = uri.getQueryParameter("mcNo");
            if (TextUtils.isEmpty(mcno)) {
                mcno = uri.getQueryParameter("mcno");
            }

            // When neither key is present, the default card is used instead of a specific one.
            MCard mCard = TextUtils.isEmpty(mcno) ? EcardListHelper.getInstance().getDefaultCard()
                    : EcardListHelper.getInstance().getMCard(mcno);

            // A missing card gives an empty object instead of null, so the page always receives an
            // object. A found card is serialized to a string by GsonHelper and then parsed back
            // into a JSONObject.
            callback.apply(mCard == null ? new JSONObject() : new JSONObject(GsonHelper.beanToString(mCard)));
        }catch (Exception e){
            throw new RuntimeException("JSONParse Exception");
        }

    }

    /**
     * 获取默认卡号信息，在JS-SDK中采用静态方法实现
     */
    public static void getDefaultCardInfo(Context context, WebView webView, JSONObject jsonObject, Callback callback) throws Exception {
        // Serializes with JsonBuilder.toJson rather than the GsonHelper used by
        // getCurrentCardInfo, so the two card calls depend on different serializers for their
        // output shape.
        try {
            JSONObject returnJson = new JSONObject("{}");
            MCard sdkMCard = EcardListHelper.getInstance().getDefaultCard();
            // With no default card the page gets the empty object built just above.
            returnJson = sdkMCard == null ? returnJson : new JSONObject(JsonBuilder.toJson(sdkMCard));
            callback.apply(returnJson);
        } catch (Exception e) {
            throw new RuntimeException("JSONParse Exception");
        }
    }

    /**
     * 获取地理位置，在JS-SDK中采用静态方法实现
     */
    public static void getLocation(Context context, WebView webview, JSONObject JSONObject, final Callback callback) {
        // Exceptions raised while setting up are printed and swallowed. In that case the page
        // never gets a reply.
        try {
            final BaiduLocation baiduLocation = BaiduLocation.getInstance();
            // One-shot listener: after the first delivery it turns the location service off and
            // unregisters itself, so a single request never keeps locating.
            baiduLocation.addLocationListener(new BaiduLocation.LocationListener() {
                @Override
                public void onLocation(BDLocation bdLocation) {
                    try {
                        // status 0 comes with latitude and longitude, and status -1 with no
                        // coordinates when the delivered location is null.
                        if (bdLocation != null) {
                            JSONObject returnJson = new JSONObject();
                            returnJson.put("latitude", bdLocation.getLatitude());
                            returnJson.put("longitude", bdLocation.getLongitude());
                            returnJson.put("status", 0);
                            callback.apply(returnJson);
                        } else {
                            JSONObject returnJson = new JSONObject();
                            returnJson.put("status", -1);
                            callback.apply(returnJson);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Placed in finally so that cleanup happens even when building or sending
                        // the reply throws.
                        baiduLocation.disable();
                        baiduLocation.removeLocationListener(this);
                    }
                }
            });
            // Enabled only after the listener is registered, so the first location delivery has a
            // receiver.
            baiduLocation.enable();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取授权书信息的值，在JS-SDK中采用静态方法实现
     */
    public static void getPowerOfAttorney(Context context, WebView webView, JSONObject JSONObject, Callback callback) {
        // Returns the stored JSON text as a plain string, not a parsed object. The page gets an
        // empty string when updatePowerOfAttorney has never saved anything.
        String value = PreferenceUtils.getString(context, "power_of_attorney_data", "");
        callback.apply(value);
    }

    /**
     * Requires a CommonWebActivity host, because the cast is unchecked. The callback is never
     * invoked; the page's only signal is the activity closing.
     */
    public static void updateAdditionalInfo(Context context, WebView view, JSONObject object, Callback callback){
        final CommonWebActivity webActivity = (CommonWebActivity) context;
        // The key is suffixed with the card number, so each card keeps its own entry. The whole
        // argument object is stored as text.
        PreferenceUtils.putString(context, "additional_info" + webActivity.getMcard().getMcNO(), object.toString());
        // Clears the shared confirmation flag each time any card's info is saved.
        PreferenceUtils.putBoolean(context, "additional_need_confirmed", false);
        webActivity.finish();
    }

    /**
     * Reads back the per-card entry written by updateAdditionalInfo. additionalInfo stays the
     * stored string (empty if never saved), cardInfo is the card serialized as a string, and
     * confirmed is always false.
     */
    public static void getAdditionalInfo(Context context, WebView view, JSONObject object, Callback callback){
        final CommonWebActivity webActivity = (CommonWebActivity) context;
        MCard mCard = webActivity.getMcard();
        String cardInfo = GsonHelper.beanToString(mCard);
        try {
            JSONObject returnJson = new JSONObject();
            returnJson.put("additionalInfo",PreferenceUtils.getString(context, "additional_info" + mCard.getMcNO(), ""));
            returnJson.put("cardInfo", cardInfo);
            returnJson.put("confirmed", false);
            // Errors are only printed, so a failure leaves the page without a reply.
            callback.apply(returnJson);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置授权书数据值，在JS-SDK中采用静态方法实现
     */
    public static void updatePowerOfAttorney(Context context, WebView webView, JSONObject JSONObject, Callback callback) {
        // Starts from the stored record so that its other fields survive. A new empty record is
        // used when nothing is stored or the stored text does not parse.
        PowerOfAttorney powerOfAttorney = GsonHelper.stringToBean(
                PreferenceUtils.getString(context, "power_of_attorney_data", ""),
                PowerOfAttorney.class);
        if (powerOfAttorney == null) {
            powerOfAttorney = new PowerOfAttorney();
        }
        try {

            // A missing key throws here. The catch blocks below log it, and the finally block
            // still closes the activity, so nothing is saved.
            String powerOfAttorneyImgUrlKey = JSONObject.getString("powerOfAttorneyImgUrlKey");
            // Only the text after the first "Signature=" is re-encoded with UrlUtils.urlEncoder.
            // For "a?k=1&Signature=xyz", the prefix "a?k=1&" is kept, "Signature=" is re-added,
            // and the encoded "xyz" is appended.
            if (powerOfAttorneyImgUrlKey.contains("Signature")) {
                String signature = UrlUtils.urlEncoder(powerOfAttorneyImgUrlKey.substring(powerOfAttorneyImgUrlKey.indexOf("Signature=") + "Signature=".length()));
                powerOfAttorneyImgUrlKey = powerOfAttorneyImgUrlKey.substring(0, powerOfAttorneyImgUrlKey.indexOf("Signature=")) + "Signature=" + signature;
                powerOfAttorney.setPowerOfAttorneyImgUrlKey(powerOfAttorneyImgUrlKey);
            } else {
                powerOfAttorney.setPowerOfAttorneyImgUrlKey(powerOfAttorneyImgUrlKey);
            }

            // Writes the whole record back under the same key that getPowerOfAttorney reads.
            PreferenceUtils.putString(context, "power_of_attorney_data", GsonHelper.beanToString(powerOfAttorney));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ((Activity) webView.getContext()).finish();
        }

    }

    /**
     * Handled only when the host is a SupplementActivity or a CommonWebActivity. The checks run in
     * that order and the first match wins; any other host gets no reply.
     */
    public static void updateSignature(Context context, WebView webView, JSONObject jsonObject, Callback callback){
        if (context instanceof SupplementActivity) {
            SupplementActivity supplementActivity = (SupplementActivity) context;
            supplementActivity.updateSignature(callback);
        } else if(context instanceof CommonWebActivity){
            CommonWebActivity webActivity = (CommonWebActivity)context;
            webActivity.updateSignature(callback);
        }
    }

    /**
     * 获取用户在APP中选择的城市，在JS-SDK中采用静态方法实现
     */
    public static void getUserSelectedCity(Context context, WebView webView, JSONObject JSONObject, Callback callback) throws Exception {
        // Preferences that were never written fall back to "", 0.0 or false, so a user who never
        // picked a city gets those defaults instead of an error. The keys must match exactly the
        // ones used where these values are stored.
        try {
            JSONObject returnJson = new JSONObject("{}");
            returnJson.put("areaID", PreferenceUtils.getString(context, "select_cityid", ""));
            returnJson.put("name", PreferenceUtils.getString(context, "select_city_name", ""));
            returnJson.put("address", PreferenceUtils.getString(context, "loction_address", ""));
            returnJson.put("latitude", PreferenceUtils.getDouble(context, "loction_latitude", 0.0));
            returnJson.put("longitude", PreferenceUtils.getDouble(context, "loction_longtitude", 0.0));
            returnJson.put("o2oSupported", PreferenceUtils.getBoolean(context, "select_city_is_o2o", false));
            callback.apply(returnJson);
        } catch (Exception e) {
            // A failure while building or sending the reply becomes a RuntimeException with a
            // fixed message, and the cause is dropped.
            throw new RuntimeException("JSONParse Exception");
        }
    }


    /********************************     H5 to Native        *******************************************/

    public static void pageChange(Context context, WebView webView, JSONObject jsonObject, Callback callback) {
        // Only WebActivity hosts react; for any other host this only prints the trace line.
        System.out.println("BridgeImpl.pageChange");
        if(context instanceof WebActivity){
            WebActivity webActivity = (WebActivity)context;
            // The title refresh is put off to the main thread's idle time with a 1000 ms argument
            // rather than run inline. The lambda returns null because the Kotlin function type
            // expects a return value.
            HandlerHelperKt.doOnMainThreadIdle(() -> {
                //刷新标题状态
                webActivity.updateWebTitleState();
                return null;
            },  1000L);

        }
    }

    /**
     * The first matching host type wins. CommonWebActivity ignores opType and simply finishes, and
     * any other host does nothing.
     */
    public static void appGoBack(Context context, WebView webView, JSONObject JSONObject, Callback callback) {
        try {

            // optString returns "" for an absent key. A null argument, a missing key and an empty
            // value all end up as "back".
            String opType = JSONObject != null ? JSONObject.optString("OPType") : null;

            if (TextUtils.isEmpty(opType)) {
                opType = "back";
            }

            if (context instanceof FitnessCoachActivity) {
                FitnessCoachActivity fitnessActivity = (FitnessCoachActivity) context;
                fitnessActivity.appGoBack(opType);
            } else if (context instanceof PsychologyConsultActivity){
                PsychologyConsultActivity consultActivity = (PsychologyConsultActivity) context;
                consultActivity.appGoBack(opType);
            }else if (context instanceof SupplementActivity){
                SupplementActivity supplementActivity = (SupplementActivity) context;
                supplementActivity.appGoBack(opType);
            }else if(context instanceof CommonWebActivity){
                CommonWebActivity commonWebActivity = (CommonWebActivity) context;
                commonWebActivity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only these three host types can block going back; any other host makes the call a no-op with
     * no reply.
     */
    public static void doNotGoBack(Context context, WebView webView, JSONObject JSONObject, Callback callback) {

        if (context instanceof FitnessCoachActivity) {
            ((FitnessCoachActivity) context).doNotGoBack();
        } else if (context instanceof PsychologyConsultActivity){
            ((PsychologyConsultActivity) context).doNotGoBack();
        }else if (context instanceof SupplementActivity){
            ((SupplementActivity) context).doNotGoBack();
        }
    }

    /**
     * 将实际的json值封装
     */
    @SuppressWarnings("all")
    public static JSONObject getJSONObject(int code, String msg, JSONObject jsObject) {
        // Builds the reply envelope used by several handlers. For example, (0, "ok", {}) becomes
        // {"code":0,"msg":"ok","result":{}}.
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", code);
            obj.put("msg", msg);
            // putOpt leaves out "result" entirely when jsObject is null, so the page sees no key
            // rather than a null value.
            obj.putOpt("result", jsObject);

        } catch (JSONException e) {
            e.printStackTrace();
            // If a put fails the method returns null, so callers would pass null to the callback.
            obj = null;
        }
        return obj;
    }

    //region Native of Js

    /**
     * 刷新用户步数信息
     *
     * @param context  上下文
     * @param webView  WebView
     * @param JSONObject json参数
     * @param callback 回调函数
     */
    public static void refreshUserStepCount(Context context, WebView webView, JSONObject JSONObject, Callback callback) throws Exception {
        // Does nothing when there is no callback. Otherwise the host must be a WebActivity, which
        // later replies through the callback it is given.
        if (callback != null) {
            WebActivity webActivity = (WebActivity) context;
            webActivity.uploadStepCount(callback);
        }
    }

    /**
     * 下载视频文件，通过返回Callback回调
     */
    public static void startDownloadOrPlay(Context context, WebView webView, JSONObject object, Callback callback) {
        // Needs both a non-empty "url" and a FitnessCoachActivity host. Otherwise nothing happens
        // and the callback is never called, so the page waits with no answer.
        if (object != null) {
            try {
                String url = object.optString("url");
                if (!TextUtils.isEmpty(url) && context instanceof FitnessCoachActivity) {
                    FitnessCoachActivity fitnessActivity = (FitnessCoachActivity) context;
                    fitnessActivity.startDownload(url, callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放视频文件
     */
    public static void playVideo(Context context, WebView webView, JSONObject JSONObject, Callback callback) {
        // Needs a non-empty "url" and a WebActivity host. No reply is sent in any case.
        if (JSONObject != null) {
            try {
                String url = JSONObject.optString("url");
                if (!TextUtils.isEmpty(url) && context instanceof WebActivity) {
                    WebActivity webActivity = (WebActivity) context;
                    webActivity.startPlayVideo(url, 1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //检测视频文件是否已下载
    public static void videoIsDownload(Context context, WebView webView, JSONObject object, Callback callback) {
        // The FitnessCoachActivity host answers through the callback. Any other host gets no
        // reply.
        if (object != null) {
            try {
                JSONArray jArrays = object.optJSONArray("url");
                List<String> urls = new ArrayList<>();
                // A missing "url" array leaves the list empty, and that empty list is still passed
                // to checkFile. Each element is read with optString, so every entry is a string.
                if (jArrays != null) {
                    for (int i = 0; i < jArrays.length(); i++) {
                        String url = jArrays.optString(i);
                        urls.add(url);
                    }
                }
                if (context instanceof FitnessCoachActivity) {
                    ((FitnessCoachActivity) context).checkFile(urls, callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 退出下载
     *
     * @param context  上下文
     * @param webView  WebView
     * @param object   json参数
     * @param callback 回调函数
     */
    public static void exitDownload(Context context, WebView webView, JSONObject object, Callback callback) {
        // There is no null check on the argument: a null object throws NullPointerException in the
        // next line, which the catch below prints and swallows.
        try {
            String url = object.optString("url");
            if (!TextUtils.isEmpty(url) && context instanceof FitnessCoachActivity) {
                ((FitnessCoachActivity) context).exitDownload(url);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 切换手机屏幕方向
     */
    public static void setOrientation(Context context, WebView webView, JSONObject jsonObject, Callback callback) {
        // An absent orientation or type reads as 0 through optInt. A host that is not a
        // FitnessCoachActivity fails the cast, and the catch absorbs it.
        if (jsonObject != null) {
            try {
                int orientation = jsonObject.optInt("orientation");
                int type = jsonObject.optInt("type");
                FitnessCoachActivity fitnessActivity = (FitnessCoachActivity) context;
                fitnessActivity.setOrientation(orientation, type, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 切换全屏状态
     */
    public static void appFullScreenBarVisibility(Context context, WebView webView, JSONObject jsonObject, Callback callback) {
        // Unlike the other FitnessCoachActivity handlers there is no catch here, so a different
        // host throws ClassCastException out to the caller.
        FitnessCoachActivity fitnessActivity = (FitnessCoachActivity) context;
        fitnessActivity.showFullScreenBar();
    }

    /**
     * 切换标题栏状态
     */
    public static void appViewVisibility(Context context, WebView webView, JSONObject JSONObject, Callback callback) {
        // A null argument does nothing. No reply is sent on either branch.
        if (JSONObject != null) {
            // The branch is picked by searching the whole JSON text, so "menuVisibility" anywhere
            // in it, even inside a value, selects the menu branch.
            if (JSONObject.toString().contains("menuVisibility")) {
                int viewVisibility = JSONObject.optInt("menuVisibility");
                WebActivity webActivity = (WebActivity) context;
                // Both branches call the same two-int toggleMenu. This branch fixes the first
                // value at 1, so {"menuVisibility":0} acts like circleVisibility 1 with
                // shareVisibility 0.
                webActivity.toggleMenu(1, viewVisibility);
            } else {
                // An absent key reads as 0 through optInt.
                int circleVisibility = JSONObject.optInt("circleVisibility");
                int shareVisibility = JSONObject.optInt("shareVisibility");
                WebActivity webActivity = (WebActivity) context;
                webActivity.toggleMenu(circleVisibility, shareVisibility);
            }
        }
    }

    /**
     * 分享文本内容
     *
     * @param context    上下文
     * @param webView    WebView
     * @param jsonObject json参数
     * @param callback   回调函数
     */
    public static void doMoreShareCallback(final Context context, WebView webView, JSONObject jsonObject, final Callback callback)
            throws Exception {
        // All five keys are read with getString, so a missing one throws JSONException. That
        // exception is rethrown as IllegalStateException carrying only the message, and nothing is
        // shared.
        if (jsonObject != null) {
            try {
                String title = jsonObject.getString("title");
                String text = jsonObject.getString("text");
                String url = jsonObject.getString("url");
                String imageUrl = jsonObject.getString("imageUrl");
                String json_shareType = jsonObject.getString("share_type");

                // Builds a share panel with the message and copy options hidden. The listener
                // below answers the page only on success.
                ShareConfig shareConfig = new ShareConfig().withShowMsg(false).withShowCopy(false)
                        .withShareDataType(ShareDataType.SPORT).withListener(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                                if (callback != null) {
                                    JSONObject jObject = new JSONObject();
                                    // The success reply uses the envelope, and the page hears
                                    // nothing on error or cancel because those overrides are
                                    // empty.
                                    callback.apply(getJSONObject(0, "ok", jObject));
                                    // A non-empty share_type is also reported to the host, which
                                    // then has to be a CommonWebActivity for the cast to hold.
                                    if (!TextUtils.isEmpty(json_shareType)) {
                                        CommonWebActivity webActivity = (CommonWebActivity) context;
                                        webActivity.newShareSuccessBack(json_shareType);
                                    }
                                }
                            }

                            @Override
                            public void onError(Platform platform, int action, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int action) {

                            }
                        });

                ShareManager.doShareTextConfig(context, title, text, url, imageUrl, shareConfig);

            } catch (Exception e) {
                throw new IllegalStateException(e.getMessage());
            }
        }
    }


    //endregion

    /**
     * 注册分享信息
     *
     * @param context    Context
     * @param webView    WebView
     * @param jsonObject JSONObject
     */
    public static void registerShareInfo(Context context, WebView webView, JSONObject jsonObject,
                                         Callback callback) {
        // The three keys are required and the host must be a SportWebActivity. A failure at either
        // step skips the reply below, because the exception is caught after it.
        try {
            if (jsonObject != null) {
                String title = jsonObject.getString("title");
                String text = jsonObject.getString("text");
                String url = jsonObject.getString("url");
                SportWebActivity webActivity = (SportWebActivity) context;
                webActivity.registerShareInfo(title, text, url);
            }
            // With a null argument the page still gets an "ok" envelope, even though nothing was
            // registered.
            if (callback != null) {
                JSONObject returnJson = new JSONObject();
                JSONObject result = getJSONObject(0, "ok", returnJson);
                callback.apply(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享勋章
     */
    public static void shareMedal(Context context, WebView webView, JSONObject jsonObject, Callback callback) {
        // The host must be a CommonWebActivity, since the loading indicator and share listener
        // come from it.
        final CommonWebActivity webActivity = (CommonWebActivity) context;
        webActivity.setLoadingVisible(true);
        // The whole argument is mapped onto MedalBean by Gson. The else branch shows a "share
        // failed" toast and hides the loading indicator.
        final MedalBean info = new Gson().fromJson(jsonObject.toString(), MedalBean.class);
        if (info != null) {
            final ShareView shareView = new ShareView(webActivity, info);
            // alreadyToGenerate runs right away, and generateBitmap only inside the task posted
            // 2000 ms later on the WebView.
            shareView.alreadyToGenerate();
            webView.postDelayed(() -> {
                try {
                    // The loading indicator is hidden before the capture, so it is already gone if
                    // saving or sharing then fails and is only printed.
                    webActivity.setLoadingVisible(false);
                    //保存图片到手机
                    String path = BitmapUtils.savePic(shareView.generateBitmap());
                    ShareConfig config = new ShareConfig();
                    config.withShowFamilyCircle(false).withShowCopy(false).withShareDataType(ShareDataType.MEDAL).withListener(new CommonWebActivity.ShareActionCallback(webActivity)).withShowMsg(false);
                    // The saved picture path and the medal grade id go to the picture-share
                    // dialog, which has the family-circle, copy and message options hidden.
                    ShareManager.showSharePicDialog(webActivity, info.getMedal_grade_id(), path, config);
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }, 2 * 1000);
        } else {
            MainAppLike.makeToast("分享失败");
            webActivity.setLoadingVisible(false);
        }
    }

    //region 保险中心

    // 显示提示框
    public static void showComfirmDialog(Context context, WebView webView, JSONObject jsonObject, Callback callback) {

        // The dialog is shown first, and only then are its button text and message set. A null
        // argument shows no dialog.
        if (jsonObject != null) {
            String text = jsonObject.optString("text");

            CommonConfirmNoTipDialog dialog = new CommonConfirmNoTipDialog(context);
            dialog.show();
            dialog.setRightText("确定");
            dialog.setTips(text);
        }

        // "ok" is sent as soon as the dialog is shown, without waiting for the user to press the
        // button.
        if (callback != null) {
            try {
                JSONObject returnJson = new JSONObject();
                JSONObject result = getJSONObject(0, "ok", returnJson);
                callback.apply(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The host must be a SupplementActivity, which receives the raw argument. No reply is sent
     * from here.
     */
    public static void updateActiveInfo (Context context, WebView webView, JSONObject jsonObject, Callback callback) {
        SupplementActivity supplementActivity = (SupplementActivity) context;
        supplementActivity.updateActiveInfo(jsonObject);
    }

    /**
     * The SupplementActivity host answers through the callback passed to it.
     */
    public static void getActiveInfo (Context context, WebView webView, JSONObject jsonObject, Callback callback) throws Exception {
        SupplementActivity supplementActivity = (SupplementActivity) context;
        supplementActivity.getActiveInfo(callback);
    }

    //endregion

    /**
     * 上传签名图片
     *
     * @param context         上下文
     * @param webView         当前WebView
     * @param sharePicJSONObj 签名图片数据
     * @param callback        回调接口
     * @throws Exception exc
     */
    public static void uploadSignPicture(Context context, WebView webView,
                                         JSONObject sharePicJSONObj, Callback callback) throws Exception {
        // Only Gson's JsonParseException leads to the toast and finish. A missing "sign_pic"
        // throws org.json's JSONException, which skips this catch and goes to the caller through
        // the throws clause.
        try {
            String shareToUrl = sharePicJSONObj.getString("sign_pic");
            CommonWebActivity webActivity = (CommonWebActivity) context;
            webActivity.uploadSignPicture(shareToUrl);
        } catch (JsonParseException exc) {
            MainAppLike.makeToast("JSON 解析失败，请重试");
            CommonWebActivity webActivity = (CommonWebActivity) context;
            webActivity.finish();
        }
    }

    /**
     * 调起第三方支付
     *
     * @param context    上下文
     * @param webView    WebView
     * @param jsonObject json参数
     * @param callback   回调函数
     */
    public static void jsBridgeOpenPayView(Context context, WebView webView, JSONObject jsonObject, Callback callback) {
        // All three keys must be present before anything is launched, since any exception is only
        // printed. The payment result reaches the host's activity-result handling under
        // PAYMENT_REQUEST_CODE, and the callback is never used.
        try {
            String prepay_id = jsonObject.getString("prepay_id");
            // 仅校验字段存在
            jsonObject.getString("retailshop_no");
            jsonObject.getString("order_no");
            Intent intent = ActivityUtils.getStartPayOrderIntent(context, prepay_id, 0);
            ((Activity) context).startActivityForResult(intent, PAYMENT_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行指纹认证
     *
     * @param context    上下文
     * @param webView    WebView
     * @param jsonObject json参数
     * @param callback   回调函数
     */
    public static void jsBridgeVerifyTOUCHID(Context context, WebView webView, JSONObject jsonObject, final Callback callback) {
        try {
            // isNull is true both for a missing key and for a JSON null. Either way the page gets
            // status "0" and nothing is launched. This path calls the callback without checking it
            // for null.
            if (jsonObject == null || jsonObject.isNull("order_no")) {
                jsonObject = new JSONObject();
                jsonObject.put("status", "0");
                callback.apply(jsonObject);
                return;
            }

            // Status "1" means only that the request was accepted. It is sent before verification
            // even starts, and the outcome comes back under VERIFY_TOUCHID_REQUEST_CODE.
            if (callback != null) {
                JSONObject responseJson = new JSONObject();
                responseJson.put("status", "1");
                callback.apply(responseJson);
            }

            // A separate final reference is needed for the lambda, because jsonObject is
            // reassigned earlier in the method and so cannot be captured.
            JSONObject data = jsonObject;
            // The launch is posted 200 ms later on the WebView, after the status reply has been
            // sent.
            webView.postDelayed(() -> {
                try {
                    Intent intent = ActivityUtils.getVerifyTouchIDIntent(context, data.getString("order_no"));
                    ((Activity) context).startActivityForResult(intent, VERIFY_TOUCHID_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫一扫
     *
     * @param context    上下文
     * @param webView    WebView
     * @param jsonObject json参数
     * @param callback   回调函数
     */
    public static void jsBridgeScanQRCode(Context context, WebView webView, JSONObject jsonObject, Callback callback) {
        // The scan screen is opened by its display name through ActivityUtils.goToActivity. No
        // reply is sent.
        try {
            ActivityUtils.goToActivity("扫一扫", context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取手机网络状态（无网络、蜂窝数据、wifi）
     *
     * @param context    上下文
     * @param webView    WebView
     * @param jsonObject json参数
     * @param callback   回调函数
     */
    public static void networkStatus(Context context, WebView webView, JSONObject jsonObject, Callback callback) {
        try {
            //wifi不可用时再检测蜂窝数据
            int networkStatus = ConnectionUtils.isWifi(context) ? 2 : (ConnectionUtils.isMobile(context) ? 1 : 0);
            JSONObject json = new JSONObject();
            json.put("NetworkStatus", networkStatus);
            callback.apply(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开新窗口
     *
     * @param context    上下文
     * @param webView    WebView
     * @param jsonObject json对象
     * @param callback   回调函数
     */
    public static void openNewWebWindow(Context context, WebView webView, JSONObject jsonObject, Callback callback)
            throws Exception {
        // "dstUrl" is required. A missing key throws JSONException to the caller, and no reply is
        // sent either way.
        String url = jsonObject.getString("dstUrl");
        ActivityUtils.goToWebpage(context, url);
    }

    /**
     * 得到是否有计步传感器功能
     *
     * @param context  上下文
     * @param webView  WebView
     * @param json     json对象
     * @param callback 回调函数
     */
    public static void isStepCounterFeatureAvailable(Context context, WebView webView, JSONObject json, Callback callback) {
        // Without a callback nothing is queried. isCounter is the boolean read from the package
        // manager by StepSensorManager.
        if (callback != null) {
            try {
                JSONObject returnJson = new JSONObject();
                returnJson.put("isCounter", StepSensorManager.isStepCounterFeatureAvailable(context.getPackageManager()));
                callback.apply(returnJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //region 核身相关

    /**
     * 启动人脸核身
     */
    public static void startVerifyFace(Context context, WebView webView, JSONObject jsonObject, Callback callback) {
        // The argument's fields are mapped onto JsFaceCheckEntity. If name, ID number or card ID
        // is empty, a toast ("information incomplete") is shown and the method returns without
        // replying.
        JsFaceCheckEntity jsFaceCheckEntity = GsonHelper.stringToBean(jsonObject.toString(), JsFaceCheckEntity.class);
        if (TextUtils.isEmpty(JsFaceCheckEntity.nameOf(jsFaceCheckEntity))
                || TextUtils.isEmpty(JsFaceCheckEntity.idNoOf(jsFaceCheckEntity))
                || TextUtils.isEmpty(JsFaceCheckEntity.cardIdOf(jsFaceCheckEntity))) {
            Toaster.show("信息不全，无法认证！");
            return;
        }
        // Face check needs an Activity to start from. Any other context gets JSReturnCode -1 with
        // the message "unknown error".
        if (webView.getContext() instanceof Activity) {
            // The success tip, failure-action title and back option fall back to the entity's
            // field initializers when the page leaves them out.
            PersonalProfile personalProfile = new PersonalProfile(
                    JsFaceCheckEntity.nameOf(jsFaceCheckEntity),
                    JsFaceCheckEntity.idNoOf(jsFaceCheckEntity),
                    JsFaceCheckEntity.cardIdOf(jsFaceCheckEntity),
                    "https://m.health-app.example/views/xieyi/xy-smrz.jsp",
                    JsFaceCheckEntity.isBackEnabledOf(jsFaceCheckEntity),
                    JsFaceCheckEntity.successTipOf(jsFaceCheckEntity),
                    JsFaceCheckEntity.failActionTitleOf(jsFaceCheckEntity));
            FaceCheckConfig faceCheckConfig = new FaceCheckConfig("YOUR_FACE_LICENSE_ID",
                    "idl-license.face-android");
            FaceCheckEntity faceCheckEntity = new FaceCheckEntity(personalProfile, faceCheckConfig);
            // Headers are supplied through a lambda, so HeaderCreator is asked for them only when
            // the face-check flow calls it, not when the builder is set up.
            new FaceCheck.Builder()
                    .setFaceCheckEntity(faceCheckEntity)
                    .setHeaderProvider(() -> HeaderCreator.getInstance().getHeaderMap())
                    .setOnResultListener(new FaceCheck.OnResultListener() {
                        @Override
                        public void onResult(@NonNull FaceCheckResultEntity faceCheckResultEntity) {
                            // This local shadows the method parameter. The result's code and
                            // message are forwarded unchanged as JSReturnCode and JSReturnMessage.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("JSReturnCode", faceCheckResultEntity.getCode());
                                jsonObject.put("JSReturnMessage", faceCheckResultEntity.getMessage());
                                callback.apply(jsonObject);
                            } catch (JSONException e) {
                                // A JSON failure here is rethrown unchecked from inside the
                                // listener rather than being reported to the page.
                                throw new RuntimeException(e);
                            }
                        }

                        @Override
                        public void onCancel() {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                // A user cancel is reported with code -1 and a "you cancelled face
                                // verification" message, the same code used for a non-Activity
                                // host.
                                jsonObject.put("JSReturnCode", -1);
                                jsonObject.put("JSReturnMessage", "您取消了人脸验证");
                                callback.apply(jsonObject);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    })
                    .setTestServer(false)
                    .build()
                    .start((Activity) webView.getContext());
        } else {
            JSONObject resultJson = new JSONObject();
            try {
                resultJson.put("JSReturnCode", -1);
                resultJson.put("JSReturnMessage", "未知错误");
                callback.apply(resultJson);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Target type for the page's face-check argument. The static ...Of accessors read fields
     * directly and each dereferences its argument, so the entity passed in must not be null.
     */
    public static class JsFaceCheckEntity {
        private String name;
        private String IDNo;
        private String cardID;
        /**
         * This default and the next two remain in place when the parsed JSON omits the matching
         * key.
         */
        private boolean backEnabled = false;
        private String successTip = "身份认证成功，即将激活卡片";
        private String failActionTitle = "修改信息";

        public String getCardID() {
            return cardID;
        }

        public String getFailActionTitle() {
            return failActionTitle;
        }

        public String getIDNo() {
            return IDNo;
        }

        public String getName() {
            return name;
        }

        public String getSuccessTip() {
            return successTip;
        }

        public boolean isBackEnabled() {
            return backEnabled;
        }

        public void setBackEnabled(boolean backEnabled) {
            this.backEnabled = backEnabled;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public void setFailActionTitle(String failActionTitle) {
            this.failActionTitle = failActionTitle;
        }

        public void setIDNo(String IDNo) {
            this.IDNo = IDNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSuccessTip(String successTip) {
            this.successTip = successTip;
        }


        public static String nameOf(JsFaceCheckEntity entity) {
            return entity.name;
        }

        public static String idNoOf(JsFaceCheckEntity entity) {
            return entity.IDNo;
        }

        public static String cardIdOf(JsFaceCheckEntity entity) {
            return entity.cardID;
        }

        public static String successTipOf(JsFaceCheckEntity entity) {
            return entity.successTip;
        }

        public static String failActionTitleOf(JsFaceCheckEntity entity) {
            return entity.failActionTitle;
        }

        public static boolean isBackEnabledOf(JsFaceCheckEntity entity) {
            return entity.backEnabled;
        }
    }


    //endregion

}
