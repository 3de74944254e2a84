/*
 * Drives the sleep light of a connected Nox2B device from one screen. Every command is built in
 * the single NoxLight mLight: the colour handlers fill its r, g, b and w fields through setColor,
 * turnOn or turnOff set lightFlag and call lightColorSet, and the brightness bar writes brightness
 * and calls lightBrightness. mMode chooses which picker is visible and which colour the switch
 * resends when it turns the light on; in loop mode a Runnable on mhandler reposts itself to step
 * the hue. The on/off state lives in NoxGlobalInfo.mIsLightOpen, which showSwitch mirrors into the
 * switch, and a disconnect or Bluetooth turning off stops the loop and closes the screen.
 */
package com.norvidor.doctor.activity.home;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.bluetooth.device.nox.BaseCallback;
import com.norvidor.doctor.bluetooth.device.nox.ConnectionState;
import com.norvidor.doctor.bluetooth.device.nox.bean.CallbackData;
import com.norvidor.doctor.bluetooth.device.nox.bean.NoxLight;
import com.norvidor.doctor.bluetooth.device.nox.interfaces.IDeviceManager;
import com.norvidor.doctor.bluetooth.device.nox.manager.Nox2BManager;
import com.norvidor.doctor.bluetooth.device.nox.utils.NoxGlobalInfo;
import com.norvidor.doctor.view.ColorCirclePicker;
import com.norvidor.doctor.view.colorpicker.ColorPicker;
import com.norvidor.doctor.view.colorpicker.SaturationBar;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

/**
 * 灯光控制器: turns the sleep light on and off and sets it in one of three modes: a colour (hue
 * ring plus saturation bar), a white tone, or a colour loop that steps the hue every few seconds.
 * Brightness is sent when a drag of the bar ends. Opened from SleepLightActivity only while the
 * device is connected; a disconnect closes it.
 */
public class SleepLightControllerActivity extends SleepBaseActivity {
    private static final String TAG = "SleepLightController";
    /**
     * Values of mMode; showMode derives from it which mode buttons are selected and which picker
     * is visible.
     */
    private static final int MODE_COLOR = 0;
    private static final int MODE_WHITE = 1;
    private static final int MODE_LOOP = 2;
    /** Milliseconds between two colours of the loop. */
    private static final long LOOP_STEP_MILLIS = 3000;
    /** Hue step of the loop, in degrees. */
    private static final float LOOP_HUE_STEP = 30f;

    private View mVBack;
    private TextView mTvTitle;
    private LinearLayout mLlSwitchLight;
    private ImageView mIvLightSwitch;
    private TextView mTvLightSwitch;
    private LinearLayout mLlLightColor, mLlLightWhite, mLlLightLoop;
    private ImageButton mBtnColor, mBtnWhite, mBtnLoop;
    private ImageView mIvLoop;
    private LinearLayout mLlColorPicker;
    private ColorPicker mColorPicker;
    private SaturationBar mSaturationBar;
    private ColorCirclePicker mWhitePicker;
    private SeekBar mSbBrightness;

