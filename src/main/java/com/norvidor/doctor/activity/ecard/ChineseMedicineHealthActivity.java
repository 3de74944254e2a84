/*
 * Shows a list of retail shops in one fixed category for the city stored in preferences, filtered
 * by a district group and a sort order picked from two popup lists. initState sends a city-list
 * request and a first shop-list request, and onDataResonse handles both replies by result type:
 * the city reply fills the district popup and the shop reply fills the pull-down list. Picking a
 * district or sort row changes shared fields (gpId, mCityname, mEnglisth, mOrderName), and
 * updatedata then reloads from page one with them. Pull-to-refresh reloads page one, and load-more
 * asks for page one again with a larger page size.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.PopListAdapter;
import com.norvidor.doctor.activity.ecard.adapter.RetailShopListAdapter;
import com.norvidor.doctor.activity.ecard.dialog.AppPopWindow;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetCityListRequest;
import norvidor.protocal.ecard.request.EbGetRetailShopListRequest;
import norvidor.protocal.ecard.request.entity.EbGetCityListEntity;
import norvidor.protocal.ecard.request.entity.EbGetRetailShopListEntity;

import model.Retailshop;
import model.RsGroup;

/**
 * @Description: 中医保健
 */
public class ChineseMedicineHealthActivity extends YiBaoBaseActivity {
    /**商圈名字**/
    private String mCityname = null;
    /**排序字段**/
    private String mEnglisth = "sortOrder";
    /**升序或降序描述**/
    private String mOrderName = "desc";
    /**商圈选择视图**/
    private View mViewcity;
    /**排序视图**/
    private View mViewOrder;
    /**选择商圈TextView  widget**/
    private TextView mTextCitySelect;
    /**选择智能排序controller图**/
    private TextView mTextIntelligenSelet;
    /**图片改变widget**/
    private ImageView mImageCity;
    /**
     * Arrow image beside the sort label; it switches between the open and closed arrow drawables
     * like mImageCity.
     */
    private ImageView mImageType;

    /**商圈选择view**/
    private View mViewRetailCity;
    /**排序选择view**/
    private View mViewRetailType;

    /**商圈popowindow**/
    private PopupWindow mPopWindowCity;
    /**排序popowindow**/
    private PopupWindow mPopWindowOrder;

    /**商圈ListView**/
    public ListView mRetailshopView;
    /**定义排序ListView**/
    public ListView mRetailshopViewOrder;

    /**城市列表**/
    public List<String> mListCity;
    /**排序列表**/
    public List<String> mListOrder;

    /**城市适配器**/
    public PopListAdapter mAdapter;
    /**商圈区域**/
    public String mDistrict = "";
    /**排序选择适配器**/
    private PopListAdapter mOrderAdapter;
    
    /**
     * Groups from the city list response. Entry i matches row i + 1 of mListCity, or row i
     * when there is no city row.
     */
    private List<RsGroup> rsGroipObjList;
    /** Whether row 0 of mListCity is the stored city name rather than a group. */
    private boolean mHasCityRow = false;

    /**排序类型存放**/
    public String mOrderstyle = "";
    /**组id**/
    private String gpId = null;
    
    /**商圈商户列表**/
    private List<Retailshop> mRetailshopList;
    /**商户列表数据显示**/
    private RetailShopListAdapter mRetailShoListpAdapter;
    /**商户数据列表**/
    private PullDownView mPullDownView;
    /**
     * Inner list of mPullDownView; it holds the shop adapter and item clicks.
     */
    private ListView mListView;
    /**从第一页开始显示**/
    public final static int PAGE_NO = 1;
    /** 默认展示20条数据**/
    public final static int PAGE_SIZE = 20;
    /**商户数据大小,请求数据时候使用**/
    private int mDataSize = 0;
    /**区域id**/
    private String mSelectCityId = "";
    /**商圈选择按钮切换**/
    private int mCityTag = 0;
    /**排序选择按钮切换**/
    private int mTypeTag = 0;


    /**
     * Queues a city-list request for the given city id; the reply reaches onDataResonse as an
     * EbGetCityListRequest.Result and rebuilds mListCity.
     */
    private void ebGetCityListTwo(String cityId) {
        EbGetCityListRequest req = new EbGetCityListRequest();
        EbGetCityListEntity entity = new EbGetCityListEntity();
        entity.setCity_id(cityId);
        addRequest(req, new PostDataCreator().getPostData(req.getKey(), entity));
    }

