/*
 * Lists the shops under a tapped map marker and sends a tap on one of them either to its web page
 * or to ConvenientMedicalDetailActivity. initManager attaches the adapter to the ListView that
 * initUI found, so initUI must run first. obtainRetailShopList then supplies the rows, the map tag
 * and a fallback shop id, and the item listener reads that same list by position. Tapping the root
 * view closes the dialog.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.ecard.ConvenientMedicalDetailActivity;
import com.norvidor.doctor.activity.ecard.adapter.HomeAddMarkerdapter;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.List;

import model.Retailshop;

/**
 * 这里是主页地图上Marker条目点击弹出的列表
 */
public class HomeMarkerMapListDialog extends YiBaoDialog {
    private HomeAddMarkerdapter mMarkerAdapter;
    private List<Retailshop> mRetailshopList;
    /**
     * When this is 1, each row opens its own rsId; any other value makes every row open mShopId.
     */
    private int mMapTag;
    private String mShopId;
    private ListView mMarkerListViw;
    private View mViewRoot;

    public HomeMarkerMapListDialog(Context context) {
        super(context, R.layout.home_map_markerlist_dialog);
    }

    @Override
    public void initManager() {
        mMarkerAdapter = new HomeAddMarkerdapter(mContext);
        mMarkerListViw.setAdapter(mMarkerAdapter);
        mMarkerListViw.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void initUI() {
        mMarkerListViw = (ListView) findViewById(R.id.home_map_Listview);
        mViewRoot = findViewById(R.id.home_mapmarkerlist_root);
        mViewRoot.setOnClickListener(this);
    }

    @Override
    public void initState() {
    }

    /**
     * The adapter is refreshed only for a non-null list, but the stored list that the item
     * listener indexes by position is replaced even when the new list is null.
     */
    public void obtainRetailShopList(List<Retailshop> retailshopList, int mapTag, String shopId){
        mRetailshopList = retailshopList;
        mMapTag = mapTag;
        mShopId = shopId;
        if(mRetailshopList != null){
            mMarkerAdapter.updateData(retailshopList);
        }
    }

    @Override
    public void onClick(View view) {
        if(view == mViewRoot){
            dismiss();
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        // The web page opens only when the shop has a non-empty O2O url, is enabled, and the
        // "sysm" function is not hidden for the default card; otherwise the detail screen opens.
        // Only the detail path dismisses the dialog.
        if(!TextUtils.isEmpty(mRetailshopList.get(position).getO2oUrl())
                && mRetailshopList.get(position).isEnable()
                && !CustomerConfig.needHideAppFunction(EcardListHelper.getInstance().getDefaultCard(), "sysm")){
            ActivityUtils.goToWebpage(getContext(), mRetailshopList.get(position).getO2oUrl());
        } else {
            Intent intent = new Intent(mContext, ConvenientMedicalDetailActivity.class);
            if(mMapTag == 1){
                intent.putExtra("rsId", mRetailshopList.get(position).getRsId());
            } else {
                intent.putExtra("rsId", mShopId);
            }
            mContext.startActivity(intent);
            dismiss();
        }

        }
    };
}
