/*
 * Runs the uric-acid measuring screen on top of a Bluetooth scan activity for the uric-acid device
 * type. Bluetooth state callbacks drive updateState, which switches between an "open Bluetooth"
 * panel and the guide pager with an alert banner, and which arms a 30-second timeout through
 * mHandler while waiting for the device. A gallery of family members picks whose data is shown.
 * Each new reading from the device opens the measurement screen for the selected member, and "last
 * record" asks the server for that member's latest value. A FamilyListHelper observer refreshes
 * the gallery while the activity lives and is removed in onDestroy.
 */
package com.norvidor.doctor.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.VideoPlaySeekBarActivity;
import com.norvidor.doctor.activity.family.AddFamilySelectedListActivity;
import com.norvidor.doctor.activity.home.adapter.FamilyGalleryBloodSugarAdapter;
import com.norvidor.doctor.activity.home.adapter.PressureViewPageAdapter;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.bluetooth.BTDeviceScanActivity;
import com.norvidor.doctor.bluetooth.data.BTData;
import com.norvidor.doctor.bluetooth.data.UricAcidData;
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
import norvidor.protocal.foreground.request.JbGetLastUricAcidRequest;
import norvidor.protocal.foreground.request.entity.JbGetLastBloodSugarEntity;

import model.Family;

/**
 * Needs initUI, then initManager, then initState. initManager reads views bound in initUI, and
 * initState's indicator uses the pager adapter that initManager creates.
 */
public class ManagerUricAcidV2Activity extends BTDeviceScanActivity {

    /**
     * Message code for the connection timeout that updateState(0) posts and the other states
     * cancel.
     */
    private static final int MESSAGE_TIMEOUT = 0x01;
    private static final int REQUEST_ADD_CODE = 100;

    private ViewGroup mViewOrigin;
    private ViewPager mViewPager;
    private PressureViewPageAdapter mViewPageAdapter;

    private Gallery mGallery;
    private Observer mObserver;
    private FamilyGalleryBloodSugarAdapter mFamilyGalleryAdapter;
    /**
     * Member the pending last-record query was sent for. onDataResonse compares the reply's tag
     * with its member_user_id.
     */
    private FamilyExtra mLastRecordFamily;

