/*
 * Drives the settings screen: it shows the installed version name, the current image cache size
 * and a dot when a newer version code was saved earlier, and routes taps to web pages, an update
 * check, cache clearing or logout. The base class's init hooks wire things up: initManager gets
 * the clipboard, initUI finds views and sets this activity as their click listener, and initState
 * fills them in, so initState must run after initUI. The mBooleanTag field is shared between
 * onClick and clearCache and decides whether the one confirm dialog logs out or clears the cache.
 * A successful update check writes "new_version_code" to preferences, and initState reads it later
 * to decide whether to show the dot.
 */
package com.norvidor.xingye.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.BaseAutoSizeActivity;
import com.welveto.utils.GsonHelper;
import com.hjq.toast.Toaster;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.dialog.DeleteImageDialog;
import com.norvidor.doctor.activity.dialog.UpdateAppDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.mvp.data.RetrofitManager;
import com.norvidor.doctor.mvp.data.RxException;
import com.norvidor.doctor.mvp.data.old.BaseResponse;
import com.norvidor.doctor.mvp.data.request.base.BaseSignParamMapRequest;
import com.norvidor.xingye.R;
import com.norvidor.xingye.XyCheckVersion;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import norvidor.GlobalManager;
import norvidor.PreferenceUtils;

public class XySettingActivity extends BaseAutoSizeActivity {

    /**
     * Confirm dialog made anew on each clearCache call; the OK listener reads this field, so it
     * always dismisses the most recent dialog.
     */
    private DeleteImageDialog mDialog;
    private TextView mTextLoginOut;
    private TextView mTextCache;
    private TextView mTextVersion;
    private View mViewVersionState;
    private View mViewCache;
    private RelativeLayout mProtocolCertificate;
    private RelativeLayout mSettingVersionview;

    private RelativeLayout mRLPersonalInfoList;
    private RelativeLayout mRLThirdPartShareList;
    private RelativeLayout mProtocolUser;
    private TextView mTvICP;

    // true: 退出登录；false: 清理缓存
    private Boolean mBooleanTag = true;

