/*
 * Runs the blood sugar measuring screen. The user picks a family member from a gallery, the screen
 * follows the Bluetooth meter's connection state, and each reading received goes to
 * MeasureBloodSugarV2Activity along with the chosen member and meal-time label. Connection state
 * changes from the scan base class flow into updateState, which decides which panels are visible
 * and sets or clears a 30-second timeout kept in mHandler. The family list is built from two
 * helpers and is rebuilt when FamilyListHelper notifies the observer registered here. A "last
 * record" click sends a tagged HTTP request, and its reply is matched against mLastRecordFamily
 * before the measure screen opens in single-view mode.
 */
package com.norvidor.doctor.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welveto.ResolutionUtils;
import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.VideoPlaySeekBarActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.ecard.dialog.BloodSugarDateDialog;
import com.norvidor.doctor.activity.family.AddFamilySelectedListActivity;
import com.norvidor.doctor.activity.home.adapter.FamilyGalleryBloodSugarAdapter;
import com.norvidor.doctor.activity.home.adapter.PressureViewPageAdapter;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.bluetooth.BTDeviceScanActivity;
import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.data.BloodSugarData;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport;
import com.norvidor.doctor.common.AnimHelper;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetLastBloodSugarRequest;
import norvidor.protocal.foreground.request.entity.JbGetLastBloodSugarEntity;

import model.Family;

public class ManagerBloodSugarV2Activity extends BTDeviceScanActivity {

    private static final int REQUEST_ADD_CODE = 100;

    private static final int MESSAGE_TIMEOUT = 1;
    /**
     * Queued 30 seconds after the meter reports state 0; if no later state removes it first,
     * handleMessage switches the screen to state 2, the timeout layout.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_TIMEOUT) {
                updateState(2);
            }
        }
    };
    /**
     * Kept as a field so onDestroy can remove this same instance from the FamilyListHelper
     * singleton.
     */
    private Observer mObserver;
    private Gallery mGallery;
    private TextView mTextAlert;
    private Button mBtnDemonstrationVideo;
    private TextView mTextBloodSugarDate;

    private View mViewAddFamily;
    private View mViewOpenBlueTooth;
    private Button mBtnOpenBlueTooth;
    private ViewGroup mViewOrigin;
    private View mViewAlert;
    private View mViewClose;
    private View mViewDarte;
    private BloodSugarDateDialog mBloodSugarDialog;

    private ViewPager mViewPager;
    private PressureViewPageAdapter mViewPageAdapter;
    private View mViewLastRecord;
    private View mViewHelp;
    private View mViewBuyDevices;

