/*
 * Lets the user edit a sleep-aid scene for a Bluetooth light device: a colour from a circular
 * picker, a brightness from a seek bar, and an end rule that is either smart or one of four fixed
 * durations. initUI finds the views and builds a fresh light. initManager then loads the scene
 * saved as JSON in preferences, or builds defaults, pushes the light to the device when connected,
 * and wires the listeners. initState shows the picker only when connected. Saving writes the scene
 * to preferences and sends it to the device, whose answer arrives in mBaseCallback; that callback
 * is registered only between onResume and onPause.
 */
package com.norvidor.doctor.activity.home;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.welveto.utils.GsonHelper;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.CommonConfirmDialog;
import com.norvidor.doctor.bluetooth.device.nox.BaseCallback;
import com.norvidor.doctor.bluetooth.device.nox.BleDevice;
import com.norvidor.doctor.bluetooth.device.nox.ConnectionState;
import com.norvidor.doctor.bluetooth.device.nox.bean.CallbackData;
import com.norvidor.doctor.bluetooth.device.nox.bean.NoxLight;
import com.norvidor.doctor.bluetooth.device.nox.bean.SleepSceneConfig;
import com.norvidor.doctor.bluetooth.device.nox.interfaces.IDeviceManager;
import com.norvidor.doctor.bluetooth.device.nox.interfaces.INoxManager;
import com.norvidor.doctor.bluetooth.device.nox.manager.Nox2BManager;
import com.norvidor.doctor.bluetooth.device.nox.utils.NoxGlobalInfo;
import com.norvidor.doctor.bluetooth.device.nox.utils.SceneUtils;
import com.norvidor.doctor.view.ColorCirclePicker;
import com.norvidor.doctor.view.SwitchView;
import com.norvidor.xingye.R;

import norvidor.PreferenceUtils;
import norvidor.protocal.base.BaseHttpResult;

public class SleepAidSettingActivity extends SleepBaseActivity {

    private static final String TAG = "SleepAidSettingActivity";
    private TextView mTvTitle;
    private View mVBack, mVSave, mVContinedTime;
    private ColorCirclePicker mPicker;
    private RadioGroup mRgTimeEnd;
    private SeekBar mSbBrightness;
    /**
     * Light being edited. In the saved-scene path it becomes the same object as config.light, so
     * listener edits change the scene directly.
     */
    private NoxLight lightConfig;
    /**
     * Scene that is persisted and sent on save; it stays null until initManager runs.
     */
    private SleepSceneConfig config;
    private SwitchView mSVSmartEnd;
    private TextView mTvTips;
    private View mVAlert;
    private TextView mTvOpenBT;
    private TextView mTvAlertTips;
    private LinearLayout mLlPicker;
    /**
     * Set once the user declines any request started for result. From then on connectDevice no
     * longer opens the enable-Bluetooth prompt, and no code in this class resets it.
     */
    private boolean isRefused = false;

    /**
     * Only STATE_OFF changes the screen: it shows the open-Bluetooth alert and drops any loading
     * indicator. The other states are only logged.
     */
    @Override
    public void bleStateChanged(int blueState) {
        switch (blueState) {
            case BluetoothAdapter.STATE_OFF:
                alertState(TYPE_OPEN_BLE);
                setLoadingVisible(false);
                Log.i(TAG, "blueState: STATE_OFF");
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                Log.i(TAG, "blueState: STATE_TURNING_ON");
                break;
            case BluetoothAdapter.STATE_ON:
                Log.i(TAG, "blueState: STATE_ON");
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                Log.i(TAG, "blueState: STATE_TURNING_OFF");
                break;
            default:
                break;
        }
    }

