/*
 * Shows one supplementary card's details and offers the actions allowed in its state: account
 * management, reissue, re-apply, and freeze, thaw or cancel through an SMS-code dialog. The intent
 * supplies the card id, member id, main card number and a state label. initUI sets the first
 * visibility from the label, and initState checks the member against the cached linked-member
 * list, fetching that list if it is empty, then requests the card detail. onDataResonse replaces
 * the label-based visibility with the numeric card status and fills the fields and log list. After
 * a successful state change it closes the dialogs and reloads.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.SupplementCardDetailLogAdapter;
import com.norvidor.doctor.activity.ecard.dialog.Supplement_Send_MessageCode_StateDialog;
import com.norvidor.doctor.data.LinkedMemberListHelper;
import com.norvidor.doctor.view.ListViewWithSrollView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import norvidor.protocal.ecard.request.EbGetAdditionalCardDetailRequest;
import norvidor.protocal.ecard.request.EbGetFamilyListRequest;
import norvidor.protocal.ecard.request.EbModifyAdditionalCardStateRequest;
import norvidor.protocal.ecard.request.entity.EbGetAdditionalCardDetailEntity;
import norvidor.protocal.ecard.request.entity.EbGetFamilyListEntity;

import model.AdditionalCard;
import model.CardHoldersFamily;

/**
 *  附属卡详情
 */
public class SupplementDetailActivity extends YiBaoBaseActivity {

	 /**
	  * Intent extra keys; MCARD_NO is also used when launching the reissue screen, and the
	  * account-management launch repeats the "home_card_id" value as a literal.
	  */
	 public static final String EXTRA_SUPPLEMENT_CARDID = "home_card_id";
	 public static final String EXTRA_SUPPLEMENT_MEMBERID = "home_member_id";
	 public static final String MCARD_NO = "mcard_no";
	 public static final String EXTRA_SUPPLEMENT_TYPE = "home_list_type";
	 /**
	  * Used for the account-management and re-apply screens; when either returns RESULT_OK the
	  * card detail is reloaded.
	  */
	 public static final int REQUEST_CODE = 0;
	 
	 private TextView mTextSuppName;
	 private TextView mTextSuppIdNo;
	 private TextView mTextSuppCardNO;
	 private TextView mTextSuppMoney;
	 private TextView mTextSuppPhoneNumber;
	 private TextView mTextSuppStatus;
	 
	 private Button mBtnsuppCardReissue;
	 private LinearLayout mDailPhonenumberlayout;
	 private Button mBtnAgainApplyfor;
	 private Button mBtnAccountManger;
	 private Button mSuppUnfreeze;
	 private Button mSuppFrostCardzx;
	 private Button mSuppFreezebtnMan;
	 private Button mSuppLogOutMan;
	 
	 private LinearLayout mCradLayout;
	 private View mReAccountManagerLayout;
	 private View mReissueLayout;
	 
	 private ListViewWithSrollView mListSuppLoglistview;//日志
	 private SupplementCardDetailLogAdapter  mAdapter;
	 
	 private LinearLayout mLinSuppDetailLayout;//最外层布局
	 
	 /**
	  * Filled by the last detail response and null until it arrives; the reissue,
	  * account-management and re-apply buttons do nothing while it is null.
	  */
	 private AdditionalCard additionalCardObj = null;
	 
	 private String mMCardNO = null;
	 
	 private String supplementType;
	 private int memberId;
	 private int cardId = 0;
	 
	 /**
	  * Records which change the open dialog is for ("cardthaw", "cardfreeze" or "logout");
	  * CommAppUtils.cardState turns it into the wording of the success or failure toast.
	  */
	 private String cardstate = "";

	 /**
	  * Each dialog is created on its first click and reused on later clicks.
	  */
	 private Supplement_Send_MessageCode_StateDialog mSendMessageCodeDialog = null;//注销确认
	 private Supplement_Send_MessageCode_StateDialog mSendThawDialog = null;//解冻
	 private Supplement_Send_MessageCode_StateDialog mSendFreezeDialog = null;//冻结
	 
	 private List<CardHoldersFamily>mCardHolderlist; 
	 