    /**
     * The district filter comes from the gpId field rather than a parameter, so a group picked in
     * the district popup stays in effect for every later request until row 0 clears it.
     */
    private void ebGetRetailShopList(String cityId, String category, String sort_column,
            String sort_type, int pageNo, int pageSize) {
        // Coordinates fall back to 0 when none have been stored.
        double latitude = PreferenceUtils.getDouble(this, "loction_latitude", 0);
        double longitude = PreferenceUtils.getDouble(this, "loction_longtitude", 0);
        
        EbGetRetailShopListRequest req = new EbGetRetailShopListRequest();
        EbGetRetailShopListEntity entity = new EbGetRetailShopListEntity();
        entity.setCity_id(cityId);
        entity.setRs_category("10000006");
        entity.setDistrict(gpId);
        entity.setSort_column(sort_column);
        entity.setSort_type(sort_type);
        entity.setPage_no(pageNo);
        entity.setPage_size(pageSize);
        entity.setLatitude(latitude);
        entity.setLongitude(longitude);
        this.addRequest(req, new PostDataCreator().getPostData(req.getKey(), entity));
        setLoadingVisible(true);
    }

    /**
     * Shared by both popups, so closing either one resets both list tags to 0 and both arrows and
     * labels to their idle look.
     */
    PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            mRetailshopView.setTag(0);
            mRetailshopViewOrder.setTag(0);
            mImageCity.setBackgroundResource(R.drawable.sort_arrow2);
            mImageType.setBackgroundResource(R.drawable.sort_arrow2);
            
