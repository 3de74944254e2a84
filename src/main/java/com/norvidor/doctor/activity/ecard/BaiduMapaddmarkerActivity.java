/*
 * Shows retail outlets as markers on a Baidu map in one of two modes read from the launching
 * intent: a single outlet passed in, or the outlets a server query returns for the visible map
 * area. The base activity's hooks build the screen: onCreate picks the mode and outlet, initUI
 * binds views, initManager wraps the MapView in BaiduMapManager and registers the map listeners,
 * and initState sets the title and the starting position. Once the map loads, the callback either
 * places the passed outlet or sends the nearby query. That query's reply arrives in onDataResonse
 * and replaces mRetailshopList and the markers. Marker taps, the list dialog and the detail popup
 * all work from the shared mRetailshopList, mRetailshop and mTitleid, which showShop keeps in
 * step.
 */
package com.norvidor.doctor.activity.ecard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.welveto.thridpart.baidu.BaiduMapManager;
import com.welveto.utils.CommAppUtils;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.dialog.HomeMarkerMapListDialog;
import com.norvidor.doctor.activity.ecard.dialog.MapViewWindow;
import com.norvidor.xingye.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetNearbyRetailShopListRequest;
import norvidor.protocal.ecard.request.EbGetRetailShopDetailRequest;
import norvidor.protocal.ecard.request.entity.EbGetNearbyRetailShopListEntity;
import norvidor.protocal.ecard.request.entity.EbGetRetailShopDetailEntity;

import model.Retailshop;

/**
 * 基于百度地图的网点展示页面，负责Marker展示、Marker点击事件与定位功能。
 *
 * 两种页面跳转方式：
 * 1.Extra_Map_Tag = 0:
 *   展示传入的网点对象，地图加载完成后添加该网点的Marker并显示其详情弹层
 * 2.Extra_Map_Tag = 1:
 *   根据当前地图可视范围查询附近网点并展示Marker
 */
