/*
 * Shows one merchant's detail page. The merchant id and an optional Retailshop object arrive
 * through the intent. The passed object is drawn at once, then a detail request sends the id plus
 * a stored location, and a successful reply in onDataResonse replaces the object and fills the
 * rest of the page, including four web views. The share menu starts a share through ShareManager,
 * and a completed share posts a share event whose reply may show a toast. Clicks open a map or
 * browser for the address, a dial dialog, scan-pay, or the O2O web page.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.welveto.utils.CommAppUtils;
import com.welveto.utils.GsonHelper;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.DialCallDialog;
import com.norvidor.doctor.common.ShareConfig;
import com.norvidor.doctor.common.ShareDataType;
import com.norvidor.doctor.common.ShareManager;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.entity.LocationInfo;
import com.norvidor.doctor.view.ColoredRatingBarRetailshop;
import com.norvidor.doctor.view.web.LollipopFixedWebView;
import com.norvidor.xingye.R;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import norvidor.GlobalManager;
import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulResponseListener;
import norvidor.protocal.base.restful.requestbody.DoShareSuccessRequestBody;
import norvidor.protocal.base.restful.response.ShareSuccessResponse;
import norvidor.protocal.ecard.request.EbGetRetailShopDetailRequest;
import norvidor.protocal.ecard.request.entity.EbGetRetailShopDetailEntity;
import norvidor.protocal.foreground.request.JbShareSuccessBackRequest;

import model.Retailshop;

/**
 * 精选商家详情
 */

public class ConvenientMedicalDetailActivity extends YiBaoBaseActivity {

    /**
     * Intent extra key for the serialized Retailshop. The extra may be missing; updateUI ignores a
     * null object, so the page then waits for the detail response.
     */
    public  static final java.lang.String RETAIL_SHOP = "ratail_shop";
    /**
     * Intent extra key for the merchant id. A missing or empty value closes the screen in
     * onCreate.
     */
    public static final String RS_ID="rsId";

    public TextView mTextName, mTextAddress, mTextRelaDetail, mTextRelaLase;
    public TextView mTextShopScore;
    public ColoredRatingBarRetailshop mTextFavorate;
    public ImageView mTextPhone;
    private TextView mTextProduct, mTextPerCapita, mTextTreatment, mTextPhoneNumber;
    private View mViewPhoneNumber, mViewAddress,mViewScanPay;
    private ImageView mImageShowAddress;
    private LollipopFixedWebView mCommIntruce, mCommTheMain, mCommCharacter, mCommTreatment;
    /**
     * The current merchant. It starts as the intent copy and is replaced by the server object on a
     * successful detail response. The null checks in the menu, click and address code guard
     * against it still being null.
     */
    private Retailshop mRetailshopObj;