    private View mViewAddFamily;
    private View mViewLastRecord;
    private View mViewHelp;
    private View mViewBuyDevices;
    private View mViewOpenBlueTooth;
    private Button mBtnOpenBlueTooth;
    private View mViewAlert;
    private View mViewClose;
    private TextView mTextAlert;
    /**
     * Key built from the fields of the last reading passed on. A reading with the same key is
     * ignored, so repeated reports of one measurement open the result screen only once.
     */
    private String mLastTime = "";
    private Button mBtnDemonstrationVideo;
    /**
     * Created on the main thread, so handleMessage runs there and can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_TIMEOUT) {
                // connection timed out
                updateState(2);
            }
        }
    };

    @Override
    public void initState() {
        setTitle("尿酸监测");
        setTitleBarVisible(true);
        initBluetooth();

        // Menu index 0 is the history entry handled in onMenuClick.
        setTitleMenu(0, "历史记录");
        initIndicator();
        // Marks the first page's dot; the page listener in initManager keeps the marked dot in
        // step with the page shown.
        updateIndicator(0);
    }

    @Override
    public void initUI() {
        mGallery = findViewById(R.id.gallery_family);
        mViewPager = findViewById(R.id.open_pressure_viewpager);
        mViewLastRecord = findViewById(R.id.view_last_record);
        mViewHelp = findViewById(R.id.view_help);
        mViewBuyDevices = findViewById(R.id.iv_buy_devices);

        mViewLastRecord.setOnClickListener(this);
        mViewHelp.setOnClickListener(this);
        mViewBuyDevices.setOnClickListener(this);
        mViewOrigin = findViewById(R.id.pressure_view);
        mViewOpenBlueTooth = findViewById(R.id.pressure_open_bluetooth);
        mBtnOpenBlueTooth = findViewById(R.id.openbluetooth_btn);
        mViewAlert = findViewById(R.id.view_alert);
        mTextAlert = findViewById(R.id.text_alert);
        mViewClose = findViewById(R.id.image_close);
        mViewAddFamily = findViewById(R.id.view_add_family);
        mBtnDemonstrationVideo = findViewById(R.id.demonstration_video);
        mBtnDemonstrationVideo.setOnClickListener(this);

        mBtnOpenBlueTooth.setOnClickListener(this);
        mTextAlert.setOnClickListener(this);
        mViewClose.setOnClickListener(this);
        mViewAddFamily.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        // The adapter is told the selected position so it can show the current member differently,
        // and is then redrawn.
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mFamilyGalleryAdapter.setSelection(position);
                mFamilyGalleryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mFamilyGalleryAdapter = new FamilyGalleryBloodSugarAdapter(this);
        List<FamilyExtra> list = new ArrayList<>();
        // Own family members come first, then those from FcFamilyListHelper. Gallery positions
        // index this combined list, which getSelectFamilyExtra relies on.
        list.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
        list.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
        mFamilyGalleryAdapter.update(list);
        mGallery.setAdapter(mFamilyGalleryAdapter);

        mViewPageAdapter = new PressureViewPageAdapter();
        // The "uric_acid" key picks which guide pages the adapter fills the pager with.
        mViewPageAdapter.update(this, "uric_acid");
        mViewPager.setAdapter(mViewPageAdapter);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Only the Integer code 17 is handled; other notifications are ignored.
                if (arg != null && arg instanceof Integer) {
                    int what = (int) arg;
                    switch (what) {
                        // family list updated
                        case 17:
                            List<FamilyExtra> familyExtras = new ArrayList<>();
                            familyExtras.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
                            familyExtras.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
                            mFamilyGalleryAdapter.update(familyExtras);
                            mFamilyGalleryAdapter.notifyDataSetChanged();
                            // 此处判断是否需要将新添加的家庭成员定位到当前列表.
                            Family family = FamilyListHelper.getInstance().getAddFamilyResult();
                            if (family != null) {
                                int position = -1;
                                // Finds the newly added member by family_id; Objects.equals also
                                // copes with null ids. If no entry matches, the gallery keeps its
                                // current selection.
                                for (int i = 0, size = familyExtras.size(); i < size; i++) {
                                    FamilyExtra fe = familyExtras.get(i);
                                    if (Objects.equals(fe.family_id, family.getFamily_id())) {
                                        position = i;
                                        break;
                                    }
                                }
                                if (position != -1) {
                                    mGallery.setSelection(position);
                                }
                            }
                            break;
                    }
                }
            }
        };
        FamilyListHelper.getInstance().addObserver(mObserver);
    }

    @SuppressLint("NewApi")
    private void initIndicator() {
        // Builds one dot per pager page, 18 by 20 with 6 margins on each side, then
        // ResolutionUtils.scale adjusts them to the screen. Each dot starts with the same drawable
        // until updateIndicator picks the current one.
        mViewOrigin.removeAllViews();
        for (int i = 0; i < mViewPageAdapter.getCount(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setBackground(getResources().getDrawable(R.drawable.zheyetwo));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(18, 20));
            params.leftMargin = 6;
            params.rightMargin = 6;
            mViewOrigin.addView(imageView, params);
        }
        ResolutionUtils.scale(mViewOrigin);
    }

    /**
     * Expects child i of mViewOrigin to be the ImageView that initIndicator added for page i, so
     * it must run after initIndicator.
     */
    private void updateIndicator(int position) {
        for (int i = 0; i < mViewPageAdapter.getCount(); i++) {
            ImageView pointIndicator = (ImageView) mViewOrigin.getChildAt(i);
            if (i == position) {
                pointIndicator.setBackgroundResource(R.drawable.zheyetwo);
            } else {
                pointIndicator.setBackgroundResource(R.drawable.zheye);
            }
        }
    }