    /**
     * Set in initManager and used only by the filing-number long-press handler.
     */
    private ClipboardManager clipboardManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xy_activity_setting);
    }

    @Override
    public void initManager() {
        // The getSystemService(Class) overload exists only from API 23, so older devices look the
        // service up by name and cast it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            clipboardManager = getSystemService(ClipboardManager.class);
        } else {
            // Fetch an instance of the clipboard service.
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        }
    }

    @Override
    public void initState() {
        setTitle("设置");
        setTitleBarVisible(true);
        // A stored code of 0 (the default) never shows the dot; for example, stored 105 against
        // installed 104 shows it, and stored 104 hides it.
        if (PreferenceUtils.getInt(this, "new_version_code", 0) > GlobalManager.getVersionCode()) {
            mViewVersionState.setVisibility(View.VISIBLE);
        } else {
            mViewVersionState.setVisibility(View.GONE);
        }
        mTextVersion.setText("v" + GlobalManager.getVersionName());
        mTextCache.setText(ImageLoader.getMemorySize());

        // Long-pressing the filing label copies the number as plain text and confirms with a
        // toast.
        mTvICP.setOnLongClickListener(v -> {
            // Creates a ClipData object to add to the clipboard.
            ClipData clipData = ClipData.newPlainText("备案号", "沪ICP备00000000号-1");
            clipboardManager.setPrimaryClip(clipData);
            Toaster.showLong("已复制备案号");
            // Returning false leaves the long press unconsumed, so on release the click listener
            // set in initUI can also fire and open the filing site.
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initUI() {
        // Every view found here is used by initState or onClick, so these lookups must happen
        // before either runs.
        mTextLoginOut = findViewById(R.id.setting_loginout);
        mTextCache = findViewById(R.id.setting_cache);
        mTextVersion = findViewById(R.id.setting_version);
        mViewVersionState = findViewById(R.id.version_state);
        mProtocolCertificate = findViewById(R.id.protocol_certificate);
        mSettingVersionview = findViewById(R.id.setting_versionview);
        mRLPersonalInfoList = findViewById(R.id.rl_user_personal_info_list);
        mRLThirdPartShareList = findViewById(R.id.rl_user_third_part_share_list);
        mTvICP = findViewById(R.id.setting_icp);
        mViewCache = findViewById(R.id.setting_cache_view);
        mProtocolUser = findViewById(R.id.protocol_user);


        // Each row uses the activity itself as its listener, so all taps arrive in onClick and are
        // told apart by view identity.
        mTextLoginOut.setOnClickListener(this);
        mViewCache.setOnClickListener(this);
        mProtocolCertificate.setOnClickListener(this);

        mProtocolUser.setOnClickListener(this);

        mSettingVersionview.setOnClickListener(this);
        mRLPersonalInfoList.setOnClickListener(this);
        mRLThirdPartShareList.setOnClickListener(this);
        mTvICP.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        //退出登录
        if (v == mTextLoginOut) {
            // The flag is set before clearCache because both the dialog text and the OK action
            // read it.
            mBooleanTag = true;
            clearCache();
        }

        //清理缓存
        if (v == mViewCache) {
            // The cache size is compared as formatted text; a size of "0.0Byte" means there is
            // nothing to clear, so a toast replaces the dialog.
            if (ImageLoader.getMemorySize().equals("0.0Byte")) {
                MainAppLike.makeToast("暂无缓存");
                return;
            } else {
                mBooleanTag = false;
                clearCache();
            }
        } else if (v == mProtocolCertificate) {
            String mSkipVisitUrl = "https://m.app-host.example/views/xieyi/privacy.html";
            ActivityUtils.goToWebpage(XySettingActivity.this, mSkipVisitUrl);
        } else if (v == mProtocolUser) {
            String mSkipVisitUrl = "https://m.app-host.example/views/xieyi/user.html";
            ActivityUtils.goToWebpage(XySettingActivity.this, mSkipVisitUrl);
        } else if (v == mSettingVersionview) {
            // Fetches the version description on an io thread and handles it on the main thread;
            // the loading view appears on subscribe and doFinally hides it after either success or
            // error.
            RetrofitManager.getInstance().getApiService().checkVersionUpdate("https://dl.app-host.example/app/version/android.json")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> setLoadingVisible(true))
                    .doFinally(() -> setLoadingVisible(false))
                    .subscribe(new SingleObserver<XyCheckVersion.VersionInfo>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(XyCheckVersion.VersionInfo xy) {
                            int versionCode = GlobalManager.getVersionCode();
                            // A remote code equal to or below the installed one stores nothing, so
                            // the dot stays as it is.
                            if (xy.versioncode <= versionCode) {
                                Toaster.showLong("已经是最新版本!");
                                return;
                            }
                            //新版本大于当前版本，保存一下
                            PreferenceUtils.putInt(getApplicationContext(), "new_version_code", xy.versioncode);
                            // The full version info is saved as JSON next to the code saved just
                            // above, so the dot can appear on later visits without another
                            // request.
                            PreferenceUtils.putString(getApplicationContext(), "new_version_info", GsonHelper.beanToString(xy));

                            // A force flag already set by the server is kept; otherwise the update
                            // is forced only when the installed code is below lowestVersion, e.g.
                            // lowestVersion 100 with installed 98 gives true, and with installed
                            // 100 gives false.
                            if (!xy.isForceUpdate) {
                                xy.isForceUpdate = xy.lowestVersion > versionCode;
                            }
                            UpdateAppDialog dialog = new UpdateAppDialog(XySettingActivity.this);
                            dialog.show();
                            // The dialog is filled with the version info only after show has been
                            // called.
                            dialog.update(xy);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }
                    });
        } else if (mRLThirdPartShareList == v) {
            String mSkipVisitUrl = "https://m.app-host.example/views/xieyi/share-list.html";
            ActivityUtils.goToWebpage(XySettingActivity.this, mSkipVisitUrl);
        } else if (mRLPersonalInfoList == v) {
            String mSkipVisitUrl = "https://m.app-host.example/views/xieyi/collection-list.html";
            ActivityUtils.goToWebpage(XySettingActivity.this, mSkipVisitUrl);
        } else if (mTvICP == v) {
            String mSkipVisitUrl = "https://beian.miit.gov.cn";
            ActivityUtils.goToWebpage(XySettingActivity.this, mSkipVisitUrl);
        }

    }

    /**
     * 确认对话框：退出登录或清理缓存
     */
    private void clearCache() {
        mDialog = new DeleteImageDialog(this);
        mDialog.setMessage(mBooleanTag ? "确定退出登录？" : "确定清除本地缓存？");
        // The flag is read when OK is tapped, not when the dialog is built.
        mDialog.setClickOkListener(() -> {
                    if (mBooleanTag) {
                        logout();
                        // The dialog closes right away; logout finishes on its own and shows its
                        // own toasts.
                        mDialog.dismiss();
                    } else {
                        // The emitted string only triggers the chain: the disk cache is cleared in
                        // doOnNext on an io thread, then onNext clears the memory cache on the
                        // main thread and refreshes the size label.
                        Observable.just("ImageLoader.getMemorySize()")
                                .doOnNext(memorySize -> ImageLoader.clearDiskCache())
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(disposable -> XySettingActivity.this.setLoadingVisible(true))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(() -> XySettingActivity.this.setLoadingVisible(false))
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(String s) {
                                        ImageLoader.clearMemoryCache();
                                        mTextCache.setText(ImageLoader.getMemorySize());
                                        mDialog.dismiss();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Only onNext dismisses the dialog, so after an error the
                                        // dialog stays open and the failure is just logged.
                                        String msg = e.getMessage();
                                        Logger.e(Objects.requireNonNull(msg));
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }
                }
        );
        mDialog.show();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Hides any loading view still showing when the screen leaves the foreground, in case a
        // request's doFinally has not run yet.
        runOnUiThread(() -> setLoadingVisible(false));
    }

    /**
     * 退出登录
     **/
    private void logout() {
        // The request object only supplies the signed header that the logout call sends.
        BaseSignParamMapRequest request = new BaseSignParamMapRequest();
        RetrofitManager.getInstance().getApiService().logout(request.generateSignHeader())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> setLoadingVisible(true))
                .doFinally(() -> XySettingActivity.this.setLoadingVisible(false))
                .subscribe(baseResponse -> {
                    // An expired token also leads to a local logout; any other failure shows the
                    // server's message and leaves the user signed in, and network errors are shown
                    // as a toast by RxException.
                    if (baseResponse.isSuccessful() || baseResponse.isTokenExpired()) {
                        ActivityUtils.logout(this);
                    } else {
                        Toaster.show(baseResponse.getMsg());
                    }
                }, new RxException<>(e -> Toaster.show(e.getMessage()), this));
    }
}
