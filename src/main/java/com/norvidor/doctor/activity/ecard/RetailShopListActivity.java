/*
 * Shows a pull-to-refresh list of nearby retail shops, with a category filter and a sort-order
 * filter, each picked from a popup list. At startup the stored coordinates build mLocationInfo and
 * a tag-list request is sent. Its response fills the category popup, selects the first tag and
 * sends the shop-list request, whose response fills the list adapter and sets the footer state.
 * The filter bar exists twice, once as a list header and once as a fixed bar shown after
 * scrolling, so each selection and highlight is applied to both copies. Picking a popup item
 * updates the filter fields, reloads the list and closes the popups; on resume a different saved
 * location triggers a full reload.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.CommAppUtils;
import com.google.gson.Gson;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.IntegralDialog;
import com.norvidor.doctor.activity.ecard.adapter.PopListAdapter;
import com.norvidor.doctor.activity.ecard.adapter.RetailShopListAdapter;
import com.norvidor.doctor.activity.ecard.dialog.AppPopWindow;
import com.norvidor.doctor.activity.home.content.CommonAdvertisementContent;
import com.norvidor.doctor.activity.home.logic.AdHandler;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.entity.LocationInfo;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import norvidor.GlobalManager;
import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetCityListRequest;
import norvidor.protocal.ecard.request.EbGetRetailShopListRequest;
import norvidor.protocal.ecard.request.EbGetRsTagListTypeRequest;
import norvidor.protocal.ecard.request.entity.EbGetCityListEntity;
import norvidor.protocal.ecard.request.entity.EbGetRetailShopListEntity;
import norvidor.protocal.ecard.request.entity.EbGetRsTagListEntity;
import norvidor.protocal.foreground.request.JbGetRecommendItemListRequest;
import norvidor.protocal.foreground.request.entity.JbGetRecommendItemListEntity;

import model.JsRecommendItemExt;
import model.Retailshop;
import model.RsTag;

public class RetailShopListActivity extends YiBaoBaseActivity {
    public static final int EXTRA_RESULT_CODE = 0x124;
    public PullDownView mPullDownView;
    private ListView mListView;
    public TextView mTextRetailShopSearch;
    private TextView mTextIntelligenSelet, mTextIntelligenSeletOne;
    protected TextView mTextTypeSelet, mTextTypeSeletOne;
    private View mViewRetailType, mViewRetailOrder,mViewREtailTypeOne, mViewREtailOrderOne, mViewSelect;
    private TextView mTvRefresh, mTvRefreshOne, mTextAddress, mTextAddressOne;
    private ImageView mImageBack, mImageType, mImageOrder, mImageTypeOne, mImageOrderOne, mImageMap;
    /**
     * Replaced wholesale by each shop-list response; onMore reads its size to ask for 20 more
     * rows, and row taps index into it.
     */
    public List<Retailshop> mRetailshopList = new ArrayList<>();
    /**
     * Row count held before a load-more request and reset to 0 on a refresh or filter change, so
     * the response handler can tell whether the server returned any new rows.
     */
    public int mDataSize = 0;
    protected ListView mRetailshopViewOrder,mRetailshopViewType;
    protected List<RsTag> mRsTagTypeLis;
    protected View headerView;
    public View mViewTitleChild;
    public View mViewTitleTwo;
    private View mViewShowData;
    protected LocationInfo mLocationInfo;
    /**
     * Opens a tapped shop either as a web page or in the detail screen; any exception thrown here
     * is swallowed.
     */
    AdapterView.OnItemClickListener  mRetailOnItemClickListener = (parent, view, position, id) -> {
        try {
            // Positions 0 and 1 are rows ahead of the shop data, so position 2 maps to index 0 and
            // lower positions are ignored.
            if (null == mRetailshopList || (position - 2) < 0) {
                return;
            }
            Retailshop mRetilashpinfo = mRetailshopList.get((position - 2));
            // The web route needs a non-empty O2O url, an enabled shop and the "sysm" function not
            // hidden for the default card; failing any of these falls back to the detail screen,
            // which receives the whole shop serialized plus its rsId.
            if(!TextUtils.isEmpty(mRetilashpinfo.getO2oUrl()) && mRetilashpinfo.isEnable() && !CustomerConfig.needHideAppFunction(EcardListHelper.getInstance().getDefaultCard(),"sysm")){
                ActivityUtils.goToWebpage(this,mRetilashpinfo.getO2oUrl());
            }else{
                Intent intent = new Intent(RetailShopListActivity.this, ConvenientMedicalDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ratail_shop", mRetilashpinfo);
                intent.putExtras(bundle);
                intent.putExtra("rsId", mRetilashpinfo.getRsId());
                startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    };


    private RetailShopListAdapter mRetailShoListpAdapter;
    private PopupWindow mPopWindowType, mPopWindowOrder;
    /**
     * Shared by both popups: whichever one closes, both list tags go back to 0 and both copies of
     * both filter labels return to the idle arrow and black text, undoing showViewBottom. It does
     * not touch mTypeTag or mOrderTag, which onClick uses to tell a tap that closes a popup from
     * one that should open it.
     */
    PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // A tag of 1 on a popup list marks it as the open one for mOnclickListener.
            mRetailshopViewType.setTag(0);
            mRetailshopViewOrder.setTag(0);
            mImageTypeOne.setBackgroundResource(R.drawable.sort_arrow2);
            mImageOrderOne.setBackgroundResource(R.drawable.sort_arrow2);
            mImageType.setBackgroundResource(R.drawable.sort_arrow2);
            mImageOrder.setBackgroundResource(R.drawable.sort_arrow2);
            mTextTypeSelet.setTextColor(getResources().getColor(R.color.new_tet_black));
            mTextIntelligenSelet.setTextColor(getResources().getColor(R.color.new_tet_black));
            mTextTypeSeletOne.setTextColor(getResources().getColor(R.color.new_tet_black));
            mTextIntelligenSeletOne.setTextColor(getResources().getColor(R.color.new_tet_black));
        }
    };

    private ViewGroup mViewRetailHead;
    private CommonAdvertisementContent mAdvertisementContent;
    //请求附加参数

    protected String mOrderName = "智能排序"; //排序方式

    /**
     * Category names in server order, rebuilt from the tag-list response; positions picked in the
     * type popup index into it.
     */
    protected List<String> mListStyle;
    /**
     * Sort column sent with shop-list requests, derived from mOrderName by
     * CommAppUtils.changeOrder in setOrderType.
     */
    private String mEnglisth = "Default";
    protected List<String> mListOrder;
    protected PopListAdapter mTypeadapter, mOrderAdapter;

    protected View mTitleBar;
    protected String mTagId = null;
    protected String mType = "";
    private View mViewtype, mViewOrder;
    /**
     * 本地请求附加参数
     */
    private String mGpId = null;
    /**
     * Read from preferences in obtainOrderList and passed to ebGetRetailShopList.
     */
    private String mCityId = "";
    /*选项框是否在展示0表示无窗口*/
    private int mTypeTag = 0, mOrderTag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailshop_list);
    }

    /**
     * Binds both copies of the filter bar: the fixed one from the layout and the one inflated as a
     * list header. It also binds the two popups, whose content views host the option lists. Bars,
     * popups and buttons route clicks to this activity's onClick or to the shared listeners, and
     * the scroll listener toggles the fixed bar.
     */
    @Override
    public void initUI() {
        mTitleBar = findViewById(R.id.custom_titlebar);
        mTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());

        mTextTypeSeletOne = findViewById(R.id.vretail_type_seletone);
        mTextIntelligenSeletOne = findViewById(R.id.vretail_intelligent_seletone);
        mViewShowData = findViewById(R.id.show_no_data);
        mPullDownView = findViewById(R.id.vmain_retail_shop_list);
        mListView = mPullDownView.getListView();

        mViewtype = CommAppUtils.initView(this, R.layout.retailshop_city_popwindow_twotype);
        mViewOrder = CommAppUtils.initView(this, R.layout.retailshop_city_popwindow_twoorder);
        mRetailshopViewType = mViewtype.findViewById(R.id.retailshop_view);
        mRetailshopViewOrder = mViewOrder.findViewById(R.id.retailshop_view);

        mTextRetailShopSearch = findViewById(R.id.retailshop_search);
        ThemeConfig.setBackGroundDrawable(mTextRetailShopSearch,ThemeConfig.getSearchBoxDrawable());
        mImageBack = findViewById(R.id.retail_back);
        mImageMap = findViewById(R.id.retailshiop_map);
        mTvRefresh = findViewById(R.id.ratail_refresh);
        mImageType = findViewById(R.id.image_type);
        mImageOrder = findViewById(R.id.image_order);

        mViewRetailType = findViewById(R.id.retail_type_view);
        mViewRetailOrder = findViewById(R.id.retail_order_view);
        mViewSelect = findViewById(R.id.select_view);
        mViewTitleTwo = findViewById(R.id.home_titlebartwo);
        mViewTitleTwo.setBackgroundColor(ThemeConfig.getTitleBarColor());
        mTextAddress = findViewById(R.id.retail_address);

        // Inflated with the list as parent but not attached, so its layout params suit the list;
        // addHeaderView below attaches it.
        View viewRetailShopHead = LayoutInflater.from(this).inflate(R.layout.activity_retailshop_selectview, mPullDownView.getListView(), false);

        mViewTitleChild = viewRetailShopHead.findViewById(R.id.retailshop_childview);
        mTextTypeSelet = viewRetailShopHead.findViewById(R.id.vretail_type_selet);
        mTextIntelligenSelet = viewRetailShopHead.findViewById(R.id.vretail_intelligent_selet);
        mTvRefreshOne = viewRetailShopHead.findViewById(R.id.ratail_refreshone);
        mTextAddressOne = viewRetailShopHead.findViewById(R.id.ratail_addressone);
        mImageTypeOne = viewRetailShopHead.findViewById(R.id.city_image_two);
        mImageOrderOne = viewRetailShopHead.findViewById(R.id.city_image_three);
        mViewREtailTypeOne = viewRetailShopHead.findViewById(R.id.retail_typeview);
        mViewREtailOrderOne = viewRetailShopHead.findViewById(R.id.retail_orderview);

        ResolutionUtils.scale(viewRetailShopHead);

        // Added as a non-selectable header row, so shop rows come after it in list positions.
        mPullDownView.getListView().addHeaderView(viewRetailShopHead, "", false);

        mPopWindowType = CommAppUtils.window(mViewtype);
        mPopWindowOrder = CommAppUtils.window(mViewOrder);

        mRetailshopViewType.setOnItemClickListener(mOnclickListener);
        mRetailshopViewOrder.setOnItemClickListener(mOnclickListener);
        mPopWindowType.setOnDismissListener(dismissListener);
        mPopWindowOrder.setOnDismissListener(dismissListener);
        // Taps on a popup's content view outside its list close both popups.
        mViewtype.setOnClickListener(ViewDismissClickListener);
        mViewOrder.setOnClickListener(ViewDismissClickListener);
        mListView.setOnItemClickListener(mRetailOnItemClickListener);
        mViewRetailType.setOnClickListener(this);
        mViewRetailOrder.setOnClickListener(this);
        mViewREtailTypeOne.setOnClickListener(this);
        mViewREtailOrderOne.setOnClickListener(this);
        mTextRetailShopSearch.setOnClickListener(this);
        mImageBack.setOnClickListener(this);
        mImageMap.setOnClickListener(this);
        mTvRefresh.setOnClickListener(this);
        mTvRefreshOne.setOnClickListener(this);
        onPullDownListener();
        mPullDownView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The fixed filter bar in mViewSelect shows only once the list has scrolled past
                // its first two rows; INVISIBLE keeps its space in the layout.
                if (firstVisibleItem >= 2) {
                    mViewSelect.setVisibility(View.VISIBLE);
                } else {
                    mViewSelect.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 适配器数据初始添加
     */
    @Override
    public void initManager() {
        // Uses the list views created in initUI, so it depends on initUI having run. Both popup
        // adapters are the same type; which filter an item click belongs to is decided by the list
        // tags, not by the adapter.
        mTypeadapter = new PopListAdapter(this);
        mOrderAdapter = new PopListAdapter(this);
        mRetailShoListpAdapter = new RetailShopListAdapter(this);

        mRetailshopViewType.setAdapter(mTypeadapter);
        mRetailshopViewOrder.setAdapter(mOrderAdapter);
        mListView.setAdapter(mRetailShoListpAdapter);
    }

    /**
     * 初始化状态数据
     */
    @Override
    public void initState() {
        // Missing coordinates default to 0 and are kept as strings, which the request builders and
        // the map button later parse back to doubles.
        double latitude = PreferenceUtils.getDouble(this, "loction_latitude", 0);
        double longitude = PreferenceUtils.getDouble(this, "loction_longtitude", 0);
        mLocationInfo=new LocationInfo();
        mLocationInfo.setLongitude(String.valueOf(longitude));
        mLocationInfo.setLatitude(String.valueOf(latitude));
        mLocationInfo.setAddress(GlobalManager.getLocationAddress(this));
        mLocationInfo.setName(PreferenceUtils.getString(this, "select_city_name", "定位失败"));
        // The sort options must exist before mOrderAdapter is filled below.
        obtainOrderList();

        // Both popups start out not marked as open for mOnclickListener.
        mRetailshopViewType.setTag(0);
        mRetailshopViewOrder.setTag(0);

        // Sends the tag-list request; its response picks the first category and loads the first
        // page of shops.
        EbGetRsTagListType();
        mTypeadapter.obtionRetailList(mListStyle, 0,"");
        mOrderAdapter.obtionRetailList(mListOrder, 0,"");
        updateAddress();

    }

    /**
     * Closing through here also clears the open-marks, so the next tap on either bar opens its
     * popup instead of being consumed as a close.
     */
    public void commDissWindow() {
        if (null != mPopWindowType) {
            mPopWindowType.dismiss();
        }
        if (null != mPopWindowOrder) {
            mPopWindowOrder.dismiss();
        }
        setWindowTag(0, 0, 0);
    }

    /**
     * The chosen option string itself is what CommAppUtils.changeOrder and CommAppUtils.sorttype
     * convert into the request's sort column and sort type.
     */
    public void obtainOrderList() {
        mCityId = PreferenceUtils.getString(this, "select_cityid", "");
        String[] types = {"智能排序", "离我最近", "好评优先", "人气最高", "品类最多"};
        mListOrder = new ArrayList<String>();
        Collections.addAll(mListOrder, types);
    }

    /**
     * Adds an advertisement header above the list. The advertisement view is created once, and the
     * header stays hidden until an A-5 recommendation response reports items.
     */
    public void addHeadView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_retailshp_viewpager, mPullDownView.getListView(), false);
        mViewRetailHead = headerView.findViewById(R.id.retailshop_root);
        ResolutionUtils.scale(headerView);
        if (mAdvertisementContent == null) {
            mAdvertisementContent = new CommonAdvertisementContent(this, mViewRetailHead);
            mViewRetailHead.addView(mAdvertisementContent.getView());
            mAdvertisementContent.update(null);
        }
        mPullDownView.getListView().addHeaderView(headerView, "", false);
        mViewRetailHead.setVisibility(View.GONE);
    }

    /**
     * Shared by both popup lists; the list tag set to 1 in onClick tells which filter the position
     * belongs to. The tags are read before commDissWindow, whose dismissal resets them through
     * dismissListener. The reload is then sent with the freshly chosen values.
     */
    AdapterView.OnItemClickListener mOnclickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if ((int) mRetailshopViewType.getTag() == 1) {
                setShopType(position);
            }
            if ((int) mRetailshopViewOrder.getTag() == 1) {
                setOrderType(position);
            }
            getRetailListdata();
            commDissWindow();
        }
    };

    View.OnClickListener ViewDismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           if ( (v == mViewtype)
                || v == mViewOrder) {
                commDissWindow();
            }
        }
    };

    /**
     * 设置分类
     */
    public void setShopType(int posssion) {
        // Marks the chosen row in the popup and shows its name on both label copies.
        mTypeadapter.obtionRetailList(mListStyle, posssion,"");
        mTextTypeSelet.setText(mListStyle.get(posssion));
        mTextTypeSeletOne.setText(mListStyle.get(posssion));

        // The tag id is found by matching the chosen name against the tag list, stopping at the
        // first match, so duplicate names resolve to the first tag. With names built from that
        // same list, position 3 yields the fourth tag's id and name. With no tag list the category
        // id is cleared, while a name with no match leaves the previous mTagId and mType.
        if (mRsTagTypeLis != null && mRsTagTypeLis.size() > 0) {

            for (int i = 0; i < mRsTagTypeLis.size(); i++) {
                if (mListStyle.get(posssion).equals(mRsTagTypeLis.get(i).getTagName())) {
                    mTagId = mRsTagTypeLis.get(i).getTagId();
                    mType = mRsTagTypeLis.get(i).getTagName();
                    return;
                }
            }
        } else {
            mTagId = null;
        }
    }

    //设置排序方式
    public void setOrderType(int posssion) {
        // Stores the chosen option text and derives the sort column from it; the sort type is
        // derived from mOrderName later, when a request is built.
        mOrderAdapter.obtionRetailList(mListOrder, posssion,"");
        mTextIntelligenSelet.setText(mListOrder.get(posssion));
        mTextIntelligenSeletOne.setText(mListOrder.get(posssion));
        mOrderName = mListOrder.get(posssion);
        mEnglisth = CommAppUtils.changeOrder(mOrderName);
    }


    @Override
    public void onClick(final View v) {
        if (v == mImageBack) {
            finish();
        } else if (v == mViewRetailType || v==mViewREtailTypeOne) {
            // A 1 here means this popup was opened but not closed through commDissWindow, for
            // example dismissed by a touch outside. The tap then only clears the mark, so tapping
            // the bar again does not reopen the popup just closed.
            if (mTypeTag == 1) {
                mTypeTag = 0;
                return;
            }
                // Opening one popup marks only its own flag and clears the other one through
                // setWindowTag below.
                showViewBottom(mTextTypeSeletOne,mTextTypeSelet,mImageTypeOne,mImageType,mPopWindowType);
            mRetailshopViewType.setTag(1);
            listViewSetSelectPosition();
            setWindowTag(0, 1, 0);
        } else if (v == mViewRetailOrder || v==mViewREtailOrderOne) {
            if (mOrderTag == 1) {
                mOrderTag = 0;
                return;
            }
                showViewBottom(mTextIntelligenSeletOne,mTextIntelligenSelet,mImageOrderOne,mImageOrder,mPopWindowOrder);
            mRetailshopViewOrder.setTag(1);
            listViewSetSelectPosition();
            setWindowTag(0, 0, 1);
        } else if (v == mTextRetailShopSearch) {
            Intent intent = new Intent(this, RetailShopSearchActivity.class);
            // The search screen receives the current category name, tag id and sort option text.
            intent.putExtra("type_text", mType);
            intent.putExtra("rs_tag", mTagId);
            intent.putExtra("order_tag", mOrderName);
            startActivity(intent);
            commDissWindow();
        } else if (v == mImageMap) {
            Intent intent = new Intent(this, BaiduMapaddmarkerActivity.class);
            intent.putExtra("map_tag", 1);
            // The coordinates are strings, so parseDouble reads them back; after
            // getCustomerLocation they are whatever strings were saved.
            intent.putExtra("latitude", Double.parseDouble(mLocationInfo.getLatitude()));
            intent.putExtra("longitude", Double.parseDouble(mLocationInfo.getLongitude()));
            startActivity(intent);
            commDissWindow();
        }else if(v==mTvRefresh || v==mTvRefreshOne){
            // Opens a web page with the current longitude and latitude formatted into its query.
            String url = String.format("https://web-poi.example/location?longitude=%s&latitude=%s",mLocationInfo.getLongitude(),mLocationInfo.getLatitude());
            ActivityUtils.goToWebpage(this,url);
        }
    }

    /**
     * With more than six rows, the list jumps so that position 2, the first row after the two
     * leading rows, is at the top; onScroll then shows the fixed filter bar. Shorter lists stay
     * where they are.
     */
    public void listViewSetSelectPosition(){
        if(mRetailShoListpAdapter.getCount()>6){
            mPullDownView.getListView().setSelection(2);
        }
    }


    /**
     * Highlights both copies of one filter label and arrow, then shows the popup relative to
     * mTitleBar through AppPopWindow; dismissListener reverts the highlight.
     */
    public void showViewBottom(TextView textOne,TextView textTwo,ImageView imageOne, ImageView imageTwo,PopupWindow popupWindow) {
        imageOne.setBackgroundResource(R.drawable.sort_arrow1);
        imageTwo.setBackgroundResource(R.drawable.sort_arrow1);
        textOne.setTextColor(getResources().getColor(R.color.new_main_blue));
        textTwo.setTextColor(getResources().getColor(R.color.new_main_blue));
       AppPopWindow.pricereaCity(mTitleBar, popupWindow);
    }


    /**
     * Sets the open-marks for the type and order popups; 1 means opened and not yet closed through
     * commDissWindow.
     */
    public void setWindowTag(int tag, int setType, int setOrder) {
        mTypeTag = setType;
        mOrderTag = setOrder;
    }


    /**
     * Builds a shop-list request for page 1 with the given page size, using the stored preference
     * coordinates rather than mLocationInfo. Category, district and search key are sent only when
     * non-empty, and the sort column and sort type come from the current sort choice.
     */
    public void ebGetRetailSearchShopList(String seatchText, int page) {
        double latitude = PreferenceUtils.getDouble(this, "loction_latitude", 0);
        double longitude = PreferenceUtils.getDouble(this, "loction_longtitude", 0);
        EbGetRetailShopListRequest retailshopListRequest = new EbGetRetailShopListRequest();
        EbGetRetailShopListEntity retailShopListEntity = new EbGetRetailShopListEntity();
        retailShopListEntity.setSort_column(mEnglisth);
        retailShopListEntity.setTag_name(mType);
        if (!TextUtils.isEmpty(mTagId)) {
            retailShopListEntity.setRs_category(mTagId);
        }
        if (!TextUtils.isEmpty(mGpId)) {
            retailShopListEntity.setDistrict(mGpId);
        }
        if (!TextUtils.isEmpty(mEnglisth)) {
            retailShopListEntity.setSort_column(mEnglisth);
        }
        retailShopListEntity.setSort_type(CommAppUtils.sorttype(mOrderName));
        if (!seatchText.equals("")) {
            retailShopListEntity.setSearch_key(seatchText);
        }
        retailShopListEntity.setPage_no(1);
        retailShopListEntity.setPage_size(page);
        retailShopListEntity.setLatitude(latitude);
        retailShopListEntity.setLongitude(longitude);
        PostDataCreator creator = new PostDataCreator();
        org.json.JSONObject postData = creator.getPostData(retailshopListRequest.getKey(), retailShopListEntity);
        addRequest(retailshopListRequest, postData);
        setLoadingVisible(true);

    }

    // cityId 不参与请求
    private void ebGetRetailShopList(String cityId, String rsCategory, String sortColumn, String sortType, int pageNo, int pageSize) {
        // Builds the request from the given category, sort column, sort type and paging, plus the
        // current mType, mGpId and mLocationInfo. If the coordinates do not parse, the exception
        // is swallowed and neither the request nor the loading indicator starts.
        try {
            EbGetRetailShopListRequest retailshopListRequest = new EbGetRetailShopListRequest();
            EbGetRetailShopListEntity retailShopListEntity = new EbGetRetailShopListEntity();
            retailShopListEntity.setRs_category(rsCategory);
            retailShopListEntity.setTag_name(mType);
            retailShopListEntity.setDistrict(mGpId);
            retailShopListEntity.setPage_no(pageNo);
            retailShopListEntity.setPage_size(pageSize);
            retailShopListEntity.setLatitude(Double.parseDouble(mLocationInfo.getLatitude()));
            retailShopListEntity.setLongitude(Double.parseDouble(mLocationInfo.getLongitude()));
            retailShopListEntity.setSort_type(sortType);
            retailShopListEntity.setSort_column(sortColumn);
            // Only a category whose name equals this exact text adds service type 4 to the
            // request.
            if (TextUtils.equals(mType, "智慧药房")) {
                retailShopListEntity.setService_type(4);
            }
            org.json.JSONObject postData = new PostDataCreator().getPostData(retailshopListRequest.getKey(), retailShopListEntity);
            addRequest(retailshopListRequest, postData);
            setLoadingVisible(true);
        } catch (Exception e) {
        }
    }

    /**
     * The position code is also set as the request tag, so updateViewPager can tell which response
     * it is handling.
     */
    private void getRecommendItemListRequest(String rp_code) {
        JbGetRecommendItemListRequest request = new JbGetRecommendItemListRequest();
        request.setTag(rp_code);
        JbGetRecommendItemListEntity entity = new JbGetRecommendItemListEntity();
        entity.setRpCode(rp_code);

        // Without a stored city id the area is left unset.
        String cityId = PreferenceUtils.getString(MainAppLike.getContext(), "select_cityid", "");
        if (!TextUtils.isEmpty(cityId))
            entity.setAreaId(Integer.parseInt(cityId));
        org.json.JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, postData);
        setLoadingVisible(true);
    }


    /**
     * Requests the category tags near mLocationInfo, with a fixed group id and the O2O-city flag
     * set. The response handler rebuilds the category list and reloads the shops. A coordinate
     * parse failure is swallowed, leaving the current categories and list as they were.
     */
    public void EbGetRsTagListType() {
        try {
            EbGetRsTagListTypeRequest tagListTypeRequest = new EbGetRsTagListTypeRequest();
            EbGetRsTagListEntity tagListEntity = new EbGetRsTagListEntity();
            tagListEntity.setGp_id("2221701101222170153d0003");
            tagListEntity.setLatitude(Double.parseDouble(mLocationInfo.getLatitude()));
            tagListEntity.setLongitude(Double.parseDouble(mLocationInfo.getLongitude()));
            tagListEntity.setO2oCity(true);
            PostDataCreator postDataCreator = new PostDataCreator();
            org.json.JSONObject pastData = postDataCreator.getPostData(tagListTypeRequest.getKey(), tagListEntity);
            addRequest(tagListTypeRequest, pastData);
            setLoadingVisible(true);
        } catch (Exception e) {
        }

    }

    /**
     * Sends a city-list request for the given id, with the loading indicator shown.
     */
    private void ebGetCityListTwo(String cityId) {
        EbGetCityListRequest request = new EbGetCityListRequest();
        EbGetCityListEntity entity = new EbGetCityListEntity();
        entity.setCity_id(cityId);
        PostDataCreator creator = new PostDataCreator();
        org.json.JSONObject postData = creator.getPostData(request.getKey(), entity);
        addRequest(request, postData);
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof EbGetRsTagListTypeRequest.Result) {
                EbGetRsTagListTypeRequest.Result tgaTypeResult = (EbGetRsTagListTypeRequest.Result) result;
                // The tag list is stored even when ret_code is nonzero, so setShopType matches
                // against whatever the last response held.
                mRsTagTypeLis = tgaTypeResult.mRsTag;
                if (tgaTypeResult.ret_code == 0) {
                    mListStyle = new ArrayList<>();
                    if (mRsTagTypeLis != null && !mRsTagTypeLis.isEmpty()) {
                        for (int i = 0; i < mRsTagTypeLis.size(); i++) {
                            RsTag rsTag = mRsTagTypeLis.get(i);
                            mListStyle.add(rsTag.getTagName());
                        }
                        // The first tag becomes the active category. With an empty tag list, the
                        // labels and mType become empty while mTagId keeps its previous value.
                        mTagId = mRsTagTypeLis.get(0).getTagId();
                    }

                    String firstStyle = mListStyle.isEmpty() ? "" : mListStyle.get(0);
                    mTextTypeSelet.setText(firstStyle);
                    mTextTypeSeletOne.setText(firstStyle);
                    mTypeadapter.saveRetaiList(mListStyle);
                    mType = firstStyle;
                    mTypeadapter.obtionRetailList(mListStyle, 0,"");
                    // Reloads with the new first category; this is how startup and a location
                    // change reach the shop list.
                    getRetailListdata();
                } else {
                    MainAppLike.makeToast(tgaTypeResult.ret_msg);
                }
            } else if (result instanceof EbGetRetailShopListRequest.Result) {
                EbGetRetailShopListRequest.Result rsListResult = (EbGetRetailShopListRequest.Result) result;
                // Taken as is from the response, even with an error code, so row taps and onMore
                // see the latest result.
                mRetailshopList = rsListResult.mRetailshopList;
                setLoadingVisible(false);
                mPullDownView.setVisibility(View.VISIBLE);
                if (rsListResult.ret_code == 0) {
                    mRetailShoListpAdapter.obtionRetailList(mRetailshopList);
                    if (mRetailshopList != null) {
                        mViewShowData.setVisibility(mRetailshopList.size()==0?View.VISIBLE:View.GONE);
                        // Six rows or fewer means nothing more to load; otherwise the footer hides
                        // when a load-more returned exactly as many rows as before. Example: a
                        // refresh returns 20 rows with mDataSize 0, so the footer shows. onMore
                        // then sets mDataSize to 20 and asks for 40. A reply of 20 rows hides the
                        // footer, while a reply of 35 keeps it.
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
                    MainAppLike.makeToast(rsListResult.ret_msg);
                    mPullDownView.setHideFooter();
                }
                // Header hiding, refresh completion and load-more completion run on success and on
                // error alike, so the pull view leaves its loading state either way.
                mPullDownView.setHideHeader();
                mPullDownView.refreshComplete();
                mPullDownView.notifyDidMore();
            } else {
                updateViewPager(result);
            }
        }
    }

    public void updateViewPager(BaseHttpResult result) {
        // Handles recommendation responses by the position code stored as the request tag: A-5
        // fills or hides the advertisement header, and A-47 shows a dialog for the first item.
        // Other codes or a nonzero ret_code are ignored.
        if (result instanceof JbGetRecommendItemListRequest.Result) {
            JbGetRecommendItemListRequest.Result adResult = (JbGetRecommendItemListRequest.Result) result;
            if (adResult.ret_code == 0) {
                List<JsRecommendItemExt> mAdvertisementList = adResult.mRecommendList;
                switch ((String) adResult.getTag()) {
                    case "A-5": {
                        // This branch uses mViewRetailHead and mAdvertisementContent, which are
                        // assigned only in addHeadView.
                        if (mAdvertisementList.isEmpty()) {
                            mViewRetailHead.setVisibility(View.GONE);
                        } else {
                            mViewRetailHead.setVisibility(View.VISIBLE);
                            mAdvertisementContent.update(mAdvertisementList);
                        }
                    }
                    break;
                    case "A-47": {
                        if (mAdvertisementList.isEmpty()){
                            return;
                        }

                        JsRecommendItemExt recommendItemExt=mAdvertisementList.get(0);
                        IntegralDialog mIntegralDialog=new IntegralDialog(this);
                        // Tapping the dialog's item opens its detail through AdHandler and then
                        // closes the dialog.
                        mIntegralDialog.setOnCallback(recommendItem -> {
                            AdHandler.showRecommendDetail(this,recommendItem);
                            mIntegralDialog.dismiss();
                        });
                         mIntegralDialog.setExt(recommendItemExt);
                         mIntegralDialog.show();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Starts a fresh first page of 20 shops with the current filters. Header and footer are hidden
     * and mDataSize is cleared, so the footer rule treats the reply as a new list.
     */
    public void getRetailListdata() {
        mPullDownView.setHideHeader();
        mPullDownView.setHideFooter();
        mDataSize = 0;
        ebGetRetailShopList(mCityId, mTagId, mEnglisth, CommAppUtils.sorttype(mOrderName), 1, 20);
    }

    public void updateAddress(){
        // The choice of label depends on the global location address being non-empty, while the
        // text shown is the address held in mLocationInfo.
        if(GlobalManager.getLocationAddress(this)!=null && !GlobalManager.getLocationAddress(this).equals("")){
                mTextAddress.setText("当前: "+mLocationInfo.getAddress());
                mTextAddressOne.setText("当前: "+mLocationInfo.getAddress());
        }else{
            mTextAddress.setText("无法获取当前位置");
            mTextAddressOne.setText("无法获取当前位置");
        }
    }

    public void onPullDownListener() {
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onMore() {
                //加载更多
                if (mRetailshopList != null) {
                    // Loading more re-requests page 1 with the page size grown by 20 rather than
                    // asking for page 2, so the reply replaces the whole list; with 40 rows
                    // loaded, it asks for 60. mDataSize keeps the old count for the footer check.
                    mDataSize = mRetailshopList.size();
                    ebGetRetailShopList(mCityId, mTagId, mEnglisth, CommAppUtils.sorttype(mOrderName), 1, mRetailshopList.size() + 20);
                }
            }

            @Override
            public void onRefresh() {
                // A pull refresh drops back to the first 20 rows.
                mDataSize = 0;
                ebGetRetailShopList(mCityId, mTagId, mEnglisth, CommAppUtils.sorttype(mOrderName), 1, 20);
            }
        });
    }




    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a location saved under that key while this screen was in the
        // background takes effect on return.
        getCustomerLocation();
    }


    public void getCustomerLocation(){
        try{
            // A location saved as JSON under this key replaces mLocationInfo only when equals
            // reports a difference. The address labels are then updated, the categories and shops
            // are reloaded for the new coordinates, and the list scrolls to the top.
            String locationJson=PreferenceUtils.getString(this,"tail_shop_location", "");
            if(!TextUtils.isEmpty(locationJson)){
                LocationInfo newLocationInfo = new Gson().fromJson(locationJson, LocationInfo.class);
                if(!mLocationInfo.equals(newLocationInfo)){
                    mLocationInfo= newLocationInfo;
                    updateAddress();
                    EbGetRsTagListType();
                    mListView.smoothScrollToPosition(0);
                }
            }
        }catch (Exception e){
            // On any failure the saved value is cleared, so the same data is not retried on the
            // next resume, and a toast reports the failure.
            PreferenceUtils.putString(this,"tail_shop_location", "");
            MainAppLike.makeToast("切换失败");
            e.printStackTrace();
        }
    }
    @Override
    public void onMenuClick(int type) {
        super.onMenuClick(type);
        Intent intent = new Intent(this, BaiduMapaddmarkerActivity.class);
        intent.putExtra("map_tag", 1);
        final Retailshop item = mRetailShoListpAdapter.getItem(0);
        if (item != null) {
            intent.putExtra("latitude", item.getLatitude());
            intent.putExtra("longitude", item.getLongitude());
        }
        startActivity(intent);
    }
}
