/*
 * Hosts a web page in a WebView with a custom title bar, a progress bar, an error view, a
 * full-screen video container and an overlay for video calls, and lets the page call native
 * features through named JS bridge handlers. The launching Intent supplies the URL, title, color
 * and card: initState rewrites and loads the URL, and page events from WebManager drive the
 * progress bar, the title text and the close button. Handlers answer the page through their
 * callback function. Payment, fingerprint-verify and refresh results arrive later in
 * onActivityResult and are pushed back with Callback.callH5. initState needs the views from initUI
 * and the manager from initManager.
 */
package com.norvidor.doctor.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.welveto.ResolutionUtils;
import com.welveto.thridpart.jinyaoshi.JinYaoshiUtils;
import com.welveto.utils.CommAppUtils;
import com.welveto.utils.GsonHelper;
import com.welveto.utils.TimeUtil;
import com.welveto.utils.Utils;
import com.belvodor.common.permissionUtil.PermissionInterceptor;
import com.belvodor.common.pictureSeletor.PhotoPickerDialog;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.VideoPlaySeekBarActivity;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.FingerprintHelper;
import com.norvidor.doctor.common.NewCookieHelper;
import com.norvidor.doctor.common.WebManager;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.jsbridge.BridgeImpl;
import com.norvidor.doctor.jsbridge.Callback;
import com.norvidor.doctor.jsbridge.JSBridge;
import com.norvidor.doctor.service.StepSensorManager;
import com.norvidor.doctor.view.web.FunctionalWebView;
import com.norvidor.libraryrtc.RtcEngine;
import com.norvidor.libraryrtc.data.net.response.RoomResponse;
import com.norvidor.xingye.R;
import com.norvidor.xingye.events.ReloadWeb;
import com.norvidor.xingye.utils.jsbridge.BridgeWebView;
import com.norvidor.xingye.utils.jsbridge.CallBackFunction;
import com.norvidor.xingye.utils.jsbridge.DefaultHandler;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulResponse;
import norvidor.protocal.base.restful.RestfulResponseListener;
import norvidor.protocal.base.restful.requestbody.UpdateStepsRequestBody;

import model.MCard;
import model.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.layer.core.Layer;

public class WebActivity extends YiBaoBaseActivity {
    /**
     * Intent extra keys read in initState. EXTRA_WEB_URL is also the Bundle key
     * onSaveInstanceState writes and onCreate reads back.
     */
    public static final String EXTRA_ENABLE_GOBACK = "enable_goback";
    public static final String EXTRA_MCARD = "mcard";
    public static final String EXTRA_STATUSBAR_COLOR = "statusbar_color";
    public static final String EXTRA_SYNC_TITLE = "sync_title";
    public static final String EXTRA_WEB_NAME = "web_name";
    public static final String EXTRA_WEB_URL = "web_url";
    /**
     * Request code checked in onActivityResult: a RESULT_OK reply with this code reloads the
     * current page.
     */
    public static final int REQUEST_REFRESH = 17;
    protected ImageView mIvMenu1;
    protected ImageView mIvMenu2;
    protected View mLayoutMenu;
    protected ProgressBar mProgressBar;
    protected TextView mTextTitle;
    /**
     * Pending file-chooser callback from the WebView, set by openFileChoose. It must receive
     * either the picked Uris or null before the page can finish its upload request, which is why
     * every cancel path below hands it null.
     */
    public ValueCallback<Uri[]> mUploadMessage;
    protected ImageView mViewBackIcon;
    protected TextView mViewBackTitle;
    protected View mViewTitleBar;
    protected WebManager mWebManager;
    protected FunctionalWebView mWebView;
    private FrameLayout mFlVideo;
    private RelativeLayout mLayoutTitle;
    /**
     * Card resolved in initState, either from EXTRA_MCARD or from the default card, and used when
     * the startup cookies are saved.
     */
    private MCard mMcard;
    private RelativeLayout mRlVideo;
    /**
     * Created lazily on the first file-chooser request and reused after that, so its listeners are
     * attached only once.
     */
    private PhotoPickerDialog mDialog = null;
    private View mViewBack;
    private View mViewClose;
    private View mViewError;
    private View mViewReLoad;
    /**
     * Color of the title bar. -1 stands for "not given", and tintColor also returns this value.
     */
    private int statusBarColor;
    /**
     * When true, the title of every page replaces the title text; when false, only the URL
     * patterns checked in onReceivedTitle do.
     */
    private boolean mSyncTitle = false;

