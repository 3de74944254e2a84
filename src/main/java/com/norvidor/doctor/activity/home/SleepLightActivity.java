/*
 * Runs a sleep-monitoring screen that pairs phone-side sleep collection (AppManager) with a
 * Bluetooth bedside device (the inherited mNox2BManager) and shows the device's connection state.
 * Each onResume registers one shared callback with both managers, auto-connects at most once when
 * the manager holds no device, and reloads the sleep-scene config from preferences or builds
 * defaults. Pressing the sleep button shows the ScrollUpLayout, starts phone collection on the
 * background executor and, if connected, starts the device scene with that config; hiding the
 * layout stops both again. A collection result of at least 10 minutes is uploaded as deep and
 * light minutes, and a successful upload opens the sleep history page or, the first time, an intro
 * popup that leads there. Connection and Bluetooth events drive alertState and connectStateType,
 * which switch between the device row, the add-device row and the alert box.
 */
package com.norvidor.doctor.activity.home;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.GsonHelper;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.CommonConfirmDialog;
import com.norvidor.doctor.activity.dialog.SleepTipsDialog;
import com.norvidor.doctor.activity.ecard.dialog.SleepIntroWindow;
import com.norvidor.doctor.bluetooth.device.nox.BaseCallback;
import com.norvidor.doctor.bluetooth.device.nox.BleDevice;
import com.norvidor.doctor.bluetooth.device.nox.ConnectionState;
import com.norvidor.doctor.bluetooth.device.nox.bean.CallbackData;
import com.norvidor.doctor.bluetooth.device.nox.bean.NoxWorkMode;
import com.norvidor.doctor.bluetooth.device.nox.bean.SleepSceneConfig;
import com.norvidor.doctor.bluetooth.device.nox.interfaces.IDeviceManager;
import com.norvidor.doctor.bluetooth.device.nox.manager.AppManager;
import com.norvidor.doctor.bluetooth.device.nox.manager.Nox2BManager;
import com.norvidor.doctor.bluetooth.device.nox.utils.NoxGlobalInfo;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.view.ScrollUpLayout;
import com.norvidor.xingye.R;
import com.medica.xiangshui.jni.phone.PhoneAlgorithmOut;

import java.util.Date;

import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbAddSleepsRequest;
import norvidor.protocal.foreground.request.entity.JbAddSleepsEntity;

/**
 * 硬件设备灯
 */
