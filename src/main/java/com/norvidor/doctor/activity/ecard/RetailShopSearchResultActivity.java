/*
 * Shows shop search results for a keyword, reusing the list, filter and request machinery of
 * RetailShopListActivity. initUI reads the keyword from the launching intent and wires the search
 * button. initState then builds the location from saved preferences, restores the order, type and
 * tag selections from the intent, and requests the tag type list. It relies on initUI having
 * already set mEditSearchTwo and mSearchContext. When the tag list arrives, onDataResonse picks
 * the tag matching the incoming type name and loads results. The search button, refresh, load-more
 * and a returned search all call ebGetRetailSearchShopList with mSearchContext, and mDataSize
 * records how many rows are already shown.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.data.entity.LocationInfo;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.ArrayList;

import norvidor.GlobalManager;
import norvidor.PreferenceUtils;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetRsTagListTypeRequest;

import model.Retailshop;
import model.RsTag;

/**
 * 门诊 - 搜索结果
 * RetailShopSearchResultActivity
 */
public class RetailShopSearchResultActivity extends RetailShopListActivity {
    private EditText mEditSearchTwo;
    private Button mBtnSearch;
    private String mSearchContext; // 搜索的关键字
    private View mViewChildView;

    @Override
    public void initManager() {
        super.initManager();
    }

    @Override
    public void addHeadView() {
        // Points headerView at the existing title bar rather than building a separate header view.
        headerView = mTitleBar;
    }

    @Override
    public void initState() {
        // Coordinates default to 0.0 when none were saved and are stored in LocationInfo as
        // strings; the city name falls back to the "locating failed" text.
        double lat = PreferenceUtils.getDouble(this, "loction_latitude", 0.00);
        double lng = PreferenceUtils.getDouble(this, "loction_longtitude", 0.00);
        mLocationInfo = new LocationInfo();
        mLocationInfo.setLongitude(String.valueOf(lng));
        mLocationInfo.setLatitude(String.valueOf(lat));
        mLocationInfo.setAddress(GlobalManager.getLocationAddress(this));
        mLocationInfo.setName(PreferenceUtils.getString(this, "select_city_name", "定位失败"));

        getCustomerLocation();

        obtainOrderList();

        // Both dropdown selectors start with index 0 stored in their view tags.
        mRetailshopViewType.setTag(0);
        mRetailshopViewOrder.setTag(0);

        EbGetRsTagListType();

        // Fills both dropdown adapters from the current lists with position 0 selected; mListStyle
        // is rebuilt in onDataResonse once the tag list returns.
        mTypeadapter.obtionRetailList(mListStyle, 0, "");
        mOrderAdapter.obtionRetailList(mListOrder, 0, "");

        mEditSearchTwo.setText(mSearchContext);
        // The second title bar with its search box is shown and the child views of the parent
        // layout are hidden.
        mViewTitleTwo.setVisibility(View.VISIBLE);
        mViewChildView.setVisibility(View.GONE);
        mViewTitleChild.setVisibility(View.GONE);

        mOrderName = this.getIntent().getStringExtra("order_tag");
        mType = this.getIntent().getStringExtra("type_text");
        mTagId = this.getIntent().getStringExtra("rs_tag");

        // indexOf gives -1 when the order name from the intent is absent or null, and that value
        // is passed on to setOrderType as is.
        int pos = mListOrder.indexOf(mOrderName);
        setOrderType(pos);

        mPullDownView.getListView().setOnItemClickListener((parent, view, position, id) -> {
            if (null != mRetailshopList) {
                // The first two list rows come before the shops, so row 2 maps to shop 0 and taps
                // on rows 0 and 1 are ignored.
                int retailPostion = position - 2;
                if (null != mRetailshopList && retailPostion >= 0) {
                    Retailshop rs = mRetailshopList.get(retailPostion);
                    // An enabled shop with a web link opens that page; any other shop opens the
                    // detail screen with the shop object and its id.
                    if (!TextUtils.isEmpty(rs.getO2oUrl()) && rs.isEnable()) { // 如果有网页链接 就跳网页链接
                        String o2oUrl = rs.getO2oUrl();
                        ActivityUtils.goToWebpage(RetailShopSearchResultActivity.this, o2oUrl);
                    } else {
                        Intent intent = new Intent(RetailShopSearchResultActivity.this,
                                ConvenientMedicalDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ratail_shop", rs);
                        intent.putExtras(bundle);
                        intent.putExtra("rsId", rs.getRsId());
                        startActivity(intent);
                    }
                }
            }
        });

        mTagId = getIntent().getStringExtra("rs_tag");
        mType = getIntent().getStringExtra("type_text");
    }

    @Override
    public void initUI() {
        super.initUI();
        // The keyword is read here because initState writes it into the search box.
        mSearchContext = this.getIntent().getStringExtra("get_search");

        mEditSearchTwo = (EditText) findViewById(R.id.retailshop_searchtwo);
        ThemeConfig.setBackGroundDrawable(mEditSearchTwo, ThemeConfig.getSearchBoxDrawable());
        mBtnSearch = (Button) findViewById(R.id.search_btn);
        mViewChildView = findViewById(R.id.retailshop_child);
        mBtnSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBtnSearch) {
            // Blank or whitespace-only input only shows a toast, and no request is sent.
            if (mEditSearchTwo.getText().toString().trim().equals("")) {
                MainAppLike.makeToast("请输入网点名或地点");
                return;
            }
            // mSearchContext is updated here, so pull-to-refresh and load-more use the new keyword.
            mSearchContext = mEditSearchTwo.getText().toString().trim();
            // mDataSize 0 marks this as a fresh first page of 20 rather than an appended page.
            mDataSize = 0;
            ebGetRetailSearchShopList(mSearchContext, 20);
        }
    }

