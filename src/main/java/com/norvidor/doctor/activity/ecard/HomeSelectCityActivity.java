/*
 * Lets the user pick a city from a list fetched from the server, narrowed by the search box, and
 * hands the choice back to the caller. initUI looks up the views, and initManager then attaches
 * the adapter to mHomeSelectCityList, so initUI must run first. initState posts the city request.
 * onDataResonse keeps the groups that carry a "letter" remark and calls loadData, which rebuilds
 * the adapter rows: three fixed rows first, then the cities. The first loadData registers
 * LocationBroadcastReceiver and asks for location permission; later "action_update_location"
 * broadcasts overwrite row 1. Tapping a city saves it to preferences, records its o2o flag and
 * finishes with RESULT_OK.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belvodor.common.permissionUtil.PermissionInterceptor;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.CommonConfirmDialog;
import com.norvidor.doctor.activity.ecard.city.Contry;
import com.norvidor.doctor.activity.ecard.city.LetterListView;
import com.norvidor.doctor.activity.ecard.city.SelectCountryAdapter;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import norvidor.GlobalManager;
import norvidor.Pinyin;
import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetCityListRequest;
import norvidor.protocal.ecard.request.entity.EbGetCityArryListEntity;
import norvidor.protocal.ecard.request.entity.EbGetCityListEntity;

import model.RsGroup;
import model.RsGroupRemark;

public class HomeSelectCityActivity extends YiBaoBaseActivity {

    /**
     * Keys written into the caller's intent bundle by mCityOnClick before the result is set.
     */
    public static final String EXTRA_EXAMINACITYID = "examina_cityid";//主页选择的城市id
    public static final String EXTRA_EXAMINACITYNAME = "examina_cityname";//主页选择的城市名称
    public static final String EXTRA_EXAMINATAG = "extra_exminatag";//城市筛选

    /**
     * A static class holding only a WeakReference, so the registered receiver does not keep the
     * activity alive; onReceive does nothing once the activity has been collected.
     */
    public static class LocationBroadcastReceiver extends BroadcastReceiver {

        private final WeakReference<HomeSelectCityActivity> mWeakReference;

        public LocationBroadcastReceiver(HomeSelectCityActivity activity) {
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            HomeSelectCityActivity activity = mWeakReference.get();

            if (activity == null)
                return;
            // 获得广播名称
            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) return;

            switch (action) {
                case "action_update_location":
                    List<Contry> countryList = activity.mSelectCityAdapter.getmDataList();

                    // Needs at least two rows so that index 1, the selected-city row built in
                    // loadData, exists; before the first loadData the adapter holds no such row.
                    if (!countryList.isEmpty() && countryList.size() > 1) {
                        // The name falls back to null and the id to "110100" when no location has
                        // been stored.
                        String locationName = PreferenceUtils.getString(activity, "loction_city_name", null);
                        String locationId = PreferenceUtils.getString(activity, "loction_cityid", "110100");

                        // The Contry at index 1 is changed in place; a copy of the adapter's list,
                        // with that same object at index 1, is then passed to updateData.
                        Contry contry = countryList.get(1);

                        contry.setNames(locationName);
                        contry.setId(locationId);

                        List<Contry> contryList = new ArrayList<>(activity.mSelectCityAdapter.getmDataList());

                        contryList.set(1, contry);

                        activity.mSelectCityAdapter.updateData(contryList);
                    }
                    break;
            }
        }
    }

    private View mLayoutHead;
    private EditText mEditSelectCity;
    private LetterListView mHomeSelectCityList;
    private SelectCountryAdapter mSelectCityAdapter;
    private String mSearchword = "";
    private TextView mTextBack;
    private List<RsGroup> mRsGroipList;
    private List<RsGroup> mRsGroipServerList;

    /**
     * Linear search over the full, unfiltered server list by gpId; returns null when nothing
     * matches. mCityOnClick uses it to read the tapped city's remarks.
     */
    private RsGroup getRsGroup(String gpId) {

        for (RsGroup mRsGroup : mRsGroipServerList) {

            if (TextUtils.equals(mRsGroup.getGpId(), gpId)) {
                return mRsGroup;
            }
        }
        return null;
    }

    /**
     * onTextChanged caches the box text in mSearchword, and afterTextChanged rebuilds the rows
     * from it, so every edit filters the list again.
     */
    private final TextWatcher textWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
            loadData();
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            mSearchword = mEditSelectCity.getText().toString();
        }
    };

    /**
     * Returns a new list. With an empty search word it copies every group. Otherwise a group is
     * kept if its name contains the word, or if the first pinyin head character matches it as is
     * or uppercased. For example, the search "B" matches a head character of "b" or "B", but "b"
     * does not match "B". A search longer than one character can match only by containment.
     */
    private List<RsGroup> getgv() {
        List<RsGroup> list = new ArrayList<RsGroup>();
        if (mRsGroipList != null) {

            int length = mSearchword.length();
            // loop through arrays and apply filter
            if (length == 0) {
                list.addAll(mRsGroipList);
            } else {
                for (int j = 0; j < mRsGroipList.size(); j++) {
                    RsGroup group = mRsGroipList.get(j);
                    String gpFirst = Pinyin
                            .getPinYinHeadChar(group.getGpName()).
                                    substring(0, 1);
                    if (group.getGpName().indexOf(mSearchword) >= 0) {
                        list.add(group);
                    } else if (gpFirst.equals(mSearchword) ||
                            gpFirst.toUpperCase().equals(mSearchword)) {
                        list.add(group);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Rows whose name is a single character, and the two fixed rows named below, are ignored. Any
     * other tap returns the city.
     */
    AdapterView.OnItemClickListener mCityOnClick = (parent, imageView, position, id) -> {
        final Intent i = getIntent();
        String type = i.getStringExtra(EXTRA_EXAMINATAG);
        Bundle bundle = i.getExtras();

        Contry ho = (Contry) ((ListView) parent).getItemAtPosition(position);

        if (ho.getNames().length() == 1) {
            return;
        }

        // These are the names loadData gives its first and third fixed rows, so taps on those rows
        // change nothing.
        if (ho.getNames().equals("\u5f53\u524d\u57ce\u5e02") ||
                ho.getNames().equals("\u57ce\u5e02\u5217\u8868")) {
            return;

        } else {

            // The tapped city is stored as the selected city unless the caller passed the tag
            // "health_examination".
            if (!type.equals("health_examination")) {
                PreferenceUtils.putString(this, "select_cityid",
                        ho.getId());
                PreferenceUtils.putString(this, "select_city_name",
                        ho.getNames());
            }

            RsGroup item = getRsGroup(ho.getId());
            // Stays false when the city is not in the server list or has no "o2o_city" remark;
            // Boolean.parseBoolean yields true only for "true", ignoring case.
            boolean checkO2o = false;
            if (item != null)
            for (RsGroupRemark remark : item.getRemark_list()) {

                if (TextUtils.equals(remark.getKey(), "o2o_city")) {
                    checkO2o = Boolean.parseBoolean(remark.getValue());
                    break;
                }
            }

            PreferenceUtils.putBoolean(this, "select_city_is_o2o", checkO2o);
            // The id and name are written into the launching intent's own extras bundle, so the
            // caller gets back its original extras, tag included, together with the choice.
            bundle.putString(EXTRA_EXAMINACITYID, ho.getId());
            bundle.putString(EXTRA_EXAMINACITYNAME, ho.getNames());
            i.putExtras(bundle);
            this.setResult(RESULT_OK, i);
            finish();
        }
    };


    @Override
    public void onClick(View v) {
        if (v == mTextBack) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering is swallowed, for example when loadData never ran and
        // no receiver was registered.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title bar color is reapplied on every resume.
        if (mLayoutHead != null) {
            mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
        }

        //设置更新城市
        if (gotoLocationService) {
            gotoLocationService = false;
            if (GlobalManager.isLocateProviderEnabled(this)) {
                sendBroadcast(new Intent("action.location_changed"));
            }
        }
    }

    /**
     * Clears the filtered list, then posts a request cached under "EbGetCityListRequest" with the
     * single parameter isCity=true. The loading view stays up until onDataResonse.
     */
    @Override
    public void initState() {
        if (mRsGroipList != null) {
            mRsGroipList.clear();
        }

        EbGetCityListRequest request = new EbGetCityListRequest();
        request.setShouldCache(true);
        request.setCacheKey("EbGetCityListRequest");

        EbGetCityArryListEntity entity = new EbGetCityArryListEntity();
        ArrayList<EbGetCityListEntity> couponListEntity = new ArrayList<>();
        EbGetCityListEntity EbGetCityListEntity = new EbGetCityListEntity();
        EbGetCityListEntity.setGet_key("isCity");
        EbGetCityListEntity.setGet_value("true");
        couponListEntity.add(EbGetCityListEntity);
        entity.setParam_list(couponListEntity);

        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));

        setLoadingVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_select_city);
    }

    @Override
    public void initManager() {
        mRsGroipServerList = new ArrayList<>();
        mRsGroipList = new ArrayList<>();
        mSelectCityAdapter = new SelectCountryAdapter(this);
        mHomeSelectCityList.setAdapter(mSelectCityAdapter);
        mHomeSelectCityList.setOnItemClickListener(mCityOnClick);
    }

    @Override
    public void initUI() {
        mHomeSelectCityList = (LetterListView) findViewById(R.id.home_select_city);
        mEditSelectCity = (EditText) findViewById(R.id.selecct_city_edit);
        mEditSelectCity.addTextChangedListener(textWatcher);
        mTextBack = (TextView) findViewById(R.id.home_city_back);
        mLayoutHead = findViewById(R.id.layout_title_bar);

        mTextBack.setOnClickListener(this);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (null != result) {
            // Any other result type is ignored. For this request the loading view is hidden and
            // the list shown whether or not ret_code is 0.
            if (result instanceof EbGetCityListRequest.Result) {
                EbGetCityListRequest.Result cityListResult = (EbGetCityListRequest.Result) result;
                setLoadingVisible(false);
                mHomeSelectCityList.setVisibility(View.VISIBLE);

                if (cityListResult.ret_code == 0) {
                    if (mRsGroipList != null) {
                        mRsGroipList.clear();
                    }
                    // The server list is replaced by the full response list, which getRsGroup
                    // later searches. mRsGroipList gets each group once for every remark keyed
                    // "letter", so a group with two such remarks would appear twice.
                    mRsGroipServerList = cityListResult.mRsGroup;
                    if (mRsGroipServerList != null) {
                        int groupCount = mRsGroipServerList.size();
                        for (int i = 0; i < groupCount; i++) {
                            List<RsGroupRemark> remarkList = mRsGroipServerList.get(i).getRemark_list();
                            int size = remarkList.size();
                            for (int j = 0; j < size; j++) {
                                RsGroupRemark mRsGroupRemark = remarkList.get(j);

                                if (mRsGroupRemark != null && mRsGroupRemark.getKey().equals("letter")) {

                                    mRsGroipList.add(mRsGroipServerList.get(i));
                                }
                            }
                        }
                    }

                    loadData();

                } else {
                    // On a non-zero ret_code only a toast is shown, and the rows already in the
                    // adapter stay.
                    Toaster.show("\u57ce\u5e02\u5217\u8868\u83b7\u53d6\u5931\u8d25");
                }
            }
        }
    }

    /**
     * Rows are laid out as: index 0, a fixed header (id "2013"); index 1, the stored selected city
     * (name "", id "110100" when unset); index 2, a second fixed header (id "2016"); then each
     * filtered city. All rows get level "2".
     */
    private synchronized void loadData() {

        List<RsGroup> mCityList = getgv();
        List<Contry> countryList = new ArrayList<>();

        String name = PreferenceUtils.getString(this, "select_city_name", "");
        String selectCityId = PreferenceUtils.getString(this, "select_cityid", "110100");

        Contry locationCity = new Contry();
        locationCity.setNames("\u5f53\u524d\u57ce\u5e02");
        locationCity.setLevels("2");
        locationCity.setId("2013");
        locationCity.setF_py("A");
        countryList.add(locationCity);

        Contry selectCity = new Contry();
        selectCity.setNames(name);
        selectCity.setLevels("2");
        selectCity.setId(selectCityId);
        selectCity.setF_py("A");
        countryList.add(selectCity);

        Contry cityList = new Contry();
        cityList.setNames("\u57ce\u5e02\u5217\u8868");
        cityList.setLevels("2");
        cityList.setId("2016");
        cityList.setF_py("A");
        countryList.add(cityList);

        for (int i = 0; i < mCityList.size(); i++) {
            String mF_py;
            String gpName;
            Contry mContry = new Contry();
            RsGroup mRsGroup = mCityList.get(i);
            gpName = mRsGroup.getGpName();
            mContry.setId(mRsGroup.getGpId());
            mContry.setLevels("2");
            mContry.setNames(gpName);
            // One specific city name is forced to the index letter "X". Every other name uses its
            // uppercased first pinyin head character.
            if (gpName.equals("\u53a6\u95e8")) {
                mF_py = "X";
            } else {
                mF_py = Pinyin.getPinYinHeadChar(gpName).substring(0, 1).toUpperCase();//字库显示
            }
            mContry.setF_py(mF_py);// 城市的char值
            countryList.add(mContry);
        }
        mSelectCityAdapter.updateData(countryList);

        // The permission request and receiver registration run after the first list build only.
        if (receiver == null) {
            requestLocationPermission();
        }
    }

    /**
     * When all requested permissions are granted, location updating starts. Otherwise a denied
     * flag is saved in preferences, and no dialog or broadcast follows.
     */
    private void onPermissionResult(List<String> permissions, boolean all) {
        if (all) {
            notifyUpdateLocation();
        } else {
            PreferenceUtils.putBoolean(getApplicationContext(), "local_permission_denied", true);
        }
    }

    /**
     * Set by the dialog's confirm action before the settings screen opens; onResume reads it and
     * clears it.
     */
    private boolean gotoLocationService = false;


    /**
     * If a location provider is on, the global "action.location_changed" broadcast is sent at
     * once. If not, a confirm dialog that cannot be dismissed by an outside touch offers to open
     * the settings.
     */
    private void notifyUpdateLocation() {
        if (GlobalManager.isLocateProviderEnabled(this)) {
            sendBroadcast(new Intent("action.location_changed"));
        } else {
            final CommonConfirmDialog commDialog = new CommonConfirmDialog(this);
            commDialog.show();

            commDialog.setCancelText("\u5426");
            commDialog.setCanceledOnTouchOutside(false);
            commDialog.setConfirmText("\u662f");
            commDialog.setMsg("\u60a8\u672a\u5f00\u542f\u5b9a\u4f4d\u670d\u52a1\uff0c\u662f\u5426\u524d\u5f80\u8bbe\u7f6e\u4e2d\u5f00\u542f");
            commDialog.setClickOkListener(() -> {
                gotoLocationService = true;
                GlobalManager.goToOpenGps(HomeSelectCityActivity.this);
            });
        }
    }

    /**
     * Stays null until registerReceiver runs; loadData checks it so the permission request happens
     * only once.
     */
    private LocationBroadcastReceiver receiver;

    /**
     * 引用广播接收
     */
    private boolean registerReceiver() {
        // 定义广播
        IntentFilter filter = new IntentFilter();

        // 实例化自定义广播
        receiver = new LocationBroadcastReceiver(this);

        // 定义广播的动作
        filter.addAction("action_update_location");

        // 注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        // After the local receiver is registered, a global "action.location_init" broadcast is
        // sent. The method returns true on every path.
        sendBroadcast(new Intent("action.location_init"));
        return true;
    }

    /**
     * The receiver is registered before the coarse and fine location permission request, whose
     * outcome goes to onPermissionResult.
     */
    private void requestLocationPermission() {
        //弹窗先提示
        if (registerReceiver()) {
            XXPermissions.with(this)
                    .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
                    .interceptor(new PermissionInterceptor("\u5b9a\u4f4d\u5f53\u524d\u57ce\u5e02",
                            "\u4ee5\u4fbf\u4e3a\u66f4\u597d\u7684\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1"))
                    .request((permissions, all) -> onPermissionResult(permissions, all));
        }
    }
}
