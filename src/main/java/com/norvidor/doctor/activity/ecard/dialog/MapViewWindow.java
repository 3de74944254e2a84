/*
 * Popup for one map shop. obtainData fills in the title and address, and shows an O2O icon and
 * divider only for shops that support O2O, with an enabled or disabled icon. Tapping the detail
 * area opens the shop's web page or ConvenientMedicalDetailActivity. Tapping the navigation area
 * opens a SelectBaiduMapDialog with the shop's name, address and coordinates. obtainData must be
 * called after initUI and before any tap, because both tap paths read mRetailShop and the views
 * found in initUI.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoWindow;
import com.norvidor.doctor.activity.ecard.ConvenientMedicalDetailActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import model.Retailshop;

/**
 * 地图显示的弹出的自定义view
 */
public  class MapViewWindow extends YiBaoWindow implements View.OnClickListener {
    private LinearLayout mapDetailLayout;
    private LinearLayout mapNavigationLayout;
    private TextView mTextTitleName;
    private TextView mTextAddress;
    private Retailshop mRetailShop;
    private String mShopId;

    private View mViewIconMap;
    private ImageView mIconSysm;
    private View mViewLine;

    public MapViewWindow(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initManager() {


    }

    @Override
    public void initUI() {
        mapDetailLayout = (LinearLayout) findViewById(R.id.map_detail_layout);
        mapNavigationLayout = (LinearLayout) findViewById(R.id.map_navigation_layout);
        mTextTitleName = (TextView) findViewById(R.id.map_view_titlename);
        mTextAddress = (TextView) findViewById(R.id.map_view_address);

        mViewIconMap = findViewById(R.id.map_icon_layout);
        mIconSysm = (ImageView) findViewById(R.id.iv_icon);
        mViewLine = findViewById(R.id.tv_line);

        mapDetailLayout.setOnClickListener(this);
        mapNavigationLayout.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setFocusable(false);
    }


    /**
     * shopId is stored apart from the shop and gates the detail tap: a null or empty id makes that
     * tap do nothing.
     */
    public void obtainData(String shopId, Retailshop retailshop){
        mShopId = shopId;
        mRetailShop = retailshop;
        mTextTitleName.setText(mRetailShop.getRsTitle());
        mTextAddress.setText(mRetailShop.getRsAddress());
        // Shops without O2O support hide both the icon and the line, so the enabled state only
        // changes the icon when O2O is supported.
        if(mRetailShop.isSupportO2O()){
            mViewIconMap.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
            if(mRetailShop.isEnable()){
                mIconSysm.setImageDrawable(ContextCompat.getDrawable(MainAppLike.getContext(), R.drawable.icon_location_takeover_detail));
            } else {
                mIconSysm.setImageDrawable(ContextCompat.getDrawable(MainAppLike.getContext(), R.drawable.ic_map_sysm_disable));
            }
        } else {
            mViewIconMap.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        if(view == mapDetailLayout){
            if(mShopId != null && !mShopId.equals("")){
                // Uses the same three-part test as the marker list: a non-empty O2O url, an
                // enabled shop, and the "sysm" function not hidden for the default card. If any
                // part fails, the detail screen opens with both the id and the shop object.
                if(!TextUtils.isEmpty(mRetailShop.getO2oUrl())
                        && mRetailShop.isEnable()
                        && !CustomerConfig.needHideAppFunction(EcardListHelper.getInstance().getDefaultCard(), "sysm")){

                    ActivityUtils.goToWebpage(getContext(), mRetailShop.getO2oUrl());
                } else {
                    Intent intent = new Intent(getContext(), ConvenientMedicalDetailActivity.class);
                    intent.putExtra("rsId", mShopId);
                    intent.putExtra("ratail_shop", mRetailShop);
                    getContext().startActivity(intent);
                }
            }
        } else if(view == mapNavigationLayout){
            // Created once on the first navigation tap and then reused; obtainData refreshes its
            // content on every tap.
            if(mSeckectMapDialog == null){
                mSeckectMapDialog = new SelectBaiduMapDialog(getContext());
            }
            // Missing coordinates fall back to 0.0. For example, a shop with a null latitude and a
            // longitude of 116.4 is sent as (0.0, 116.4).
            double latitude = 0d;
            if(mRetailShop.getLatitude() != null)
                latitude = mRetailShop.getLatitude();
            double longitude = 0d;
            if(mRetailShop.getLongitude() != null)
                longitude = mRetailShop.getLongitude();
            mSeckectMapDialog.obtainData(getContext(),mRetailShop.getRsTitle(),mRetailShop.getRsAddress(), latitude, longitude);
            mSeckectMapDialog.show();
        }
    }

    private SelectBaiduMapDialog mSeckectMapDialog;

}