            mTextCitySelect.setTextColor(getResources().getColor(R.color.new_tet_black));
            mTextIntelligenSelet.setTextColor(getResources().getColor(R.color.new_tet_black));
        }

    };

    /**
     * ViewDismissClickListener:描述: 点击商圈或排序选择视图时弹出对应的PopupWindow
     */
    View.OnClickListener ViewDismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is 1 only after its popup was opened from this view, and commDissWindow sets
            // it back to 0; a click while it is 1 clears it and returns instead of opening the
            // popup again.
            if (v == mViewRetailCity) {
                if (mCityTag == 1) {
                    mCityTag = 0;
                    return;
                }
                showViewBottom(v, mTextCitySelect, mImageCity, mPopWindowCity);
                mRetailshopView.setTag(1);
                setWindowTag(1, 0);
            }

            if (v == mViewRetailType) {
                if (mTypeTag == 1) {
                    mTypeTag = 0;
                    return;
                }
                showViewBottom(v, mTextIntelligenSelet, mImageType, mPopWindowOrder);
                mRetailshopViewOrder.setTag(1);
                setWindowTag(0, 1);
            }
        }
    };

    /**
     * commDissWindow:描述:设置flag标签并关闭PopupWindow
     */
    public void commDissWindow() {
        // Tags are cleared before dismissing, so the next tap on either trigger opens its popup
        // instead of being treated as a close.
        setWindowTag(0, 0);
        mPopWindowCity.dismiss();
        mPopWindowOrder.dismiss();
    }

    /**
     * Sets the tapped label's background and passes the label and its popup to AppPopWindow.
     */
    @Override
    public void onClick(View v) {
        // 设置按钮的背景
        if (v == mTextCitySelect) {
            mTextCitySelect.setBackgroundResource(R.drawable.new_common_button_bg);
            AppPopWindow.pricereaCity(mTextCitySelect,mPopWindowCity);
        }
        if (v == mTextIntelligenSelet) {
            mTextIntelligenSelet.setBackgroundResource(R.drawable.new_common_button_bg);
            AppPopWindow.pricereadioOrder(mTextIntelligenSelet,mPopWindowOrder);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_medicine_list);
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        setTitle("中医保健");
        
        mRetailshopView.setTag(0);
        mRetailshopViewOrder.setTag(0);        
        
        // 请求城市商圈列表
        mSelectCityId = PreferenceUtils.getString(this, "select_cityid", "");
        ebGetCityListTwo(mSelectCityId);
        
        // The first load uses the defaults "sortOrder" and "desc" (through CommAppUtils.sorttype),
        // with no district group selected.
        ebGetRetailShopList(mSelectCityId, mCityname, mEnglisth, CommAppUtils.sorttype(mOrderName), PAGE_NO, PAGE_SIZE);
        setLoadingVisible(true);
        
        String select_cityname = PreferenceUtils.getString(this, "select_city_name", "");

        // Marks row 0 as selected in both popups, in the same way the item-click handlers pass the
        // clicked row.
        mAdapter.obtionRetailList(mListCity, 0, "");
        mOrderAdapter.obtionRetailList(mListOrder, 0, "");

        // The label keeps its layout text unless a city name was stored.
        if (select_cityname != null && !select_cityname.equals("")) {
            mTextCitySelect.setText(select_cityname);
        }

    }

    @Override
    public void initUI() {
        mTextCitySelect = (TextView) findViewById(R.id.vretail_city_select);
        mTextIntelligenSelet = (TextView) findViewById(R.id.vretail_intelligent_selet);
        mPullDownView = (PullDownView) findViewById(R.id.vmain_retail_shop_list);
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                // Resetting mDataSize to 0 means the footer check in onDataResonse compares
                // against an empty list and only hides the footer for six rows or fewer.
                mDataSize = 0;
                ebGetRetailShopList(mSelectCityId, mCityname, mEnglisth,
                        CommAppUtils.sorttype(mOrderName), PAGE_NO, PAGE_SIZE);
            }

            @Override
            public void onMore() {
                // Load-more asks for page one again with a bigger page size instead of the next
                // page: with 20 rows held, mDataSize becomes 20 and the request is page 1 with
                // size 40.
                if (mRetailshopList != null) {
                    // 记录当前商户列表大小
                    mDataSize = mRetailshopList.size();
                    ebGetRetailShopList(mSelectCityId, mCityname, mEnglisth,
                            CommAppUtils.sorttype(mOrderName), PAGE_NO, PAGE_SIZE + mRetailshopList.size());
                }
            }
        });
        mListView = mPullDownView.getListView();
        
        mImageCity = (ImageView) findViewById(R.id.image_city);
        mImageType = (ImageView) findViewById(R.id.image_order);

        mViewRetailCity = findViewById(R.id.retail_city_view);
        mViewRetailType = findViewById(R.id.retail_order_view);

        // 商圈选择
        mViewcity = LayoutInflater.from(this)
                .inflate(R.layout.retailshop_city_popwindow_two, null);
        mRetailshopView = (ListView) mViewcity.findViewById(R.id.retailshop_view);
        // Drawable alpha runs from 0 to 255, so 100 makes the popup backdrop partly see-through.
        mViewcity.getBackground().setAlpha(100);
        mViewcity.setOnClickListener(ViewDismissClickListener);

        // 排序选择
        mViewOrder = LayoutInflater.from(this).inflate(
                R.layout.retailshop_city_popwindow_twoorder, null);
        mRetailshopViewOrder = (ListView) mViewOrder.findViewById(R.id.retailshop_view);
        mViewOrder.getBackground().setAlpha(100);
        mViewOrder.setOnClickListener(ViewDismissClickListener);

        mViewRetailCity.setOnClickListener(ViewDismissClickListener);
        mViewRetailType.setOnClickListener(ViewDismissClickListener);
    }

    @Override
    public void initManager() {
        mPopWindowCity = new PopupWindow(mViewcity, LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT, false);
        mPopWindowOrder = new PopupWindow(mViewOrder, LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT, false);

        mPopWindowCity.setOnDismissListener(dismissListener);
        mPopWindowOrder.setOnDismissListener(dismissListener);

        mAdapter = new PopListAdapter(this);
        mRetailshopView.setAdapter(mAdapter);

        mOrderAdapter = new PopListAdapter(this);
        mRetailshopViewOrder.setAdapter(mOrderAdapter);

        // Sort labels; the chosen label text goes to CommAppUtils.changeOrder to get the sort
        // column, so the order of this array only affects what is shown.
        String[] str = { "智能排序", "服务优先", "环境优先", "品类最多", "人均最高", "人均最低", "人气最高", "评分最高" };

        mListOrder = new ArrayList<String>();

        for (int i = 0; i < str.length; i++) {
            mListOrder.add(str[i]);
        }

        mRetailshopView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.obtionRetailList(mListCity, position, "");
                mTextCitySelect.setText(mListCity.get(position));
                // When the city list begins with the stored city name added in onDataResonse,
                // row 0 clears the district filter and other rows map to rsGroipObjList at
                // position - 1; otherwise rows map to rsGroipObjList at position.
                if(mHasCityRow && position == 0){
                    gpId = null;
                    mCityname = null;
                }else{
                    mCityname = mListCity.get(position);
                    // If the mapped index is outside rsGroipObjList, or the list is null, the
                    // exception is printed and gpId keeps its previous value while mCityname and
                    // the label have already changed.
                    try {
                        gpId = rsGroipObjList.get(mHasCityRow ? position - 1 : position).getGpId();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Reloads with the new filter, then closes both popups and clears the toggle tags.
                updatedata();
                commDissWindow();
            }
        });

        mRetailshopViewOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOrderAdapter.obtionRetailList(mListOrder, position, "");
                mTextIntelligenSelet.setText(mListOrder.get(position));
                mOrderName = mListOrder.get(position);
                // The label becomes the sort column through changeOrder and, as mOrderName, the
                // sort type through sorttype in each later request.
                mEnglisth = CommAppUtils.changeOrder(mOrderName);
                updatedata();
                commDissWindow();
            }
        });

        mRetailShoListpAdapter = new RetailShopListAdapter(this, false);
        mListView.setAdapter(mRetailShoListpAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                if (mRetailshopList != null) {
                    // Subtracts one from the row position to index mRetailshopList, so row 1 of
                    // the list view opens shop 0.
                    Retailshop mRetailsh = mRetailshopList.get(position - 1);
                    Intent intent = new Intent(ChineseMedicineHealthActivity.this, ConvenientMedicalDetailActivity.class);
                    intent.putExtra("rsId", mRetailsh.getRsId());
                    intent.putExtra("ratail_shop", mRetailsh);
                    ChineseMedicineHealthActivity.this.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDataResonse(BaseHttpResult resp) {
        if (resp != null) {
            if (resp instanceof EbGetCityListRequest.Result) {
                EbGetCityListRequest.Result result = (EbGetCityListRequest.Result) resp;
                // Stored before ret_code is checked, so a failed reply still replaces the groups
                // that district-row clicks read.
                rsGroipObjList = result.mRsGroup;
                if (result.ret_code == 0) {
                    mListCity = new ArrayList<String>();
                    String select_city = PreferenceUtils.getString(this, "select_city_name", "");
                    // The stored city name becomes row 0 only when it is non-empty; this flag sets
                    // the row offset that the district click handler uses.
                    mHasCityRow = select_city != null && !select_city.equals("");
                    if (mHasCityRow) {
                        mListCity.add(select_city);
                    }
                    if (rsGroipObjList != null) {
                        for (int i = 0; i < rsGroipObjList.size(); i++) {
                            RsGroup rsCity = rsGroipObjList.get(i);
                            mListCity.add(rsCity.getGpName());
                        }
                    }
                    // Rows follow the order of rsGroipObjList after the optional city row, which
                    // keeps row-to-group mapping in step.
                    mAdapter.saveRetaiList(mListCity);
                }
            }

            if (resp instanceof EbGetRetailShopListRequest.Result) {
                EbGetRetailShopListRequest.Result nrep = (EbGetRetailShopListRequest.Result) resp;
                // The whole list is replaced, not appended, since load-more also fetches from page
                // one.
                mRetailshopList = nrep.mRetailshopList;
                setLoadingVisible(false);
                mPullDownView.setVisibility(View.VISIBLE);
                if (nrep.ret_code == 0) {
                    mRetailShoListpAdapter.obtionRetailList(mRetailshopList);
                    if (mRetailshopList != null) {
                        // The footer stays hidden for six rows or fewer, or when a load-more
                        // brought nothing new: held 20, asked for 40, got 20 back means mDataSize
                        // equals the size and the footer hides, while getting 40 shows it.
                        if (mRetailshopList.size() <= 6) {
                            mPullDownView.setHideFooter();
                        } else {
                            if (mDataSize == mRetailshopList.size()) {
                                mPullDownView.setHideFooter();
                            } else {
                                mPullDownView.setShowFooter();
                            }
                        }
                    }
                } else {
                    mPullDownView.setHideFooter();
                }
                // Runs for every shop reply, success or failure, so the refresh and load-more
                // spinners always stop.
                mPullDownView.setShowHeader();
                mPullDownView.refreshComplete();
                mPullDownView.notifyDidMore();
            }
        }
    }

    /**
     * Sets the city and sort toggle flags read by ViewDismissClickListener; a value of 1 means
     * that popup was last opened from its trigger view.
     */
    public void setWindowTag(int value1, int value2) {
        this.mCityTag = value1;
        this.mTypeTag = value2;
    }

    /**
     * Clears the shown list and mDataSize, hides the footer, then requests page one with the
     * current filter and sort fields.
     */
    public void updatedata() {
        mDataSize = 0;
        mPullDownView.setHideFooter();
        mRetailShoListpAdapter.obtionRetailList(null);
        ebGetRetailShopList(mSelectCityId, mCityname, mEnglisth, CommAppUtils.sorttype(mOrderName), PAGE_NO, PAGE_SIZE);
    }

    /**
     * Gives the trigger the open look (blue text, open arrow) that dismissListener undoes, then
     * shows the popup through AppPopWindow.pricereaCity for both popups.
     */
    public void showViewBottom(View v, TextView mText, ImageView mImage,PopupWindow mPopWindow) {
        mImage.setBackgroundResource(R.drawable.sort_arrow1);

        mText.setTextColor(getResources().getColor(R.color.new_main_blue));
        
        AppPopWindow.pricereaCity(v,mPopWindow);
    }

}