	 /**
	  * Set to 1 once memberId matches an entry of the linked-member list; the detail response
	  * shows the re-apply button for status 7 only when this is 1.
	  */
	 private int showTag = 0;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A missing or zero card id finishes the screen before any layout is set.
		cardId =getIntent().getIntExtra(EXTRA_SUPPLEMENT_CARDID, 0);
		if(cardId ==0){
			finish();
			return;
		}
		
		setContentView(R.layout.activity_supplement_detail_normal);
	}
	

	/**
	 * Requests the family list of the main card with get_type 2; onDataResonse caches the reply
	 * and redoes the membership check.
	 */
	private void JbuGetFamilyList() {
		EbGetFamilyListRequest request = new EbGetFamilyListRequest();
		EbGetFamilyListEntity entity =new EbGetFamilyListEntity();
		entity.setMc_no(mMCardNO);
		entity.setGet_type(2);
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
		setLoadingVisible(true);
	}
	
	
	private void ebGetSupplementDetail() {

		// Repeats onCreate's check because this method also runs on every reload after a state
		// change or a returned result.
		if (cardId != 0) {
			EbGetAdditionalCardDetailRequest request = new EbGetAdditionalCardDetailRequest();
			EbGetAdditionalCardDetailEntity entity = new EbGetAdditionalCardDetailEntity();
			entity.setCardId(cardId);
			addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
			setLoadingVisible(true);
		}
		
	}
	
	@Override
	public void initManager() {
		// mListSuppLoglistview is looked up in initUI, so initUI must have run first.
		mAdapter = new  SupplementCardDetailLogAdapter(this);
		mListSuppLoglistview.setAdapter(mAdapter);
	}

	@Override
	public void initState() {
		mMCardNO = getIntent().getStringExtra(MCARD_NO);
		
		setTitle("附属卡详情");
		setTitleBarVisible(true);
		
		// The list is shared through LinkedMemberListHelper; an empty list triggers a server
		// fetch, and the membership check then runs again in the reply.
		mCardHolderlist =LinkedMemberListHelper.getInstance().getLinkedMemberList();
		if(mCardHolderlist.size()!=0){
			for(int i=0;i<mCardHolderlist.size();i++){
				if(memberId==mCardHolderlist.get(i).getMemberId()){
				showTag =1;
				break;
				}
			}
			// Reads supplementType, set from the intent in initUI, so the state extra must be
			// present; for a cancelled card this hides the re-apply button again when the member
			// is not linked.
			if(supplementType.equals("已取消")){
				mBtnAgainApplyfor.setVisibility(showTag==1?View.VISIBLE:View.GONE);
			}
		}else{
			JbuGetFamilyList();
		}	
		
		// The detail request is sent on both paths of the membership check.
		ebGetSupplementDetail();
	}

	@Override
	public void initUI() {
		mListSuppLoglistview = (ListViewWithSrollView) this.findViewById(R.id.supp_loglistview);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		// The footer is added as non-selectable and then scaled by ResolutionUtils.
		View footer = inflater.inflate(R.layout.activity_supplement_detail_footer, mListSuppLoglistview, false);
		mListSuppLoglistview.addFooterView(footer,null,false);
		ResolutionUtils.scale(footer);
		
		mBtnsuppCardReissue = (Button) findViewById(R.id.supp_cardreissue);
		
		mLinSuppDetailLayout = (LinearLayout) findViewById(R.id.supplement_detaillayout);
		
		mReAccountManagerLayout =findViewById(R.id.supp_account_manager_layout);//账户管理布局
		mReissueLayout = findViewById(R.id.supp_card_reissue_layout);//补卡布局
		
		mBtnAgainApplyfor = (Button) findViewById(R.id.supp_again_applyfor_cardbtn);//重新申请
		mDailPhonenumberlayout =(LinearLayout) findViewById(R.id.supp_dail_phonenumberlayout);//电话号码
		mBtnAccountManger = (Button) findViewById(R.id.supp_account_managerbtn);

		mTextSuppName = (TextView) findViewById(R.id.supp_updatename);//姓名
		mTextSuppIdNo = (TextView) findViewById(R.id.supp_idneo);//身份证号
		mTextSuppCardNO = (TextView) findViewById(R.id.supp_cardno);//卡号
		mTextSuppMoney = (TextView) findViewById(R.id.supp_money);//卡额度
		mTextSuppPhoneNumber = (TextView) findViewById(R.id.supp_phonenumber);//绑定的手机号码
		mTextSuppStatus = (TextView) findViewById(R.id.supp_status);//状态
		
		mSuppUnfreeze = (Button) findViewById(R.id.supp_unfreeze);//解冻
		mSuppFrostCardzx = (Button) findViewById(R.id.supp_logoutfrostcardzx);//注销
		mSuppFreezebtnMan = (Button) findViewById(R.id.supp_frost_cardbtn);//冻结
		mSuppLogOutMan= (Button) findViewById(R.id.supp_logoutfrostcardbtn);//注销
		
		mCradLayout =(LinearLayout) findViewById(R.id.supp_cardno_layout);
		
		mBtnsuppCardReissue.setOnClickListener(this);
		 
		mBtnAccountManger.setOnClickListener(this);
		 
		mBtnAgainApplyfor.setOnClickListener(this);
		
		mSuppUnfreeze.setOnClickListener(this);
		
		mSuppFreezebtnMan.setOnClickListener(this);
		
		mSuppLogOutMan.setOnClickListener(this);
		
		mSuppFrostCardzx.setOnClickListener(this);
		
		// Label-based visibility: each action area shows only for its exact state string, e.g.
		// "冻结" shows only the reissue layout; the detail response later overrides this from the
		// numeric status.
		supplementType =getIntent().getStringExtra(EXTRA_SUPPLEMENT_TYPE);
		memberId =getIntent().getIntExtra(EXTRA_SUPPLEMENT_MEMBERID,0);
		mReAccountManagerLayout.setVisibility(supplementType.equals("正常")?View.VISIBLE:View.GONE);
		mReissueLayout.setVisibility(supplementType.equals("冻结")?View.VISIBLE:View.GONE);
		mBtnAgainApplyfor.setVisibility(supplementType.equals("已取消")?View.VISIBLE:View.GONE);
		mDailPhonenumberlayout.setVisibility(supplementType.equals("已注销")?View.VISIBLE:View.GONE);
	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // Reissue is launched with startActivity, so only account management and re-apply report
		 // back here.
		 if(requestCode == REQUEST_CODE && resultCode ==RESULT_OK ){
			 ebGetSupplementDetail();
		 }
	}
	
	@Override
	public void onClick(View v) {
		
		if(v==mBtnsuppCardReissue){//补卡申请
			if(additionalCardObj !=null){
			Intent mIntent = new Intent(SupplementDetailActivity.this, SupplementCardReissueApplyForActivity.class);
			mIntent.putExtra(MCARD_NO, mMCardNO);
			Bundle b =new Bundle();
			b.putSerializable(SupplementCardReissueApplyForActivity.EXTRA_SUPPLEMENT_CARDID, additionalCardObj);
			mIntent.putExtras(b);
			startActivity(mIntent);
			}
		}
		else if(v==mBtnAccountManger){//账户管理 
			if(additionalCardObj !=null){
			Intent mIntent = new Intent(SupplementDetailActivity.this,SupplementAccountManagerActivity.class);
			// The phone passed on is the main card's, found through CommAppUtils.cardlistno, while
			// the supplementary card's own phone goes in a separate extra.
			mIntent.putExtra("home_card_phonenumber",CommAppUtils.cardlistno(mMCardNO).getMcMobile());
			mIntent.putExtra("home_card_id", cardId);
			mIntent.putExtra("home_membername",additionalCardObj.getMemberName());
			mIntent.putExtra("home_cardno",additionalCardObj.getCardNo());
			mIntent.putExtra("home_supp_phonenumber",additionalCardObj.getMobilePhone());
			mIntent.putExtra("home_cardbalance",additionalCardObj.getCardBalance());
			// The limit type extra is added only when the card has one.
			if(additionalCardObj.getLimit_type()!=null){
				mIntent.putExtra("home_limit_type",additionalCardObj.getLimit_type());
			}
			mIntent.putExtra("mcardno",mMCardNO);
			startActivityForResult(mIntent, REQUEST_CODE);
			}
		}
		else if(v==mBtnAgainApplyfor){//重新申请
			if(additionalCardObj !=null){
			Intent mIntent = new Intent(SupplementDetailActivity.this,SupplementUpdateApplyForActivity.class);
			mIntent.putExtra("update", "againupdatecard");
			mIntent.putExtra("mcardno", mMCardNO);
			Bundle b =new Bundle();
			b.putSerializable(SupplementUpdateApplyForActivity.EXTRA_SUPPLEMENT_CARDOBJ, additionalCardObj);
			mIntent.putExtras(b);
			startActivityForResult(mIntent, REQUEST_CODE);	
			}
			
		}else if(v==mSuppUnfreeze){//解冻
			
			// Thaw, freeze and cancel follow the same steps: reuse or create the dialog, pass it
			// the card id, action key, main-card phone, card number and title, record cardstate,
			// show it, then call closeTimer.
			if (mSendThawDialog == null) {
				mSendThawDialog = new Supplement_Send_MessageCode_StateDialog(this);
			}
			// If the main card has no phone, obtainPhonenumber is skipped but the dialog is still
			// shown.
			if(CommAppUtils.cardlistno(mMCardNO).getMcMobile() !=null){
				   mSendThawDialog.obtainPhonenumber(cardId,"thaw",CommAppUtils.cardlistno(mMCardNO).getMcMobile(),mMCardNO,"解冻",SupplementDetailActivity.this);
			}
			cardstate = "cardthaw";
			mSendThawDialog.show();
			mSendThawDialog.closeTimer();
			
		}else if(v==mSuppFreezebtnMan){//冻结 mSuppFreezebtnMan
			if (mSendFreezeDialog == null) {
				mSendFreezeDialog = new Supplement_Send_MessageCode_StateDialog(this);
			}
			if(CommAppUtils.cardlistno(mMCardNO).getMcMobile() !=null){
				   mSendFreezeDialog.obtainPhonenumber(cardId,"freeze",CommAppUtils.cardlistno(mMCardNO).getMcMobile(),mMCardNO,"冻结",SupplementDetailActivity.this);
			}
			cardstate = "cardfreeze";
			mSendFreezeDialog.show();
			mSendFreezeDialog.closeTimer();
		}else if(v==mSuppFrostCardzx || v==mSuppLogOutMan){//注销
			if (mSendMessageCodeDialog == null) {
				mSendMessageCodeDialog = new Supplement_Send_MessageCode_StateDialog(this);
			}
			if(CommAppUtils.cardlistno(mMCardNO).getMcMobile() !=null){
				   mSendMessageCodeDialog.obtainPhonenumber(cardId,"logout",CommAppUtils.cardlistno(mMCardNO).getMcMobile(),mMCardNO,"注销",SupplementDetailActivity.this);
			}
			cardstate = "logout";
			mSendMessageCodeDialog.show();
			mSendMessageCodeDialog.closeTimer();
		}
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		// Each branch below is a separate if keyed on the result's type, so one response runs only
		// its own branch.
		if (result instanceof EbGetAdditionalCardDetailRequest.Result) {
			setLoadingVisible(false);
			mLinSuppDetailLayout.setVisibility(View.VISIBLE);
			EbGetAdditionalCardDetailRequest.Result Result = (EbGetAdditionalCardDetailRequest.Result) result;
			additionalCardObj =Result.mAdditionalCardObj;
			if (additionalCardObj !=null) {
				// Status 3 shows account management, 5 the reissue layout and 6 the phone layout;
				// any other value hides each of them.
				int intValue = additionalCardObj.getCardStatus();
				// memberId is overwritten from the detail and is used by later membership checks.
				memberId =additionalCardObj.getMemberId();
				mReAccountManagerLayout.setVisibility(intValue==3?View.VISIBLE:View.GONE);//正常
				mReissueLayout.setVisibility(intValue==5?View.VISIBLE:View.GONE);//冻结
				// With showTag 0 the re-apply button keeps whatever visibility it already had.
				if(showTag ==1){
					mBtnAgainApplyfor.setVisibility(intValue==7?View.VISIBLE:View.GONE);//重新申请
				}
				mDailPhonenumberlayout.setVisibility(intValue==6?View.VISIBLE:View.GONE);//注销
				mTextSuppName.setText(additionalCardObj.getMemberName());
				mTextSuppIdNo.setText(""+additionalCardObj.getIdentityNo());
				// A null card number leaves the text empty and hides the card-number row.
				String mSuppCardNO ="";
		        if(additionalCardObj.getCardNo() !=null){
		        	 mSuppCardNO +=additionalCardObj.getCardNo();
		        }
				mTextSuppCardNO.setText(mSuppCardNO);
				mCradLayout.setVisibility(additionalCardObj.getCardNo()!=null?View.VISIBLE:View.GONE);
				// Appends the yuan unit, e.g. a balance of 200 is shown as "200元".
				mTextSuppMoney.setText(additionalCardObj.getCardBalance()+"元");
				mTextSuppPhoneNumber.setText(""+additionalCardObj.getMobilePhone());
				 
				mTextSuppStatus.setText(CommAppUtils.ebGetAdditionalCardList(additionalCardObj.getCardStatus()));
				
				mAdapter.updateData(additionalCardObj.getLog_list());
			}
		}
		
		//发送验证码回调
		if(result instanceof JbcSendCardVerifyCodeRequest.Result){
			JbcSendCardVerifyCodeRequest.Result Result = (JbcSendCardVerifyCodeRequest.Result) result;
			// A ret_code of 0 means success in every branch here.
			if (Result.ret_code == 0) {
				MainAppLike.makeToast("验证码发送成功");
			} else {
				MainAppLike.makeToast("验证码发送失败");
			}
		}
		//修改附属卡状态回调
		if(result instanceof EbModifyAdditionalCardStateRequest.Result){
			// On success, every dialog created so far is stopped and dismissed, not only the one
			// just used; the detail is then reloaded and RESULT_OK is set for the launching
			// screen.
			setLoadingVisible(false);
			EbModifyAdditionalCardStateRequest.Result Result = (EbModifyAdditionalCardStateRequest.Result) result;
			if (Result.ret_code == 0) {
				MainAppLike.makeToast(CommAppUtils.cardState(cardstate)+"成功");
				
				if(mSendThawDialog !=null){
				mSendThawDialog.closeTimer();
				mSendThawDialog.dismiss();
				}
				
				if(mSendMessageCodeDialog !=null){
					mSendMessageCodeDialog.closeTimer();
					mSendMessageCodeDialog.dismiss();
					}
				
				if(mSendFreezeDialog!=null){
					mSendFreezeDialog.closeTimer();
					mSendFreezeDialog.dismiss();
					}
				
				 ebGetSupplementDetail();
				 setResult(RESULT_OK);
			} else {
				// On failure the dialog stays open so the user can try again.
				MainAppLike.makeToast(CommAppUtils.cardState(cardstate)+"失败");
			}
		}
		
		if(result instanceof EbGetFamilyListRequest.Result){
			setLoadingVisible(false);
			EbGetFamilyListRequest.Result Result = (EbGetFamilyListRequest.Result) result;
			if (Result.ret_code ==0 ) {
				// A null list is cached as an empty one, so a later initState sees size 0 and
				// fetches again.
				mCardHolderlist =Result.getCardHoldersFamilyList();
				if (mCardHolderlist == null) {
					mCardHolderlist = new ArrayList<CardHoldersFamily>();
				}
				LinkedMemberListHelper.getInstance().setLinkedMemberList(mCardHolderlist);
				// The match flag here is local, so it sets only this button's visibility and
				// leaves the showTag field unchanged.
				int showTag = 0;
				for(int i=0;i<mCardHolderlist.size();i++){
					
					if(memberId==mCardHolderlist.get(i).getMemberId()){
						showTag =1;
						break;
					}
				}
				
				if(supplementType.equals("已取消")){
					mBtnAgainApplyfor.setVisibility(showTag==1?View.VISIBLE:View.GONE);
				}

			}
		}
		
	}

}