    private FamilyGalleryBloodSugarAdapter mFamilyGalleryAdapter;
    /**
     * Member whose last record was most recently requested. onDataResonse compares the reply tag
     * with its member_user_id and launches with this member rather than the current gallery
     * selection.
     */
    private FamilyExtra mLastRecordFamily;
    /**
     * Meal-time label sent along with a reading. It starts from CommAppUtils.intervalTime in
     * initState, is replaced by the dialog choice, and is left out of the intent when empty.
     */
    private String mBlodSugarTime = "";
    /**
     * Fixed labels offered by the meal-time dialog; the chosen string itself becomes
     * mBlodSugarTime.
     */
    private String[] mSugarDate = {"凌晨", "早饭前", "早饭后", "午饭前", "午饭后", "晚饭前", "晚饭后", "睡前"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Keeps the screen on for as long as this window is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_manager_blood_sugar_v2);
    }

    @SuppressLint("NewApi")
    private void initIndicator() {
        // Clearing first keeps exactly four dots if this runs again, which updateIndicator relies
        // on because it reads children 0 to 3 as ImageViews.
        mViewOrigin.removeAllViews();
        for (int i = 0; i < 4; i++) {
            ImageView dot = new ImageView(this);
            dot.setBackground(getResources().getDrawable(R.drawable.zheyetwo));
            // LayoutParams sizes are in pixels: each dot is 18 by 20 with 6 on either side.
            ViewGroup.LayoutParams base = new ViewGroup.LayoutParams(18, 20);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(base);
            params.leftMargin = 6;
            params.rightMargin = 6;
            mViewOrigin.addView(dot, params);
        }
        ResolutionUtils.scale(mViewOrigin);
    }

    @Override
    public FamilyExtra getSelectFamilyExtra() {
        // The adapter maps the gallery's selected position back to a FamilyExtra. queryLastRecord
        // and onMenuClick do nothing when this yields null.
        int selectItem = mGallery.getSelectedItemPosition();
        return mFamilyGalleryAdapter.getItem(selectItem);
    }

    private void queryLastRecord() {
        FamilyExtra family = getSelectFamilyExtra();
        if (family != null) {
            JbGetLastBloodSugarRequest request = new JbGetLastBloodSugarRequest();
            // Tagging with the member id lets onDataResonse tell this reply apart from one for a
            // member queried earlier.
            request.setTag(family.member_user_id);
            mLastRecordFamily = family;

            JbGetLastBloodSugarEntity entity = new JbGetLastBloodSugarEntity();
            entity.setGet_user_id(family.member_user_id);
            org.json.JSONObject data = new PostDataCreator().getPostData(request.getKey(), entity);
            addRequest(request, data);
            // This loading view is hidden again in onDataResonse when a result of this request
            // type arrives.
            setLoadingVisible(true);
        }
    }

    @Override
    public void initManager() {
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // The adapter is given the new position and redrawn, so its own selection stays in
                // step with the gallery's.
                mFamilyGalleryAdapter.setSelection(position);
                mFamilyGalleryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mFamilyGalleryAdapter = new FamilyGalleryBloodSugarAdapter(this);
        // Members from FamilyListHelper come first, then those from FcFamilyListHelper. The
        // observer below rebuilds the list in the same order, so positions stay comparable.
        ArrayList<FamilyExtra> datas = new ArrayList<FamilyExtra>();
        datas.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
        datas.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
        mFamilyGalleryAdapter.update(datas);
        mGallery.setAdapter(mFamilyGalleryAdapter);

        mViewPageAdapter = new PressureViewPageAdapter();
        // Each page change calls updateIndicator with the page position, which marks one of four
        // dots, so any page past index 3 marks none.
        mViewPageAdapter.update(this, "blood_sugar");
        mViewPager.setAdapter(mViewPageAdapter);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mObserver = new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                // Only a notification carrying the Integer 17 triggers a rebuild; any other value,
                // or null, is ignored.
                if (data != null && data instanceof Integer
                        && (Integer) data == 17) {
                    ArrayList<FamilyExtra> datas = new ArrayList<FamilyExtra>();
                    datas.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
                    datas.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
                    mFamilyGalleryAdapter.update(datas);
                    mFamilyGalleryAdapter.notifyDataSetChanged();

                    // When a member was just added, the gallery jumps to the first entry whose
                    // family_id equals the added family's; Objects.equals also counts two null ids
                    // as a match.
                    Family family = FamilyListHelper.getInstance().getAddFamilyResult();
                    if (family != null) {
                        int size = datas.size();
                        for (int index = 0; index < size; index++) {
                            FamilyExtra check = datas.get(index);
                            if (Objects.equals(check.family_id, family.getFamily_id())) {
                                mGallery.setSelection(index);
                                break;
                            }
                        }
                    }
                }
            }
        };
        // Registered here and removed in onDestroy, so the singleton stops calling into this
        // activity once it is destroyed.
        FamilyListHelper.getInstance().addObserver(mObserver);
    }

    @Override
    public void initState() {
        setTitle("血糖监测");
        setTitleBarVisible(true);
        initBluetooth();
        setTitleMenu(0, "历史记录");
        // initIndicator must run before updateIndicator, which casts the first four children of
        // mViewOrigin to ImageView; both depend on mViewOrigin having been found in initUI.
        initIndicator();
        updateIndicator(0);

        mBlodSugarTime = CommAppUtils.intervalTime();
        mTextBloodSugarDate.setText(mBlodSugarTime);
    }

    @Override
    public void initUI() {
        mViewAddFamily = findViewById(R.id.view_add_family);
        mGallery = (Gallery) findViewById(R.id.gallery_family);

        mViewPager = (ViewPager) findViewById(R.id.open_pressure_viewpager);
        mViewLastRecord = findViewById(R.id.view_last_record);
        mViewHelp = findViewById(R.id.view_help);
        mViewBuyDevices = findViewById(R.id.iv_buy_devices);

        mViewLastRecord.setOnClickListener(this);
        mViewHelp.setOnClickListener(this);
        mViewBuyDevices.setOnClickListener(this);

        mViewOrigin = (ViewGroup) findViewById(R.id.pressure_view);
        mViewOpenBlueTooth = findViewById(R.id.pressure_open_bluetooth);
        mBtnOpenBlueTooth = (Button) findViewById(R.id.openbluetooth_btn);
        mViewAlert = findViewById(R.id.view_alert);
        mTextAlert = (TextView) findViewById(R.id.text_alert);
        mViewClose = findViewById(R.id.image_close);
        mViewDarte = findViewById(R.id.blood_sugar_dateview);
        mTextBloodSugarDate = (TextView) findViewById(R.id.blood_sugar_date);
        mBtnDemonstrationVideo = (Button) findViewById(R.id.demonstration_video);
        mBtnDemonstrationVideo.setOnClickListener(this);

        mViewAddFamily.setOnClickListener(this);


        mBtnOpenBlueTooth.setOnClickListener(this);
        mTextAlert.setOnClickListener(this);
        mViewClose.setOnClickListener(this);
        mViewDarte.setOnClickListener(this);
    }

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        // Reports blood sugar as the device type to the BTDeviceScanActivity base.
        return BTDeviceSupport.DeviceType.BLOOD_SUGAR;
    }

    @Override
    public void onBTStateChanged(int newState) {
        updateState(newState);
    }

    /**
     * Shows one of four layouts. State -1 shows only the open-Bluetooth panel. States 0, 1 and 2
     * hide that panel, show the pager, indicator, buttons and meal-time row, and show the alert
     * with a different message for each. Every handled state removes any pending timeout first, so
     * at most one is ever queued, and only state 0 queues a new one. Any other value leaves the
     * views unchanged.
     */
    private void updateState(int newState) {
        if (newState == -1) {
            mViewOpenBlueTooth.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mViewLastRecord.setVisibility(View.GONE);
            mViewHelp.setVisibility(View.GONE);
            mViewBuyDevices.setVisibility(View.GONE);
            mViewDarte.setVisibility(View.GONE);
            mViewOrigin.setVisibility(View.GONE);
            mViewAlert.setVisibility(View.GONE);
            mHandler.removeMessages(MESSAGE_TIMEOUT);
        } else if (newState == 1) {
            mTextAlert.setText("蓝牙连接成功，请开始测量");
            mViewClose.setVisibility(View.VISIBLE);
            mViewAlert.setVisibility(View.VISIBLE);
            mViewAlert.setAnimation(AnimHelper.moveToViewBottom());

            mViewOpenBlueTooth.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mViewLastRecord.setVisibility(View.VISIBLE);
            mViewHelp.setVisibility(View.VISIBLE);
            mViewBuyDevices.setVisibility(View.VISIBLE);
            mViewDarte.setVisibility(View.VISIBLE);
            mViewOrigin.setVisibility(View.VISIBLE);
            mHandler.removeMessages(MESSAGE_TIMEOUT);
        } else if (newState == 0) {
            mTextAlert.setText("蓝牙已打开，请按照图示开始测量");
            mViewAlert.setVisibility(View.VISIBLE);
            mViewClose.setVisibility(View.VISIBLE);
            mViewAlert.setAnimation(AnimHelper.moveToViewBottom());
            mViewOpenBlueTooth.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mViewLastRecord.setVisibility(View.VISIBLE);
            mViewHelp.setVisibility(View.VISIBLE);
            mViewBuyDevices.setVisibility(View.VISIBLE);
            mViewDarte.setVisibility(View.VISIBLE);
            mViewOrigin.setVisibility(View.VISIBLE);
            mHandler.removeMessages(MESSAGE_TIMEOUT);
            // Example: state 0 at time t queues MESSAGE_TIMEOUT for t+30 s; if state 1 arrives at
            // t+10 s it removes the message, so the timeout layout never shows.
            mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 30000);
        } else if (newState == 2) {
            mTextAlert.setText("蓝牙连接超时，查看帮助 ?");
            // Unlike states 0 and 1, state 2 hides the close button, so the alert stays up until
            // its text is tapped, and onClick reacts to that tap only for this exact message.
            mViewClose.setVisibility(View.GONE);
            mViewAlert.setVisibility(View.VISIBLE);
            mViewAlert.setAnimation(AnimHelper.moveToViewBottom());
            mViewOpenBlueTooth.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mViewLastRecord.setVisibility(View.VISIBLE);
            mViewHelp.setVisibility(View.VISIBLE);
            mViewBuyDevices.setVisibility(View.VISIBLE);
            mViewDarte.setVisibility(View.VISIBLE);
            mViewOrigin.setVisibility(View.VISIBLE);
            mHandler.removeMessages(MESSAGE_TIMEOUT);
        }
    }

    @Override
    public void onBTDataReceived(BTData data) {
        // Only BloodSugarData readings open the result screen. The extras carry the selected
        // member, the reading, singleview false, and the meal-time label when it is not empty.
        if (data != null && data instanceof BloodSugarData) {
            Intent intent = new Intent(this, MeasureBloodSugarV2Activity.class);
            intent.putExtra("family", getSelectFamilyExtra());
            intent.putExtra("data", data);
            intent.putExtra("singleview", false);
            if (!mBlodSugarTime.equals("")) {
                intent.putExtra("bloodsugartime", mBlodSugarTime);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {

        // These are separate ifs rather than a chain, but each compares against a different field,
        // so one tap matches at most one of these views.
        if (v == mViewAddFamily) {
            Intent addFamily = new Intent(this, AddFamilySelectedListActivity.class);
            startActivity(addFamily);
        }
        if (v == mBtnOpenBlueTooth) {
            doReSearch();
        }
        if (v == mViewDarte) {
            // The dialog is created once and reused; its list and listener are set again each time
            // it opens.
            if (mBloodSugarDialog == null) {
                mBloodSugarDialog = new BloodSugarDateDialog(this);
            }
            List<String> dateList = new ArrayList<>();
            for (int i = 0; i < mSugarDate.length; i++) {
                dateList.add(mSugarDate[i]);
            }
            mBloodSugarDialog.setDateList(dateList);
            mBloodSugarDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                @Override
                public void onItemSelect(Object item) {
                    mBlodSugarTime = (String) item;
                    mTextBloodSugarDate.setText(mBlodSugarTime);
                }
            });
            mBloodSugarDialog.show();
        }
        // Tapping the alert only has an effect while it shows the timeout text. The alert is
        // hidden, a fresh 30-second timeout is queued, and the help screen opens. When that timer
        // fires, state 2 shows the alert again.
        if (v == mTextAlert && mTextAlert.getText().toString().equals("蓝牙连接超时，查看帮助 ?")) {
            mViewAlert.setVisibility(View.GONE);
            mHandler.removeMessages(MESSAGE_TIMEOUT);
            mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 30000);
            Intent help = new Intent(this, ManagerBloodSugarHelpV2Activity.class);
            startActivity(help);
        }
        if (v == mViewLastRecord) {
            queryLastRecord();
        }
        if (v == mViewHelp) {
            Intent help = new Intent(this, ManagerBloodSugarHelpV2Activity.class);
            startActivity(help);
        } else if (v == mViewBuyDevices) {
            ActivityUtils.goToWebpage(this,ActivityUtils.BLOOD_SUGAR_YUWELL_URL,"健康设备");
        }

        if (v == mViewClose) {
            mViewAlert.setVisibility(View.GONE);
        }
        if (v == mBtnDemonstrationVideo) {
            Intent intent = VideoPlaySeekBarActivity.getVideoIntent(this, "https://video.example/xty.mp4", 0);
            startActivity(intent);
        }
    }

    /**
     * The dot at index gets the selected drawable and the other three get the plain one; an index
     * outside 0 to 3 leaves all four plain.
     */
    private void updateIndicator(int index) {
        for (int i = 0; i < 4; i++) {
            ImageView dot = (ImageView) mViewOrigin.getChildAt(i);
            if (i == index) {
                dot.setBackgroundResource(R.drawable.zheyetwo);
            } else {
                dot.setBackgroundResource(R.drawable.zheye);
            }
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult tResult) {
        // Only last-blood-sugar results are handled. The loading view is hidden for any such
        // result, including one the checks below then discard.
        if (tResult != null && tResult instanceof JbGetLastBloodSugarRequest.Result) {
            JbGetLastBloodSugarRequest.Result result = (JbGetLastBloodSugarRequest.Result) tResult;
            setLoadingVisible(false);
            // A reply for an earlier query than the last one is dropped.
            if (result.ret_code == 0 && Objects.equals(result.getTag(), mLastRecordFamily.member_user_id)) {
                // A null record means this member has none yet, so a toast is shown instead of
                // opening the screen with singleview true.
                if (result.mBloodSugar != null) {
                    FamilyExtra family = mLastRecordFamily;
                    Intent intent = new Intent(this, MeasureBloodSugarV2Activity.class);
                    intent.putExtra("family", family);
                    intent.putExtra("bloodsugar", result.mBloodSugar);
                    intent.putExtra("singleview", true);
                    startActivity(intent);
                } else
                    MainAppLike.makeToast("还没有记录哦，去测一下~");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mObserver stays null until initManager runs, hence the check.
        if (mObserver != null)
            FamilyListHelper.getInstance().deleteObserver(mObserver);
    }

    @Override
    public void onMenuClick(int index) {
        super.onMenuClick(index);
        // Any menu index opens HealthMonitorActivity for the selected member, passing 1; with no
        // member selected, nothing opens.
        FamilyExtra family = getSelectFamilyExtra();
        if (family != null) {
            Intent blood = HealthMonitorActivity.getLauncherIntent(this, family, 1);
            startActivity(blood);
        }
    }

}
