/*
 * Shows the latest weight record for a selected family member and runs a Bluetooth fat-scale
 * measurement screen. Server records are fetched by a request tagged with the member's user id,
 * and onDataResonse renders only a response whose tag still matches the selected member. Bluetooth
 * callbacks from the scanning base class pass a state code to updateState. updateState swaps four
 * status layouts and arms a three-minute timeout through MyHandler, and a completed scale reading
 * opens MeasureWeightV3Activity. The selected member starts as the user's own record and changes
 * through the family dialog, the add-family observer or a height update.
 */
package com.norvidor.doctor.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.welveto.utils.LOG;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.VideoPlaySeekBarActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.FamilyListDialog;
import com.norvidor.doctor.activity.dialog.ManagerWeightV3GuideDialog;
import com.norvidor.doctor.activity.family.AddFamilySelectedListActivity;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.bluetooth.BTDeviceScanActivity;
import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.data.FatScaleData;
import com.norvidor.doctor.bluetooth.device.BTDevice;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport;
import com.norvidor.doctor.bluetooth.device.YolandaFatScale;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.common.TextEffectManager;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.RiseNumberTextView;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetLastWeightRequest;
import norvidor.protocal.foreground.request.entity.JbGetLastWeightEntity;

import model.Family;
import model.Weight;

public class ManagerWeightV3Activity extends BTDeviceScanActivity {
    /**
     * Message codes for MyHandler. MESSAGE_TIMEOUT is the one updateState posts and cancels;
     * onDestroy removes both codes.
     */
    private static final int MESSAGE_QUERY_LAST_RECORD = 0;
    private static final int MESSAGE_TIMEOUT = 1;
    /**
     * Request code for SelectHeightActivity, matched in onActivityResult so only a height result
     * reloads the member.
     */
    private static final int REQUEST_HEIGHT = 1001;
    /**
     * Holds the activity only weakly, so a pending delayed timeout does not keep a finished
     * activity in memory. If the activity is already gone, the message is silently dropped.
     */
    public static class MyHandler extends Handler {
        private WeakReference<ManagerWeightV3Activity> mReference;
        public MyHandler(ManagerWeightV3Activity activity) {
            this.mReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            ManagerWeightV3Activity activity = mReference.get();
            if (activity != null) {
                int what = msg.what;
                switch (what) {
                    case MESSAGE_QUERY_LAST_RECORD:
                        activity.queryLastRecord();
                        break;
                    case MESSAGE_TIMEOUT:
                        // The timeout fires only if no other updateState call cancelled it within
                        // the delay, and it moves the screen to the timed-out layout.
                        activity.updateState(2);
                        break;
                }
            }
        }
    }

    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvDate;
    private TextView mTvTime;
    private RiseNumberTextView mTvWeight;
    private TextView mTvUnstealdyWeight;
    private Button mBtnReport;
    private TextView mTvBMI;
    private TextView mTvBodyFat;
    private View mViewHeightTip;

    private View mLayoutOpenBlueTooth;
    private TextView mTvOpenBlueTooth;

    private View mLayoutPrepareMeasure;
    private View mLayoutMeasure;
    private TextView mTvUnsteadyValue;

    private TextView mTvOutTime;
    private View mLayoutOutTime;
    private View mViewHelp;
    private View mViewBuyDevices;
    private Button mBtnDemonstrationVideo;
    View mLayoutHead;
    /**
     * Mirrors the last value passed to updateState and starts at -1. onClick reads it to decide
     * what the Bluetooth and timeout links do.
     */
    private int mCurState = -1;

    /**
     * The currently selected member, set to the user's own record in onCreate. queryLastRecord,
     * showFamilyInfo and the scale parameters all read it.
     */
    private FamilyExtra mFamilyExtra;
    /**
     * Last server record for the selected member. When it is null, the report button refuses to
     * open a report.
     */
    private Weight mLastWeight;
    /**
     * Created lazily on first use and then reused, so its listeners are attached only once.
     */
    private FamilyListDialog mFamilyListDialog;

    private Handler mHandler = new MyHandler(this);
    private Observer mObserver = null;