    /**
     * Registers each native handler the page can call by name. Every handler receives the page's
     * raw data string and a function used to reply; handlers that never call it leave the page
     * without an answer. Nothing is registered while mWebView is null, so this depends on initUI
     * having found the view.
     */
    private void registerJsBridge() {
        if (mWebView != null) {
            // The assignment compiles only because FunctionalWebView is a BridgeWebView. This
            // local copy is used for the context in the permission check.
            BridgeWebView bridgeWebView = mWebView;
            // Handles bridge messages that name no registered handler.
            mWebView.setDefaultHandler(new DefaultHandler());
            mWebView.registerHandler("jsBridgeDoVideo", (data, function) -> {
                // Asks for the permissions only when at least one of them is missing. The null
                // result listener means nothing is retried or reported to the page afterwards.
                String[] permission = {Permission.RECORD_AUDIO, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE, Permission.SYSTEM_ALERT_WINDOW};
                if (!XXPermissions.isGranted(bridgeWebView.getContext(), permission)) {
                    XXPermissions.with(WebActivity.this)
                            .permission(permission)
                            .interceptor(new PermissionInterceptor("视频问诊", "用于与医生视频通话"))
                            .request(null);
                }
            });

            // Replies with the location string CommAppUtils.getAppLocationWsyf returns.
            mWebView.registerHandler("getAPPLocation", (data, function) -> function.onCallBack(CommAppUtils.getAppLocationWsyf()));

            // Expects JSON holding a dstUrl field and opens it in a new page. On malformed JSON or
            // a missing field, the error is only logged and the page gets no reply.
            mWebView.registerHandler("openNewWebWindow", (data, function) -> {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String dstUrl = jsonObject.getString("dstUrl");
                    ActivityUtils.goToWebpage(WebActivity.this, dstUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            // Stores the page's raw data under the tail_shop_location preference and closes this
            // activity, so the data is left for whichever screen reads that key next.
            mWebView.registerHandler("select_POI", (data, function) -> {
                PreferenceUtils.putString(WebActivity.this, "tail_shop_location", data);
                finish();
            });

            // Replies with the default card as JSON. A NullPointerException on that path is caught
            // and logged, and then the page gets no reply.
            mWebView.registerHandler("getDefaultCardInfo", (data, function) -> {
                try {
                    MCard mCard = EcardListHelper.getInstance().getDefaultCard();
                    function.onCallBack(GsonHelper.beanToString(mCard));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            });

            // Expects JSON with roomID and rtcToken. It first configures the shared RtcEngine with
            // the token and the logged-in user's birthday, id and name, and then enters the room.
            // A JSON error stops before the engine is built or the room is entered.
            mWebView.registerHandler("enterRTCVideoRoom", (data, function) -> {
                try {
                    MainAppLike.makeToast("正在接通视频...");
                    JSONObject jsonObject = new JSONObject(data);
                    String roomId = jsonObject.getString("roomID");
                    String rtcToken = jsonObject.getString("rtcToken");
                    User user = UserStateHelper.getInstance().getUser();
                    // The builder's callbacks link the call to this activity: hang-up tells the
                    // page through userStopCall, going offline removes the video overlay, and the
                    // view callbacks place the call's view inside mRlVideo.
                    RtcEngine.getInstance().build(new RtcEngine.Builder()
                            .token(rtcToken)
                            .birthday(TimeUtil.getDateYmd(user.getBirth_day()))
                            .dialogType(0)
                            .chatType(1)
                            .selfViewBig(true)
                            .fullScreen(false)
                            .eventCallback(new RtcEngine.EventCallback() {
                                @Override
                                public void onEnterRoom(boolean isSuccess, @NotNull String message) {
                                }

                                @Override
                                public void onHangUp(@NotNull Context context) {
                                    // Notifies the page that the call ended; any reply from the
                                    // page is ignored.
                                    mWebView.callHandler("userStopCall", "", data -> {

                                    });
                                }

                                @Override
                                public void onOffLine(@NotNull Context context) {
                                    // Hides the overlay and drops the video view, the same cleanup
                                    // exitRTCVideoRoom does.
                                    removeRtcView();
                                }
                            })
                            .viewBackListener(new RtcEngine.ViewBackListener() {
                                @Override
                                public void onMagnify() {
                                    // Both resize callbacks act on the view that videoView added
                                    // at index 0. Enlarging sets its top margin to 0, shrinking
                                    // restores the 70 dp offset, so the two only toggle that
                                    // margin.
                                    runOnUiThread(() -> {
                                        RelativeLayout.LayoutParams layoutParams =
                                                (RelativeLayout.LayoutParams) mRlVideo.getChildAt(0).getLayoutParams();
                                        layoutParams.topMargin = 0;
                                        mRlVideo.getChildAt(0).setLayoutParams(layoutParams);
                                    });
                                }

                                @Override
                                public void onShrink() {
                                    runOnUiThread(() -> {
                                        RelativeLayout.LayoutParams layoutParams =
                                                (RelativeLayout.LayoutParams) mRlVideo.getChildAt(0).getLayoutParams();
                                        layoutParams.topMargin = CommAppUtils.dip2px(MainAppLike.getContext(), 70);
                                        mRlVideo.getChildAt(0).setLayoutParams(layoutParams);
                                    });
                                }

                                @Override
                                public void videoView(@NotNull View view) {
                                    // Posted to the UI thread because the view arrives from the
                                    // engine's callback and is added to the layout.
                                    runOnUiThread(() -> {
                                        WeakReference<View> weakReference = new WeakReference<>(view);
                                        // The view is added only while the container is empty, so
                                        // repeated callbacks don't stack several video views.
                                        if (weakReference.get() != null && mRlVideo.getChildCount() == 0) {
                                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                            layoutParams.topMargin = CommAppUtils.dip2px(MainAppLike.getContext(), 70);
                                            mRlVideo.setVisibility(View.VISIBLE);
                                            mRlVideo.addView(weakReference.get(), 0, layoutParams);
                                        }
                                    });
                                }
                            })
                            .userId(String.valueOf(user.getUser_id()))
                            .userName(user.getUser_name())
                            .ruleType(1));
                    // Runs after build so that entering the room uses the configuration just set.
                    rtcEnterRoom(roomId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            // Removes the overlay first and then lets the engine close its call UI for this
            // activity.
            mWebView.registerHandler("exitRTCVideoRoom", (data, function) -> {
                removeRtcView();
                RtcEngine.getInstance().finishDialog(WebActivity.this);
            });
            // Replies {"showHLWYY": …}, which is the negation of CustomerConfig.isHideHlwyy for
            // the default card.
            mWebView.registerHandler("getInformationForInternetHospital", (data, function) -> {
                JSONObject product = new JSONObject();
                try {
                    product.put("showHLWYY", !CustomerConfig.isHideHlwyy(EcardListHelper.getInstance().getDefaultCard()));
                    function.onCallBack(product.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            // Replies with the stored city and location. Missing preferences fall back to areaID
            // "110100", empty name and address, 0 for both coordinates and false for o2oSupported.
            // The preference keys are spelled exactly as stored elsewhere.
            mWebView.registerHandler("getUserSelectedCity", (data, function) -> {
                try {
                    JSONObject jsonObject = new JSONObject("{}");
                    jsonObject.put("areaID", PreferenceUtils.getString(MainAppLike.getContext(), "select_cityid", "110100"));
                    jsonObject.put("name", PreferenceUtils.getString(MainAppLike.getContext(), "select_city_name", ""));
                    jsonObject.put("address", PreferenceUtils.getString(MainAppLike.getContext(), "loction_address", ""));
                    jsonObject.put("latitude", PreferenceUtils.getDouble(MainAppLike.getContext(), "loction_latitude", 0));
                    jsonObject.put("longitude", PreferenceUtils.getDouble(MainAppLike.getContext(), "loction_longtitude", 0));
                    jsonObject.put("o2oSupported", PreferenceUtils.getBoolean(MainAppLike.getContext(), "select_city_is_o2o", false));
                    function.onCallBack(jsonObject.toString());
                } catch (Exception exception) {
                    // Any failure while building or sending the reply is rethrown as an unchecked
                    // exception instead of being logged.
                    throw new RuntimeException("JSONParse Exception");
                }
            });
        }
    }

    /**
     * Hides the video overlay and removes every view in it, so the next videoView callback finds
     * the container empty and can add a view again.
     */
    private void removeRtcView() {
        mRlVideo.setVisibility(View.GONE);
        mRlVideo.removeAllViews();
    }

    /**
     * Asks the engine to enter the room on an IO thread and handles the result on the main thread,
     * because starting the call and showing messages touch the UI.
     */
    private void rtcEnterRoom(String roomId) {
        RtcEngine.getInstance().enterRoom(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RoomResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RoomResponse roomResponse) {
                        // The call starts only on a successful response that carries channel data.
                        // Any other response ends here without a message.
                        if (roomResponse.isSuccess() && roomResponse.getData() != null) {
                            RtcEngine.getInstance().setMChannelInfo(roomResponse.getData());
                            RtcEngine.getInstance().startRtc(WebActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an error whose message matches this exact text starts a permission
                        // request. The room is entered again, by calling this method recursively,
                        // only when every listed permission is granted.
                        if ("没有权限".equals(e.getMessage())) {
                            Toaster.show("请先给予权限");
                            XXPermissions.with(WebActivity.this)
                                    .permission(new String[]{Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE,
                                            Permission.RECORD_AUDIO})
                                    .interceptor(new PermissionInterceptor("视频通话",
                                            "用于与医生视频通话"))
                                    .request((granted, allGranted) -> {
                                        // retry entering the room once all permissions are granted
                                        if (allGranted) {
                                            rtcEnterRoom(roomId);
                                        }
                                    });
                        }
                        // Runs for every error, including the permission case above, so the error
                        // text is also shown there.
                        showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Replies {"rc": 1} to the page. uploadStepCount uses this for every failure.
     */
    private void sendFailedMessage(final Callback callback) {
        JSONObject product = new JSONObject();
        try {
            product.put("rc", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.apply(product);
    }

    /**
     * isAlbum controls both the camera and the album options. isMulSelect allows up to 9
     * selections, otherwise 1. The dialog cannot be closed by back, by touching outside or by
     * auto-dismiss, so the user must pick or cancel, and each of these paths answers
     * mUploadMessage.
     */
    private void showPhotoDialog(boolean isAlbum, boolean isShowVideo, boolean isMulSelect) {
        if (mDialog == null) {
            mDialog = new PhotoPickerDialog(this);
            mDialog.setAutoDismiss(false);
            mDialog.setCancelableOnClickKeyBack(false);
            mDialog.setCancelableOnKeyBack(false);
            mDialog.setCancelableOnTouchOutside(false);
            mDialog.setOnResultCallbackListener(new PhotoPickerDialog.OnResultListener() {

                @Override
                public void onCancel(@NonNull Layer layer) {
                    // Hands null to the WebView so the page's file request finishes as cancelled,
                    // then clears the field.
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                    layer.dismiss();
                }

                @Override
                public void onPickPhotoResult(@NonNull Layer layer, int selector, @NonNull List<String> list) {
                    takePictureResult(list);
                    layer.dismiss();
                }

                @Override
                public void onTakePhotoResult(@NonNull Layer layer, int selector, @NonNull String file) {
                    takePictureResult(Collections.singletonList(file));
                    layer.dismiss();
                }
            });
            mDialog.setOnOptionClickListener(new PhotoPickerDialog.OnOptionClick() {
                @Override
                public boolean onCancelClick() {
                    // Same cancel handling for the dialog's own cancel option. Returning true
                    // reports the click as handled.
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                    mDialog.dismiss();
                    return true;
                }
            });
        }

        // Set on every show because the dialog is reused across requests that may differ in mode.
        if (isMulSelect) {
            mDialog.setMaxSelector(9);
        } else {
            mDialog.setMaxSelector(1);
        }

        mDialog.showCamera(isAlbum);
        mDialog.showAlbum(isAlbum);
        mDialog.showVideo(isShowVideo);

        mDialog.show();
    }

    /**
     * Turns each picked path into a file Uri and hands the whole array to the WebView at once. Two
     * paths give a two-element Uri array. Nothing happens when no callback is pending.
     */
    private void takePictureResult(List<String> list) {
        if (mUploadMessage != null) {
            List<Uri> uris = new ArrayList<>();
            for (String file : list) {
                Uri uri = Uri.fromFile(new File(file));
                uris.add(uri);
            }
            Uri[] results = new Uri[uris.size()];
            uris.toArray(results);
            mUploadMessage.onReceiveValue(results);
        }
    }

    /**
     * A null title leaves the current text, but the close button and title width are still
     * refreshed.
     */
    private void updateTitle(String title) {
        if (title != null) {
            this.setTitle(title);
            mTextTitle.setText(title);
        }
        updateWebTitleState();
    }

    /**
     * The title area is laid out in three ways. If the close button shows and the title has fewer
     * than 7 characters, the area is a fixed width of 300 scaled units with a 200-unit right
     * margin, centered. If the close button shows and the title is longer, it fills the bar
     * between a 220-unit left and 120-unit right margin and is left-aligned. Without the close
     * button it is centered between 120-unit margins on both sides. With a scale of 1.5, the short
     * case gives 450 px width and 300 px right margin.
     */
    private void updateTitleWidth() {
        if (mViewClose.getVisibility() == View.VISIBLE) {
            String text = mTextTitle.getText().toString();
            int length = text.length();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (length < 7) {
                layoutParams.width = (int) (ResolutionUtils.getScaleWidth() * 300);
                layoutParams.rightMargin = (int) (ResolutionUtils.getScaleWidth() * 200);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mLayoutTitle.setLayoutParams(layoutParams);
                mTextTitle.setGravity(Gravity.CENTER);
            } else {
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.leftMargin = (int) (ResolutionUtils.getScaleWidth() * 220);
                layoutParams.rightMargin = (int) (ResolutionUtils.getScaleWidth() * 120);
                mLayoutTitle.setLayoutParams(layoutParams);
                mTextTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = (int) (ResolutionUtils.getScaleWidth() * 120);
            layoutParams.rightMargin = (int) (ResolutionUtils.getScaleWidth() * 120);
            mLayoutTitle.setLayoutParams(layoutParams);
            mTextTitle.setGravity(Gravity.CENTER);
        }

    }

    /**
     * Creates the WebManager around the WebView found in initUI, connects its page events to this
     * activity's views, and then registers the bridge handlers.
     */
    @Override
    public void initManager() {
        mWebManager = new WebManager(this, mWebView);
        mWebManager.setWebStateListener(new WebManager.WebStateListener() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Each history change can change whether going back is possible, so the close
                // button is refreshed.
                super.doUpdateVisitedHistory(view, url, isReload);
                updateWebTitleState();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the progress bar and refreshes the title state, then calls the hook that
                // subclasses can override.
                mProgressBar.setVisibility(View.GONE);
                updateWebTitleState();
                onH5PageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {

            }

            @Override
            public void onReceivedError() {
                // Swaps the page for the error view. Pressing reload in onClick swaps them back.
                mProgressBar.setVisibility(View.GONE);
                mWebView.setVisibility(View.INVISIBLE);
                mViewError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A URL containing xnService always gets a fixed title. URLs on the two booking
                // hosts always take the page title. Any other page takes it only when mSyncTitle
                // is set.
                if (view.getUrl() != null && view.getUrl().contains("xnService")) {
                    updateTitle("在线客服");
                } else if (view.getUrl() != null
                        && (view.getUrl().contains("booking.pharmacy.example")
                        || view.getUrl().contains("booking.test5.pharmacy.example"))) {
                    updateTitle(title);
                } else if (mSyncTitle) {
                    updateTitle(title);
                }
            }

            @Override
            public void openFileChoose(ValueCallback<Uri[]> uploadMessage,
                                       boolean isAlbum, boolean isShowVideo,
                                       boolean isMulSelect) {
                // Replaces any earlier pending callback with the new one before showing the
                // picker.
                mUploadMessage = uploadMessage;
                showPhotoDialog(isAlbum, isShowVideo, isMulSelect);
            }

            @Override
            public void shouldInterceptRequest(String url) {

            }
        });
        // The listener keeps only a weak reference to this activity.
        mWebManager.setOnVideoPlayListener(new CustomerVideoPlayListener(this));

        // Runs after the manager is created, although the handlers only use mWebView.
        registerJsBridge();
    }

    /**
     * Sets up the title bar from the Intent and then decides how to handle the URL. A null URL
     * closes the activity. An app-scheme URL is handed to a local screen and nothing is loaded.
     * Any other URL is rewritten, given cookies and loaded.
     */
    @Override
    public void initState() {
        setTitleBarVisible(false);

        // Runs before any page is loaded, so the close button starts hidden unless the manager
        // already has history.
        updateWebTitleState();

        mSyncTitle = getIntent().getBooleanExtra(EXTRA_SYNC_TITLE, false);
        String title = getIntent().getStringExtra(EXTRA_WEB_NAME);
        statusBarColor = getIntent().getIntExtra(EXTRA_STATUSBAR_COLOR, -1);
        // An extra equal to -1, which is also the int value of opaque white, is treated as absent
        // and replaced by the theme color.
        if (statusBarColor != -1) {
            mViewTitleBar.setBackgroundColor(statusBarColor);
        } else {
            statusBarColor = ThemeConfig.getTitleBarColor();
            mViewTitleBar.setBackgroundColor(statusBarColor);
        }
        // On a bar that isDark reports as light, the back icon and the text turn black.
        if (!isDark()) {
            mViewBackIcon.setImageResource(R.drawable.common_back_black);
            mViewBackTitle.setTextColor(Color.BLACK);
            mTextTitle.setTextColor(Color.BLACK);
            // On API 23 and up, the status bar icons are also switched to dark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Applies the Intent's title before loading, and it may be null.
        updateTitle(title);

        String url = getIntent().getStringExtra(EXTRA_WEB_URL);
        if (url == null) {
            finish();
            return;
        }
        // Both URL prefixes open a local screen instead of a page; loading is skipped and this
        // activity stays open.
        if (url.startsWith("jbtapp")) {
            ActivityUtils.startLocalActivity(mWebView.getContext(), url);
            return;
        }
        if (url.startsWith("ibcapp")) {
            ActivityUtils.startLocalActivity(mWebView.getContext(), url);
            return;
        }
        // For partner URLs, product parameters built from the logged-in user are appended to the
        // end of the URL string as they are.
        if (url.contains("partner.example")) {
            User user = UserStateHelper.getInstance().getUser();
            String productParams = JinYaoshiUtils.getProductParams(user);
            url = url + productParams;
        }

        mMcard = (MCard) getIntent().getSerializableExtra(EXTRA_MCARD);
        if (mMcard == null) {
            mMcard = EcardListHelper.getInstance().getDefaultCard();
        }
        // Applies to http and https URLs except those containing one excluded domain. The host is
        // swapped for the one NewCookieHelper returns, and cookies are saved for the new URL's
        // domain before loading, so the first request already carries them. A malformed URL skips
        // both steps but is still loaded.
        if (url.startsWith("http") && !url.contains("baidu.com")) {
            try {
                URL u = new URL(url);
                // String.replace changes every occurrence of the host text in the URL, not only
                // the host part.
                url = url.replace(u.getHost(), NewCookieHelper.getNewHost(u.getHost()));
                NewCookieHelper.saveCommonCookies(mWebView.getContext(), url, Utils.getDomainName(url), mMcard);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        // The JS interface named app is removed before loadUrl, so the page loaded next cannot
        // reach it.
        if ("https://shop.example/".equals(url)) {
            mWebView.removeJavascriptInterface("app");
        }
        mWebManager.loadUrl(url);
    }

    /**
     * Finds every view this activity uses, and routes the title bar, error, reload and menu clicks
     * to onClick.
     */
    @Override
    public void initUI() {
        mViewTitleBar = findViewById(R.id.web_titlebar);
        mViewBackIcon = findViewById(R.id.web_titlebar_back_icon);
        mViewBackTitle = findViewById(R.id.web_titlebar_back_text);
        mViewClose = findViewById(R.id.web_titlebar_close);
        mLayoutTitle = findViewById(R.id.web_titlebar_title_area);
        mTextTitle = findViewById(R.id.web_titlebar_title);
        mProgressBar = findViewById(R.id.web_progressbar);
        mWebView = findViewById(R.id.web_view);
        mViewError = findViewById(R.id.web_view_error);
        mViewBack = findViewById(R.id.web_view_back);
        mViewReLoad = findViewById(R.id.web_view_reload);
        mFlVideo = findViewById(R.id.fl_video);
        mRlVideo = findViewById(R.id.rl_video);

        mViewBackIcon.setOnClickListener(this);
        mViewBackTitle.setOnClickListener(this);
        mViewClose.setOnClickListener(this);
        mViewError.setOnClickListener(this);
        mViewBack.setOnClickListener(this);
        mViewReLoad.setOnClickListener(this);

        mLayoutMenu = findViewById(R.id.layout_right_menu);
        mIvMenu1 = findViewById(R.id.iv_menu_01);
        mIvMenu1.setOnClickListener(this);
        mIvMenu2 = findViewById(R.id.iv_menu_02);
        mIvMenu2.setOnClickListener(this);
    }

    /**
     * The payment and fingerprint results are wrapped in JSON and sent to page functions through a
     * Callback bound to this WebView. A missing result Intent sends nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BridgeImpl.PAYMENT_REQUEST_CODE) {
            if (data != null) {
                String prepayId = data.getStringExtra("prepay_id");
                // -2 is reported when the payment result carries no status.
                int status = data.getIntExtra("pay_status", -2);
                Callback callback = new Callback(mWebView, "0");
                JSONObject product = new JSONObject();
                try {
                    product.put("prepay_id", prepayId);
                    product.put("pay_status", status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.callH5("jsBridgePayReturn", product);
            }
        } else if (requestCode == BridgeImpl.VERIFY_TOUCHID_REQUEST_CODE) {
            if (data != null) {
                int status = data.getIntExtra("verify_status", -2);
                String touchVerifyToken = data.getStringExtra("touch_verify_token");
                String orderNo = data.getStringExtra("order_no");
                Callback cb = new Callback(mWebView, "0");
                JSONObject jsonObject = new JSONObject();
                try {
                    if (touchVerifyToken != null) {
                        jsonObject.put("touch_verify_token", touchVerifyToken);
                    }
                    // Only a status of 1 is reported as "1". Any other value, including the -2
                    // default for a missing status, is reported as "0". The token and order number
                    // are included only when present.
                    if (status == 1) {
                        jsonObject.put("status", "" + status);
                    } else {
                        jsonObject.put("status", "0");
                    }
                    if (orderNo != null) {
                        jsonObject.put("order_no", orderNo);
                    }
                    jsonObject.put("device_no", FingerprintHelper.getDeviceNo());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cb.callH5("jsBridgeAppVerifyTOUCHIDReturn", jsonObject);
            }
        } else if (requestCode == REQUEST_REFRESH) {
            // 刷新网页
            if (resultCode == RESULT_OK) {
                // Reloads only on RESULT_OK, so a cancelled child screen leaves the page as it is.
                if (mWebManager != null) {
                    mWebManager.reload();
                }
            }
        }
    }

    /**
     * The checks are independent ifs rather than else-ifs. The back icon and back text go back one
     * step, close and the error view's back button finish, and reload brings the page back from
     * the error view.
     */
    @Override
    public void onClick(View v) {
        if (v == mViewBackIcon || v == mViewBackTitle) {
            viewBack();
        }

        if (v == mViewClose || v == mViewBack) {
            close();
        }

        // The WebView is made visible again before reloading, reversing the swap done in
        // onReceivedError.
        if (v == mViewReLoad) {
            mWebView.setVisibility(View.VISIBLE);
            mViewError.setVisibility(View.INVISIBLE);
            if (mWebManager != null) {
                mWebManager.reload();
            }
        }
    }

    /**
     * Fixes the font configuration and registers the bridge implementation before the layout is
     * inflated. A saved instance restores the last URL.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 锁定字体
        Resources res = getResources();
        // setToDefaults sets the font scale to 1, so the system font size setting does not enlarge
        // text in the views inflated afterwards.
        Configuration cfg = new Configuration();
        cfg.setToDefaults(); // 这步得到的是系统默认的Configuration
        res.updateConfiguration(cfg, res.getDisplayMetrics());

        // Registered under the name bridge before the layout is inflated.
        JSBridge.register("bridge", BridgeImpl.class);
        setContentView(R.layout.activity_web);
        // Reloads the URL saved by onSaveInstanceState when the activity is recreated.
        if (savedInstanceState != null) {
            String url = savedInstanceState.getString(EXTRA_WEB_URL);
            mWebManager.loadUrl(url);
        }
    }

    /**
     * The web view is torn down before the base class is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mWebManager != null) {
            mWebManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebManager != null) {
            mWebManager.onPause();
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebManager != null) {
            mWebManager.onResume();
        }
    }

    /**
     * Saves the page currently shown rather than the starting URL, so navigation inside the page
     * survives recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_WEB_URL, mWebManager.getUrl());
    }

    /**
     * Registration here and unregistration in onStop limit ReloadWeb delivery to the time the
     * activity is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void close() {
        finish();
    }

    public MCard getMcard() {
        return mMcard;
    }

    /**
     * True only when the bar and all its ancestors are visible, not just the bar's own flag.
     */
    public boolean isTitlebarVisibility() {
        return mViewTitleBar.isShown();
    }

    /**
     * Hook called after every page finishes loading; it does nothing here and is meant to be
     * overridden.
     */
    public void onH5PageFinished(WebView view, String url) {

    }

    /**
     * Sticky means a ReloadWeb posted earlier is delivered as soon as onStart registers. The event
     * is not removed here, so it is delivered again on each later onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void reload(ReloadWeb event) {
        mWebManager.reload();
    }

    public void setMenu1Drawable(int id) {
        mIvMenu1.setImageResource(id);
    }

    public void setMenu1Visibility(int visibility) {
        mIvMenu1.setVisibility(visibility);
    }

    public void setMenu2Drawable(int id) {
        mIvMenu2.setImageResource(id);
    }

    public void setMenu2Visibility(int visibility) {
        mIvMenu2.setVisibility(visibility);
    }

    public void setMenuLayoutVisibility(int visibility) {
        mLayoutMenu.setVisibility(visibility);
    }

    public void setTitlebarVisibility(int visibility) {
        mViewTitleBar.setVisibility(visibility);
    }

    /**
     * Opens the video in the native player screen at the given position.
     */
    public void startPlayVideo(String videoUrl, int postion) {
        startActivity(VideoPlaySeekBarActivity.getVideoIntent(this, videoUrl, postion));
    }

    /**
     * right controls menu 2 and left controls menu 1. Any value other than VISIBLE, INVISIBLE
     * included, hides the icon with GONE.
     */
    public void toggleMenu(int right, int left) {
        if (right == View.VISIBLE) {
            setMenu2Visibility(View.VISIBLE);
        } else {
            setMenu2Visibility(View.GONE);
        }
        if (left == View.VISIBLE) {
            setMenu1Visibility(View.VISIBLE);
        } else {
            setMenu1Visibility(View.GONE);
        }
    }

    /**
     * Returns the title bar color chosen in initState.
     */
    @Override
    public int tintColor() {
        return statusBarColor;
    }

    /**
     * Called after history changes, page loads, title updates and back steps, because the close
     * button appears only when the web history can go back.
     */
    public void updateWebTitleState() {
        System.out.println("WebActivity.updateWebTitleState mWebManager.canGoBack() : " + mWebManager.canGoBack());
        // The title width depends on this visibility, so the width is recomputed right after it.
        mViewClose.setVisibility(mWebManager.canGoBack() ? View.VISIBLE : View.GONE);
        updateTitleWidth();
    }

    /**
     * Uploads today's step count and replies to the page. It fails with {"rc": 1} when there is no
     * record, the record is not from today, the count is negative, the user is not logged in, or
     * the request fails. Otherwise the page receives {"rc": 0} with a message.
     */
    public void uploadStepCount(@NonNull Callback callback) {
        StepSensorManager.StepRecord record = StepSensorManager.getStepRecord(this);
        if (record == null || !StepSensorManager.isToday(record.record_time)) {
            sendFailedMessage(callback);
            return;
        }
        int count = StepSensorManager.getRecordStepCount(record);
        if (count < 0) {
            sendFailedMessage(callback);
            return;
        }

        if (!UserStateHelper.getInstance().hasLogin()) {
            sendFailedMessage(callback);
            return;
        }

        int uid = UserStateHelper.getInstance().getUserId();
        UpdateStepsRequestBody requestBody = new UpdateStepsRequestBody();
        requestBody.setSteps(count);
        // The date comes from the record's own timestamp, which the earlier check limits to today.
        requestBody.setDate(TimeUtil.getDateYmd(new java.util.Date(record.record_time)));
        // Fixed type codes sent with every upload.
        requestBody.setInput_type(1);
        requestBody.setSource_type(4);
        requestBody.putHeader("ebao-uid", String.valueOf(uid));
        requestBody.putHeader("Accept", "*/*");
        // addRequest queues the request. onResponse reports success without reading the response
        // body.
        addRequest(new RestfulRequest(
                Request.Method.POST,
                requestBody,
                new RestfulResponseListener<RestfulResponse>() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        sendFailedMessage(callback);
                    }

                    @Override
                    public void onResponse(RestfulResponse data) {
                        JSONObject product = new JSONObject();
                        try {
                            product.put("rc", 0);
                            product.put("msg", "成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callback.apply(product);
                    }
                }));
    }

    /**
     * A full-screen video is closed first and counts as the whole step. Otherwise it goes back in
     * web history, or finishes when there is none, and then refreshes the close button.
     */
    public void viewBack() {
        if (mWebManager.getOnVideoPlayListener() != null) {
            if (mWebManager.getOnVideoPlayListener().isFullScreen()) {
                mWebManager.getOnVideoPlayListener().onHideCustomView();
                return;
            }
        }

        if (mWebManager.canGoBack()) {
            mWebManager.goBack();
        } else {
            finish();
        }
        updateWebTitleState();
    }

    /**
     * Shows the WebView's full-screen video view in mFlVideo and hides the page while it is shown.
     * Only one custom view is kept at a time.
     */
    public static class CustomerVideoPlayListener implements WebManager.OnVideoPlayListener {

        /**
         * Callback from the WebView, told when the full-screen view has been removed.
         */
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        /**
         * Non-null exactly while a full-screen view is shown; isFullScreen depends on this.
         */
        private View mVideoView;
        /**
         * Weak so that this listener does not keep a finished activity alive.
         */
        private WeakReference<WebActivity> mWebActivityWeakReference;

        public CustomerVideoPlayListener(WebActivity activity) {
            mWebActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public boolean isFullScreen() {
            return mVideoView != null;
        }

        /**
         * Ignored when nothing is shown.
         */
        @Override
        public void onHideCustomView() {
            if (mVideoView == null) {
                return;
            }
            WebActivity webActivity = mWebActivityWeakReference.get();
            // Cleared before the activity check, so the shown state is reset even if the activity
            // is gone.
            mVideoView = null;
            if (webActivity == null) {
                return;
            }
            // Tells the WebView the view is gone, then empties the container and shows the page
            // again.
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
            }
            webActivity.mFlVideo.removeAllViews();
            webActivity.mFlVideo.setVisibility(View.GONE);
            webActivity.mWebView.setVisibility(View.VISIBLE);

        }

        /**
         * Nothing happens if the activity is gone. A second view while one is shown is refused by
         * calling its callback's onCustomViewHidden at once.
         */
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            WebActivity webActivity = mWebActivityWeakReference.get();
            if (webActivity == null) {
                return;
            }
            if (mVideoView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // Kept so that onHideCustomView can tell the WebView when the view is removed.
            mCustomViewCallback = callback;

            webActivity.mFlVideo.setVisibility(View.VISIBLE);
            webActivity.mWebView.setVisibility(View.GONE);
            mVideoView = view;
            webActivity.mFlVideo.addView(mVideoView);

        }
    }
}