    /**
     * Needs initUI to have run first, since it uses the views, mNox2BManager and lightConfig set
     * there.
     */
    @Override
    public void initManager() {
        // An empty string means no scene has been saved yet, which selects the default branch
        // below.
        String sceneJson = PreferenceUtils.getString(getApplicationContext(), "nox_sleep_scene", "");

        mSbBrightness.setProgress(0);
        mSbBrightness.setMax(100);
        mTvTitle.setText("助眠设置");

        if (!TextUtils.isEmpty(sceneJson)) {
            this.config = GsonHelper.stringToBean(sceneJson,
                    SleepSceneConfig.class);
            // Flag 1 means smart end: the fixed-duration row is hidden and the countdown radio is
            // left as laid out.
            boolean smartEnd = this.config.sleepAidSmartFlag == 1;
            mVContinedTime.setVisibility(smartEnd ? View.GONE : View.VISIBLE);
            mSVSmartEnd.setChecked(smartEnd);
            // From here lightConfig and config.light are one object, so later colour and
            // brightness edits land in the scene that will be saved.
            this.lightConfig = this.config.light;
            mNox2BManager.lightColorSet(this.config.light);
            mPicker.setMarkPointXY(this.config.pickerX, this.config.pickerY);

            if(!smartEnd) {
                // The radio listener is attached further down, so checking a button here does not
                // write config.sleepAidCountTime; the loaded value stays.
                changeCountTime(this.config.sleepAidCountTime);
            }

            mSbBrightness.setProgress(this.config.light.brightness);
        } else {
            // Defaults for a first run. lightConfig is still the instance built in initUI, and it
            // only joins config at save time.
            this.config = SceneUtils.getSleepSceneConfig();
            this.lightConfig.ctrlMode = INoxManager.SleepAidCtrlMode.SLEEPAID;
            this.lightConfig.lightFlag = 1;
            this.config.sceneId = 100;
            this.config.seqId = 100;
            this.config.enable = 1;
            this.config.sceneType = 0;
            this.config.countTime = 0;
            this.config.sleepAidFlag = 1;
            this.config.sleepAidOpenFlag = 1;
            this.config.sleepAidCountTime = 15;
            this.config.smartAlarmFlag = 0;
            this.config.monitorDeviceType = -1;
            this.config.monitorDeviceId = "00000000000000";
            this.config.monitorDeviceName = null;
            // Default brightness is 70 on the 0–100 bar, and it is read back into lightConfig just
            // below. The first radio, 15 minutes, is then checked before its listener exists,
            // which matches sleepAidCountTime 15.
            mSbBrightness.setProgress(70);

            ((AppCompatRadioButton) mRgTimeEnd.getChildAt(0)).setChecked(true);
        }
        // The bar's 0–100 range always fits a byte, so 70 stays 70. This overrides the brightness
        // chosen in initUI in both branches.
        lightConfig.brightness = (byte) mSbBrightness.getProgress();
        if(mNox2BManager.isConnected()) {
            int color = mPicker.getColor();
            // Channels 0–255 are cast to signed bytes and keep their bit pattern: red 200 is
            // stored as -56 (0xC8).
            lightConfig.r = (byte) android.graphics.Color.red(color);
            lightConfig.g = (byte) android.graphics.Color.green(color);
            lightConfig.b = (byte) android.graphics.Color.blue(color);
            // The white channel is forced to 0 whenever a picker colour is sent.
            lightConfig.w = 0;
            mNox2BManager.lightColorSet(lightConfig);
        }

        mPicker.setColorMode(1);
        mVSave.setOnClickListener(this);
        mVBack.setOnClickListener(this);
        mTvOpenBT.setOnClickListener(this);
        mSVSmartEnd.setOnToggleListener(new SwitchView.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean checked) {
                mVContinedTime.setVisibility(checked ? View.GONE : View.VISIBLE);
                // The flag is written straight into config so that save picks it up. Unchecking
                // restores the radio and the tip text from the stored duration.
                config.sleepAidSmartFlag = checked ? (byte) 1 : 0;

                if(checked) {
                    mTvTips.setText("助眠音乐和灯光将在你入睡后自动关闭");
                } else {
                    changeCountTime(SleepAidSettingActivity.this.config.sleepAidCountTime);
                }
            }
        });

        mPicker.setOnColorChangeListener(new ColorCirclePicker.OnColorChangeListener() {

            @Override
            public void onColorChange(int color) {
                // Colour changes reach the device only while connected. When disconnected,
                // lightConfig keeps its old RGB, and the new colour is saved only as the picker
                // mark point.
                if(mNox2BManager.isConnected()) {
                    lightConfig.r = (byte) android.graphics.Color.red(color);
                    lightConfig.g = (byte) android.graphics.Color.green(color);
                    lightConfig.b = (byte) android.graphics.Color.blue(color);
                    lightConfig.w = 0;
                    mNox2BManager.lightColorSet(lightConfig);
                }
            }
        });
        mRgTimeEnd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button ids map to 15, 30, 45 and 60 minutes; an unknown id leaves config
                // unchanged.
                switch (checkedId) {
                    case R.id.rb_15:
                        config.sleepAidCountTime = 15;
                        mTvTips.setText("灯光将在你入睡 15 分钟后自动关闭");
                        break;
                    case R.id.rb_30:
                        config.sleepAidCountTime = 30;
                        mTvTips.setText("灯光将在你入睡 30 分钟后自动关闭");
                        break;
                    case R.id.rb_45:
                        config.sleepAidCountTime = 45;
                        mTvTips.setText("灯光将在你入睡 45 分钟后自动关闭");
                        break;
                    case R.id.rb_60:
                        config.sleepAidCountTime = 60;
                        mTvTips.setText("灯光将在你入睡 60 分钟后自动关闭");
                        break;
                }
            }
        });
        mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is stored even when disconnected, but it is sent only when the thumb
                // is released, not while dragging.
                lightConfig.brightness = (byte) seekBar.getProgress();
                if(mNox2BManager.isConnected()) {
                    int color = mPicker.getColor();
                    lightConfig.r = (byte) android.graphics.Color.red(color);
                    lightConfig.g = (byte) android.graphics.Color.green(color);
                    lightConfig.b = (byte) android.graphics.Color.blue(color);
                    // mIsLightOpen is shared global state. The first brightness change while it is
                    // false sends the full colour first and marks the light open; later changes
                    // send brightness alone.
                    if(!NoxGlobalInfo.mIsLightOpen) {
                        mNox2BManager.lightColorSet(lightConfig);
                        NoxGlobalInfo.mIsLightOpen = true;
                    }
                    mNox2BManager.lightBrightness(lightConfig);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });
    }

    /**
     * Picker visibility is set only here, from the connection state at this moment.
     */
    @Override
    public void initState() {
        mLlPicker.setVisibility(mNox2BManager.isConnected() ? View.VISIBLE : View.GONE);
        mVSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void initUI() {
        // The manager is obtained before anything else so that the connection check and later
        // steps can use it.
        mNox2BManager = Nox2BManager.getInstance(this);
        if (mNox2BManager.isConnected()) {
            // The entry preview is sent only when already connected; the same call is repeated
            // after a later reconnect in mBaseCallback.
            mNox2BManager.preview((byte) 1, (byte) 0, (byte) 0);
        }
        lightConfig = new NoxLight();
        // A stored global brightness of 0 is replaced by 80.
        lightConfig.brightness = NoxGlobalInfo.noxWorkMode.light.brightness == 0? 80: NoxGlobalInfo.noxWorkMode.light.brightness;
        // Starts as PRE_SLEEPAID; the default-scene path in initManager switches it to SLEEPAID.
        lightConfig.ctrlMode = INoxManager.SleepAidCtrlMode.PRE_SLEEPAID;

        mVBack = findViewById(R.id.rl_sl_back);
        mVSave = findViewById(R.id.rl_sl_right);
        mPicker = (ColorCirclePicker) findViewById(R.id.colorpicker);
        mRgTimeEnd = (RadioGroup) findViewById(R.id.rg_continued_time);
        mSbBrightness = (SeekBar) findViewById(R.id.seekbar_brightness);
        mSVSmartEnd = (SwitchView) findViewById(R.id.sv_smart_end);
        mVContinedTime = findViewById(R.id.ll_continued_time);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mVAlert = findViewById(R.id.layout_alert);
        mTvOpenBT = (TextView) findViewById(R.id.tv_open_bluetooth);
        mTvAlertTips = (TextView) findViewById(R.id.tv_alert_tips);
        mLlPicker = findViewById(R.id.ll_picker);
        mTvTitle = findViewById(R.id.tv_sl_title);
    }

    /**
     * Both handlers post through runOnUiThread so that view changes happen on the main thread
     * whatever thread calls them.
     */
    private BaseCallback mBaseCallback = new BaseCallback() {
        @Override
        public void onDataCallback(final CallbackData callbackData) {
            int type = callbackData.getType();

            switch (type) {
                case 6012: //保存
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setLoadingVisible(false);
                            // On success it hides loading, sends a closing preview and finishes.
                            // On failure it keeps the screen open so the user can save again.
                            if(callbackData.isSuccess()) {
                                MainAppLike.makeToast("保存成功");

                                mNox2BManager.preview((byte)0, (byte)1, (byte)1);
                                finish();
                            } else {
                                setLoadingVisible(false);
                                MainAppLike.makeToast("保存失败");
                            }
                        }
                    });
                    break;
            }
        }

        /**
         * 连接状态变化
         * @param iDeviceManager
         * @param address
         * @param connectionState
         */
        @Override
        public void onStateChange(IDeviceManager iDeviceManager, String address, final ConnectionState connectionState) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A disconnect shows the open-Bluetooth alert when the adapter is off and the
                    // reconnect alert otherwise. A connect hides the alert and resends the entry
                    // preview.
                    if(connectionState == ConnectionState.DISCONNECT) {
                        if(!mNox2BManager.isBluetoothOpen()) {
                            alertState(TYPE_OPEN_BLE);
                        } else {
                            alertState(TYPE_RECONNECT);
                        }
                    } else if(connectionState == ConnectionState.CONNECTING) {
                        alertState(TYPE_CONNECTING);
                    } else if(connectionState == ConnectionState.CONNECTED) {

                        alertState(-1);
                        MainAppLike.makeToast("连接成功");
                        mNox2BManager.preview((byte)1, (byte)0, (byte)0);
                    }
                }
            });
        }
    };

    /**
     * -1 hides the bar; any other type shows it. TYPE_SCANNING and unknown types show the bar with
     * whatever text and button it last had.
     */
    private void alertState(int type) {
        if(type == -1) {
            mVAlert.setVisibility(View.GONE);
            return;
        }

        mVAlert.setVisibility(View.VISIBLE);
        switch (type) {
            case TYPE_OPEN_BLE:
                mTvAlertTips.setText("请打开手机蓝牙");
                mTvOpenBT.setVisibility(View.VISIBLE);
                mTvOpenBT.setText("去打开");
                break;
            case TYPE_RECONNECT:
                mTvAlertTips.setText("设备连接失败");
                mTvOpenBT.setVisibility(View.VISIBLE);
                mTvOpenBT.setText("重新连接");
                break;
            case TYPE_CONNECTING:
                mTvAlertTips.setText("正在连接设备...");
                mTvOpenBT.setVisibility(View.GONE);
                break;
            case TYPE_SCANNING:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode==RESULT_OK){//RESULT_OK = -1
            switch (requestCode) {
                case REQUEST_OPEN_BLE_CODE:
                    connectDevice();
                    break;
                default:
                    break;
            }
        } else {
            // Any non-OK result counts as a refusal, whatever the request code.
            isRefused = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void connectDevice() {
        // With Bluetooth on, a known device is reconnected. Otherwise the device is restored from
        // the nox_info JSON, but only when the string is non-empty, nothing is connected and the
        // JSON parses.
        if(mNox2BManager.isBluetoothOpen()) {
            alertState(TYPE_CONNECTING);
            if(mNox2BManager.getDevice() != null) {
                mNox2BManager.connectDevice();
            } else {
                String string = PreferenceUtils.getString(SleepAidSettingActivity.this, "nox_info", "");
                Log.d(TAG, "nox = " + string);
                if(!TextUtils.isEmpty(string) && !mNox2BManager.isConnected()) {
                    BleDevice bleDevice = GsonHelper
                            .stringToBean(string, BleDevice.class);
                    if(bleDevice != null) {
                        mNox2BManager
                                .setDevice(bleDevice);
                        //连接设备
                        mNox2BManager.connectDevice();
                    }
                }
            }
        } else if(!isRefused){
            //蓝牙不可用，弹出蓝牙设置界面，开启蓝牙设备
            alertState(TYPE_OPEN_BLE);
            // The system prompt is opened only while the user has not refused one.
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_OPEN_BLE_CODE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the back view and the hardware back key go through the exit confirmation.
        if (v == mVBack) {
            showExitWarn();
        } else if (v == mVSave) {
            // Preferences are written before the device call, so the scene stays stored locally
            // even if the device reports failure. The loading indicator is cleared by the save
            // callback.
            setLoadingVisible(true);
            // The saved light is lightConfig from this screen, which starts from the light restored
            // from preferences when a scene is stored.
            config.light = lightConfig;
            config.pickerX = mPicker.getMarkPointX();
            config.pickerY = mPicker.getMarkPointY();
            PreferenceUtils.putString(getApplicationContext(), "nox_sleep_scene", GsonHelper.beanToString(config));
            mNox2BManager.sceneConfigSet(config);
        } else if(v == mTvOpenBT) {
            // The button's label, set in alertState, decides its action: the open label asks to
            // enable Bluetooth, and the reconnect label reconnects.
            if(TextUtils.equals(mTvOpenBT.getText(), "去打开")) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, REQUEST_OPEN_BLE_CODE);
            } else {
                connectDevice();
            }
        }
    }

    @Override
    public void onBackPressed() {
        showExitWarn();
    }

    /**
     * Leaving without saving needs confirmation. Confirming sends an all-zero preview and
     * finishes; cancelling only closes the dialog.
     */
    private void showExitWarn() {
        final CommonConfirmDialog dialog = new CommonConfirmDialog(SleepAidSettingActivity.this);
        dialog.show();
        dialog.setMsg("直接退出将不会保存配置，确定退出吗？").setConfirmText("确定");
        dialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
            @Override
            public void onActionOK() {
                mNox2BManager.preview((byte) 0, (byte) 0, (byte) 0);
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
     * Child positions 0–3 are used for 15, 30, 45 and 60 minutes. Any other value, for example 20,
     * falls to the default and selects 15 minutes with its tip.
     */
    private void changeCountTime(int countTime) {
        switch (countTime) {
            case 15:
                ((AppCompatRadioButton)mRgTimeEnd.getChildAt(0)).setChecked(true);
                mTvTips.setText("灯光将在你入睡 15 分钟后自动关闭");
                break;
            case 30:
                ((AppCompatRadioButton)mRgTimeEnd.getChildAt(1)).setChecked(true);
                mTvTips.setText("灯光将在你入睡 30 分钟后自动关闭");
                break;
            case 45:
                ((AppCompatRadioButton)mRgTimeEnd.getChildAt(2)).setChecked(true);
                mTvTips.setText("灯光将在你入睡 45 分钟后自动关闭");
                break;
            case 60:
                ((AppCompatRadioButton)mRgTimeEnd.getChildAt(3)).setChecked(true);
                mTvTips.setText("灯光将在你入睡 60 分钟后自动关闭");
                break;
            default:
                ((AppCompatRadioButton)mRgTimeEnd.getChildAt(0)).setChecked(true);
                mTvTips.setText("灯光将在你入睡 15 分钟后自动关闭");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only inflates the layout, which the view lookups in initUI depend on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_aid_setting);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {

    }

    /**
     * The callback is registered on resume and removed on pause, so save results and connection
     * changes are handled only while the screen is in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        mNox2BManager.unRegistCallBack(mBaseCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        mNox2BManager.registCallBack(mBaseCallback, TAG);

        // Checked again on each resume, for example after returning from the system Bluetooth
        // prompt.
        if(!mNox2BManager.isBluetoothOpen()) {
            alertState(TYPE_OPEN_BLE);
        }
    }


}