    /**
     * One command object reused by every send, so a field set by one path (the brightness from the
     * bar, the colour from a picker) stays in it for the next command.
     */
    private final NoxLight mLight = new NoxLight();
    private int mMode = MODE_COLOR;
    /**
     * Current hue of the loop in degrees, kept in 0..330 by mLoopStep once a step has run;
     * startLoop seeds it at minus one step so that the first colour sent is hue 0.
     */
    private float mLoopHue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_light_controller);
    }

    @Override
    public void initUI() {
        super.initUI();
        // Assigned here so that initManager, the listeners and the lifecycle methods below can use
        // the manager.
        mNox2BManager = Nox2BManager.getInstance(this);

        mVBack = findViewById(R.id.rl_sl_back);
        mTvTitle = (TextView) findViewById(R.id.tv_sl_title);
        mLlSwitchLight = (LinearLayout) findViewById(R.id.ll_switch_light);
        mIvLightSwitch = (ImageView) findViewById(R.id.iv_light_switch);
        mTvLightSwitch = (TextView) findViewById(R.id.tv_light_switch);
        mLlLightColor = (LinearLayout) findViewById(R.id.ll_light_color);
        mLlLightWhite = (LinearLayout) findViewById(R.id.ll_light_white);
        mLlLightLoop = (LinearLayout) findViewById(R.id.ll_light_loop);
        mBtnColor = (ImageButton) findViewById(R.id.btn_color);
        mBtnWhite = (ImageButton) findViewById(R.id.btn_white);
        mBtnLoop = (ImageButton) findViewById(R.id.btn_loop);
        mIvLoop = (ImageView) findViewById(R.id.iv_loop);
        mLlColorPicker = (LinearLayout) findViewById(R.id.ll_color_picker);
        mColorPicker = (ColorPicker) findViewById(R.id.colorpicker);
        mSaturationBar = (SaturationBar) findViewById(R.id.saturationbar);
        mWhitePicker = (ColorCirclePicker) findViewById(R.id.colorpicker_white);
        mSbBrightness = (SeekBar) findViewById(R.id.light_seekbar);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initManager() {
        mTvTitle.setText("灯光控制");
        mVBack.setOnClickListener(this);
        mLlSwitchLight.setOnClickListener(this);
        mLlLightColor.setOnClickListener(this);
        mLlLightWhite.setOnClickListener(this);
        mLlLightLoop.setOnClickListener(this);
        mBtnColor.setOnClickListener(this);
        mBtnWhite.setOnClickListener(this);
        mBtnLoop.setOnClickListener(this);

        // The pickers move their own mark on touch; the colour is sent once the finger lifts.
        View.OnTouchListener colorTouch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An OnTouchListener runs before the view's own touch handling, so the colour is
                // read in a posted Runnable, after the picker has handled the lift and moved its
                // mark.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            sendColor(pickedColor());
                        }
                    });
                }
                // Returning false lets the picker handle the touch itself; consuming it would keep
                // the mark from moving.
                return false;
            }
        };
        // The same listener serves the hue ring and the saturation bar, because pickedColor
        // combines both.
        mColorPicker.setOnTouchListener(colorTouch);
        mSaturationBar.setOnTouchListener(colorTouch);

        mWhitePicker.setColorMode(1);
        mWhitePicker.setOnColorChangeListener(new ColorCirclePicker.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                // Changes are ignored while another mode is shown, so only a pick in white mode
                // sends a white command.
                if (mMode == MODE_WHITE) {
                    sendWhite(color);
                }
            }
        });

        mSbBrightness.setMax(100);
        mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's range is 0..100 from setMax above, so the byte cast keeps the value
                // unchanged.
                mLight.brightness = (byte) seekBar.getProgress();
                // Without a connection the new brightness is only kept in mLight, with no toast.
                if (mNox2BManager.isConnected()) {
                    mNox2BManager.lightBrightness(mLight);
                }
            }
        });
    }

    @Override
    public void initState() {
        registerBleStateReceiver();
        // As on the sleep-aid screen, a zero brightness in the last work mode falls back to 80.
        byte brightness = NoxGlobalInfo.noxWorkMode.light == null ? 0 : NoxGlobalInfo.noxWorkMode.light.brightness;
        mLight.brightness = brightness == 0 ? 80 : brightness;
        // The bar starts at the stored brightness, and the value also stays in mLight for later
        // commands.
        mSbBrightness.setProgress(mLight.brightness);
        // The screen always opens in colour mode whatever the light last showed; only the switch
        // text comes from the shared on/off flag.
        showMode(MODE_COLOR);
        showSwitch();
    }

    /** Colour of the hue ring at the saturation of the bar. */
    private int pickedColor() {
        // Keeps the hue and value of the ring's colour and replaces only its saturation: a pure
        // red ring colour with the bar at 0.5 gives a half-saturated red.
        float[] hsv = new float[3];
        Color.colorToHSV(mColorPicker.getColor(), hsv);
        hsv[1] = mSaturationBar.getSaturation();
        return Color.HSVToColor(hsv);
    }

    /**
     * Writes the colour channels into mLight; callers pass a white channel of 0 for colour mode
     * and 255 for white mode.
     */
    private void setColor(int color, int white) {
        mLight.r = (byte) Color.red(color);
        mLight.g = (byte) Color.green(color);
        mLight.b = (byte) Color.blue(color);
        mLight.w = (byte) white;
    }

    /** Sends a colour, which also turns the light on. */
    private void sendColor(int color) {
        setColor(color, 0);
        turnOn();
    }

    private void sendWhite(int tint) {
        setColor(tint, 255);
        turnOn();
    }

    private void turnOn() {
        // Without a connection nothing is sent and neither mIsLightOpen nor the switch changes, so
        // the switch only shows the light on after a command went out.
        if (!mNox2BManager.isConnected()) {
            MainAppLike.makeToast("请先连接设备");
            return;
        }
        mLight.lightFlag = 1;
        mNox2BManager.lightColorSet(mLight);
        NoxGlobalInfo.mIsLightOpen = true;
        showSwitch();
    }

    private void turnOff() {
        // The loop stops before the connection check, so it ends even when the off command can't
        // be sent.
        stopLoop();
        if (!mNox2BManager.isConnected()) {
            MainAppLike.makeToast("请先连接设备");
            return;
        }
        mLight.lightFlag = 0;
        mNox2BManager.lightColorSet(mLight);
        NoxGlobalInfo.mIsLightOpen = false;
        showSwitch();
    }

    private void showSwitch() {
        // Reads the shared flag rather than local state, so the switch matches what other screens
        // have set.
        boolean open = NoxGlobalInfo.mIsLightOpen;
        mIvLightSwitch.setSelected(open);
        mTvLightSwitch.setText(open ? "关灯" : "开灯");
    }

    private void showMode(int mode) {
        mMode = mode;
        mBtnColor.setSelected(mode == MODE_COLOR);
        mBtnWhite.setSelected(mode == MODE_WHITE);
        mBtnLoop.setSelected(mode == MODE_LOOP);
        mIvLoop.setSelected(mode == MODE_LOOP);
        // The colour picker's container and both its pickers are hidden outside colour mode; in
        // loop mode no picker is visible at all.
        mLlColorPicker.setVisibility(mode == MODE_COLOR ? View.VISIBLE : View.GONE);
        mColorPicker.setVisibility(mode == MODE_COLOR ? View.VISIBLE : View.GONE);
        mSaturationBar.setVisibility(mode == MODE_COLOR ? View.VISIBLE : View.GONE);
        mWhitePicker.setVisibility(mode == MODE_WHITE ? View.VISIBLE : View.GONE);
    }

    private final Runnable mLoopStep = new Runnable() {
        @Override
        public void run() {
            // Steps 30 degrees per call: from startLoop's -30 the hues sent are 0, 30, ..., 330,
            // then 360 % 360 gives 0 again, a twelve-colour cycle of 36 seconds.
            mLoopHue = (mLoopHue + LOOP_HUE_STEP) % 360;
            sendColor(Color.HSVToColor(new float[]{mLoopHue, 1f, 1f}));
            // Reposts itself, so the loop runs until stopLoop removes the pending step.
            mhandler.postDelayed(this, LOOP_STEP_MILLIS);
        }
    };

    private void startLoop() {
        // Removes any pending step first, so a repeated start never leaves two chains of steps
        // running.
        mhandler.removeCallbacks(mLoopStep);
        mLoopHue = -LOOP_HUE_STEP;
        // Runs the first step at once on the calling thread rather than after a delay.
        mLoopStep.run();
    }

    private void stopLoop() {
        // Tolerates a missing handler, since onDestroy calls this too.
        if (mhandler != null) {
            mhandler.removeCallbacks(mLoopStep);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mVBack) {
            finish();
        } else if (v == mLlSwitchLight) {
            // When the light is on the switch turns it off; otherwise it resends the current
            // mode's colour, and that send turns the light on.
            if (NoxGlobalInfo.mIsLightOpen) {
                turnOff();
            } else if (mMode == MODE_LOOP) {
                startLoop();
            } else if (mMode == MODE_WHITE) {
                sendWhite(mWhitePicker.getColor());
            } else {
                sendColor(pickedColor());
            }
        } else if (v == mLlLightColor || v == mBtnColor) {
            // The loop stops before the mode changes, so a pending loop step can't overwrite the
            // colour just chosen.
            stopLoop();
            showMode(MODE_COLOR);
            sendColor(pickedColor());
        } else if (v == mLlLightWhite || v == mBtnWhite) {
            stopLoop();
            showMode(MODE_WHITE);
            sendWhite(mWhitePicker.getColor());
        } else if (v == mLlLightLoop || v == mBtnLoop) {
            // The mode switches even with no device connected; only the loop start waits for a
            // connection.
            showMode(MODE_LOOP);
            if (mNox2BManager.isConnected()) {
                startLoop();
            } else {
                MainAppLike.makeToast("请先连接设备");
            }
        }
    }

    private final BaseCallback mCallback = new BaseCallback() {
        @Override
        public void onDataCallback(CallbackData data) {
        }

        @Override
        public void onStateChange(IDeviceManager deviceManager, String id, final ConnectionState state) {
            // Moves the handling onto the UI thread, where the toast and finish are made.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The controller works only on a connected light.
                    if (state == ConnectionState.DISCONNECT) {
                        stopLoop();
                        MainAppLike.makeToast("设备连接失败");
                        finish();
                    }
                }
            });
        }
    };

    @Override
    public void bleStateChanged(int blueState) {
        // Only Bluetooth turning off closes the screen; other adapter states are ignored.
        if (blueState == BluetoothAdapter.STATE_OFF) {
            Log.i(TAG, "blueState: STATE_OFF");
            stopLoop();
            MainAppLike.makeToast("请打开手机蓝牙");
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Device state changes reach the screen only between onResume and onPause.
        mNox2BManager.registCallBack(mCallback, TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        mNox2BManager.unRegistCallBack(mCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loop so no pending step runs after the screen is gone.
        stopLoop();
        unRegisterBleStateReceiver();
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
    }
}
