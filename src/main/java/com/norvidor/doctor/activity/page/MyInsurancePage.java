/*
 * Shows the user's default insurance card as a tab page: the card header, balance figures, menu
 * and entry grids, advertisements and one-time guide dialogs. initUI looks up the views,
 * initManager builds the advertisement contents and grid adapters on top of them, and initState
 * renders once and subscribes to EcardListHelper so later card changes re-render. Nearly all
 * rendering happens in updateMcardUI, which reads the current default card from the
 * EcardListHelper singleton and overwrites labels and amounts in a fixed order, so later rules
 * win. onDataResonse handles results for card binding, card info refresh and advertisements, and
 * onDestroy releases the observer and advertisement contents.
 */
package com.norvidor.doctor.activity.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.utils.ViewUtils;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.MainActivity;
import com.norvidor.doctor.activity.dialog.BindEbCardDialog;
import com.norvidor.doctor.activity.dialog.CommonAlertDialog;
import com.norvidor.doctor.activity.dialog.InsuranceGuideOneDialog;
import com.norvidor.doctor.activity.dialog.InsuranceGuideTwoDialog;
import com.norvidor.doctor.activity.ecard.EcardActivateActivity;
import com.norvidor.doctor.activity.ecard.EcardSwitchActivity;
import com.norvidor.doctor.activity.home.content.CommonAdvertisementContent;
import com.norvidor.doctor.activity.page.adapter.BalanceAdapter;
import com.norvidor.doctor.activity.page.adapter.InsuranceEnterAdapter;
import com.norvidor.doctor.activity.page.adapter.InsuranceMenuAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.entity.HideAttribute;
import com.norvidor.doctor.view.NoScrollGridView;
import com.norvidor.xingye.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import norvidor.GlobalManager;
import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetMcartInfoRequest;
import norvidor.protocal.ecard.request.entity.EbGetMcartInfoEntity;
import norvidor.protocal.foreground.request.JbGetRecommendItemListRequest;
import norvidor.protocal.user.request.JbuBindEbCardRequest;

import model.CategoryBalance;
import model.Customer;
import model.MCard;
import model.Polices;

import org.json.JSONObject;

/**
 * Tab page whose onClick dispatches by view identity for the service-number switch, the policy
 * detail entry, the add-card area and the photo-claim entry.
 */
public class MyInsurancePage extends TabPageView implements View.OnClickListener {
	public static final int REQUEST_CHANGE_CARD = 1;
	/**
	 * Preference keys for the two guide dialogs; each is read with a default of true and then
	 * written false, so each guide shows at most once per stored preference set.
	 */
	private static final String PREF_SHOW_GUIDE_ONE = "insurance_guide_one";
	private static final String PREF_SHOW_GUIDE_TWO = "insurance_guide_two";
	public static final boolean IS_INSURANCE = true;
	public TextView mUseableBalance;
	public TextView mTextValidityTime;
	public TextView mTextEcardNo;
	public TextView mTextState;
	public TextView mTextStateTitle;
	
	private TextView mTextValidityTitle;
	public TextView mTextBalanceUnit;
	public TextView mTextBalanceFreeze;
	public TextView mTextBalanceFreezeUnit;
	public TextView mTextBalanceSupplement;
	public TextView mTextSupplementBalanceUnit;
	public View mViewSpliteLine;
	public View mViewPzlp;
	public View mViewSupplement;
	public View mViewMyPolicy;
	public View mViewMyPolicyBalanceSep;
	
	private View mViewBalanceFreeze;
	private View mViewBalanceCommon;
	private View mViewUsableBalance;
	private ImageView mViewExpensereviewSpliteline;
	private ImageView mViewLogo;
	private ImageView mViewRectLogo;
	private View mViewAddCard;
	
	private View mViewTitleBar;
	private View mViewBalance;
	private View mViewEnterArea;
	private TextView mTextTitle;
	private View mViewCardArea;
	private TextView mTextCompany;
	private TextView mTextCardSwitch;
	private View mLayoutValidityTime;
	private TextView mEcardmsgBalanceExpensereview;
	private LinearLayout mLlBalanceExpensereview;
	private AppCompatTextView mTvBalanceJf;
	private Button mBtnExchange;
	private RelativeLayout mRlBalanceJf;
	private ImageView mIvInsuranceAd;
	private ImageView mIvBalanceStar;
	private RelativeLayout mRlCardNoArea;
	private View mViewBalanceFreezeSplit;
	private TextView mTvThreeFrezonMoney;
	
	private View mLayoutInsurance;
	private TextView mTvTwoInitMoney;
	private TextView mTvTwoUsedMoney;
	private TextView mTvTwoRestMoney;
	
	private BindEbCardDialog mBindEbCardDialog;
	
	private InsuranceMenuAdapter mInsuranceMenuAdapter;
	private InsuranceEnterAdapter mInsuranceEnterAdapter;
	private NoScrollGridView mGridViewMenu;
	private NoScrollGridView mGridViewEnter;
	
	private Observer mUserStateObserver;
	/**
	 * Set by show and cleared by hide; showAuthDialog returns early while it is false, so the
	 * real-name prompt only appears while this page is the visible tab.
	 */
	private boolean isShow = false;
	
	private CommonAlertDialog mAuthDialog;
	
	private CommonAdvertisementContent mAdvertisementSmall;
	private CommonAdvertisementContent mAdvertisementLarge;
	private ViewGroup mGroupAdvertSmall;
	private ViewGroup mGroupAdvertLarge;
	private InsuranceGuideOneDialog mInsuranceGuideOneDialog;
	
	private RecyclerView mRvBalance;
	private BalanceAdapter mBalanceAdapter;
	private LinearLayout mLlBalance;
	
	/**
	 * The base class inflates R.layout.main_myinsurance into the container.
	 */
	public MyInsurancePage(Context context,ViewGroup container) {
		super(context,R.layout.main_myinsurance,container);
	}
	/***
	 * 查找后台主卡
	 */
	private void findMainCard() {
		// Reads the current default card and, only when isLianDaiKa reports true, calls
		// getFindMainCardResponse on it; the return value is not used here.
		MCard card = EcardListHelper.getInstance().getDefaultCard();
		if (EcardListHelper.getInstance().isLianDaiKa()) {
			card.getFindMainCardResponse();
		}
	}
	
