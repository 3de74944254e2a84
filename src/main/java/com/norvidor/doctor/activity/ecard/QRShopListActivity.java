/*
 * Lists the retail shops in the stored city that have the QR-pay flag set, loading them one page
 * at a time. Each request carries the stored location and city id and is tagged with its page
 * number. On a reply, onDataResonse reads that tag to decide between replacing and appending rows
 * and to advance mNowPageNo. It then uses the row count to switch "load more" on or off.
 * Pull-to-refresh does nothing, and "more" asks for the page after the last one that loaded.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.QRShopListAdapter;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetRetailShopListRequest;
import norvidor.protocal.ecard.request.entity.EbGetRetailShopListEntity;

public class QRShopListActivity extends YiBaoBaseActivity
{
    private PullDownView mPullDownView;
    private QRShopListAdapter mQRShopListAdapter;
    /**
     * Last page that loaded successfully. It is 0 until the first reply arrives, and initState
     * requests page 1 directly.
     */
    private int mNowPageNo = 0;
    /**
     * Rows per page. It is sent with every request and is also used to judge whether another page
     * may exist.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_shop_list);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initUI()
    {
        mPullDownView = (PullDownView) findViewById(R.id.shop_listview);
    }

    @Override
    public void initState()
    {
        setTitleBarVisible(true);
        setTitle("开通网点");

        ebGetRetailShopList(1);
        setLoadingVisible(true);
    }

    @Override
    public void initManager()
    {
        mPullDownView.getListView().setAdapter(mQRShopListAdapter = new QRShopListAdapter(this));
        // Loading more stays off until the first page answers.
        mPullDownView.notifyComplete(false,false);
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener()
        {
            @Override
            public void onRefresh() {}

            @Override
            public void onMore()
            {
                // Asks for the page after the last successful one. A failed page leaves mNowPageNo
                // unchanged, so the next pull asks for the same page again.
                ebGetRetailShopList(mNowPageNo + 1);
            }
        });
    }

    @Override
    public void onDataResonse(BaseHttpResult result)
    {
        if(result != null && result instanceof EbGetRetailShopListRequest.Result)
        {
            final EbGetRetailShopListRequest.Result response = (EbGetRetailShopListRequest.Result) result;
            setLoadingVisible(false);
            // The page number comes back through the tag that ebGetRetailShopList set on the
            // request.
            int pageNo = (Integer)response.getTag();
            if (response != null && response.ret_code == 0)
            {
                mNowPageNo = pageNo;
                // The second argument is true only for page 1, so page 1 replaces the rows and
                // later pages are passed with false.
                mQRShopListAdapter.updateData(response.mRetailshopList, pageNo == 1);
            }

            int shopListSize = mQRShopListAdapter.getCount();
            // The list is hidden while no rows are loaded, including after the first page fails.
            mPullDownView.setVisibility(shopListSize == 0 ? View.GONE : View.VISIBLE);
            // A full page means more may follow. On page 2, 40 rows gives true and 35 rows gives
            // false. This also runs after a failed page, against the last page that loaded.
            boolean isMore = (shopListSize != (mNowPageNo*PAGE_SIZE)) ? false : true;
            mPullDownView.notifyComplete(false, isMore);
        }
    }

    private void ebGetRetailShopList( int pageno)
    {
        // When nothing is stored, the coordinates default to 0.0 and the city id to an empty
        // string.
        double latitude = PreferenceUtils.getDouble(QRShopListActivity.this, "loction_latitude", 0.0);
        double longitude = PreferenceUtils.getDouble(QRShopListActivity.this, "loction_longtitude", 0.0);
        String select_cityid = PreferenceUtils.getString(QRShopListActivity.this, "select_cityid", "");

        EbGetRetailShopListRequest request = new EbGetRetailShopListRequest();
        // The tag carries the page number through to onDataResonse, which has no other way to know
        // which page answered.
        request.setTag(pageno);
        EbGetRetailShopListEntity entity = new EbGetRetailShopListEntity();
        entity.setCity_id(select_cityid);
        // Shops are sorted by district in ascending order, and the QR-pay flag is set to 1 on
        // every request.
        entity.setSort_column("district");
        entity.setSort_type("ASC");
        entity.setPage_no(pageno);
        entity.setPage_size(PAGE_SIZE);
        entity.setLatitude(latitude);
        entity.setLongitude(longitude);
        entity.setEnable_qrcode_pay(1);

        PostDataCreator postDataCreator = new PostDataCreator();
        addRequest(request,postDataCreator.getPostData(request.getKey(),entity));
    }

}