    /**
     * Tags the request with the member's user id so onDataResonse can tell which member a late
     * response belongs to. It requires mFamilyExtra to be non-null, and it runs on every resume
     * and every member switch.
     */
    private void queryLastRecord() {
        JbGetLastWeightRequest request = new JbGetLastWeightRequest();
        request.setTag(mFamilyExtra.member_user_id);
        JbGetLastWeightEntity entity = new JbGetLastWeightEntity();
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    /**
     * Avatar and name come from the argument, but the height check reads mFamilyExtra; every
     * caller here passes mFamilyExtra itself.
     */
    private void showFamilyInfo(FamilyExtra family) {
        if (!TextUtils.isEmpty(family.head_thumb)) {
            ImageLoader.loadImageGlide(mIvAvatar, family.head_thumb);
        } else {
            mIvAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
        }
        mTvName.setText(family.opp_family_role_name + "(" + family.member_name + ")");
        // A height greater than zero hides the prompt to enter a height. Without a height, the
        // prompt is shown only for an old member or for the logged-in user's own record. Otherwise
        // its visibility is left as it was.
        if (mFamilyExtra.user_height != null && mFamilyExtra.user_height.compareTo(new BigDecimal(0)) > 0) {
            mViewHeightTip.setVisibility(View.GONE);
        } else {
            if (mFamilyExtra.is_old_member || (mFamilyExtra.member_user_id != null && mFamilyExtra.member_user_id == UserStateHelper.getInstance().getUserId())) {
                mViewHeightTip.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showFamilyListDialog() {
        // Listeners go on only when the dialog is first built, so repeated opens do not stack
        // callbacks.
        if (mFamilyListDialog == null) {
            mFamilyListDialog = new FamilyListDialog(this);
            mFamilyListDialog.setOnItemistener(new FamilyListDialog.OnItemListener() {
                @Override
                public void onItemClick(FamilyExtra current) {
                    // Picking the member already shown does nothing. A different family_id clears
                    // the displayed record before the new query, so the previous member's numbers
                    // are never shown under the new name.
                    if (!Objects.equals(mFamilyExtra.family_id, current.family_id)) {
                        mFamilyExtra = current;
                        showFamilyInfo(mFamilyExtra);
                        showLastWeight(null);
                        queryLastRecord();
                    }
                }

                @Override
                public void add() {
                    Intent intent = new Intent(ManagerWeightV3Activity.this, AddFamilySelectedListActivity.class);
                    startActivity(intent);
                }

            });
            // The name is hidden while the dialog is open and restored here on any dismissal.
            mFamilyListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mTvName.setVisibility(View.VISIBLE);
                }
            });
        }
        mFamilyListDialog.show();
        mTvName.setVisibility(View.GONE);
        // The list is rebuilt on every open, with FamilyListHelper's members first and then
        // FcFamilyListHelper's, so members added since the last open appear.
        List<FamilyExtra> familyExtras = new ArrayList<>();
        familyExtras.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
        familyExtras.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
        mFamilyListDialog.updateList(familyExtras);
    }

    /**
     * A record counts as present only when it has a weight_id. A null record or a null id resets
     * every field to placeholders.
     */
    private void showLastWeight(Weight weight) {
        if (weight != null && weight.getWeight_id() != null) {
            String time = weight.getRecord_time();
            if (weight.getRecord_time() != null) {
                // Drops seconds from the time: "08:30:15" splits into three parts and shows as
                // "08:30". A value with any other number of colon parts, such as "08:30", is shown
                // unchanged.
                String[] arr = weight.getRecord_time().split(":");
                if (arr != null && arr.length == 3) {
                    time = arr[0] + ":" + arr[1];
                }
            }
            mTvDate.setText(weight.getRecord_date());
            mTvTime.setText(time);
            mTvDate.setVisibility(View.VISIBLE);
            mTvTime.setVisibility(View.VISIBLE);
            // Animates the weight number up to the recorded value over 400 ms.
            mTvWeight.withNumber(weight.getRecord_value().floatValue());
            mTvWeight.setDuration(400L);
            mTvWeight.start();
            if (weight.getRecord_value_compare() != null) {
                float value = weight.getRecord_value_compare().floatValue();
                // A change smaller than 0.001 in magnitude is treated as no change and blanks the
                // text. A positive change such as 0.5 gets the rising icon, and a negative one
                // such as -0.5 gets the falling icon.
                if (Math.abs(value) - 0.001 < 0) {
                    mTvUnstealdyWeight.setText("");
                } else if (value > 0) {
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.tizhongshangsheng);
                    mTvUnstealdyWeight.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    mTvUnstealdyWeight.setText(CommAppUtils.retainTwoNumber(weight.getRecord_value_compare()) + " kg");
                } else {
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.tizhongxiajiang);
                    mTvUnstealdyWeight.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                    mTvUnstealdyWeight.setText(CommAppUtils.retainTwoNumber(weight.getRecord_value_compare()) + " kg");
                }
            }
            // A BMI of 0.01 or less counts as missing and shows a dash placeholder with no trend
            // icon.
            if (weight.getBmi_value() != null && weight.getBmi_value().floatValue() > 0.01) {
                mTvBMI.setText("" + weight.getBmi_value());
                updateBMIState(weight);
            } else {
                mTvBMI.setText("- -");
                mTvBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // The same 0.01 cut-off applies to body fat, which is shown with a percent sign when
            // present.
            if (weight.getFat_percent() != null && weight.getFat_percent().floatValue() > 0.01) {
                mTvBodyFat.setText(weight.getFat_percent() + "%");
                updateFatPercentState(weight);
            } else {
                mTvBodyFat.setText("- -");
                mTvBodyFat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            mTvDate.setVisibility(View.GONE);
            mTvTime.setVisibility(View.GONE);
            mTvBodyFat.setText("- -");
            mTvBodyFat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvBMI.setText("- -");
            mTvBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvUnstealdyWeight.setText("");
            mTvUnstealdyWeight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvWeight.setText("-- --");
        }
    }

    /**
     * Chooses the BMI trend icon from bmi_value_compare. A magnitude below 0.0001 removes the
     * icon, a negative value selects the falling icon and a positive value the rising one. A null
     * comparison leaves the current icon untouched.
     */
    private void updateBMIState(Weight weight) {
        if (weight == null || weight.getBmi_value_compare() == null) {
            return;
        }
        float c = weight.getBmi_value_compare().floatValue();
        if (Math.abs(c) - 0.0001 < 0) {
            mTvBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (c < 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.tizhixiajiang);
            mTvBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.tiziishangsheng);
            mTvBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * Same rule as updateBMIState, applied to the body-fat comparison value and the body-fat
     * field.
     */
    private void updateFatPercentState(Weight weight) {
        if (weight == null || weight.getFat_percent_compare() == null) {
            return;
        }
        float c = weight.getFat_percent_compare().floatValue();
        if (Math.abs(c) - 0.0001 < 0) {
            mTvBodyFat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (c < 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.tizhixiajiang);
            mTvBodyFat.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.tiziishangsheng);
            mTvBodyFat.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    // States: -1 bluetooth not open, 0 waiting for measurement, 1 measuring, 2 timed out
    private void updateState(int state) {
        // Shows exactly one of the four status layouts. States other than the four listed change
        // only mCurState.
        mCurState = state;
        if (state == -1) {
            mLayoutOpenBlueTooth.setVisibility(View.VISIBLE);
            mLayoutPrepareMeasure.setVisibility(View.GONE);
            mLayoutMeasure.setVisibility(View.GONE);
            mLayoutOutTime.setVisibility(View.GONE);
            // Every state except 0 cancels a pending timeout, so the timed-out layout can appear
            // only after waiting in state 0.
            mHandler.removeMessages(MESSAGE_TIMEOUT);
        } else if (state == 1) {
            mLayoutOpenBlueTooth.setVisibility(View.GONE);
            mLayoutPrepareMeasure.setVisibility(View.GONE);
            mLayoutMeasure.setVisibility(View.VISIBLE);
            mLayoutOutTime.setVisibility(View.GONE);
            mHandler.removeMessages(MESSAGE_TIMEOUT);
        } else if (state == 0) {
            mLayoutOpenBlueTooth.setVisibility(View.GONE);
            mLayoutPrepareMeasure.setVisibility(View.VISIBLE);
            mLayoutMeasure.setVisibility(View.GONE);
            mLayoutOutTime.setVisibility(View.GONE);
            // The removal before posting keeps a single pending timeout, and re-entering state 0
            // restarts the full 180000 ms (three minutes) wait.
            mHandler.removeMessages(MESSAGE_TIMEOUT);
            mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 180000L);
        } else if (state == 2) {
            mLayoutOpenBlueTooth.setVisibility(View.GONE);
            mLayoutPrepareMeasure.setVisibility(View.GONE);
            mLayoutMeasure.setVisibility(View.GONE);
            mLayoutOutTime.setVisibility(View.VISIBLE);
            mHandler.removeMessages(MESSAGE_TIMEOUT);
        }
    }


    /**
     * Registers for FamilyListHelper notifications and needs mBtnReport to be bound by initUI
     * already. onDestroy removes this observer.
     */
    @Override
    public void initManager() {
        mBtnReport.setTextColor(ThemeConfig.getTitleBarColor());
        mObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Only the Integer notification 17 is handled. The activity then reads the
                // add-family result and switches to that member when its family_id differs from
                // the current one.
                if (arg != null && arg instanceof Integer) {
                    int type = (Integer) arg;
                    if (type == 17) {
                        Family family = FamilyListHelper.getInstance().getAddFamilyResult();
                        if (family != null) {
                            FamilyExtra extra = FamilyListHelper.getInstance().convertFamilyExtra(family);
                            if (!Objects.equals(mFamilyExtra.family_id, extra.family_id)) {
                                mFamilyExtra = extra;
                                showFamilyInfo(mFamilyExtra);
                                showLastWeight(null);
                                queryLastRecord();
                            }
                        }
                    }
                }
            }
        };
        FamilyListHelper.getInstance().addObserver(mObserver);
    }