    private String mRsId = "";
    private TextView mTvDontNeedCard;
    private  Button mBtnO2oShop;
    /**
     * Built in getCustomerLocation and read by ebGetRetailShopDetail, so it must be assigned
     * before the request is made.
     */
    private LocationInfo mLocationInfo;
    private View mLayoutHead;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRetailshopObj = (Retailshop) getIntent().getSerializableExtra(RETAIL_SHOP);
        mRsId = getIntent().getStringExtra(RS_ID);
        // Finishes before setContentView, so no layout is inflated when there is no id to query.
        if (TextUtils.isEmpty(mRsId)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_convenient_medical_detail);
    }

    @Override
    public void initState() {
        setTitle("商家详情");
        setTitleMenu(0, R.drawable.top_share);
        setTitleBarVisible(true);
        // Draws the intent copy straight away so the page is not blank while the request runs.
        // This relies on initUI having bound the views already.
        updateUI(mRetailshopObj);
        // Must run before the request, because ebGetRetailShopDetail parses this object's latitude
        // and longitude.
        getCustomerLocation();
        if (!TextUtils.isEmpty(mRsId)) {
            ebGetRetailShopDetail(mRsId);
        }
        mTvDontNeedCard.setText("支持"+ CustomerConfig.getSMZPText()+"，无需带卡");
    }

    public void getCustomerLocation() {
        // Both coordinates default to 0, so with no saved position the request sends 0.0 and 0.0.
        double latitude = PreferenceUtils.getDouble(this, "loction_latitude", 0);
        double longitude = PreferenceUtils.getDouble(this, "loction_longtitude", 0);
        mLocationInfo = new LocationInfo();
        mLocationInfo.setLongitude(String.valueOf(longitude));
        mLocationInfo.setLatitude(String.valueOf(latitude));
        mLocationInfo.setAddress(GlobalManager.getLocationAddress(this));
        // The city name falls back to "定位失败" when no city has been chosen.
        mLocationInfo.setName(PreferenceUtils.getString(this, "select_city_name", "定位失败"));

        try {
            // A location saved as JSON under "tail_shop_location" replaces the values built above
            // whenever LocationInfo.equals reports a difference.
            String locationInfoJson = PreferenceUtils.getString(this, "tail_shop_location", "");
            if (!TextUtils.isEmpty(locationInfoJson)) {
                LocationInfo locationInfo = new Gson().fromJson(locationInfoJson, LocationInfo.class);
                if (!mLocationInfo.equals(locationInfo)) {
                    mLocationInfo = locationInfo;
                }
            }

        } catch (Exception e) {
            // If parsing fails, the location built from the separate preferences is kept.
            e.printStackTrace();
        }


    }

    /**
     * Binds the views and registers this activity as the click listener. onClick then tells the
     * views apart by identity.
     */
    @Override
    public void initUI() {

        mCommIntruce = (LollipopFixedWebView) findViewById(R.id.comm_introduction);
        mCommTheMain = (LollipopFixedWebView) findViewById(R.id.comm_themain_context);
        mCommCharacter = (LollipopFixedWebView) findViewById(R.id.comm_characteristic_context);
        mTextTreatment = (TextView) findViewById(R.id.comm_treatment_title);
        mCommTreatment = (LollipopFixedWebView) findViewById(R.id.comm_treatment_content);

        // 上面的内容
        mTextName = (TextView) findViewById(R.id.retailshop_name);//商家名称
        mTextPhone = (ImageView) findViewById(R.id.retailshop_phonenumber);//电话
        mTextAddress = (TextView) findViewById(R.id.retailshop_address);//商家地址
        mTextFavorate = (ColoredRatingBarRetailshop) findViewById(R.id.mCommRetingBar);//商家 收藏评分 操作页面
        mTextShopScore = (TextView) findViewById(R.id.retailshop_score);//评分
        mTextRelaDetail = (TextView) findViewById(R.id.rela_detail);//查看详情
        mTextRelaLase = (TextView) findViewById(R.id.rela_lase);//最新优惠
        mTextPerCapita = (TextView) findViewById(R.id.per_capita);//商家人均
        mTextProduct = (TextView) findViewById(R.id.retailshop_product);//商家产品服务评论信息
        mTextPhoneNumber = (TextView) findViewById(R.id.phone_number);
        mViewPhoneNumber = findViewById(R.id.phone_number_view);

        mViewAddress = findViewById(R.id.address_view);
        mViewScanPay = findViewById(R.id.scan_pay);
        mImageShowAddress = (ImageView) findViewById(R.id.retailshop_address_image);
        mLayoutHead = findViewById(R.id.layout_head);
        // The head colour comes from the theme here and again in onResume, so a theme change made
        // on another screen shows on return.
        mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
        mTvDontNeedCard = (TextView) findViewById(R.id.tv_dontneed_card);
        mBtnO2oShop = (Button) findViewById(R.id.btn_o2o_shop);

        mTextAddress.setOnClickListener(this);
        mTextPhone.setOnClickListener(this);
        mViewPhoneNumber.setOnClickListener(this);
        mViewAddress.setOnClickListener(this);
        mViewScanPay.setOnClickListener(this);
        mBtnO2oShop.setOnClickListener(this);
    }

    @Override
    public void initManager() {

        // Turns off password saving on the four web views that display HTML sent by the server.
        mCommIntruce.getSettings().setSavePassword(false);
        mCommTheMain.getSettings().setSavePassword(false);
        mCommCharacter.getSettings().setSavePassword(false);
        mCommTreatment.getSettings().setSavePassword(false);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

        // A null result is ignored.
        if (result == null) {
            return;
        }
        if (result instanceof EbGetRetailShopDetailRequest.Result) {
            EbGetRetailShopDetailRequest.Result detailResult =
                    (EbGetRetailShopDetailRequest.Result) result;
            // The spinner is hidden as soon as a detail result arrives, even one with a non-zero
            // ret_code. On failure the intent data stays on screen.
            setLoadingVisible(false);
            if (detailResult.ret_code == 0) {
                mRetailshopObj = detailResult.mRetailshopObj;
                if (mRetailshopObj != null){
                    // Copies the requested id onto the returned object.
                    mRetailshopObj.setRsId(mRsId);
                    // The O2O button is shown only when all four conditions hold: the shop
                    // supports O2O, its URL is non-empty, "sysm" is not hidden for the default
                    // card, and MainAppLike.showSysm() is true. Otherwise it is GONE.
                    if (mRetailshopObj.isSupportO2O() && !TextUtils.isEmpty(mRetailshopObj.getO2oUrl())
                            && !CustomerConfig.needHideAppFunction(EcardListHelper.getInstance().getDefaultCard(),"sysm")
                            && MainAppLike.showSysm()){
                        mBtnO2oShop.setVisibility(View.VISIBLE);
                    }else {
                        mBtnO2oShop.setVisibility(View.GONE);
                    }

                    // These views are made visible only after a successful detail response.
                    mTextFavorate.setVisibility(View.VISIBLE);
                    mImageShowAddress.setVisibility(View.VISIBLE);
                    mTextRelaDetail.setVisibility(View.VISIBLE);
                    mTextRelaLase.setVisibility(View.VISIBLE);
                    mCommTheMain.setVisibility(View.VISIBLE);
                    updateUI(mRetailshopObj);
                    // All three averages must be non-null. If any one is null, all three show
                    // "--".
                    if (mRetailshopObj.getAvgGoods() != null && mRetailshopObj.getAvgEnvironment() != null && mRetailshopObj.getAvgServer() != null) {
                        mTextProduct.setText("产品：" + mRetailshopObj.getAvgGoods() + "    环境：" + mRetailshopObj.getAvgEnvironment() + "    服务：" + mRetailshopObj.getAvgServer());
                    } else {
                        mTextProduct.setText("产品：--    环境：--    服务：--");
                    }
                    CommAppUtils.loadWebData(mCommIntruce, mRetailshopObj.getRsSummary());
                    CommAppUtils.loadWebData(mCommTheMain, mRetailshopObj.getRsDes());
                    CommAppUtils.loadWebData(mCommCharacter, mRetailshopObj.getRsSpecial());
                    // The treatment title and content are made visible only when text is present.
                    // Nothing here hides them when the text is empty.
                    if (!TextUtils.isEmpty(mRetailshopObj.getTreatment_process())){
                        CommAppUtils.loadWebData(mCommTreatment, mRetailshopObj.getTreatment_process());
                        mCommTreatment.setVisibility(View.VISIBLE);
                        mTextTreatment.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
        // Handles the share event reply. Points are announced only when ret_code is 0, task_score
        // is above 0, and task scores are not hidden.
        if (result instanceof JbShareSuccessBackRequest.Result) {
            setLoadingVisible(false);
            JbShareSuccessBackRequest.Result shareResult = (JbShareSuccessBackRequest.Result) result;
            if (shareResult.ret_code == 0) {
                if (!EcardListHelper.getInstance().isHideTaskScore() && shareResult.task_score > 0 ) {
                    MainAppLike.showToastCenter("恭喜,收获"+shareResult.task_score+"积分～");
                }
            }
        }

    }

    /**
     * A static class holding only a weak reference, so the share SDK keeping this listener does
     * not keep a closed activity alive. A completion that arrives after the activity is gone is
     * dropped.
     */
    public  static class ShareActionCallback implements PlatformActionListener {

        private WeakReference<ConvenientMedicalDetailActivity> mWeakReference;
        public ShareActionCallback(ConvenientMedicalDetailActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            // get() returns null once the activity has been collected.
            ConvenientMedicalDetailActivity activity = mWeakReference.get();
            if (activity != null){
                notifyShareSuccess(activity);
            }
        }

        /**
         * Failures and cancellations give no feedback. Only onComplete triggers the share event
         * request.
         */
        @Override
        public void onError(Platform platform, int action, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int action) {

        }
    }

    @Override
    public void onMenuClick(int menuResId) {
        super.onMenuClick(menuResId);
        // Menu index 0 is the share icon set in initState. It does nothing until a merchant is
        // loaded. The link appends mRsId, so id "123" gives a link ending in shopId=123.
        if (menuResId == 0 && mRetailshopObj != null) {
            ShareManager.doShareTextConfig(this, mRetailshopObj.getRsTitle(),
                    mRetailshopObj.getRsAddress(),
                    "https://m.shop-share.example/views/activity/share-shop.jsp?shopId=" + mRsId,
                    null, new ShareConfig().withShareDataType(ShareDataType.RETAIL_SHOP)
                    .withListener(new ShareActionCallback(this)));
        }
    }

    /**
     * A static bridge that lets the static callback reach the private newShareSuccessBack.
     */
    public static  void notifyShareSuccess(ConvenientMedicalDetailActivity activity) {
        activity. newShareSuccessBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
    }

    @Override
    public void onClick(View v) {
        // The address text and the address row both open addressIntent. The phone icon and the
        // phone row both open the dial dialog.
        if (v == mTextAddress || v == mViewAddress) {
            //地址跳转
            addressIntent();
        } else if (v == mTextPhone || v == mViewPhoneNumber) {
            //电话
            if (mRetailshopObj != null) {
                // 拨打电话
                new DialCallDialog(this, mRetailshopObj.getRsPhone()).show();
            }
        }else if(v == mViewScanPay){
            // 进入扫码付
            ActivityUtils.goToActivity(CustomerConfig.getSMZPText(), this);
        }else if (v == mBtnO2oShop){
            // The button is visible only after a successful response with a non-empty O2O URL, so
            // mRetailshopObj is set whenever this click can happen.
            ActivityUtils.goToWebpage(this,mRetailshopObj.getO2oUrl());
        }
    }

    /**
     * Opens the address in a browser through ACTION_VIEW when it is a URL. Otherwise it opens the
     * map screen with a single marker at the shop's coordinates.
     */
    private void addressIntent() {
        if (mRetailshopObj != null) {
            if(mRetailshopObj.addressIsUrl()){//判断是否是网址
                //浏览器打开
                Intent intent= new Intent();
                intent.setAction("android.intent.action.VIEW");//调用系统的方法
                intent.setData(Uri.parse(mRetailshopObj.getRsAddress()));//加载网址
                startActivity(intent);
            }else{
                // Logs the whole shop as JSON before opening the map.
                Logger.json(GsonHelper.beanToString(mRetailshopObj));
                Intent intent = new Intent(this, BaiduMapaddmarkerActivity.class);
                intent.putExtra("map_tag", 0);  // 百度地图的单点标记
                // The key is the literal text "mRetailshop.getRsId()", not the id's value. The map
                // activity has to read the extra with the same string.
                intent.putExtra("mRetailshop.getRsId()", mRetailshopObj);
                intent.putExtra("latitude", mRetailshopObj.getLatitude());
                intent.putExtra("longitude", mRetailshopObj.getLongitude());
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the request entity from the id and the stored coordinates, parsed from strings to
     * Double. Any exception shows a toast and closes the screen. The reply is delivered to
     * onDataResonse.
     */
    private void ebGetRetailShopDetail(String rsId) {
        try {
            EbGetRetailShopDetailRequest request = new EbGetRetailShopDetailRequest();
            EbGetRetailShopDetailEntity entity = new EbGetRetailShopDetailEntity();
            entity.setRs_id(rsId);
            entity.setLatitude(Double.valueOf(mLocationInfo.getLatitude()));
            entity.setLongitude(Double.valueOf(mLocationInfo.getLongitude()));
            PostDataCreator creator = new PostDataCreator();
            addRequest(request, creator.getPostData(request.getKey(), entity));
            // The spinner shown here is cleared when the detail result reaches onDataResonse.
            setLoadingVisible(true);
        } catch (Exception ex) {
            MainAppLike.makeToast("获取门店详情失败");
            finish();
        }
    }

    /**
     * 更新在线商店，并填充数据 为了适用于页面传回来的参数，这里只需要这几个参数
     *
     * @param obj
     */
    public void updateUI(Retailshop obj) {
        // Called with the intent copy, which may be null, and with each successful server object.
        if (obj == null) {
            return;
        }
        if (obj.getRsAddress().contains("http://")){//地址包含无效链接的 不显示地址跳转的图标
            mImageShowAddress.setVisibility(View.GONE);
        }
        else{
            mImageShowAddress.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the phone icon's space in the layout.
        if (obj.getRsPhone() != null && !obj.getRsPhone().equals("")) {
            mTextPhone.setVisibility(View.VISIBLE);//设置是否显示电话按钮
        } else {
            mTextPhone.setVisibility(View.INVISIBLE);//设置是否显示电话按钮
        }
        mTextName.setText(obj.getRsTitle());// 商家名称
        mTextFavorate.setRetailShopRating(obj.getStar());//设置 收藏星星点亮
        mTextShopScore.setText("评分:" + ValueCast.subZeroAndDot(obj.getScore()));// 设置商家评分

        if (obj.getAvgPay() == null)//判断 商家人均费用是否为空
            mTextPerCapita.setText("    人均：￥--");
        else
            mTextPerCapita.setText("    人均：￥" + obj.getAvgPay());
        // Hides the phone row when there is no number. Nothing in this method shows it again.
        if (obj.getRsPhone() == null || obj.getRsPhone().equals("")) { // 电话号码是否为空
            mViewPhoneNumber.setVisibility(View.GONE);
        }
        // Concatenating with "" turns a null number into the text "null". The row holding it is
        // hidden in that case just above.
        mTextPhoneNumber.setText("" + obj.getRsPhone());
        mTextAddress.setText(obj.getRsAddress());// 商家地址
        if (obj.isScanPay()){
            mViewScanPay.setVisibility(View.VISIBLE);
        }else{
            mViewScanPay.setVisibility(View.GONE);
        }

    }

    //分享成功回调
    private void newShareSuccessBack() {
        // Posts a "shop_share" event with the user's token in a Bearer Authorization header. The
        // reply goes to the listener below, not to onDataResonse.
        DoShareSuccessRequestBody body = new DoShareSuccessRequestBody();
        // With token "abc" the header value is "Bearer abc".
        body.putHeader("Authorization", String.format("Bearer %s",
                UserStateHelper.getInstance().getTokenId()));
        body.setEvent_name("shop_share");
        RestfulRequest<ShareSuccessResponse> request =
                new RestfulRequest<ShareSuccessResponse>(Request.Method.POST, body,
                        new RestfulResponseListener<ShareSuccessResponse>() {
                            @Override
                            public void onResponse(ShareSuccessResponse response) {

                                // A successful reply with non-empty data shows that data as a
                                // toast.
                                if (response.isSuccess()) {
                                    if(!TextUtils.isEmpty(response.getData())){
                                        Toaster.show(response.getData());
                                    }

                                }
                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network errors are passed to the base class's handleError.
                                handleError(error);
                            }
                        });
        addRequest(request);
    }
}
