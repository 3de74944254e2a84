/*
 * Settings screen that shows the masked mobile number, the app version with a new-version badge
 * and the image cache size. Its rows open other screens, log out, or clear the cache. Logout and
 * cache clearing share one confirmation dialog, and mBooleanTag decides which action it confirms.
 * An observer registered in initManager refreshes the phone text when the user helper sends
 * notification code 2. onDestroy removes that observer.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.DeleteImageDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Observer;

import norvidor.GlobalManager;
import norvidor.PreferenceUtils;
import norvidor.protocal.base.BaseHttpResult;

import model.User;

public class SettingActivity extends YiBaoBaseActivity {

    private TextView mTextLoginOut, mTextCache, mTextVersion, mTextMobileNo;
    private View mViewVersionState, mViewMobileNo, mViewPush, mViewCache, mViewVersion, mViewPassword;
    private RelativeLayout mSettingLogoutView;
    private RelativeLayout mProtocolCertificate;
    private DeleteImageDialog mDialog;

    /**
     * true means the dialog confirms logout, false means it confirms cache clearing; onClick sets
     * it just before calling clearCache.
     */
    private Boolean mBooleanTag = true;
    /**
     * A java.util.Observer registered on UserStateHelper; kept so onDestroy can unregister it.
     */
    private Observer mUserStateObserver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // java.util.Observable keeps its observers in a list, so without removal the helper would
        // keep referring to this destroyed activity and its views.
        if (mUserStateObserver != null) {
            UserStateHelper.getInstance().deleteObserver(mUserStateObserver);
            mUserStateObserver = null;
        }
    }

    @Override
    public void initManager() {
        mUserStateObserver = new Observer() {
            @Override
            public void update(java.util.Observable o, Object arg) {
                // Only the Integer 2 notification is handled; other arguments are ignored.
                if (arg != null && arg instanceof Integer) {
                    int what = (int) arg;
                    if (what == 2) {
                        User user = UserStateHelper.getInstance().getUser();
                        if (user != null) {
                            // Writes to a view field, so it depends on initUI having run before
                            // any notification arrives.
                            mTextMobileNo.setText(CommAppUtils.phoneNumberShow(user.getMobile_no()));
                        }
                    }
                }
            }
        };
        UserStateHelper.getInstance().addObserver(mUserStateObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initState() {
        setTitle("设置");
        setTitleBarVisible(true);
        User user = UserStateHelper.getInstance().getUser();
        if (user != null) {
            mTextMobileNo.setText(CommAppUtils.phoneNumberShow(user.getMobile_no()));
        }
        // The stored code defaults to 0 and the badge shows only when it is strictly greater, e.g.
        // stored 12 against running 11 shows it, while 11 against 11 hides it.
        if (PreferenceUtils.getInt(this, "new_version_code", 0) > GlobalManager.getVersionCode()) {
            mViewVersionState.setVisibility(View.VISIBLE);
        } else {
            mViewVersionState.setVisibility(View.GONE);
        }
        mTextVersion.setText("v" + GlobalManager.getVersionName());
        // Shows the current cache size text; the same call refreshes it after clearing.
        mTextCache.setText(ImageLoader.getMemorySize());
    }

    @Override
    public void initUI() {
        mTextLoginOut = findViewById(R.id.setting_loginout);
        mTextCache = findViewById(R.id.setting_cache);
        mTextVersion = findViewById(R.id.setting_version);
        mViewVersionState = findViewById(R.id.version_state);
        mViewMobileNo = findViewById(R.id.account_mobileno);
        mTextMobileNo = findViewById(R.id.account_mobileno_text);
        mViewPassword = findViewById(R.id.account_password);
        mViewPush = findViewById(R.id.setting_push_view);
        mViewCache = findViewById(R.id.setting_cache_view);
        mViewVersion = findViewById(R.id.setting_versionview);
        mSettingLogoutView = findViewById(R.id.setting_logout_view);
        mProtocolCertificate = findViewById(R.id.protocol_certificate);

        mTextLoginOut.setOnClickListener(this);
        mViewPush.setOnClickListener(this);
        mViewCache.setOnClickListener(this);
        mViewVersion.setOnClickListener(this);
        mViewMobileNo.setOnClickListener(this);
        mViewPassword.setOnClickListener(this);
        mSettingLogoutView.setOnClickListener(this);
        mProtocolCertificate.setOnClickListener(this);
    }

    /**
     * Handles both logout and cache clearing, choosing by mBooleanTag; a new dialog is built on
     * each call.
     */
    private void clearCache() {
        mDialog = new DeleteImageDialog(this);
        mDialog.setMessage(mBooleanTag ? "确定退出登录？" : "确定清除本地缓存？");
        mDialog.setClickOkListener(() -> {
            if (mBooleanTag) {
                // Logout runs before the dialog is dismissed.
                ActivityUtils.logout(SettingActivity.this);
                mDialog.dismiss();
            } else {
                // just() evaluates getMemorySize on the calling thread, subscribeOn makes doOnNext
                // clear the disk cache on an io thread, doOnSubscribe placed after subscribeOn
                // shows loading on the subscribing thread, and observeOn delivers onNext and
                // doFinally on the main thread.
                Observable.just(ImageLoader.getMemorySize())
                        .doOnNext(s -> ImageLoader.clearDiskCache())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> setLoadingVisible(true))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> setLoadingVisible(false))
                        .subscribe(new io.reactivex.Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String s) {
                                // The memory cache is cleared here on the main thread, after the
                                // disk cache, before the label is refreshed.
                                ImageLoader.clearMemoryCache();
                                mTextCache.setText(ImageLoader.getMemorySize());
                                mDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On error the dialog stays open, while doFinally still hides the
                                // loading indicator.
                                Logger.e(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        mDialog.show();
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View v) {
        if (v == mTextLoginOut) {
            // The tag must be set before clearCache, because the dialog message and action read
            // it.
            mBooleanTag = true;
            clearCache();
        } else if (v == mViewCache) {
            // Compares against the exact string "0.0Byte" that getMemorySize returns for an empty
            // cache, skipping the dialog when nothing is cached.
            if (ImageLoader.getMemorySize().equals("0.0Byte")) {
                MainAppLike.makeToast("暂无缓存");
            } else {
                mBooleanTag = false;
                clearCache();
            }
        } else if (v == mViewVersion) {
            startActivity(new Intent(this, VersionInfoActivity.class));
        } else if (v == mViewMobileNo) {
            Intent intent = new Intent(this, ChangeBindPhoneActivity.class);
            // The current mobile number is passed under the "mobile_no" key for the rebind screen.
            intent.putExtra("mobile_no", UserStateHelper.getInstance().getUserMobile());
            startActivity(intent);
        } else if (v == mViewPassword) {
            startActivity(new Intent(this, ModifyPasswordActivity.class));
        } else if (v == mViewPush) {

        } else if (v == mSettingLogoutView) {

        } else if (v == mProtocolCertificate) {
            ActivityUtils.gotoAppProtocolSetting(this);
        }
    }

}