    /**
     * State codes: -1 Bluetooth off, 0 on and waiting for the device, 1 connected, 2 timed out;
     * any other value changes nothing. Only state 0 arms the timer; every other state cancels it.
     * Example: state 0 at time t with no connection by t+30 s makes the handler call
     * updateState(2). That shows the timeout banner with its close button hidden, so the banner
     * can only be closed by tapping its text.
     */
    private void updateState(int state) {
        switch (state) {
            // bluetooth closed
            case -1:
                // Hides the whole guide, including the banner, and shows only the open-Bluetooth
                // panel.
                mViewOpenBlueTooth.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.GONE);
                mViewOrigin.setVisibility(View.GONE);
                mViewLastRecord.setVisibility(View.GONE);
                mViewHelp.setVisibility(View.GONE);
                mViewBuyDevices.setVisibility(View.GONE);
                mViewAlert.setVisibility(View.GONE);
                mHandler.removeMessages(MESSAGE_TIMEOUT);
                break;
            // connected
            case 1:
                mViewOpenBlueTooth.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                mViewOrigin.setVisibility(View.VISIBLE);
                mViewLastRecord.setVisibility(View.VISIBLE);
                mViewHelp.setVisibility(View.VISIBLE);
                mViewBuyDevices.setVisibility(View.VISIBLE);
                mTextAlert.setText("蓝牙连接成功，请开始测量");
                mViewAlert.setVisibility(View.VISIBLE);
                mViewClose.setVisibility(View.VISIBLE);
                mViewAlert.setAnimation(AnimHelper.moveToViewBottom());
                mHandler.removeMessages(MESSAGE_TIMEOUT);
                break;
            // bluetooth opened, waiting for the device
            case 0:
                mTextAlert.setText("蓝牙已打开，请按照图示开始测量");
                mViewAlert.setVisibility(View.VISIBLE);
                mViewClose.setVisibility(View.VISIBLE);
                mViewAlert.setAnimation(AnimHelper.moveToViewBottom());
                mViewOpenBlueTooth.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                mViewOrigin.setVisibility(View.VISIBLE);
                mViewLastRecord.setVisibility(View.VISIBLE);
                mViewHelp.setVisibility(View.VISIBLE);
                mViewBuyDevices.setVisibility(View.VISIBLE);
                mHandler.removeMessages(MESSAGE_TIMEOUT);
                // The earlier removeMessages makes a repeated state 0 restart the 30-second wait
                // instead of queuing a second timeout.
                mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 30 * 1000);
                break;
            // connection timed out
            case 2:
                mTextAlert.setText("蓝牙连接超时，查看帮助 ?");
                mViewAlert.setVisibility(View.VISIBLE);
                mViewClose.setVisibility(View.GONE);
                mViewAlert.setAnimation(AnimHelper.moveToViewBottom());
                mViewOpenBlueTooth.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                mViewOrigin.setVisibility(View.VISIBLE);
                mViewLastRecord.setVisibility(View.VISIBLE);
                mViewHelp.setVisibility(View.VISIBLE);
                mViewBuyDevices.setVisibility(View.VISIBLE);
                mHandler.removeMessages(MESSAGE_TIMEOUT);
                break;
        }
    }

    @Override
    public void onBTStateChanged(int state) {
        // The inherited scan logic reports its state here, and updateState maps it to the screen.
        updateState(state);
    }

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.URIC_ACID;
    }

    @Override
    public void onBTDataReceived(BTData data) {
        // Null data and data of other types are dropped.
        if (data != null) {
            if (data instanceof UricAcidData) {
                UricAcidData uricAcidData = (UricAcidData) data;
                String time = "" + (uricAcidData.mYear + uricAcidData.mMonth + uricAcidData.mday + uricAcidData.mHour
                        + uricAcidData.mMinute + uricAcidData.mUricAcid);
                if (mLastTime.equals(time)) {
                    return;
                }
                Intent intent = new Intent(this, MeasureUricAcidV2Activity.class);
                // The reading goes to whichever member is selected in the gallery when it arrives.
                intent.putExtra("family", getSelectFamilyExtra());
                intent.putExtra("data", data);
                intent.putExtra("singleview", false);
                startActivity(intent);

                // The key is stored only after the result screen has been started, so a reading
                // that is ignored never replaces it.
                mLastTime = "" + (uricAcidData.mYear + uricAcidData.mMonth + uricAcidData.mday + uricAcidData.mHour
                        + uricAcidData.mMinute + uricAcidData.mUricAcid);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOpenBlueTooth) {
            doReSearch();
        }
        if (v == mTextAlert) {
            // Acts only when the banner shows the exact timeout text set in updateState(2), so the
            // two strings must change together. It hides the banner, restarts the 30-second timer
            // and opens the help page. If no state change comes in that time, the timeout banner
            // shows again.
            if (mTextAlert.getText().toString().equals("蓝牙连接超时，查看帮助 ?")) {
                mViewAlert.setVisibility(View.GONE);
                mHandler.removeMessages(MESSAGE_TIMEOUT);
                mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 30 * 1000);
                startActivity(new Intent(this, ManagerUricAcidHelpV2Activity.class));
            }
        }
        if (v == mViewAddFamily) {
            startActivity(new Intent(this, AddFamilySelectedListActivity.class));
        }

        if (v == mViewLastRecord) {
            queryLastRecord();
        }

        // Help and buy are handled as exclusive taps; the other checks are separate ifs that each
        // test their own view.
        if (v == mViewHelp) {
            startActivity(new Intent(this, ManagerUricAcidHelpV2Activity.class));
        } else if (v == mViewBuyDevices) {
            ActivityUtils.goToDeviceShopForUricAcid(this);
        }

        if (v == mViewClose) {
            mViewAlert.setVisibility(View.GONE);
        }
        if (v == mBtnDemonstrationVideo) {
            Intent intent = VideoPlaySeekBarActivity.getVideoIntent(this, "https://media.example/nsy.mp4", 0);
            startActivity(intent);
        }
    }

    @Override
    public FamilyExtra getSelectFamilyExtra() {
        // Reads the gallery's current position against the combined list built in initManager.
        // Callers null-check what comes back.
        int position = mGallery.getSelectedItemPosition();
        return mFamilyGalleryAdapter.getItem(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_manager_blood_pressur_v2);
    }

    @Override
    public void onMenuClick(int index) {
        super.onMenuClick(index);

        // Opens the history for the selected member; with no member selected, the tap does nothing
        // past the base handling.
        FamilyExtra selectedFamily = getSelectFamilyExtra();
        if (selectedFamily != null) {
            Intent intent = HealthMonitorActivity.getLauncherIntent(this, selectedFamily, 5);
            startActivity(intent);
        }
    }

    /**
     * 查询家庭成员最新记录
     */
    private void queryLastRecord() {
        // Tags the request with the member's user id and remembers the member, so the reply can be
        // matched to this query. The loading indicator stays on until a reply of this type
        // arrives.
        FamilyExtra selectedFamily = getSelectFamilyExtra();
        if (null != selectedFamily) {
            JbGetLastUricAcidRequest request = new JbGetLastUricAcidRequest();
            request.setTag(selectedFamily.member_user_id);
            mLastRecordFamily = selectedFamily;
            JbGetLastBloodSugarEntity entity = new JbGetLastBloodSugarEntity();
            entity.setGet_user_id(selectedFamily.member_user_id);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null && result instanceof JbGetLastUricAcidRequest.Result) {
            // Clears loading for every reply of this type, even failed or outdated ones, so the
            // spinner never sticks.
            setLoadingVisible(false);

            JbGetLastUricAcidRequest.Result rlt = (JbGetLastUricAcidRequest.Result) result;
            // A reply for an earlier query than the last one is dropped.
            if (rlt.ret_code == 0 && Objects.equals(rlt.getTag(), mLastRecordFamily.member_user_id)) {
                // A successful reply without a value means the member has no record yet, which is
                // reported with a toast.
                if (rlt.mUricAcid != null) {
                    // The member is the one the query was made for.
                    FamilyExtra selectedFamily = mLastRecordFamily;
                    Intent intent = new Intent(this, MeasureUricAcidV2Activity.class);
                    intent.putExtra("family", selectedFamily);
                    intent.putExtra("uricacid", rlt.mUricAcid);
                    intent.putExtra("singleview", true);
                    startActivity(intent);
                } else {
                    MainAppLike.makeToast("还没有记录哦，去测一下~");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending timeout so the handler cannot update views after destruction. The
        // observer is then removed so FamilyListHelper no longer notifies this activity.
        mHandler.removeMessages(MESSAGE_TIMEOUT);
        super.onDestroy();
        if (mObserver != null) {
            FamilyListHelper.getInstance().deleteObserver(mObserver);
        }
    }

}