public class SleepLightActivity extends SleepBaseActivity {
    /**
     * Also used as the key under which mBleCallback is registered with both managers.
     */
    private static final String TAG = "SleepLightActivity";
    private RelativeLayout mRlback;
    private RelativeLayout mRlDevice;
    private RelativeLayout mRlHistory;
    private RelativeLayout mRlAddDevice;
    private TextView mTvHelp;// 睡眠监测帮助
    private TextView mTvTips;
    private TextView mTvAlertTips;
    private TextView mTvOpenBT;// 打开蓝牙
    private TextView mTvTitle;
    private Button mBtnLetmeSleep;// 让我睡着了
    private View mVAlert;// 未连接的提示框
    private ScrollUpLayout mPagerLayout;
    /**
     * Set when the user cancels the Bluetooth enable request (request code 2); from then on
     * connectDevice no longer asks again.
     */
    private boolean isRefused = false;
    /**
     * Makes the automatic connect in onResume run at most once; onActivityResult also reconnects
     * only after it has been cleared.
     */
    private boolean isFirstIn = true;
    private LinearLayout mLlLightController;// 灯光控制
    private View mSleepHelpSetting;// 睡眠助眠设置
    private ViewStub mVsRight;
    private View mMask;
    /**
     * Loaded on every onResume and passed to sceneStartSyn when sleep starts.
     */
    private SleepSceneConfig config;// 睡眠设置参数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleeplight);
    }

    @Override
    public void initState() {
        // The receiver registered here feeds bleStateChanged and is unregistered in onDestroy.
        registerBleStateReceiver();
    }


    @Override
    public void bleStateChanged(int blueState) {
        // Only the turning-off and off states act: turning off drops the device link, and off
        // shows the "turn on Bluetooth" alert (33) and hides the loading view; the on states only
        // log.
        switch (blueState) {
            case BluetoothAdapter.STATE_TURNING_OFF:// 正在关闭蓝牙
                mNox2BManager.disconnect();
                Log.i(TAG, "blueState: STATE_TURNING_OFF");
                break;
            case BluetoothAdapter.STATE_OFF:// 蓝牙已经关闭
                alertState(33);
                setLoadingVisible(false);
                Log.i(TAG, "blueState: STATE_OFF");
                break;
            case BluetoothAdapter.STATE_ON:// 蓝牙已经打开
                Log.i(TAG, "blueState: STATE_ON");
                break;
            case BluetoothAdapter.STATE_TURNING_ON:// 正在打开蓝牙
                Log.i(TAG, "blueState: STATE_TURNING_ON");
                break;
        }
    }

    @Override
    public void initUI() {
        super.initUI();
        // mNox2BManager is not declared in this class, so it comes from SleepBaseActivity; every
        // later lifecycle method and click handler dereferences it.
        mNox2BManager = Nox2BManager.getInstance(this);

        mRlback = (RelativeLayout) findViewById(R.id.rl_sl_back);
        mTvTips = (TextView) findViewById(R.id.tv_index_tips);
        mTvHelp = (TextView) findViewById(R.id.tv_sl_help);
        mVAlert = findViewById(R.id.layout_alert);

        mTvTitle = (TextView) findViewById(R.id.tv_sl_title);
        mVsRight = (ViewStub) findViewById(R.id.vs_titlebar_right_index);
        mMask = findViewById(R.id.v_mask);

        // A ViewStub can be inflated only once; a second call throws, so this method must not run
        // twice on the same view tree.
        mVsRight.inflate();

        mTvOpenBT = (TextView) findViewById(R.id.tv_open_bluetooth);

        mRlDevice = (RelativeLayout) findViewById(R.id.rl_sl_device);
        mRlHistory = (RelativeLayout) findViewById(R.id.rl_sl_history);
        mRlAddDevice = (RelativeLayout) findViewById(R.id.rl_sl_add);

        mPagerLayout = (ScrollUpLayout) findViewById(R.id.pl_sun);

        mBtnLetmeSleep = (Button) findViewById(R.id.btn_letme_sleep_sl);
        mSleepHelpSetting = findViewById(R.id.ll_sleep_help);
        mLlLightController = (LinearLayout) findViewById(R.id.ll_light_controller);

        mTvAlertTips = (TextView) findViewById(R.id.tv_alert_tips);
    }

    @Override
    public void initManager() {
        mTvTitle.setText("睡眠监测");

        // setFlags replaces the paint's whole flag set with just the underline flag rather than
        // adding it.
        mTvHelp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // All listeners set here point at this activity, and onClick tells the views apart by
        // identity.
        mTvHelp.setOnClickListener(this);

        mBtnLetmeSleep.setOnClickListener(this);
        mRlback.setOnClickListener(this);
        mRlAddDevice.setOnClickListener(this);
        mRlDevice.setOnClickListener(this);
        mRlHistory.setOnClickListener(this);
        mSleepHelpSetting.setOnClickListener(this);
        mLlLightController.setOnClickListener(this);
        mTvOpenBT.setOnClickListener(this);

        // Fires when the sliding layout is hidden, i.e. when a sleep session ends; it undoes the
        // UI changes made in onClick for mBtnLetmeSleep.
        mPagerLayout.setChangeListener(new ScrollUpLayout.OnVisibilityChangeListener() {
            @Override
            public void onHide() {
                mBtnLetmeSleep.setVisibility(View.VISIBLE);
                mTvHelp.setVisibility(View.VISIBLE);
                sThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The 300 ms pause and both stop calls run on the executor, so the UI
                        // thread is not blocked; the device scene is stopped only if still
                        // connected.
                        SystemClock.sleep(300);
                        AppManager.getInstance(SleepLightActivity.this)
                                .collectStopSyn();
                        if (mNox2BManager.isConnected()) {
                            mNox2BManager.sceneStop(100);
                        }
                    }
                });
                mTvTips.setText("呵护您的健康，梦见惊喜");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with the unregister calls in onPause, so the callback is attached only while the
        // screen is in the foreground.
        mNox2BManager.registCallBack(mBleCallback, TAG);
        AppManager.getInstance(this).registCallBack(mBleCallback, TAG);

        // When already connected, the device row is shown, the alert hidden and a device info sync
        // requested instead of connecting again.
        if (mNox2BManager.isConnected()) {
            connectStateType(true);
            alertState(-1);
            mNox2BManager.infoSync();
        } else {
            // Only the first resume, and only when no device is held, triggers connectDevice;
            // later resumes with a disconnected device leave reconnection to the user.
            if (isFirstIn && mNox2BManager.getDevice() == null) {
                isFirstIn = false;
                connectDevice();
            }
        }
        // An empty stored string means no saved scene, and the defaults below are used instead.
        String configInString = PreferenceUtils.getString(getApplicationContext(), "nox_sleep_scene", "");
        if (!TextUtils.isEmpty(configInString)) {
            config = GsonHelper.stringToBean(configInString, SleepSceneConfig.class);
        } else {
            // Defaults: monitor device type -1, sleep aid on, opened and smart, aid count time 15,
            // smart alarm off, count time 1.
            config = new SleepSceneConfig();
            config.monitorDeviceType = -1;
            config.sleepAidFlag = 1;
            config.sleepAidOpenFlag = 1;
            config.sleepAidSmartFlag = 1;
            config.sleepAidCountTime = 15;
            config.smartAlarmFlag = 0;
            config.countTime = 1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mNox2BManager.unRegistCallBack(mBleCallback);
        AppManager.getInstance(this).unRegistCallBack(mBleCallback);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching the listener keeps onHide from starting executor work after the activity is
        // gone.
        mPagerLayout.setChangeListener(null);

        unRegisterBleStateReceiver();
        if (mNox2BManager != null) {
            // Both managers are released here; the AppManager release runs without a null check
            // because getInstance is called directly.
            mNox2BManager.release();
        }

        AppManager.getInstance(this).release();

    }

    /**
     * Decides between asking for Bluetooth, reconnecting a held device, restoring one from the
     * "nox_info" preference, or giving up. Example: Bluetooth on, no device held and a stored
     * string of 8 characters, so the length check fails and the alert is simply hidden with no
     * connect attempt.
     */
    private void connectDevice() {
        if (mNox2BManager.isBluetoothOpen()) {
            // The "searching" alert (36) is shown before any branch below, so each branch must
            // replace or hide it.
            alertState(36);
            if (mNox2BManager.getDevice() != null) {
                mNox2BManager.connectDevice();
            } else {
                String noxInfoInString = PreferenceUtils.getString(this, "nox_info", "");
                // Only a non-empty stored string longer than 10 characters is treated as a saved
                // device worth parsing.
                if (!TextUtils.isEmpty(noxInfoInString) && noxInfoInString.length() > 10) {
                    // An existing connection short-circuits the restore: the device row is shown
                    // and no second connect is issued.
                    if (mNox2BManager.isConnected()) {
                        mRlDevice.setVisibility(View.VISIBLE);
                        mRlAddDevice.setVisibility(View.GONE);
                        alertState(-1);
                        return;
                    }
                    BleDevice noxInfo = GsonHelper.stringToBean(noxInfoInString, BleDevice.class);
                    // A string that does not parse to a BleDevice leaves the searching alert
                    // showing with no connect started.
                    if (noxInfo != null) {
                        mNox2BManager.setDevice(noxInfo);
                        mNox2BManager.connectDevice();
                    }
                } else {
                    alertState(-1);
                }
            }
        } else {
            // With Bluetooth off, the enable request is sent only until the user has refused once;
            // its result returns to onActivityResult with request code 2.
            if (!isRefused) {
                setLoadingVisible(false);
                alertState(33);
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2);
            }
        }
    }

    /**
     * Shared by Nox2BManager and AppManager; data events are handled by type and state changes are
     * moved to the UI thread.
     */
    private BaseCallback mBleCallback = new BaseCallback() {
        @Override
        public void onDataCallback(CallbackData data) {
            int type = data.getType();
            switch (type) {
                case 10008:// 设备工作模式
                    if (data.getResult() != null) {
                        // The work mode is stored globally, and the light counts as open only when
                        // its lightFlag equals 1; a work mode without a light part keeps the
                        // previous light state.
                        NoxGlobalInfo.noxWorkMode = (NoxWorkMode) data.getResult();
                        if (NoxGlobalInfo.noxWorkMode.light != null) {
                            NoxGlobalInfo.mIsLightOpen = ((NoxWorkMode) data.getResult()).light.lightFlag == 1;
                        }
                    }
                    break;
                // This event type is only printed.
                case 6000:
                    System.out.println("TYPE_METHOD_SCENE_START");
                    break;
                case 10012:// 采集结果
                    // The collection result is cast without a null check. Results under 10 minutes
                    // trigger a toast posted through runOnUiThread and return without uploading.
                    PhoneAlgorithmOut collectResult = (PhoneAlgorithmOut) data.getResult();
                    if (collectResult.monitormins < 10) {
                        runOnUiThread (new Runnable() {
                            @Override
                            public void run() {
                                MainAppLike.makeToast("无法监测少于 10 分钟的数据");
                            }
                        });
                        return;
                    }
                    short deepSleep = collectResult.deepmins;
                    // Light sleep merges wake, light and transition minutes. Example: deep 60,
                    // wake 10, light 200, trans 30 gives deepSleep 60 and lightSleep 240.
                    int lightSleep = collectResult.wakemins + collectResult.lightmins + collectResult.transmins;
                    addSleepDetail(deepSleep, lightSleep);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onStateChange(IDeviceManager mDeviceManager, String id, final ConnectionState state) {
            Log.d(TAG, "deviceManager = [" + mDeviceManager + "], sender = [" + id + "], state = [" + state + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On disconnect the add-device row returns; if Bluetooth itself is off the
                    // method stops here and leaves the alert to bleStateChanged.
                    if (state == ConnectionState.DISCONNECT) {
                        connectStateType(false);
                        if (!mNox2BManager.isBluetoothOpen()) {
                            return;
                        }
                        // Clearing the held device makes the next connectDevice restore the device
                        // from preferences instead of reconnecting the old object.
                        mNox2BManager.setDevice(null);
                        alertState(34);
                        setLoadingVisible(false);

                    } else if (state == ConnectionState.CONNECTING) {
                        alertState(35);
                        connectStateType(false);
                    } else if (state == ConnectionState.CONNECTED) {
                        MainAppLike.makeToast("连接成功");
                        alertState(-1);
                        setLoadingVisible(false);
                        connectStateType(true);
                        mNox2BManager.infoSync();
                    }
                }
            });
        }
    };

    /**
     * Request code 2 is the Bluetooth enable request, and code 1 is the connected-device screen
     * opened from mRlDevice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {// 成功
            switch (requestCode) {
                case 2:// 打开蓝牙
                    // isFirstIn is cleared before the automatic connect in onResume asks for
                    // Bluetooth, so this reconnects only when that first automatic attempt
                    // actually ran.
                    if (!isFirstIn) {
                        connectDevice();
                    }
                    break;

                case 1:
                    // A successful result from the connected-device screen switches to the
                    // add-device row.
                    connectStateType(false);
                    break;
            }
        } else {// 取消
            // Any non-OK result for the Bluetooth request marks it refused for the rest of this
            // activity's life.
            if (requestCode == 2) {
                isRefused = true;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提示框
     *
     * @param state -1 隐藏，33 蓝牙未开，34 连接失败，35 正在连接，36 正在搜索
     */
    private void alertState(int state) {
        // -1 hides only the alert box and leaves the device and add-device rows as they are.
        if (state == -1) {
            mVAlert.setVisibility(View.GONE);
            return;
        }

        // Every visible alert state also forces the add-device row on and the device row off.
        mVAlert.setVisibility(View.VISIBLE);
        mRlAddDevice.setVisibility(View.VISIBLE);
        mRlDevice.setVisibility(View.GONE);

        // The button texts set here are read back in onClick: "去打开" sends the Bluetooth request,
        // any other text reconnects, and "重新连接" is the only visible-alert state that lets
        // mRlAddDevice open the search screen.
        switch (state) {
            case 33:
                mTvAlertTips.setText("请打开手机蓝牙");
                mTvOpenBT.setVisibility(View.VISIBLE);
                mTvOpenBT.setText("去打开");
                break;
            case 35:
                mTvAlertTips.setText("正在连接设备...");
                mTvOpenBT.setVisibility(View.GONE);
                break;

            case 36:
                mTvAlertTips.setText("正在搜索设备...");
                mTvOpenBT.setVisibility(View.GONE);
                break;

            case 34:
                mTvAlertTips.setText("设备连接失败");
                mTvOpenBT.setVisibility(View.VISIBLE);
                mTvOpenBT.setText("重新连接");
                break;
        }
    }

    /**
     * Shows exactly one of the device row and the add-device row.
     */
    private void connectStateType(boolean isConnect) {
        if (isConnect) {
            mRlDevice.setVisibility(View.VISIBLE);
            mRlAddDevice.setVisibility(View.GONE);
        } else {
            mRlDevice.setVisibility(View.GONE);
            mRlAddDevice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The preference key is cleared only when the popup is dismissed, so the intro reappears
        // on each focus gain until then.
        if (hasFocus && PreferenceUtils.getBoolean(getApplicationContext(), "irst_add_nox", true)) {
            showPupUp(1, 220, 100);
        }
    }

    @Override
    public void onClick(View v) {
        // Both branches run the same session start; the first time a tips dialog must be confirmed
        // first and the "first_sleep_aid" flag is then cleared.
        if (v == mBtnLetmeSleep) {
            if (PreferenceUtils.getBoolean(getApplicationContext(), "first_sleep_aid", true)) {
                final SleepTipsDialog mDialog = new SleepTipsDialog(this);
                mDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                    @Override
                    public void onActionOK() {
                        mPagerLayout.show();
                        PreferenceUtils.putBoolean(getApplicationContext(), "first_sleep_aid", false);
                        sThreadExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                AppManager.getInstance(getApplicationContext())
                                        .collectStartSyn();
                            }
                        });
                        if (mNox2BManager.isConnected()) {
                            // The device scene starts only when connected; the phone-side
                            // collection starts regardless.
                            mNox2BManager.sceneStartSyn(100, false, config);
                        }

                        mBtnLetmeSleep.setVisibility(View.GONE);
                        mTvHelp.setVisibility(View.GONE);

                        mTvTips.setText("你睡醒啦，早安");

                        mDialog.cancel();
                    }
                });
                mDialog.show();
            } else {
                mPagerLayout.show();
                sThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        AppManager.getInstance(getApplicationContext())
                                .collectStartSyn();
                    }
                });
                if (mNox2BManager.isConnected()) {
                    mNox2BManager.sceneStartSyn(100, false, config);
                }
                mBtnLetmeSleep.setVisibility(View.GONE);
                mTvHelp.setVisibility(View.GONE);

                mTvTips.setText("你睡醒啦，早安");
            }
        } else if (v == mTvHelp) {
            startActivity(new Intent(this, SleepLightHelpActivity.class));// 睡眠帮助
        } else if (v == mRlback) {
            // While a session is showing, back asks for confirmation instead of finishing;
            // onBackPressed follows the same rule.
            if (mPagerLayout.isHidden()) {
                finish();
            } else {
                showExitWarning();
            }
        } else if (v == mRlAddDevice) {
            // Opening the search screen is blocked while any alert is visible unless it is the
            // connection-failed state; with Bluetooth off ("去打开") it is blocked too.
            if (mVAlert.getVisibility() != View.GONE && !TextUtils.equals(mTvOpenBT.getText(), "重新连接")) {
                MainAppLike.makeToast("请等待设备连接");
                return;
            }
            startActivity(new Intent(this, SearchSleepDeviceActivity.class));
        } else if (v == mSleepHelpSetting) {
            // The sleep-aid settings and light controller screens open only with a live
            // connection.
            if (mNox2BManager.isConnected()) {
                startActivity(new Intent(this, SleepAidSettingActivity.class));
            } else {
                MainAppLike.makeToast("请先连接设备");
            }
        } else if (v == mRlDevice) {
            startActivityForResult(new Intent(this, SleepConnectedActivity.class), 1);
        } else if (v == mLlLightController) {
            if (mNox2BManager.isConnected()) {
                startActivity(new Intent(this, SleepLightControllerActivity.class));// 灯光控制器
            } else {
                MainAppLike.makeToast("请先连接设备");
            }
        } else if (v == mTvOpenBT) {
            // The button's current text chooses between asking to enable Bluetooth and retrying
            // the connection.
            if (TextUtils.equals(mTvOpenBT.getText(), "去打开")) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2);
            } else {
                connectDevice();
            }
        } else if (v == mRlHistory) {
            ActivityUtils.goToWebpage(this, ActivityUtils.CAVY_SLEEP, "睡眠详情");
        }
    }

    /**
     * Type 1 shows the add-device intro and any other type the history intro; offsets are design
     * values scaled by ResolutionUtils, e.g. a width scale of 1.5 turns x 220 into 330 pixels.
     */
    private void showPupUp(final int type, int x, int y) {
        final SleepIntroWindow window = new SleepIntroWindow(this);
        if (type == 1) {
            window.showRlAdd();
        } else {
            window.showRlHistory();
        }
        int offsetX = (int) (ResolutionUtils.getScaleWidth() * x);
        int offsetY = (int) (ResolutionUtils.getScaleHeight() * y);
        // The popup is placed on the add-device row's window with absolute offsets, and the mask
        // stays visible until it is dismissed.
        window.showAtLocation((View) findViewById(R.id.rl_sl_add), Gravity.NO_GRAVITY, offsetX, offsetY);
        mMask.setVisibility(View.VISIBLE);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing either popup type clears the add-device intro flag; only type 2 then
                // opens the history page.
                PreferenceUtils.putBoolean(getApplicationContext(), "irst_add_nox", false);
                mMask.setVisibility(View.GONE);
                if (type == 2) {
                    ActivityUtils.goToWebpage(SleepLightActivity.this, ActivityUtils.CAVY_SLEEP, "睡眠详情");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mPagerLayout.isHidden()) {
            finish();
        } else {
            showExitWarning();
        }

    }

    /**
     * Confirming stops the device scene and finishes the activity; cancel only closes the dialog
     * and the session keeps running.
     */
    private void showExitWarning() {
        final CommonConfirmDialog dialog = new CommonConfirmDialog(this);
        dialog.show();
        dialog.setMsg("退出将无法继续监测睡眠，\n确定退出吗？")
                .setConfirmText("确定");
        dialog.setClickOkListener(new YiBaoDialog.ClickOkListener()
        {
            @Override
            public void onActionOK ()
            {
                mNox2BManager.sceneStop(100);

                finish();
            }
        });
        dialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
            @Override
            public void onActionCancel() {
                dialog.cancel();
            }
        });
    }

    /**
     * Builds an upload for today's date with input type 3 for the current user; the reply arrives
     * in onDataResonse.
     */
    private void addSleepDetail(int deepSleep, int lightSleep) {

        JbAddSleepsRequest request = new JbAddSleepsRequest();
        JbAddSleepsEntity entity = new JbAddSleepsEntity();
        entity.setMember_user_id(UserStateHelper.getInstance().getUserId());
        entity.setInput_type(3);
        entity.setDeep_sleep(deepSleep);
        entity.setLight_sleep(lightSleep);
        entity.setRecord_date(TimeUtil.getDateYmd(new Date()));

        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    /**
     * Only a JbAddSleepsRequest result with ret_code 0 acts; other codes and result types are
     * ignored.
     */
    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result instanceof JbAddSleepsRequest.Result) {
            JbAddSleepsRequest.Result rst = (JbAddSleepsRequest.Result) result;
            if (rst.ret_code == 0) {
                // The first successful upload shows the history intro (type 2), which opens the
                // history page on dismiss; later uploads open the page directly.
                if (PreferenceUtils.getBoolean(getApplicationContext(), "first_sleep_history", true)) {
                    PreferenceUtils.putBoolean(getApplicationContext(), "first_sleep_history", false);
                    showPupUp(2, 310, 100);
                } else {
                    ActivityUtils.goToWebpage(this, ActivityUtils.CAVY_SLEEP, "睡眠详情");
                }
            }
        }
    }
}