    @Override
    public void initState() {
        setTitle("体重监测");
        setTitleBarVisible(true);
        setTitleMenu(0, "历史数据");
        // The guide dialog appears while the stored flag is still true. The flag is cleared and
        // Bluetooth is started only from the dialog's cancel action, so on a first run scanning
        // waits for that action.
        boolean isFirst = PreferenceUtils.getBoolean(this, "first_get_weight_v3", true);
        if (isFirst) {
            YiBaoDialog dialog = new ManagerWeightV3GuideDialog(this);
            dialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    PreferenceUtils.putBoolean(ManagerWeightV3Activity.this, "first_get_weight_v3", false);
                    initBluetooth();
                }
            });
            dialog.show();
        } else {
            initBluetooth();
        }
        // Member info is drawn whether or not the guide dialog is showing.
        showFamilyInfo(mFamilyExtra);
    }

    @Override
    public void initUI() {
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvWeight = (RiseNumberTextView) findViewById(R.id.tv_weight);
        mTvUnstealdyWeight = (TextView) findViewById(R.id.tv_unsteady_weight);
        mBtnReport = (Button) findViewById(R.id.btn_report);
        mTvBMI = (TextView) findViewById(R.id.tv_bmi);
        mTvBodyFat = (TextView) findViewById(R.id.tv_body_fat);
        mViewHeightTip = findViewById(R.id.layout_no_height);
        mTvOpenBlueTooth = (TextView) findViewById(R.id.tv_open_bluetooth);
        mLayoutOpenBlueTooth = findViewById(R.id.layout_no_open_bluetooth);
        mLayoutPrepareMeasure = findViewById(R.id.layout_prepare_measure);
        mLayoutMeasure = findViewById(R.id.layout_measure);
        mTvUnsteadyValue = (TextView) findViewById(R.id.tv_unsteady_value);
        mTvOutTime = (TextView) findViewById(R.id.tv_bluetooth_outtime);
        mLayoutOutTime = findViewById(R.id.layout_outtime);
        mViewHelp = findViewById(R.id.iv_help);
        mViewBuyDevices = findViewById(R.id.iv_buy_devices);
        mLayoutHead = findViewById(R.id.layout_weight_value);
        // The header uses the theme's title bar color, and onResume sets it again.
        mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
        mBtnDemonstrationVideo = (Button) findViewById(R.id.demonstration_video);
        mBtnDemonstrationVideo.setOnClickListener(this);

        mIvAvatar.setOnClickListener(this);
        mTvName.setOnClickListener(this);
        mBtnReport.setOnClickListener(this);
        mViewHeightTip.setOnClickListener(this);
        mTvOpenBlueTooth.setOnClickListener(this);
        mTvOutTime.setOnClickListener(this);
        mViewHelp.setOnClickListener(this);
        mViewBuyDevices.setOnClickListener(this);
        TextEffectManager.makeUnderLine(mTvOpenBlueTooth);
        TextEffectManager.makeUnderLine(mTvOutTime);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful height result is handled. The member is reloaded so user_height is
        // current: the user's own record comes from FcFamilyListHelper, and any other member is
        // found in FamilyListHelper by family_id.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_HEIGHT) {
                if (mFamilyExtra.is_self) {
                    mFamilyExtra = FcFamilyListHelper.getInstance().getMySelf();
                } else {
                    Family family = FamilyListHelper.getInstance().getFamilyFromID(mFamilyExtra.family_id);
                    mFamilyExtra = FamilyListHelper.getInstance().convertFamilyExtra(family);
                }
                mViewHeightTip.setVisibility(View.GONE);
                // Redraws the stored record so the screen matches the reloaded member. No new
                // query is sent here.
                if (mLastWeight != null) {
                    showLastWeight(mLastWeight);
                }
            }
        }
    }

    @Override
    public void onBTDataReceived(BTData data) {
        // Only fat-scale readings are handled, and instanceof already excludes null. The selected
        // member and the raw reading go to the measurement screen.
        if (data != null && data instanceof FatScaleData) {
            Intent intent = new Intent(this, MeasureWeightV3Activity.class);
            intent.putExtra("family", getSelectFamilyExtra());
            intent.putExtra("data", data);
            startActivity(intent);
        }
    }

    @Override
    public void onBTStateChanged(int state) {
        // Bluetooth state codes share the numbering updateState uses, so they are passed through
        // directly.
        updateState(state);
        if (state == 1) {
            BTDevice device = getConnectDevice();
            if (device != null) {
                // After a connection, a YolandaFatScale receives the member's profile. Height is
                // truncated, so 172.6 becomes 172, and a null height becomes 0. Sex is 1 only when
                // user_sex equals the literal string checked here; null or any other value gives
                // 0.
                if (device instanceof YolandaFatScale) {
                    FamilyExtra family = getSelectFamilyExtra();
                    int age = FamilyExtra.getUserAge(family.birth_day);
                    String gender = family.user_sex;
                    int sex = 0;
                    if (gender != null && gender.equals("女士")) {
                        sex = 1;
                    }
                    int height = family.user_height == null ? 0 : family.user_height.intValue();
                    LOG.d("Test", "age = " + age + ", sex = " + sex + ", height =" + height);
                    ((YolandaFatScale) device).setParams(age, height, sex);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mIvAvatar || v == mTvName) {
            showFamilyListDialog();
        } else if (mBtnReport == v) {
            // After showLastWeight(null) the weight text is a placeholder that is not empty, so in
            // practice mLastWeight decides whether a report opens.
            if (mLastWeight == null || TextUtils.isEmpty(mTvWeight.getText().toString().trim())) {
                MainAppLike.makeToast("没有报告可以查看");
                return;
            }
            // Opens the same screen a live reading opens, but passes the stored record as "weight"
            // plus the report flag instead of raw scale "data".
            Intent intent = new Intent(this, MeasureWeightV3Activity.class);
            intent.putExtra("family", mFamilyExtra);
            intent.putExtra("weight", mLastWeight);
            intent.putExtra("is_physical_reprot", true);
            startActivity(intent);
        } else if (mViewHeightTip == v) {
            Intent intent = SelectHeightActivity.getLaunchIntent(ManagerWeightV3Activity.this, mFamilyExtra);
            // The result returns to onActivityResult under REQUEST_HEIGHT.
            startActivityForResult(intent, REQUEST_HEIGHT);
        } else if (mTvOpenBlueTooth == v) {
            // The Bluetooth link restarts the search only while Bluetooth is in the not-open
            // state.
            if (mCurState == -1) {
                doReSearch();
            }
        } else if (v == mTvOutTime) {
            if (mCurState == -1) {
                doReSearch();
            } else if (mCurState == 0 || mCurState == 2) {
                if (mCurState == 2) {
                    updateState(0);
                }
                Intent intent = new Intent(this, WeightAlertActivity.class);
                startActivity(intent);
            }
        } else if (v == mViewHelp) {
            Intent intent = new Intent(this, ManagerWeightHelpActivity.class);
            startActivity(intent);
        }  else if (v == mViewBuyDevices) {
            ActivityUtils.goToDeviceShopForWeight(this);
        }else if (v==mBtnDemonstrationVideo){
            startActivity(VideoPlaySeekBarActivity.getVideoIntent(ManagerWeightV3Activity.this, "https://video.example/tzc.mp4",0));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user's own record is the default selection, so mFamilyExtra is set before any init
        // hook or query reads it.
        mFamilyExtra = FcFamilyListHelper.getInstance().getMySelf();
        setContentView(R.layout.activity_manager_weight_v3);
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        if (httpResult != null) {
            if (httpResult instanceof JbGetLastWeightRequest.Result) {
                JbGetLastWeightRequest.Result result = (JbGetLastWeightRequest.Result) httpResult;
                // A response for a member who is no longer selected is ignored. For example, if
                // the user switches from A to B while A's query is in flight, A's tag does not
                // match B and nothing is drawn.
                if (result.ret_code == 0) {
                    Object member_user_id = result.getTag();
                    if (mFamilyExtra != null && Objects.equals(member_user_id, mFamilyExtra.member_user_id)) {
                        mLastWeight = result.mWeight;
                        showLastWeight(mLastWeight);
                    }
                } else {
                    // A failed query clears the stored record so the report button refuses, but
                    // the values already on screen stay.
                    mLastWeight = null;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pending messages are removed so MyHandler does not call into the activity after it is
        // destroyed.
        mHandler.removeMessages(MESSAGE_QUERY_LAST_RECORD);
        mHandler.removeMessages(MESSAGE_TIMEOUT);
        super.onDestroy();
        // Deregistering stops the FamilyListHelper singleton from keeping this activity and
        // notifying it later.
        if (mObserver != null) {
            FamilyListHelper.getInstance().deleteObserver(mObserver);
        }
    }

    @Override
    public void onMenuClick(int index) {
        super.onMenuClick(index);
        // Menu index 0 is the history entry set in initState. It opens the health monitor for the
        // selected member with the value 2.
        if (index == 0) {
            if (mFamilyExtra != null) {
                Intent intent = HealthMonitorActivity.getLauncherIntent(ManagerWeightV3Activity.this, mFamilyExtra, 2);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the live reading so a stale value is not shown when the screen returns.
        mTvUnsteadyValue.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
        // Re-querying on every resume refreshes the latest record after returning from measurement
        // or other screens.
        queryLastRecord();
    }

    @Override
    public void onUnsteadyValue(double value) {
        super.onUnsteadyValue(value);
        mTvUnsteadyValue.setText(value + "");
        // Any positive live reading switches to the measuring layout. A reading of 0 or less
        // returns to waiting, which restarts the three-minute timeout each time it arrives.
        if (value > 0) {
            updateState(1);
        } else {
            updateState(0);
        }
    }

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        // Tells the scanning base class that this screen works with fat scales.
        return BTDeviceSupport.DeviceType.FAT_SCALE;
    }

    @Override
    public FamilyExtra getSelectFamilyExtra() {
        // The member whose profile configures the scale and goes with each live reading.
        return mFamilyExtra;
    }

    @Override
    public void onDataError() {
        // A request error also clears the stored record so no outdated report can be opened.
        mLastWeight = null;
    }
}