	/**
	 * Reuses the supplement slot for a category balance: the label becomes the limit-balance text
	 * and the amount is formatted with ValueCast.formatMoney.
	 */
	private void setCategoryBalance(CategoryBalance mCateogryBalance){
		mTextSupplementBalanceUnit.setText("限额余额/元");
		mTextBalanceSupplement.setText(ValueCast.formatMoney(mCateogryBalance.getBalance()));
	}
	
	/**
	 * With no card, the three labels get their default texts and all three amounts show "0". With
	 * a card, the supplement slot shows the first category balance when the list is non-empty,
	 * otherwise the additional amount; usable and frozen amounts come from the card. Callers
	 * overwrite these values afterwards, so this only sets the starting point.
	 */
	private void setDefaultBalance(MCard card){
		if(card==null){
			mTextBalanceUnit.setText("可用保额/元");
			mTextBalanceFreezeUnit.setText("冻结保额/元");
			mTextSupplementBalanceUnit.setText("副卡保额/元");
			mTextBalanceSupplement.setText("0");
			mUseableBalance.setText("0");
			mTextBalanceFreeze.setText("0");
		}else{
			if(card.getCategoryBalance()!=null&&card.getCategoryBalance().size()>0){
				setCategoryBalance(card.getCategoryBalance().get(0));
			}else{
				mTextSupplementBalanceUnit.setText("副卡保额/元");
				mTextBalanceSupplement.setText(ValueCast.formateMoneyDouble(card.getAdditionalAmout()));
			}
			mTextBalanceUnit.setText("可用保额/元");
			mTextBalanceFreezeUnit.setText("冻结保额/元");
			
			mUseableBalance.setText(ValueCast.formatMoney(card.getUsbAmount()));
			mTextBalanceFreeze.setText(ValueCast.formatMoney(card.getFrozenFund()));
			
		}
	}

	/**
	 * 是否展示"点击前往保单明细"
	 */
	private boolean showMyPolicy;

	/**
	 * ECARD加载完毕后，如果没有该客户信息，且需要实名认证则弹出认证项提示信息
	 */
	private void showAuthDialog(){
		// The card is read before the visibility check, but nothing is shown unless the page is
		// visible.
		MCard card = EcardListHelper.getInstance().getDefaultCard();
		if(!isShow){
			return;
		}
		// The prompt needs all of: a card, no card image, real-name auth required by
		// configuration, and MainActivity reporting the e-card load finished; the cast means the
		// page's context must be a MainActivity.
		if(card !=null&&!card.isHasCardImage()&& CustomerConfig.isNeedRealAuth()
				&& ((MainActivity) mContext).isLoadEcardFinish()){
			// One dialog instance is kept and reused; the confirm text, listener and tips are
			// applied again on every showing.
			if(mAuthDialog==null){
				mAuthDialog = new CommonAlertDialog(mContext);
			}
			mAuthDialog.show();
			mAuthDialog.setConfirmText("立即前往").setOnConfirmClickListener(new CommonAlertDialog.OnComfirmClickListener() {

				@Override
				public void onConfirmClick() {
					ActivityUtils.goToWebpage(mContext, ActivityUtils.AUTH_INFO_URL);
				}
			}).setTips(CustomerConfig.getRealAuthTips());
		}else{
			// When the conditions no longer hold, an already visible prompt is dismissed so it
			// does not stay up after the card state changes.
			if(mAuthDialog!=null&&mAuthDialog.isShowing()){
				mAuthDialog.dismiss();
			}
		}
	}

	@Override
	public void hide() {
		super.hide();
		isShow = false;
	}

	@Override
	public void show() {
		super.show();
		isShow = true;
	}