    @Override
    public void getRetailListdata() {
        // Refresh always reloads the first 20 results for the current keyword.
        mDataSize = 0;
        ebGetRetailSearchShopList(mSearchContext, 20);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 292 returns a new keyword under "get_search". It becomes the current keyword, is
        // searched and is shown in mTextRetailShopSearch.
        if (requestCode == 292) {
            String searchText = data.getExtras().getString("get_search");
            mSearchContext = searchText;
            ebGetRetailSearchShopList(searchText, 20);
            mTextRetailShopSearch.setText(searchText);
        }
    }

    @Override
    public void onPullDownListener() {
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                getRetailListdata();
            }

            @Override
            public void onMore() {
                if (null != mRetailshopList) {
                    // Load-more records the current count as mDataSize and asks for that count
                    // plus 20. For example, with 20 rows shown, mDataSize becomes 20 and 40 is
                    // requested.
                    mDataSize = mRetailshopList.size();
                    ebGetRetailSearchShopList(mSearchContext, mRetailshopList.size() + 20);
                }
            }
        });
    }

    @Override
    public void onDataResonse(BaseHttpResult resp) {
        // Only the tag type list is handled here; every other result goes to the parent.
        if (resp instanceof EbGetRsTagListTypeRequest.Result) {
            EbGetRsTagListTypeRequest.Result result = (EbGetRsTagListTypeRequest.Result) resp;
            // mRsTagTypeLis takes the returned tags even when ret_code is non-zero.
            mRsTagTypeLis = result.mRsTag;
            if (result.ret_code == 0) {
                mListStyle = new ArrayList<String>();
                if (null != mRsTagTypeLis) {
                    for (int i = 0; i < mRsTagTypeLis.size(); i++) {
                        RsTag rsTag = mRsTagTypeLis.get(i);
                        mListStyle.add(rsTag.getTagName());
                    }
                }

                // 获取typeName 从type里面寻找到相应的ID
                int idx = mListStyle.indexOf(mType);
                // With no tags the list loads with the current tag id.
                if (mListStyle.isEmpty()) {
                    getRetailListdata();
                    return;
                }
                // A type name that is null or not found falls back to the first tag. For example,
                // with tags ["A","B"], mType "B" gives idx 1, while "X" gives idx 0 and tag A's
                // id.
                if (idx < 0) {
                    idx = 0;
                }
                mTagId = mRsTagTypeLis.get(idx).getTagId();
                mType = mListStyle.get(idx);
                setShopType(idx);
                getRetailListdata();
            } else {
                MainAppLike.makeToast(result.ret_msg);
            }
        } else {
            // Shop list responses and other results are processed by the parent activity.
            super.onDataResonse(resp);
        }
    }

    @Override
    public void updateViewPager(BaseHttpResult result) {

    }
}
