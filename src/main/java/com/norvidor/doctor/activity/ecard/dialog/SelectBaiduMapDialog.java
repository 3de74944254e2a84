/*
 * Offers route navigation to a destination through an installed map app or, when the Baidu Maps
 * app is absent, through the Baidu web direction page in a browser. initState shows or hides each
 * option by probing for app data folders. obtainData stores the destination name, address and
 * coordinates plus the context used to launch apps, and onClick builds an intent from those values
 * and the start point kept in preferences under loction_latitude and loction_longtitude.
 * obtainData must run before an app option is tapped, since mContextct is set only there. Every
 * option, cancel and the root view close the dialog.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welveto.utils.LOG;
import com.baidu.mapapi.model.LatLng;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

import java.io.File;
import java.net.URISyntaxException;

import norvidor.PreferenceUtils;

public class SelectBaiduMapDialog extends YiBaoDialog {

    private Context mContextct;
    private TextView start_baidumap;
    private TextView start_gaodemapkw;
    private TextView start_googlemapkw;
    private TextView mStartWebbaidumap;
    private TextView dialog_cancel;
    private View mViewRoot;
    /**
     * Only initState reads this value, to decide whether the web option is shown.
     */
    private int mWebMapTag = 0;//用于判断百度地图当前是否存在
    private String mServerAdredss;
    private String mServerTitle;
    /**
     * Destination coordinates exactly as passed to obtainData; startWebNavi treats a value of zero
     * or below as missing.
     */
    private double mServerlatiudegps;
    private double mServerlongitudegps;


    public SelectBaiduMapDialog(Context context) {
        super(context, R.layout.select_baidumapdialog);
    }

    @Override
    public void initManager() {

    }

    /**
     * 通过检查data/data目录判断是否存在包名的文件确定该包名的app是否安装
     * @param packageName
     * @return
     */
    private boolean  isInstallByread(String packageName) {
        // A null or empty name returns false without touching the file system.
        if (!TextUtils.isEmpty(packageName))
            return new File("/data/data/" + packageName).exists();

        return false;
    }

    @Override
    public void initState() {
        // Needs initUI to have bound the option views. Any failure is caught below, so the dialog
        // still shows.
        try {
            if (isInstallByread("com.baidu.BaiduMap")) {
                LOG.e("GasStation", "百度地图客户端已经安装");
                start_baidumap.setVisibility(View.VISIBLE);
                mWebMapTag = 1;
            } else {
                mWebMapTag = 0;
                LOG.e("GasStation", "没有安装百度地图客户端");
                start_baidumap.setVisibility(View.GONE);
            }

            if (isInstallByread("com.autonavi.minimap")) {
                LOG.i("GasStation", "高德地图客户端已经安装");
                start_gaodemapkw.setVisibility(View.VISIBLE);
            } else {
                LOG.d("GasStation", "没有安装高德地图客户端");
                start_gaodemapkw.setVisibility(View.GONE);
            }

            if (isInstallByread("com.google.android.apps.maps")) {
                LOG.i("GasStation", "Google地图客户端已经安装");
                // The Google option ends up hidden whether or not its folder is found.
                start_googlemapkw.setVisibility(View.GONE);
            } else {
                LOG.d("GasStation", "没有安装Google地图客户端");
                start_googlemapkw.setVisibility(View.GONE);
            }
            //如果没有百度地图客户端则跳转浏览器 百度地图导航
            if (mWebMapTag == 0) {
                // This branch only ever shows the web option, so when the app is found it keeps
                // the visibility the layout gave it.
                mStartWebbaidumap.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initUI() {
        start_baidumap = (TextView) findViewById(R.id.start_baidumapkw);
        start_gaodemapkw = (TextView) findViewById(R.id.start_gaodemapkw);
        start_googlemapkw = (TextView) findViewById(R.id.start_googlemapkw);
        mStartWebbaidumap = (TextView) findViewById(R.id.start_webbaidumapwb);
        dialog_cancel = (TextView) findViewById(R.id.dialog_cancel);
        mViewRoot = findViewById(R.id.map_root);

        start_baidumap.setOnClickListener(this);
        start_gaodemapkw.setOnClickListener(this);
        start_googlemapkw.setOnClickListener(this);
        mStartWebbaidumap.setOnClickListener(this);
        dialog_cancel.setOnClickListener(this);
        mViewRoot.setOnClickListener(this);
    }

    public void obtainData(Context context, String address, String title, double gpslat, double gpslon) {
        mContextct = context;
        mServerAdredss = address;
        mServerTitle = title;
        mServerlatiudegps = gpslat;
        mServerlongitudegps = gpslon;
    }

    @Override
    public void onClick(View v) {
        if (v == start_baidumap) {


            try {
                // Intent.getIntent parses an intent: URI whose fragment names the bdapp scheme and
                // the Baidu Maps package. The start point comes from preferences (0.0 if unset),
                // the destination comes from obtainData, and the mode is walking; an unparsable
                // string raises URISyntaxException, caught below.
                Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:"
                        + PreferenceUtils.getDouble(mContextct, "loction_latitude", 0.0) + ","
                        + PreferenceUtils.getDouble(mContextct, "loction_longtitude", 0.0)
                        + "|name:我的位置+&destination=name:" + mServerTitle

                        + "|latlng:" + mServerlatiudegps + ","
                        + mServerlongitudegps + "&mode=walking&region=" + mServerAdredss

                        + "&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                // Launches through the context from obtainData, not the dialog's own.
                mContextct.startActivity(intent); // 启动调用
            } catch (ActivityNotFoundException e) { // 如果没安装
                MainAppLike.makeToast("请确认您已经安装百度地图");

            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs whatever the launch outcome, since every exception is caught above.
            dismiss();

        }
        if (v == start_gaodemapkw) {
            try {
                // Start coordinates default to 0.0 when nothing was stored.
                double doubleLat = PreferenceUtils.getDouble(mContextct, "loction_latitude", 0.0);
                double doubleLng = PreferenceUtils.getDouble(mContextct, "loction_longtitude", 0.0);
                if (Double.valueOf(mServerlatiudegps) != null && Double.valueOf(mServerlongitudegps) != null) {
                    Intent intent = new Intent(
                            "android.intent.action.VIEW",
                            android.net.Uri.parse("androidamap://route?sourceApplication=softname&slat="
                                    + doubleLat + "&slon=" + doubleLng
                                    + "&sname=当前位置&dlat=" + mServerlatiudegps + "&dlon=" + mServerlongitudegps
                                    + "&dname=" + mServerAdredss + "&dev=0&m=0&t=1"));
                    // Pinning the package means only that app can answer the route URI; if it is
                    // absent, ActivityNotFoundException leads to the toast below.
                    intent.setPackage("com.autonavi.minimap");
                    mContextct.startActivity(intent);
                } else {
                    MainAppLike.makeToast("获取网点所在位置错误");
                }

            } catch (ActivityNotFoundException e) {
                MainAppLike.makeToast("请确认您已经安装高德地图");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // finally closes the dialog after a launch, a toast or any caught failure.
                dismiss();
            }
        }
        if (v == mStartWebbaidumap) {
            startWebNavi();
            dismiss();
        }
        // Tapping the map_root view closes the dialog just as cancel does.
        if (v == dialog_cancel || v == mViewRoot) {
            dismiss();

        }

    }

    /**
     * Opens the Baidu web direction page in the default browser for a driving route. Both
     * destination coordinates must be strictly positive; for example, latitude 31.2 with longitude
     * 0.0 shows the "未找到路线" toast instead. The start point is not checked, so an unset one goes
     * out as 0.0,0.0.
     */
    public void startWebNavi() {
        double lat1 = PreferenceUtils.getDouble(mContextct, "loction_latitude", 0.0);
        double lon1 = PreferenceUtils.getDouble(mContextct, "loction_longtitude", 0.0);

        LatLng startPt = new LatLng(lat1, lon1);
        if (mServerlatiudegps > 0 && mServerlongitudegps > 0) {
            //目的地经纬度坐标
            final LatLng endPt = new LatLng(mServerlatiudegps, mServerlongitudegps);

            // %s writes each double in its string form, and the title and address are inserted
            // unchanged.
            String url = String.format("http://api.map.baidu.com/direction?origin=latlng:%s,%s|name:我的位置&destination=latlng:%s,%s|name:%s&region=%s&mode=driving&output=html",
                    startPt.latitude, startPt.longitude,
                    endPt.latitude, endPt.longitude,
                    mServerTitle, mServerAdredss);
            //调起默认浏览器打开网页
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            // Uses the dialog's own context here rather than mContextct.
            getContext().startActivity(intent);
        } else {
            MainAppLike.makeToast("未找到路线");
        }
    }
}