	@Override
	protected void initManager() {
		// Each advertisement content is built with its container and its view is then added into
		// that same container; onDataResonse later feeds them by request tag.
		mAdvertisementSmall=new CommonAdvertisementContent(mContext,mGroupAdvertSmall);
		mGroupAdvertSmall.addView(mAdvertisementSmall.getView());
		mAdvertisementLarge=new CommonAdvertisementContent(mContext,mGroupAdvertLarge);
		mGroupAdvertLarge.addView(mAdvertisementLarge.getView());
		
		//下底部分
		mInsuranceEnterAdapter = new InsuranceEnterAdapter(mContext);
		
		// The entry grid uses four stretched columns with a transparent cache hint and selector,
		// so item presses draw no highlight.
		mGridViewEnter.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mGridViewEnter.setDrawSpiteLineMode(1);
		//设置背景色
		mGridViewEnter.setCacheColorHint(0);
		//设置item点击的背景色
		mGridViewEnter.setSelector(new ColorDrawable(0));
		//设置列数
		mGridViewEnter.setNumColumns(4);
		mGridViewEnter.setAdapter(mInsuranceEnterAdapter);
		
		// Whenever the entry adapter's data changes, the entry area is hidden for zero items and
		// shown otherwise; this runs after updateMcardUI's own visibility choice and can show the
		// area again.
		mInsuranceEnterAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				if(getEnterAdapter(MyInsurancePage.this).getCount()==0) {
					getEnterArea(MyInsurancePage.this).setVisibility(View.GONE);
				}else {
					getEnterArea(MyInsurancePage.this).setVisibility(View.VISIBLE);
				}
			}
		});
		
		//menu
		mInsuranceMenuAdapter = new InsuranceMenuAdapter(mContext);
		// The menu grid uses two columns and a different split-line mode from the entry grid.
		mGridViewMenu.setDrawSpiteLineMode(0);
		
		mGridViewMenu.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		//设置背景色
		mGridViewMenu.setCacheColorHint(0);
		//设置item点击的背景色
		mGridViewMenu.setSelector(new ColorDrawable(0));
		//设置列数
		mGridViewMenu.setNumColumns(2);
		
		// Adding a card from the menu opens EcardSwitchActivity with extra_addcard set to true,
		// while the add-card area in onClick opens BindEbCardDialog instead.
		mInsuranceMenuAdapter.setAddCardListener(() -> {
			//跳转到绑卡页
			Intent intent = new Intent(mContext, EcardSwitchActivity.class);
			intent.putExtra("extra_addcard", true);
			mContext.startActivity(intent);
			MbClickUtils.onPageShow(mContext,"我的保险_添加新卡");
		});
		mGridViewMenu.setAdapter(mInsuranceMenuAdapter);
	}

	@Override
	protected void initState() {
		//卡信息更新
		updateMcardUI();
		// updateMcardUI has already rendered the card known at this point; findMainCard then runs
		// once before the observer is attached.
		findMainCard();
		// Integer payloads from EcardListHelper drive updates: code 4 re-renders the whole page,
		// re-checks the auth prompt and repeats the main-card lookup, while code 24 only rebinds
		// the entry adapter to the default card. Other codes and non-Integer payloads are ignored.
		mUserStateObserver = new Observer() {
			@Override
			public void update(Observable observable, Object data) {
				// state codes notified by EcardListHelper
				if(data instanceof Integer) {
					int code = (Integer)data;
					switch (code) {
					case 4:
						updateMcardUI();
						showAuthDialog();
						findMainCard();
						break;
					case 24:
						mInsuranceEnterAdapter.updateSelectCard(EcardListHelper.getInstance().getDefaultCard());
						mInsuranceEnterAdapter.notifyDataSetChanged();
						break;
					default:
						break;
					}
				}
			}
		};
		// Paired with deleteObserver in onDestroy; while registered, the singleton holds a
		// reference to this page.
		EcardListHelper.getInstance().addObserver(mUserStateObserver);
	}

	@Override
	protected void initUI() {
		// Each cast must match the view type declared in the layout, or the lookup throws
		// ClassCastException.
		mLayoutInsurance = findViewById(R.id.layout_insurance_ab);
		//cardinfo
		mTextTitle = (TextView) findViewById(R.id.insurance_title);
		mViewCardArea = findViewById(R.id.insurance_card_area);
		mTextCompany = (TextView) findViewById(R.id.insurance_company);
		mViewLogo = (ImageView) findViewById(R.id.insurance_logo);
		mViewRectLogo = (ImageView) findViewById(R.id.insurance_rect_logo);
		mTextCardSwitch = (TextView) findViewById(R.id.insurance_card_switch);
		// Each view given this listener must have a matching identity check in onClick to do
		// anything on tap.
		mTextCardSwitch.setOnClickListener(this);
		
		mTextEcardNo = (TextView) findViewById(R.id.insurance_card_no);
		mTextStateTitle = (TextView) findViewById(R.id.insurance_state_title);
		mTextState = (TextView) findViewById(R.id.insurance_state);
		mTextValidityTime = (TextView) findViewById(R.id.insurance_expiry_date);
		mTextValidityTitle = (TextView) findViewById(R.id.insurance_expiry_date_title);
		mLayoutValidityTime = findViewById(R.id.layout_validate_date);
		
		mTvTwoInitMoney = (TextView) findViewById(R.id.tv_two_init_money);
		mTvTwoUsedMoney = (TextView) findViewById(R.id.tv_two_used_money);
		mTvTwoRestMoney = (TextView) findViewById(R.id.tv_two_rest_money);
		
		//balance
		mViewBalance = findViewById(R.id.view_ecard_balance);
		mViewBalanceCommon = findViewById(R.id.layout_common_balance);
		mUseableBalance = (TextView) findViewById(R.id.usable_balance);
		mTextBalanceUnit = (TextView) findViewById(R.id.ecardmsg_balance_unit);
		mTextBalanceFreeze = (TextView) findViewById(R.id.ecardmsg_balance_freeze);
		mTextBalanceFreezeUnit = (TextView) findViewById(R.id.ecardmsg_balance_freeze_unit);
		
		mEcardmsgBalanceExpensereview = (TextView) findViewById(R.id.ecardmsg_balance_expensereview);
		mLlBalanceExpensereview = (LinearLayout) findViewById(R.id.ll_balance_expensereview);
		mViewExpensereviewSpliteline = (ImageView) findViewById(R.id.view_expensereview_spliteline);
		mTvThreeFrezonMoney = (TextView) findViewById(R.id.tv_three_frezon_money);
		
		mViewUsableBalance = findViewById(R.id.ll_usable_balance);
		mViewBalanceFreezeSplit = findViewById(R.id.iv_balance_freeze_split);
		mViewBalanceFreeze = findViewById(R.id.ll_balance_freeze);
		mViewSpliteLine = findViewById(R.id.view_supplement_spliteline);
		mViewSupplement = findViewById(R.id.view_supplement_balance);
		
		mTextBalanceSupplement = (TextView) findViewById(R.id.ecardmsg_supplement_balance);
		mTextSupplementBalanceUnit = (TextView) findViewById(R.id.ecardmsg_supplement_balance_unit);
		
		mViewMyPolicy = findViewById(R.id.view_guarantee_explain);
		mViewMyPolicy.setOnClickListener(this);
		mViewMyPolicyBalanceSep = findViewById(R.id.view_balance_guarantee_explain_sep);
		
		//菜单部分
		
		mGridViewMenu = (NoScrollGridView) findViewById(R.id.gridview_menu);
		mViewEnterArea = findViewById(R.id.view_enter_area);
		mGridViewEnter = (NoScrollGridView) findViewById(R.id.gridview_enter);
		
		mTvBalanceJf = (AppCompatTextView) findViewById(R.id.tv_balance_jf);
		mBtnExchange = (Button) findViewById(R.id.btn_exchange);
		mRlBalanceJf = (RelativeLayout) findViewById(R.id.rl_balance_jf);
		
		mIvInsuranceAd = (ImageView) findViewById(R.id.iv_insurance_ad);
		mIvBalanceStar = (ImageView) findViewById(R.id.iv_balance_star);
		
		mRlCardNoArea = (RelativeLayout) findViewById(R.id.rl_card_no_area);
		
		mGroupAdvertSmall=(ViewGroup)findViewById(R.id.myinsurance_advertisement_small);
		mGroupAdvertLarge=(ViewGroup)findViewById(R.id.myinsurance_advertisement_large);
		mViewAddCard=findViewById(R.id.myinsurance_addCard);
		mViewAddCard.setOnClickListener(this);
		
		mViewTitleBar = findViewById(R.id.insurance_titlebar);
		// The title bar color is applied here and again on every updateMcardUI, so a theme change
		// shows up on the next refresh.
		mViewTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());

		mTextCompany.setOnClickListener(this);
		mViewPzlp = findViewById(R.id.layout_pzlp);
		mViewPzlp.setOnClickListener(this);
		mRvBalance = (RecyclerView) findViewById(R.id.rv_balance);
		mLlBalance = (LinearLayout) findViewById(R.id.ll_balance_unit);

	}

	@Override
	public void onClick(View v) {
		// Opens the service-number switch screen without the add-card extra.
		if(v == mTextCardSwitch) {
			Intent intent = new Intent(mContext, EcardSwitchActivity.class);
			mContext.startActivity(intent);
		} else if(v == mViewMyPolicy) {
			// The number of insured customers decides the target. With more than one, a policy
			// chooser page is opened with the card number; with exactly one, that customer's id
			// and the card number fill the ensure-list URL. With zero customers the tap does
			// nothing; a null list counts as zero.
			MCard card = EcardListHelper.getInstance().getDefaultCard();
			List<Customer> customers = EcardListHelper.getInstance().getCustomerForTpaRiskMode(card);
			int customersSize = customers != null? customers.size():0;
			//点击进入如果有多个被保人，点击跳转到被保人选择列表，如果是单个，直接进入该被保险人的权益和生效扭转时间
			if(customersSize > 1){
				String url = String.format(ActivityUtils.CHOOSE_POLICY,card.getMcNO());
				ActivityUtils.goToWebpage(mContext,url);
			}else if(customersSize == 1){
				Customer customer = customers.get(0);
				String url = String.format(ActivityUtils.ENSURE_LIST, customer.getStrcrId(),card.getMcNO());
				ActivityUtils.goToWebpage(mContext,url);
			}
		} else if(v == mViewAddCard){
			// Created lazily and kept in a field because onDataResonse reports binding progress,
			// errors and success back to this same dialog.
			if(mBindEbCardDialog==null) {
				mBindEbCardDialog = new BindEbCardDialog(mContext);
			}
			mBindEbCardDialog.show();
			MbClickUtils.onPageShow(mContext,"我的保险_添加新卡");
		} else if(v == mViewPzlp) {
			// Opens the photo-claim screen by its title and records the click.
			ActivityUtils.goToActivity("拍照理赔",mContext);
			MbClickUtils.onPageShow(mContext,"我的保险_拍照理赔");
		}
	}
	
	private void showGuideDialogForNoCard() {
		// The flag is written false before the finishing check, so a showing skipped because the
		// activity was closing is not tried again.
		if (PreferenceUtils.getBoolean(mContext, PREF_SHOW_GUIDE_ONE, true)) {
			PreferenceUtils.putBoolean(mContext, PREF_SHOW_GUIDE_ONE, false);
			if (mInsuranceGuideOneDialog==null) {
				mInsuranceGuideOneDialog = new InsuranceGuideOneDialog(mContext);
			}
			if (((Activity)mContext).isFinishing()) {
				//页面正在关闭时不显示
				return;
			}
			mInsuranceGuideOneDialog.show();
		}
	}
	
	private void showGuideDialogForHaveCard() {
		// A new dialog is created for each showing and not kept, and there is no finishing check
		// here.
		if (PreferenceUtils.getBoolean(mContext, PREF_SHOW_GUIDE_TWO, true)) {
			PreferenceUtils.putBoolean(mContext, PREF_SHOW_GUIDE_TWO, false);
			new InsuranceGuideTwoDialog(mContext).show();
		}
	}

	private void updateMcardUI(){

		// Every call starts from the default card and the card count read from the singleton; all
		// branches below only change views.
		mViewTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());
		mTextTitle.setText(CustomerConfig.getMyInsurePageTitle());
        MCard card = EcardListHelper.getInstance().getDefaultCard();
		// The count appears in the switch label, for example three cards give "所有服务号(3)".
		int ecardCount = EcardListHelper.getInstance().getEcardCount();


		//没有榜宝卡
		if(card==null) {
			// With no card, only the large advertisement and the add-card area stay visible and
			// the insurance layout and photo-claim entry are hidden.
			showGuideDialogForNoCard();
			//查看广告
			mGroupAdvertSmall.setVisibility(View.GONE);
			mGroupAdvertLarge.setVisibility(View.VISIBLE);
			mViewAddCard.setVisibility(View.VISIBLE);
			mLayoutInsurance.setVisibility(View.GONE);
			mViewPzlp.setVisibility(View.GONE);
		} else {
			// With a card, the add-card area and both advertisement groups are hidden first; the
			// small advertisement may be shown again later for some balance modes.
			showGuideDialogForHaveCard();
			mGroupAdvertLarge.setVisibility(View.GONE);
			mGroupAdvertSmall.setVisibility(View.GONE);
			mViewAddCard.setVisibility(View.GONE);
			mLayoutInsurance.setVisibility(View.VISIBLE);
			boolean isJianboHealth = EcardListHelper.getInstance().isJianboHealthCard(card);
			boolean needHidePzlp = CustomerConfig.needHideAppFunction(EcardListHelper.getInstance().getDefaultCard(), "pzlp");
			boolean isLianDaiKa = EcardListHelper.getInstance().isLianDaiCard();
			boolean isPhotoClaim = EcardListHelper.getInstance().isAllowPhotoClaim(card);
			// The photo-claim entry needs all four: not a health-account card, "pzlp" not hidden,
			// not a linked card and photo claims allowed for this card.
			if(!isJianboHealth && !needHidePzlp && !isLianDaiKa && isPhotoClaim){
				mViewPzlp.setVisibility(View.VISIBLE);
			}else{
				mViewPzlp.setVisibility(View.GONE);
			}

			//保险下方选项
			mInsuranceMenuAdapter.updateSelectCard(card);
			mInsuranceMenuAdapter.notifyDataSetChanged();

			//保险下方选项
			mInsuranceEnterAdapter.updateSelectCard(card);
			// Calling notifyDataSetChanged after updateSelectCard rebinds both grids; for the
			// entry adapter it also fires the DataSetObserver from initManager.
			mInsuranceEnterAdapter.notifyDataSetChanged();

			mTextCardSwitch.setText("所有服务号("+ecardCount+")");
			// A configured rectangular logo takes priority and hides both the round logo and the
			// company name; otherwise the round logo shows only when the card has a logo URL, and
			// the company name is always shown.
			String rectLogo = CustomerConfig.getRectLogo(card);
			if (!TextUtils.isEmpty(rectLogo)) {
				ImageLoader.loadImageGlideWithoutCrop(mViewRectLogo, rectLogo);
				mViewLogo.setVisibility(View.GONE);
				mViewRectLogo.setVisibility(View.VISIBLE);
				mTextCompany.setVisibility(View.GONE);
			}
			else {
				if (!TextUtils.isEmpty(card.getMic_logo_url())) {
					ImageLoader.loadImageGlideWithoutCrop(mViewLogo, card.getMic_logo_url());
					mViewLogo.setVisibility(View.VISIBLE);
				}
				else {
					mViewLogo.setVisibility(View.GONE);
				}
				mTextCompany.setVisibility(View.VISIBLE);
				mViewRectLogo.setVisibility(View.GONE);
				mTextCompany.setText(CustomerConfig.getInsureCompanyName(card));
			}
			if(!TextUtils.isEmpty(card.getBackground_color())){
				// Color.parseColor throws IllegalArgumentException for a string it cannot parse;
				// an empty value falls back to the title bar color resource.
				mViewCardArea.setBackgroundColor(Color.parseColor(card.getBackground_color()));
			}else{
				mViewCardArea.setBackgroundColor(mContext.getResources().getColor(R.color.title_bar));
			}

			//卡号
			if(card.getMcNO().length()>16){
				mTextEcardNo.setTextSize(18);
			}else{
				mTextEcardNo.setTextSize(22);
			}

			// Hiding "wdbxkh" removes the number, state and validity row together; otherwise the
			// number is shown with spaces inserted and a missing validity date shows the
			// placeholder text.
			if (CustomerConfig.needHideAppFunction(card, "wdbxkh")) {
				mRlCardNoArea.setVisibility(View.GONE);
			}else{
				mRlCardNoArea.setVisibility(View.VISIBLE);
				mTextEcardNo.setText(GlobalManager.insertSpace(card.getMcNO()));
				//卡状态
				mTextState.setText(""+card.getMcState());
				//卡有效期
				mTextValidityTime.setText(""+(card.getValidityDate()!=null?card.getValidityDate():"暂无信息"));
				// The validity row is hidden when isBeijingBank holds for the card or "kyxq" is
				// hidden, even though its text was just set.
				if(EcardListHelper.isBeijingBank(card)||CustomerConfig.needHideAppFunction(card, "kyxq")) {
					mLayoutValidityTime.setVisibility(View.GONE);
				}else {
					mLayoutValidityTime.setVisibility(View.VISIBLE);
				}
			}

			//查看服务号
			if(CustomerConfig.needHideAppFunction(card, "syfwh")){
				// Hiding "syfwh" removes the service-number switch.
				mTextCardSwitch.setVisibility(View.GONE);
			}else{
				mTextCardSwitch.setVisibility(View.VISIBLE);
			}

			//判断卡类型
			EcardListHelper.CardAttribute cardAttribute = EcardListHelper.getSupportMode(card);
			//普通理赔模式
			boolean normalClaimMode = cardAttribute.mNormalClaimMode;
			//前置免赔模式
			boolean tpaNoRiskMode = cardAttribute.mTpaNoRiskMode;
			//前置风控模式&非普通理赔模式&非公海&未隐藏"bzsm" 才展示"点击前往保单明细"
            showMyPolicy = (!cardAttribute.mTpaRiskMode)?false:(!normalClaimMode)&&(!EcardListHelper.isBusGroup(card))&&(!CustomerConfig.needHideAppFunction(card,"bzsm"));
            mViewMyPolicy.setVisibility(showMyPolicy?View.VISIBLE:View.GONE);
			// When the policy-detail entry is shown, all three balance layouts are hidden and
			// every remaining balance step in this method is skipped; showMyPolicy stays in the
			// field until the next refresh.
			if (showMyPolicy){
				mViewBalanceCommon.setVisibility(View.GONE);
				mRvBalance.setVisibility(View.GONE);
				mLlBalance.setVisibility(View.GONE);
			}else{
				// Three exclusive balance layouts: amounts hidden by configuration hides the whole
				// balance block, a two-year card uses the recycler list, and every other card uses
				// the common three-slot layout.
				if (CustomerConfig.isAmountHide(card)){
					mViewBalance.setVisibility(View.GONE);
				}else if (CustomerConfig.showTwoYearBalance(card)){
					mViewBalanceCommon.setVisibility(View.GONE);
					mRvBalance.setVisibility(View.VISIBLE);
					mLlBalance.setVisibility(View.VISIBLE);
					List<Polices> mPolices =new ArrayList<>();
					List<Polices> polices = card.getPolicies();
					// At most two policies are listed: with five policies only entries 0 and 1
					// appear, with one or two all are copied, and with none a single zero-amount
					// placeholder for the current calendar year is shown.
					if (polices!=null&&polices.size()>2) {
						mPolices = polices.subList(0,2);
					}else if ( polices!=null&&polices.size()>0){
						mPolices.addAll(polices);
					}else {
						Polices police = new Polices();
						police.setUsedAmount(new BigDecimal(0));
						police.setTotleAmount(new BigDecimal(0));
						police.setUsbAmount(new BigDecimal(0));
						police.setYear(""+ Calendar.getInstance().get(Calendar.YEAR));
						mPolices.add(police);
					}
					// The recycler's adapter and layout manager are set up on the first call only;
					// later refreshes just pass the new list to update.
					if (mBalanceAdapter == null) {
						mBalanceAdapter = new BalanceAdapter();
						mRvBalance.setHasFixedSize(true);
						mRvBalance.setLayoutManager(new LinearLayoutManager(mContext));
						mRvBalance.setAdapter(mBalanceAdapter);
					}
					mBalanceAdapter.update(mPolices);
				}else {
					// The common layout is made visible and then narrowed: it stays visible only
					// in normal-claim or no-risk TPA mode.
					mViewBalanceCommon.setVisibility(View.VISIBLE);
					mRvBalance.setVisibility(View.GONE);
					mLlBalance.setVisibility(View.GONE);
					mViewBalanceCommon.setVisibility((normalClaimMode||tpaNoRiskMode)?View.VISIBLE:View.GONE);
					// The supplement row is first chosen by mode, but the addition_money_hide
					// check below writes the same two views again, so that check decides the final
					// state.
					if(normalClaimMode && !EcardListHelper.isBeijingBank(card)) {
						ViewUtils.setVisible(mViewSpliteLine, mViewSupplement);
					} else{
						ViewUtils.setInvisible(mViewSpliteLine, mViewSupplement);
					}

					//显示限制
					HideAttribute hide = CustomerConfig.getHideAttribute();
					// A flag value of 1 hides a slot. The freeze split view is written by both
					// this check and the frozen check, so it ends up following the frozen flag
					// alone; for example, available hidden and frozen shown leaves the split
					// visible.
					if(hide.getAvailable_money_hide()==1 ) {
						ViewUtils.setInvisible(mViewBalanceFreezeSplit, mViewUsableBalance);
					}else {
						ViewUtils.setVisible(mViewBalanceFreezeSplit, mViewUsableBalance);
					}

					if(hide.getFrozen_money_hide()==1 ) {
						ViewUtils.setInvisible(mViewBalanceFreezeSplit, mViewBalanceFreeze);
					}else {
						ViewUtils.setVisible(mViewBalanceFreezeSplit, mViewBalanceFreeze);
					}

					if(hide.getAddition_money_hide()==1 ) {
						ViewUtils.setInvisible(mViewSpliteLine, mViewSupplement);
					}else {
						ViewUtils.setVisible(mViewSpliteLine, mViewSupplement);
					}

					//显示限制
					if(hide.getAvailable_money_hide()==1 && hide.getFrozen_money_hide()==1 && hide.getAddition_money_hide()==1 ) {
						// The whole balance block goes only when all three hide flags are 1; any
						// single shown slot keeps it.
						mViewBalance.setVisibility(View.GONE);
					}else {
						mViewBalance.setVisibility(View.VISIBLE);
					}
					//设置"点击前往保单明细"分割线展示
					if((!CustomerConfig.isAmountHide(card) && (normalClaimMode||tpaNoRiskMode)) || showMyPolicy){
						// The separator above the policy-detail entry is hidden when the amounts
						// are shown in a mode that displays the common layout, and shown
						// otherwise.
						mViewMyPolicyBalanceSep.setVisibility(View.GONE);
					}else{
						mViewMyPolicyBalanceSep.setVisibility(View.VISIBLE);
					}

					// The entry area appears only in normal-claim mode with at least one item; the
					// health-account branch below can hide it again.
					mViewEnterArea.setVisibility(normalClaimMode&&mInsuranceEnterAdapter.getCount()!=0?View.VISIBLE:View.GONE);
					// The small advertisement returns only outside normal-claim mode and outside
					// bus groups.
					mGroupAdvertSmall.setVisibility(normalClaimMode||EcardListHelper.isBusGroup(card)?View.GONE:View.VISIBLE);
					// Defaults are written first so that every later rule only needs to overwrite
					// the labels or amounts it changes; the order of the following blocks sets
					// precedence.
					setDefaultBalance(card);
					// These label sets apply only in normal-claim or no-risk TPA mode with both
					// unit and agent names present. Branches are tried in order: health-account
					// card, then a unit-name and agent-name substring pair, then an agent-name
					// substring alone, otherwise the defaults again.
					if((normalClaimMode||tpaNoRiskMode)&&card.getUnitName()!=null&&card.getAgtName()!=null) {
						boolean showIcon = EcardListHelper.getInstance().isJianboHealthCard(card);
						if(showIcon){
	 						mTextBalanceUnit.setText("可用额度/元");
							mTextBalanceFreezeUnit.setText("冻结额度/元");
							mUseableBalance.setText(ValueCast.formatMoney(card.getUsbAmount()));
							mTextBalanceFreeze.setText(ValueCast.formatMoney(card.getFrozenFund()));
							mTextSupplementBalanceUnit.setText("副卡额度/元");
	 						mTextBalanceSupplement.setText(ValueCast.formateMoneyDouble(card.getAdditionalAmout()));//显示保额就除100
							mViewSpliteLine.setVisibility(View.GONE);
							mViewSupplement.setVisibility(View.GONE);
							mViewEnterArea.setVisibility(View.GONE);
							mTextTitle.setText("健康账户");
						}else if(card.getUnitName().indexOf("中信")!=-1&&card.getAgtName().indexOf("信诚")!=-1){
							mTextBalanceUnit.setText("医疗基金额度");
							mTextBalanceFreezeUnit.setText("冻结医疗基金");
							mUseableBalance.setText(ValueCast.formatMoney(card.getMcBalance()));
							mTextBalanceFreeze.setText(ValueCast.formatMoney(card.getFrozenFund()));
							mTextSupplementBalanceUnit.setText("副卡余额/元");
	 						mTextBalanceSupplement.setText(ValueCast.formateMoneyDouble(card.getAdditionalAmout()));//显示保额就除100
						}else if(card.getAgtName().indexOf("平安")!=-1){
							mTextBalanceUnit.setText("个人账户余额/元");
							mTextBalanceFreezeUnit.setText("冻结金额/元");
							mUseableBalance.setText(ValueCast.formatMoney(card.getPeAmount()));
							mTextBalanceFreeze.setText(ValueCast.formatMoney(card.getFrozenFund()));
							mTextSupplementBalanceUnit.setText("授信账户余额/元");
	 						mTextBalanceSupplement.setText(ValueCast.formatMoney(card.getOpeAmount()));
						}else{
							setDefaultBalance(card);
						}
					}

					// Only the two labels change here; the amounts stay as set above.
					if(EcardListHelper.isBeijingBank(card)) {
						mTextBalanceUnit.setText("直付额度/元");
						mTextBalanceFreezeUnit.setText("报销额度/元");
					}
					// These cards reuse the three slots as total, used and usable amounts; missing
					// total or usable amounts count as zero. For example, a total of 1000, used
					// 200 and usable 800 fill the slots with 1000, 200 and 800 as formatted by
					// ValueCast.formatMoney.
					if(EcardListHelper.isDatangHeNan(card) || EcardListHelper.isExpenseReview(card)){
						// With an insurance menu configured, the configured texts go into the
						// three alternative money views and the main labels are left as they were;
						// otherwise fixed initial, used and remaining labels are applied.
						if (CustomerConfig.hasInsuranceMenu()) {
							String moneyBalance = CustomerConfig.getInsuranceMoneyBalance(card);
							if (!TextUtils.isEmpty(moneyBalance)){
								mTvTwoInitMoney.setText(moneyBalance);
							}
							String moneyFrozen = CustomerConfig.getInsuranceMoneyFrozen(card);
							if (!TextUtils.isEmpty(moneyFrozen)){
								mTvTwoUsedMoney.setText(moneyFrozen);
							}
							String moneySupplement = CustomerConfig.getInsuranceMoneySupplement(card);
							if (!TextUtils.isEmpty(moneySupplement)){
								mTvTwoRestMoney.setText(moneySupplement);
							}

						}else{
							mTextBalanceUnit.setText("初始金额/元");
							mTextBalanceFreezeUnit.setText("已用金额/元");
							mTextSupplementBalanceUnit.setText("剩余金额/元");

						}

						BigDecimal bigDecimal0 = new BigDecimal(0);
						BigDecimal totleAmount = card.getTotleAmount()==null?bigDecimal0:card.getTotleAmount();
						BigDecimal usbAmount = card.getUsbAmount()==null?bigDecimal0:card.getUsbAmount();
						mUseableBalance.setText(ValueCast.formatMoney(totleAmount));
						BigDecimal usedAmount= card.getUsedAmount();
						mTextBalanceFreeze.setText(ValueCast.formatMoney(usedAmount));
						mTextBalanceSupplement.setText(ValueCast.formatMoney(usbAmount));
					}
					// The fourth slot shows the frozen fund, with a missing value treated as zero.
					if(EcardListHelper.isExpenseReview(card) || EcardListHelper.isJianYi(card) || CustomerConfig.showFourBalance(card)) {
						mLlBalanceExpensereview.setVisibility(View.VISIBLE);
						mViewExpensereviewSpliteline.setVisibility(View.VISIBLE);
						mTvThreeFrezonMoney.setVisibility(View.VISIBLE);
						BigDecimal bigDecimal = card.getFrozenFund()==null?new BigDecimal(0):card.getFrozenFund();
						mEcardmsgBalanceExpensereview.setText(ValueCast.formatMoney(bigDecimal));
					}else{
						mLlBalanceExpensereview.setVisibility(View.GONE);
						mTvThreeFrezonMoney.setVisibility(View.GONE);
						mViewExpensereviewSpliteline.setVisibility(View.GONE);
					}
					// Only the three labels change for these cards.
					if(EcardListHelper.isHunanGuowang(card)){
						mTextBalanceUnit.setText("可用限额/元");
						mTextBalanceFreezeUnit.setText("冻结限额/元");
						mTextSupplementBalanceUnit.setText("副卡限额/元");
					}
					// Per-card configured label texts replace whatever the earlier rules chose,
					// but only when non-empty.
					String moneyBalance = CustomerConfig.getInsuranceMoneyBalance(card);
					if (!TextUtils.isEmpty(moneyBalance)){
						mTextBalanceUnit.setText(moneyBalance);
					}
					String moneyFrozen = CustomerConfig.getInsuranceMoneyFrozen(card);
					if (!TextUtils.isEmpty(moneyFrozen)){
						mTextBalanceFreezeUnit.setText(moneyFrozen);
					}
					String moneySupplement = CustomerConfig.getInsuranceMoneySupplement(card);
					if (!TextUtils.isEmpty(moneySupplement)){
						mTextSupplementBalanceUnit.setText(moneySupplement);
					}

					// When a per-card amount key is configured, the card's own text for that key
					// replaces the formatted amount; these run last, so they override every amount
					// set above.
					String aBalance = CustomerConfig.getInsuranceMoneyKey(card,"insurance_money_key_balance");
					String aFrozen = CustomerConfig.getInsuranceMoneyKey(card,"insurance_money_key_frozen");
					String aSupplement = CustomerConfig.getInsuranceMoneyKey(card,"insurance_money_key_supplement");
					if (!TextUtils.isEmpty(aBalance)){
						String customerAmount = card.getCustomerAmount(aBalance);
						mUseableBalance.setText(customerAmount);
					}
					if (!TextUtils.isEmpty(CustomerConfig.getInsuranceMoneyKey(card,"insurance_money_key_frozen"))){
						String customerAmount = card.getCustomerAmount(aFrozen);
						mTextBalanceFreeze.setText(customerAmount);
					}
					if (!TextUtils.isEmpty(CustomerConfig.getInsuranceMoneyKey(card,"insurance_money_key_supplement"))){
						String customerAmount = card.getCustomerAmount(aSupplement);
						mTextBalanceSupplement.setText(customerAmount);
					}

					if (!CustomerConfig.needHideAppFunction(card, "wdbxzbgg")) {
						HashMap hashMap = CustomerConfig.getInsuranceAd(card);
						if (hashMap!=null) {
							mIvInsuranceAd.setVisibility(View.VISIBLE);
							ImageLoader.loadImageBySize(mIvInsuranceAd, (String)hashMap.get("img_url"));
							mIvInsuranceAd.setOnClickListener(v -> {
								String link = (String)hashMap.get("link");

								if(link.contains("app://")) {
									ActivityUtils.startLocalActivity(mContext, link);
								}else {
									ActivityUtils.goToWebpage(mContext, link);

								}
							});
						}else {
							mIvInsuranceAd.setVisibility(View.GONE);
						}
					}
				}
			}

			// The banner needs "mbgl" not hidden, a recent invalid amount above zero and a
			// configuration map; the map supplies the button text, icon and link.
			if (!CustomerConfig.needHideAppFunction(card, "mbgl")) {
				if (card.getRecentInvalidAmount() > 0) {//展示  榜榜行动
					HashMap bxgg = CustomerConfig.getBXGG();
					if (bxgg != null) {
						mRlBalanceJf.setVisibility(View.VISIBLE);
						mBtnExchange.setText((CharSequence) bxgg.get("action"));
						ImageLoader.loadImageGlide(mIvBalanceStar,(String) bxgg.get("icon") );
						mBtnExchange.setOnClickListener(v ->{
								ActivityUtils.goToWebpage(mContext, (String) bxgg.get("link"));
						});
					}else {
						mRlBalanceJf.setVisibility(View.GONE);
					}
				} else {
					mRlBalanceJf.setVisibility(View.GONE);
				}
			}else {
				mRlBalanceJf.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		// A null result is ignored.
		if(result==null) {
			return;
		}
		// A card-info result, including the refresh sent after a successful bind, only hides the
		// loading indicator here; the page itself is re-rendered through the EcardListHelper
		// observer.
		if(result instanceof EbGetMcartInfoRequest.Result){
			((MainActivity)mContext).setLoadingVisible(false);
		}else if(result instanceof JbuBindEbCardRequest.Result) {
			// Loading stops first for every bind outcome. Return code 0 clears and closes the
			// dialog and requests fresh card info; return code 364547 closes the dialog and opens
			// the activation screen with this result; any other code keeps the dialog open with
			// the server message as its error and a toast.
			mBindEbCardDialog.showLoading(false);
			JbuBindEbCardRequest.Result mReuslt = (JbuBindEbCardRequest.Result) result;
			if(mReuslt.ret_code==0) {
				MainAppLike.makeToast("绑定成功");
				if(mBindEbCardDialog!=null) {//清理数据
					mBindEbCardDialog.clear();
					mBindEbCardDialog.dismiss();
				}
				// The refresh is tagged true and sent through MainActivity.addRequest with get_num
				// set to -1; its result comes back to this method's first branch.
				EbGetMcartInfoRequest mRequest = new EbGetMcartInfoRequest();
				mRequest.setTag(true);
				EbGetMcartInfoEntity mEntity = new EbGetMcartInfoEntity();
				mEntity.setGet_num(-1);
				JSONObject postData = new PostDataCreator<>().getPostData(mRequest.getKey(), mEntity);
				((MainActivity)mContext).addRequest(mRequest, postData);
			}else if(mReuslt.ret_code==364547) {
				if (mBindEbCardDialog!=null) {
					mBindEbCardDialog.dismiss();
				}
				mContext.startActivity(EcardActivateActivity.getLauncherIntentBind(mContext, mReuslt));
			}else {
				mBindEbCardDialog.setError(mReuslt.ret_msg);
				MainAppLike.makeToast(mReuslt.ret_msg);
			}
		}else if(result instanceof JbGetRecommendItemListRequest.Result) {
			JbGetRecommendItemListRequest.Result mRequest=(JbGetRecommendItemListRequest.Result)result;
			if(mRequest.ret_code==0) {
				// The request tag selects the target: 2 updates the small advertisement and 3 the
				// large one; other tags leave both unchanged.
				Integer id=(Integer)mRequest.getTag();
                if(id==2) {
                    mAdvertisementSmall.update(mRequest.mRecommendList);
                }
				if(id==3) {
                    mAdvertisementLarge.update(mRequest.mRecommendList);
				}
			}
		}
	}
	@Override
	public void onResume() {
		// Only delegates; nothing here refreshes the card on resume.
		super.onResume();
	}
	@Override
	public void onDestroy() {
		// Releases what this page created: the first guide dialog, the singleton observer and both
		// advertisement contents. Fields are set to null after release so a second call skips
		// them, and the base class is destroyed last.
		if (mInsuranceGuideOneDialog!=null) {
			mInsuranceGuideOneDialog.dismiss();
		}
		if(mUserStateObserver != null) {
			EcardListHelper.getInstance().deleteObserver(mUserStateObserver);
			mUserStateObserver = null;
		}
		if(mAdvertisementLarge!=null) {
            mAdvertisementLarge.dispose();
            mAdvertisementLarge=null;
		}
		if(mAdvertisementSmall!=null) {
            mAdvertisementSmall.dispose();
            mAdvertisementSmall=null;
        }
		super.onDestroy();
	}

    /**
     * Static accessors used by the anonymous DataSetObserver in initManager to read the current
     * entry area and adapter when data changes.
     */
    static View getEnterArea(MyInsurancePage mPage) {
	    return mPage.mViewEnterArea;
    }
    static InsuranceEnterAdapter getEnterAdapter(MyInsurancePage mPage) {
        return mPage.mInsuranceEnterAdapter;
    }


}