@SuppressLint("SdCardPath")public class BaiduMapaddmarkerActivity extends YiBaoBaseActivity {
    // 百度地图的UI组件（主MapView）
    private MapView mMapView;
    /**
     * Wraps the MapView and is used by every map call here. It is only assigned in initManager, so
     * it stays null until then, which onDestroy checks for.
     */
    private BaiduMapManager mBaidumapManager;
    // 当前展示的网点对象
    private Retailshop mRetailshop;
    /**
     * Outlet list dialog, created on the first tap of the list icon and reused after that.
     */
    private HomeMarkerMapListDialog mMarkerdialog;
    // 地图上展示的网点列表
    private List<Retailshop> mRetailshopList;
    private ImageView mImageMarkerList;
    private LinearLayout mLinLookBranchLayout;
    private LinearLayout mLinMapViewTitleRoot;
    private TextView mTextMapDataResult;
    private TextView mTextShowBigData;
    private LinearLayout mLinMapDetailLayout;
    private TextView mTextLookBranchText;
    private TextView mTextBgDrawable;
    private Button mMapSendDown;
    private Button mMapSendUp;
    /**
     * Anchor for the detail popup: its screen position is read, but the popup itself is centred on
     * screen.
     */
    private TextView mShowWindowLine;
    private ImageView mLocotionNow;
    private TextView mCommlocation;
    // 传递Retailshop的对象
    public static final String EXTRA_SHOP_RSID = "mRetailshop.getRsId()";
    // 纬度
    public static final String EXTRA_LATITUDE = "latitude";
    // 经度
    public static final String EXTRA_LONGITUDE = "longitude";
    // 地图标识的Tag方式
    public static final String EXTRA_BAIDUMAP_DETAIL = "map_tag";
    // 点击过"查看网点"后为1
    private int mShowViewTag = 0;

	/*
	  页面跳转的方式：
	  0:展示传入的单个网点
	  1:查询地图范围内的附近网点
	*/

    private int mMapTag = 0;

    // 当前选中网点的id
    private String mTitleid;
    // 网点详情弹层
    private MapViewWindow mMapWindow;
    /**
     * The "my position" bubble. Once a current-position tap has created it, every map touch and
     * every outlet-marker tap asks the map to hide its info window.
     */
    private InfoWindow mInfoWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 页面跳转的固定标识
        mMapTag = getIntent().getIntExtra(EXTRA_BAIDUMAP_DETAIL, 0);
        // The outlet arrives as a Serializable extra. It may be absent in mode 1, where the
        // outlets come from the server instead.
        mRetailshop = (Retailshop) getIntent().getSerializableExtra(EXTRA_SHOP_RSID);
        // Every mode other than 1 needs a passed outlet, so without one the activity closes before
        // any layout is set. The return stops the rest of onCreate.
        if (mRetailshop == null && mMapTag != 1) {
            finish();
            return;
        }
        setContentView(R.layout.baidumarker);
    }

    // 初始化地图管理对象并设置各监听
    @Override
    public void initManager() {
        // 初始化地图管理对象
        mBaidumapManager = new BaiduMapManager(mMapView);
        // 添加地图缩放处理
        mBaidumapManager.setOnMapStatusChangeListener(mapStatusChangelistener);
        // 地图初始化回调并设置点击监听
        mBaidumapManager.setOnMapLoadedCallback(callbackListener);
        // The manager is built on mMapView, so initUI must already have bound it. The marker
        // listener returns true, so a marker tap is fully handled there.
        mBaidumapManager.setOnMarkerClickListener(markerClickListener);
        // 设置地图手势的监听，触摸地图时关闭InfoWindow
        mBaidumapManager.setOnMapTouchListener(touchListener);
    }

    // 地图初始化完成后回调
    BaiduMap.OnMapLoadedCallback callbackListener = () -> {
        // Mode 1 can only query after the map has loaded, because the request needs visible bounds
        // that ebGetNearbyRetailShopList checks for null. The other modes wrap the passed outlet
        // in a one-element list so the shared marker and showShop paths work unchanged.
        if (mMapTag == 1) {
            // 请求附近网点并加载Marker图标
            ebGetNearbyRetailShopList();
        } else {
            // 展示传入的网点
            mRetailshopList = new ArrayList<Retailshop>();
            mRetailshopList.add(mRetailshop);
            // After the marker is added, initMapLocation(null, shop) centres the map on the
            // outlet. initShowMapWindow then runs showShop, which in mode 0 takes element 0 of
            // this list and sets mTitleid to the outlet id.
            mBaidumapManager.addMarkerRetailList(mRetailshopList);
            // 移动到当前Marker所在的位置。
            mBaidumapManager.initMapLocation(null, mRetailshop);
            // 显示网点详情弹层
            initShowMapWindow(mRetailshop.getRsId());
        }

    };

    /**
     * 百度地图的Marker的监听点击,marker的弹层展示逻辑：
     */
    BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(final Marker marker) {
            // Titles are split as name, then "@zy@", then id; for example "ShopA@zy@42" gives
            // index 5, title "ShopA" and mTitleid "42". Without the separator, indexOf returns -1
            // and substring throws. The catch logs the error, title stays empty, mTitleid keeps
            // its earlier value, and the tap takes the outlet branch.
            String title = "";
            try {
                int index = (marker.getTitle()).indexOf("@zy@");
                title = marker.getTitle().substring(0, index);
                mTitleid = marker.getTitle().substring(index + 4);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Marker的经纬度，标记详细的弹层
            LatLng ll = marker.getPosition();
            // 当前位置，显示"我的位置"
            if (title.equals("当前位置")) {
                // The current-position marker gets a plain button, rendered to a bitmap, as a "my
                // position" bubble. The -100 offset lifts it above the marker, and its click
                // callback does nothing.
                Button button = new Button(getApplicationContext());
                button.setBackgroundResource(R.drawable.map_frame);
                button.setText("我的位置" + "\n");
                button.setTextColor(getResources().getColor(R.color.text_black));
                mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -100, () -> {
                });
                // 显示InfoWindow
                mBaidumapManager.mBaiduMap.showInfoWindow(mInfoWindow);
            } else {
                // 隐藏InfoWindow
                if (mInfoWindow != null) {
                    // Any shown info window is hidden before the outlet popup opens, so the two
                    // never overlap.
                    mBaidumapManager.mBaiduMap.hideInfoWindow();
                }
                // 显示网点:展示商家的详情
                showShop(mMapTag == 0 ? mRetailshop.getRsId() : mTitleid);
                // 当前点被选中时
                mBaidumapManager.initMapLocation(ll, null);
                // 点击之后弹出详细信息
                if (mMapWindow == null) {mMapWindow = new MapViewWindow(BaiduMapaddmarkerActivity.this, R.layout.map_view_window);
                }mMapWindow.obtainData(mTitleid, mRetailshop);
                // In mode 0 showShop gets the passed outlet's id rather than the tapped marker's.
                // The map then recentres on the tapped point, and the reused popup is filled from
                // mTitleid and mRetailshop. The anchor's location is read into this array, but
                // placement comes from Gravity.CENTER with a -70 offset scaled by screen height.
                int[] location = new int[2];
                mShowWindowLine.getLocationOnScreen(location);
                // 弹出在中间
                mMapWindow.showAtLocation(mShowWindowLine, Gravity.CENTER, 0, (int) (ResolutionUtils.getScaleHeight() * -70));
            }
            return true;
        }
    };

    /**
     * 百度地图中的触摸监听：触摸地图时隐藏InfoWindow
     */
    BaiduMap.OnMapTouchListener touchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent event) {
            // mInfoWindow is non-null only after a current-position tap. From then on, every touch
            // on the map hides the info window.
            if (mInfoWindow != null) {
                mBaidumapManager.mBaiduMap.hideInfoWindow();
            }
        }
    };
    /**
     * 百度地图状态变化的监听：开始变化时关闭详情弹层，结束时更新范围提示
     */
    BaiduMap.OnMapStatusChangeListener mapStatusChangelistener = new BaiduMap.OnMapStatusChangeListener() {
        // 手势操作地图，设置地图状态等操作导致地图状态开始改变。
        @Override
        public void onMapStatusChangeStart(MapStatus status) {
            // When the map starts to change, the detail popup is dismissed so it does not stay
            // over a map that has moved.
            if (mMapWindow != null) {
                mMapWindow.dismiss();
            }
        }

        // Left empty; dismissing the popup is done in the single-argument overload.
        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        // 地图状态变化中
        @Override
        public void onMapStatusChange(MapStatus status) {
        }

        // 地图状态改变结束
        @Override
        public void onMapStatusChangeFinish(final MapStatus status) {
            // 根据地图范围更新提示
            showMapReminder();
        }
    };

    /**
     * Measures the distance between the manager's north and west points with
     * CommAppUtils.getDistance and divides it by 2000. Above 50, the look-branch button is
     * disabled and greyed, and a "range too large" hint replaces the result text. For example,
     * 150000 gives 75 and shows the hint, while 80000 gives 40 and restores the result text and an
     * enabled button.
     */
    public void showMapReminder() {
        // 地图可视范围两角之间的距离
        double distanceSouthNorth = CommAppUtils.getDistance(mBaidumapManager.obtainLatLngNorth().latitude,
                mBaidumapManager.obtainLatLngNorth().longitude, mBaidumapManager.obtainLatLngWest().latitude,
                mBaidumapManager.obtainLatLngWest().longitude);
        // 范围过大则提示
        if (distanceSouthNorth / 2000.0 > 50.0) {
            mTextMapDataResult.setVisibility(View.GONE);
            mTextShowBigData.setVisibility(View.VISIBLE);
            mTextShowBigData.setText("当前范围过大，请放大地图查询");
            mTextShowBigData
                    .setTextColor(getResources().getColor(R.color.old_map_bgcolor));
            mLinLookBranchLayout.setEnabled(false);
            mTextLookBranchText.setTextColor(getResources().getColor(R.color.clr_white));
            mLinLookBranchLayout.setBackgroundResource(R.drawable.man_blue_shart_grey);
        } else {
            mTextMapDataResult.setVisibility(View.VISIBLE);
            mTextShowBigData.setVisibility(View.GONE);
            mLinLookBranchLayout.setEnabled(true);
            mTextLookBranchText.setTextColor(getResources().getColor(R.color.clr_white));
            mLinLookBranchLayout.setBackgroundResource(R.drawable.man_blue_shart);
        }

    }

    /**
     * 调用附近网点的接口
     */
    private void ebGetNearbyRetailShopList() {
        // Without a centre or either corner, the query is dropped before the loading state is
        // shown, so nothing is left to hide later. Both the load callback and the look-branch
        // button come through here.
        if (mBaidumapManager.getMapCenterStatus() == null || mBaidumapManager.obtainLatLngNorth() == null
                || mBaidumapManager.obtainLatLngWest() == null) {
            return;
        }
        setLoadingVisible(true);
        EbGetNearbyRetailShopListRequest request = new EbGetNearbyRetailShopListRequest();
        EbGetNearbyRetailShopListEntity entity = new EbGetNearbyRetailShopListEntity();
        entity.setLatitude(mBaidumapManager.getMapCenterStatus().latitude);
        entity.setLongitude(mBaidumapManager.getMapCenterStatus().longitude);
        entity.setLatitude_a(mBaidumapManager.obtainLatLngNorth().latitude);
        entity.setLongitude_a(mBaidumapManager.obtainLatLngNorth().longitude);
        entity.setLatitude_b(mBaidumapManager.obtainLatLngWest().latitude);
        entity.setLongitude_b(mBaidumapManager.obtainLatLngWest().longitude);
        // The request carries the centre plus the north and west points as the a and b pairs. The
        // reply returns through onDataResonse as EbGetNearbyRetailShopListRequest.Result, which
        // turns loading off.
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    /**
     * 调用商家详情的接口
     *
     * @param rsId 联盟商家的id
     */
    private void ebGetRetailShopDetail(String rsId) {
        // Looks up one outlet by id and sends the manager's own located coordinates with it. The
        // detail branch of onDataResonse handles the reply and replaces the list with that single
        // outlet.
        EbGetRetailShopDetailRequest request = new EbGetRetailShopDetailRequest();
        EbGetRetailShopDetailEntity entity = new EbGetRetailShopDetailEntity();
        entity.setRs_id(rsId);
        entity.setLatitude(mBaidumapManager.mLocationLatitude);
        entity.setLongitude(mBaidumapManager.mLocationLongitude);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    /**
     * Must run before initManager, because the manager is constructed on the mMapView bound here.
     */
    @Override
    public void initUI() {
        // 地图容器
        mMapView = (MapView) findViewById(R.id.bmapView);
        // 标记点列表
        mImageMarkerList = (ImageView) findViewById(R.id.markermap_list);
        // 缩放按钮
        mMapSendUp = (Button) findViewById(R.id.map_send_up);
        mMapSendDown = (Button) findViewById(R.id.map_send_down);
        // 弹层定位用的线
        mShowWindowLine = (TextView) findViewById(R.id.map_show_line);
        // "查询显示"查询条件
        mTextMapDataResult = (TextView) findViewById(R.id.map_view_data_result);
        // "查看网点"查看网点
        mLinLookBranchLayout = (LinearLayout) findViewById(R.id.map_lookbranch_layout);
        // "提示容器"
        mLinMapViewTitleRoot = (LinearLayout) findViewById(R.id.mapview_window_titleroot);

        // "查看网点"文字
        mTextLookBranchText = (TextView) findViewById(R.id.map_lookbranchtext);
        // 查询结果布局
        mLinMapDetailLayout = (LinearLayout) findViewById(R.id.map_detail_layout);
        // 范围提示文字
        mTextShowBigData = (TextView) findViewById(R.id.map_view_showbigtext);
        // "查看网点的选中和没有选中效果"
        mTextBgDrawable = (TextView) findViewById(R.id.map_bgdrawable);
        // 定位按钮
        mLocotionNow = (ImageView) findViewById(R.id.location_now);
        // 显示定位的位置地址
        mCommlocation = (TextView) findViewById(R.id.comm_location);
        // All seven views report to this activity's onClick, which tells them apart by comparing
        // references.
        mImageMarkerList.setOnClickListener(this);
        mMapSendUp.setOnClickListener(this);
        mMapSendDown.setOnClickListener(this);
        mLinLookBranchLayout.setOnClickListener(this);
        mLinMapViewTitleRoot.setOnClickListener(this);
        mLinMapDetailLayout.setOnClickListener(this);
        mLocotionNow.setOnClickListener(this);
    }

    // 显示网点详情弹层
    public void initShowMapWindow(String Rsid) {
        // 切换当前展示的网点
        showShop(Rsid);
        // 展示的Window
        if (mMapWindow == null) {
            // The popup is created once and then reused. obtainData reads mTitleid and
            // mRetailshop, so showShop has to update them first, as it does above.
            mMapWindow = new MapViewWindow(BaiduMapaddmarkerActivity.this, R.layout.map_view_window);
        }
        mMapWindow.obtainData(mTitleid, mRetailshop);
        int[] location = new int[2];
        // Same placement as in the marker listener: the anchor position is read, but the popup is
        // centred and shifted up by 70 scaled by ResolutionUtils.getScaleHeight().
        mShowWindowLine.getLocationOnScreen(location);
        // 弹出在中间
        mMapWindow.showAtLocation(mShowWindowLine, Gravity.CENTER, 0, (int) (ResolutionUtils.getScaleHeight() * -70));
    }

    /**
     * 展示的商家
     *
     * @param Rsid 网点的id
     */
    public void showShop(String Rsid) {
        // With no list yet, nothing changes. In mode 1 the id is searched in order; for example,
        // list ids [7, 9] with Rsid 9 selects the second outlet. An id not in the list leaves
        // mRetailshop as it was but still becomes mTitleid. Mode 0 takes element 0 whatever the
        // id, and a null id leaves mTitleid unchanged in either mode.
        if (mRetailshopList != null) {
            if (mMapTag == 1) {
                // 附近网点：按id查找对应的网点
                for (int i = 0; i < mRetailshopList.size(); i++) {
                    if (mRetailshopList.get(i).getRsId().equals(Rsid)) {
                        mRetailshop = mRetailshopList.get(i);
                        break;
                    }
                }
                if (Rsid != null) {
                    mTitleid = Rsid;
                }
            } else if (mMapTag == 0) {
                if (Rsid != null) {
                    mTitleid = Rsid;
                }
                // 获取的网点的对象
                mRetailshop = mRetailshopList.get(0);
            }
        }
    }

    /*
	   * 点击事件监听器
	   */
    @Override
    public void onClick(View v) {
        // Each branch is a separate if on view identity, and a click matches at most one of them.
        if (v == mImageMarkerList) {
            // 显示网点列表弹框
            if (mMarkerdialog == null) {
                mMarkerdialog = new HomeMarkerMapListDialog(this);
            }
            mMarkerdialog.show();
            // The dialog is shown first, then given the current list, the mode and the selected
            // id. That id is null when no outlet is selected.
            mMarkerdialog.obtainRetailShopList(mRetailshopList, mMapTag, mRetailshop == null ? null : mRetailshop.getRsId());
        }
        // 地图的缩放
        if (v == mMapSendUp) {
            // Zooming changes the visible area, so the range hint is refreshed straight away
            // instead of waiting for the status-change callback.
            mBaidumapManager.setZoomInAndZoomOut(true);
            // 根据地图范围更新提示
            showMapReminder();
        }
        if (v == mMapSendDown) {
            mBaidumapManager.setZoomInAndZoomOut(false);
            // 根据地图范围更新提示
            showMapReminder();
        }
        // 刷新附近的部分的网点：请求网络刷新
        if (v == mLinLookBranchLayout) {
            // Records that the user asked for outlets. This later makes showMapHeadContext reveal
            // the detail layout and its background.
            mShowViewTag = 1;
            // 请求的网络更新接口动作
            ebGetNearbyRetailShopList();
        }
        // 当前位置信息
        if (v == mLocotionNow) {
            // 移动到当前位置
            mBaidumapManager.initMapLocation(null, null);
        }
    }

    @Override
    public void onMenuClick(int menuIndex) {
        // Menu index 0 opens ReportLocationActivity; other indexes do nothing.
        if (menuIndex == 0) {
            startActivity(new Intent(this, ReportLocationActivity.class));
        }
    }

    @Override
    public void initState() {
        setTitle("附近网点");
        setTitleBarVisible(true);
        //mMapTag!=0,那么显示提示的文本框
        mLinMapViewTitleRoot.setVisibility(mMapTag == 0 ? View.GONE : View.VISIBLE);
        // In mode 1, a null list goes to addMarkerRetailList, and initMapLocation(null, null)
        // centres the map the same way the location button does.
        if (mMapTag == 1) {
            mBaidumapManager.addMarkerRetailList(null);
            mBaidumapManager.initMapLocation(null, null);
        }
        // 显示当前定位的地址
        if (!TextUtils.isEmpty(mBaidumapManager.mLocationDetailAddress)) {
            mCommlocation.setText(mBaidumapManager.mLocationDetailAddress);
            // Once an address from location is shown, the label is disabled.
            mCommlocation.setEnabled(false);
        }
        // 取出纬度
        double mLatitude = getIntent().getDoubleExtra(EXTRA_LATITUDE, -1);
        // 取出经度
        double mLongitude = getIntent().getDoubleExtra(EXTRA_LONGITUDE, -1);
        // Both extras default to -1, and each must be strictly above -1. A missing extra, or any
        // coordinate of -1 or below, leaves the position unchanged; 31.2 and 121.5, for example,
        // move the centre there.
        if (mLatitude > -1 && mLongitude > -1) {
            // 移动地图的位置状态
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(mLatitude, mLongitude));
            mBaidumapManager.mBaiduMap.setMapStatus(msu);
        }
    }

    @Override
    public void onDestroy() {
        // Any of these may still be null, for example when onCreate finished early or the popup
        // was never opened. The manager is released, and the dialog and popup are closed, before
        // the base teardown runs.
        if (mBaidumapManager != null) {
            mBaidumapManager.onDestroy();
        }
        if (mMarkerdialog != null) {
            mMarkerdialog.dismiss();
        }
        if (mMapWindow != null) {
            mMapWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 接口请求结果的返回
     *
     * @param result
     */
    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Replies are told apart by result type. A null result is ignored and leaves any loading
        // indicator as it is.
        if (result == null)
            return;
        if (result instanceof EbGetNearbyRetailShopListRequest.Result) {
            setLoadingVisible(false);
            // Loading is hidden for every nearby reply, but the list, header and markers change
            // only when ret_code is 0.
            EbGetNearbyRetailShopListRequest.Result nearbyResult = (EbGetNearbyRetailShopListRequest.Result) result;
            // 请求成功
            if (nearbyResult.ret_code == 0) {
                // 保存附近网点列表
                mRetailshopList = nearbyResult.mRetailshopList;
                // 更新查询结果提示
                showMapHeadContext(nearbyResult.total_count);
                // 添加Marker标签列表
                mBaidumapManager.addMarkerRetailList(mRetailshopList);
                // 数据不空的情况下：展示列表中第一个网点的详情
                if (mRetailshopList != null && mRetailshopList.size() != 0) {
                    // 直接显示附近网点中的第一个
                    Retailshop mAddressshop = mRetailshopList.get(0);
                    // The first outlet in the reply gets the popup, and the map moves to it. An
                    // empty or null list only updates the header through showMapHeadContext.
                    initShowMapWindow(mAddressshop.getRsId());
                    // 移动到当前位置
                    mBaidumapManager.initMapLocation(null, mAddressshop);
                }
            }
        } else if (result instanceof EbGetRetailShopDetailRequest.Result) {
            EbGetRetailShopDetailRequest.Result shopDetailResult = (EbGetRetailShopDetailRequest.Result) result;
            setLoadingVisible(false);
            // 请求成功
            if (shopDetailResult.ret_code == 0) {
                // 返回的网点信息
                Retailshop mAddressshop = shopDetailResult.mRetailshopObj;
                // 获取列表对象
                mRetailshopList = new ArrayList<Retailshop>();
                // A detail reply replaces the whole list with this one outlet, so later marker
                // taps and the list dialog see only it.
                mRetailshopList.add(mAddressshop);
                // 添加Marker标签列表
                mBaidumapManager.addMarkerRetailList(mRetailshopList);
                // 移动到当前位置
                mBaidumapManager.initMapLocation(null, mAddressshop);
                initShowMapWindow(mRetailshop.getRsId());
            }
        }

    }

    /**
     * 上部显示容器的显示文字
     *
     * @param num 网点总数
     */
    public void showMapHeadContext(int num) {
        // An empty or missing list disables and greys the look-branch button and swaps the result
        // text for a "nothing found" hint.
        if (mRetailshopList == null || mRetailshopList.size() == 0) {
            mLinLookBranchLayout.setEnabled(false);
            mTextMapDataResult.setVisibility(View.GONE);
            mTextShowBigData.setVisibility(View.VISIBLE);
            mTextLookBranchText.setTextColor(getResources().getColor(R.color.clr_white));
            mLinLookBranchLayout.setBackgroundResource(R.drawable.man_blue_shart_grey);
            mTextShowBigData.setText("当前范围未查到网点，请缩小地图查询");
            mTextShowBigData.setTextColor(getResources().getColor(R.color.old_map_bgcolor));
        } else {
            // The detail layout and its background appear only after the look-branch button has
            // been pressed. INVISIBLE keeps their space in the layout.
            mLinMapDetailLayout.setVisibility(mShowViewTag == 1 ? View.VISIBLE : View.INVISIBLE);
            mTextBgDrawable.setVisibility(mShowViewTag == 1 ? View.VISIBLE : View.INVISIBLE);
            mTextMapDataResult.setVisibility(View.VISIBLE);
            mTextShowBigData.setVisibility(View.GONE);

            // 查询的距离
            double distanceSouthNorth = CommAppUtils.getDistance(mBaidumapManager.obtainLatLngNorth().latitude,
                    mBaidumapManager.obtainLatLngNorth().longitude, mBaidumapManager.obtainLatLngWest().latitude,
                    mBaidumapManager.obtainLatLngWest().longitude);
            // 保留两位小数展示
            DecimalFormat latMileage = new DecimalFormat("0.00");
            // Uses the same corner distance as showMapReminder, divided by 2000 and formatted to
            // two decimals. num is the server's total, while the list size is how many outlets are
            // shown. For example, 6000, num 35 and 20 outlets give "查询 : 3.00公里内，共35个网\n点，展示前20家."
            String latQueryMileage = latMileage.format(distanceSouthNorth / 2000.0) + "公里";
            mTextMapDataResult.setText(
                    "查询 : " + latQueryMileage + "内，共" + num + "个网\n点，展示前" + mRetailshopList.size() + "家.");
        }

    }

}
