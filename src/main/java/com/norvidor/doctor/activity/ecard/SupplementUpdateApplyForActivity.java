/*
 * Runs the screen where a main-card holder applies for a supplementary card, or edits an existing
 * one, for the card number passed in the intent. When an existing card record is passed and its
 * member is among the linked members, the screen is pre-filled with that card's name, ID, balance,
 * phone, address and two photo URLs. The user can then pick a family member, two ID photos and a
 * receiving address, request an SMS code, and submit. Submission builds one multi-part request,
 * and its result either closes the screen with RESULT_OK or opens the supplementary card list.
 * Shared fields such as memberId, mAddressId and the two photo paths carry the choices from the
 * dialogs and pickers to validation and submission.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welveto.utils.CommAppUtils;
import com.belvodor.common.pictureSeletor.PhotoPickerDialog;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.AddressSelectDialog;
import com.norvidor.doctor.activity.ecard.dialog.ChooseLinkedMemberDialog;
import com.norvidor.doctor.activity.personal.request.SaveSupplementApplyforRequest;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.AddressListHelper;
import com.norvidor.doctor.data.LinkedMemberListHelper;
import com.norvidor.xingye.R;
import com.luck.picture.lib.basic.PictureSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import norvidor.protocal.user.request.JbuDelReceiveAddrRequest;

import model.AdditionalCard;
import model.CardHoldersFamily;
import model.ImgUrl;
import model.ReceiveAddr;

public class SupplementUpdateApplyForActivity extends YiBaoBaseActivity
{

	/**
	 * Intent extra key for the main card number; onCreate closes the screen when it is absent.
	 */
	public static final String MCARD_NO = "mcardno";

	public static final String EXTRA_SUPPLEMENT_CARDOBJ = null;

	/**
	 * Intent extra key for the mode string; the value "updatecard" selects edit mode, and any
	 * other value is treated as a new application.
	 */
	public static final String UPDATE_SUPPLEMENT = "update";

	/* ---------------附属卡------------------- */
	private RelativeLayout mReSelectFamily;
	private RelativeLayout mReSelectIdnoType;
	private CheckBox mSuppCheckBoxImage;
	private Button mSubmitApplyfor;
	private TextView mTextSendMessageCode;
	private TextView mTextSuppNamePhonenumber;
	private RelativeLayout mReApplyforUploadLayout;
	private TextView mTextAddAddress;
	private TextView mTextDetailAddress;
	private TextView mTextSuppName, mTextShowIdnoType;
	private View mSelectAddressLayout;
	private View mShowAddressLayout;
	private View mShowImageLayout;
	private ImageView mShowleftImage;
	private ImageView mShowRightImage;
	private ImageView mDeleteLeftImage;
	private ImageView mDeleteRrightImage;
	private EditText mEditIdNO;
	private EditText mEditAllocationMoney;
	private EditText mEditPhoneNumber;
	private EditText mEditMainCardPhoneNumber;
	private EditText mEditMessageCode;
	private AddressSelectDialog mSelectAddressDialog = null;
	private TextView mTextPhotoText;
	private PhotoPickerDialog mPhotoPickerDialog;
	/**
	 * Agreement toggle state: 0 means the submit button is enabled, and 1 means it is disabled.
	 * Each tap on the checkbox flips it.
	 */
	private int checktag = 0;
	/*----------计时工具----------*/
	private int time = 120;
	/**
	 * One timer is shared by every countdown and is cancelled in onDestroy.
	 */
	private Timer timer = new Timer();
	private TimerTask task;
	/**
	 * Paths picked in this session, in pick order; bitmapList reads its size to decide which slot
	 * gets the next photo, and the delete handlers trim it.
	 */
	private List<String> mFirlePathList = null;
	/**
	 * An empty string marks the left photo slot as unfilled; submission needs both slots filled.
	 */
	private String mLeftFirlePath = "";
	private String mRightFirlePath = "";

	private CardHoldersFamily mFamily;
	/* ----------请求接口------------- */
	private int memberId = -1;
	/**
	 * "-1" means no receiving address is chosen yet, and submission refuses to proceed while it
	 * stays "-1".
	 */
	private String mAddressId = "-1";
	private String mCardNO = null;

	private AdditionalCard additionalCardObj = null;

	/**
	 * Sent as the request's cardId; it stays 0 unless an existing card is edited in "updatecard"
	 * mode.
	 */
	private int mCardId = 0;

	private String mWhetherUpdate = "updatecard";

	private ChooseLinkedMemberDialog mChooseMemberDialog = null;

	private List<CardHoldersFamily> mCardHolderlist;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Without a main card number nothing on this screen can be requested, so the activity
		// finishes before inflating its layout.
		mCardNO = getIntent().getStringExtra(MCARD_NO);
		if (mCardNO == null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_sup_apply_forcard);
	}

	@Override
	public void initManager()
	{
		// The list must exist before bitmapList or the delete handlers run, because both read its
		// size.
		mFirlePathList = new ArrayList<String>();
	}

	@Override
	public void initUI()
	{
		mReSelectFamily = (RelativeLayout) findViewById(R.id.supp_appl_name_layout);
		mReSelectIdnoType = (RelativeLayout) findViewById(R.id.supp_selectidnot_type);
		mTextShowIdnoType = (TextView) findViewById(R.id.supp_show_idnotype);
		mTextSuppName = (TextView) findViewById(R.id.supp_applyfor_cardholderfamily);
		mSuppCheckBoxImage = (CheckBox) findViewById(R.id.supp_applyfor_check_iamgebtn);
		mSubmitApplyfor = (Button) findViewById(R.id.supp_submit_applyfor);
		mTextSendMessageCode = (TextView) findViewById(R.id.supp_applyfor_send_messagebtn);
		mReApplyforUploadLayout = (RelativeLayout) findViewById(R.id.supp_applyfor_upload_layout);
		mTextAddAddress = (TextView) findViewById(R.id.supp_applyfor_add_addressess);
		mTextSuppNamePhonenumber = (TextView) findViewById(R.id.supp_applyfor_name_phonenumber);
		mTextDetailAddress = (TextView) findViewById(R.id.supp_applyfor_detailaddress);

		mSelectAddressLayout = findViewById(R.id.supp_applyfor_addreess_layout);
		mShowAddressLayout = findViewById(R.id.supp_applyfor_detail_addresslayout);
		mShowImageLayout = findViewById(R.id.supp_show_imagelayout);

		mShowleftImage = (ImageView) findViewById(R.id.supp_applyfor_imag_left_show);
		mShowRightImage = (ImageView) findViewById(R.id.supp_applyfor_imag_righshow);
		mDeleteLeftImage = (ImageView) findViewById(R.id.supp_applyfor_imag_left_delete);
		mDeleteRrightImage = (ImageView) findViewById(R.id.supp_applyfor_imag_right_delete);
		mEditIdNO = (EditText) findViewById(R.id.supp_applyfor_idno);
		mEditAllocationMoney = (EditText) findViewById(R.id.supp_applyfor_allocation_money);
		mEditPhoneNumber = (EditText) findViewById(R.id.supp_applyfor_suphonenumber);
		mEditMainCardPhoneNumber = (EditText) findViewById(R.id.supp_applyfor_master_phonenumber);
		mEditMessageCode = (EditText) findViewById(R.id.supp_applyfor_messgeCode);
		mTextPhotoText = (TextView) findViewById(R.id.supp_updatephoto);
		mReSelectFamily.setOnClickListener(this);
		mReSelectIdnoType.setOnClickListener(this);
		mSuppCheckBoxImage.setOnClickListener(this);
		mSubmitApplyfor.setOnClickListener(this);
		mTextSendMessageCode.setOnClickListener(this);
		mReApplyforUploadLayout.setOnClickListener(this);
		mTextAddAddress.setOnClickListener(this);
		mShowAddressLayout.setOnClickListener(this);
		mDeleteLeftImage.setOnClickListener(this);
		mDeleteRrightImage.setOnClickListener(this);

	}

	/**
	 * Set to 1 only when the passed card's member is found among the linked members; it controls
	 * pre-filling and whether the delete icons show.
	 */
	int showTag = 0;

	@Override
	public void initState()
	{
		setTitle("申请附属卡");
		setTitleBarVisible(true);
		// Linked members are read once here and used for the member match below and as the list
		// shown when the member dialog is first opened.
		mCardHolderlist = LinkedMemberListHelper.getInstance().getLinkedMemberList();
		mWhetherUpdate = getIntent().getStringExtra(UPDATE_SUPPLEMENT);
		additionalCardObj = (AdditionalCard) getIntent().getSerializableExtra(EXTRA_SUPPLEMENT_CARDOBJ);
		int addtag = 0;
		if (additionalCardObj != null) {

			try {
				memberId = additionalCardObj.getMemberId();
			} catch (Exception e) {
				e. printStackTrace();
			}
			// A linear search for the card's memberId; the first match stops the loop, so
			// duplicate members make no difference.
			for (int i = 0; i < mCardHolderlist.size(); i++) {
				if (memberId == mCardHolderlist.get(i).getMemberId()) {
					showTag = 1;
					break;
				}
			}
			if (showTag == 1) {
				mShowImageLayout.setVisibility(View.VISIBLE);
				// In edit mode the existing card id is kept so the server updates that card;
				// otherwise 0 is sent.
				if (mWhetherUpdate.equals("updatecard")) {
					mCardId = additionalCardObj.getCardId();
				} else {
					mCardId = 0;
				}
				if (additionalCardObj.getReceive_addr_id() != null) {
					mAddressId = additionalCardObj.getReceive_addr_id();
					// A result of 1 from addressTag is the only case in which the stored address
					// is shown instead of the "add address" prompt.
					addtag = CommAppUtils.addressTag(mAddressId,
							AddressListHelper.getInstance().getAddressList());
				}
				mTextSuppName.setText(additionalCardObj.getMemberName());
				mEditIdNO.setText(additionalCardObj.getIdentityNo());

				mTextPhotoText.setText("重新上传");

				if (addtag == 1) {
					mTextSuppNamePhonenumber.setText(additionalCardObj.getAddressee() + "   "
							+ additionalCardObj.getAddresseeContact());

					// A missing district is shown as nothing rather than the text "null" inside
					// the joined address.
					String county = "";
					if (additionalCardObj.getDistrict() != null) {
						county = additionalCardObj.getDistrict();
					}

					mTextDetailAddress.setText(additionalCardObj.getProvince() + additionalCardObj.getCity() + county
							+ additionalCardObj.getAddress());
				}
				mEditAllocationMoney.setText(additionalCardObj.getCardBalance() + "");
				mEditPhoneNumber.setText(additionalCardObj.getMobilePhone());
				String[] strAttacht = additionalCardObj.getAttachmentURLs().split("@");
				List<String> listStrAttach = new ArrayList<String>();
				for (String str : strAttacht) {
					if (str.length() == 0) {
						continue;
					}
					listStrAttach.add(str);
				}

				if (strAttacht.length > 1) {
					try {
						mLeftFirlePath = listStrAttach.get(0);
						mRightFirlePath = listStrAttach.get(1);

					} catch (Exception e) {
						e. printStackTrace();
					}
					ImageLoader.loadImageGlide(mShowleftImage, mLeftFirlePath, R.drawable.report_default);
					ImageLoader.loadImageGlide(mShowRightImage, mRightFirlePath, R.drawable.report_default);
				}
			}

		}
		// Image tags act as slot states: 0 means untouched, 1 means showing a picked image, and 2
		// means deleted by the user. bitmapList and the delete handlers compare against these
		// values.
		mShowleftImage.setTag(0);
		mShowRightImage.setTag(0);
		mSubmitApplyfor.setEnabled(true);
		// Delete icons are shown only when pre-filled photos exist.
		mDeleteLeftImage.setVisibility(showTag == 1 ? View.VISIBLE : View.GONE);
		mDeleteRrightImage.setVisibility(showTag == 1 ? View.VISIBLE : View.GONE);

		mShowAddressLayout.setVisibility(addtag == 1 ? View.VISIBLE : View.GONE);
		mSelectAddressLayout.setVisibility(addtag == 1 ? View.GONE : View.VISIBLE);
		// The main card holder's phone number is looked up from the card number and passed through
		// phoneNumberShow before it is displayed.
		mEditMainCardPhoneNumber.setText(CommAppUtils.phoneNumberShow(CommAppUtils.cardlistno(mCardNO)
				.getMcMobile()));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK)
			return;
		// Request codes 188 and 909 are both handled as photo-picker results. The first selected
		// path is placed into a slot.
		switch(requestCode)
		{
		case 188:
		case 909:
				String path = PhotoPickerDialog.getFirstPath(this, PictureSelector.obtainSelectorList(data));
				bitmapList(path);
				break;
		}
	}

	/**
	 * Chooses a slot for a newly picked photo. With earlier picks on record, it fills the left
	 * slot only if the left was deleted (tag 2) and otherwise fills the right. With no picks on
	 * record, it fills the right only when the right was deleted and the left was not, and
	 * otherwise fills the left. Example: on a fresh screen the first pick goes left because the
	 * list is empty and the right tag is 0. The second pick goes right because the list has one
	 * entry and the left tag is 1.
	 */
	public void bitmapList(String path)
	{
		mShowImageLayout.setVisibility(View.VISIBLE);
		int imageTag = 2;
		if (mFirlePathList.size() >= 1) {
			if (mShowleftImage.getTag().equals(imageTag)) {
				showImage(mShowleftImage, path, mDeleteLeftImage);
				mLeftFirlePath = path;
			} else {
				showImage(mShowRightImage, path, mDeleteRrightImage);
				mRightFirlePath = path;
			}
		} else {
			if (mShowRightImage.getTag().equals(imageTag)) {
				if (mShowleftImage.getTag().equals(imageTag)) {
					showImage(mShowleftImage, path, mDeleteLeftImage);
					mLeftFirlePath = path;
				} else {
					showImage(mShowRightImage, path, mDeleteRrightImage);
					mRightFirlePath = path;
				}
			} else {
				showImage(mShowleftImage, path, mDeleteLeftImage);
				mLeftFirlePath = path;
			}

		}
		// Every pick is recorded, even one that replaces a slot's image.
		mFirlePathList.add(path);

	}

	/**
	 * 图片显示
	 */
	public void showImage(ImageView imageview, String uri, ImageView imageviewdele)
	{
		ImageLoader.loadImageGlide(imageview, uri, R.drawable.report_default);
		imageviewdele.setVisibility(View.VISIBLE);
		// Tag 1 marks the slot as filled for the slot-selection rules in bitmapList.
		imageview.setTag(1);
	}

	/**
	 * 选择家庭成员
	 */
	private void selectFamily()
	{
		// On later opens, the linked member list is fetched again so that members added since the
		// first open appear, and the current choice is passed in.
		if (mChooseMemberDialog != null) {
			List<CardHoldersFamily> mCardHolderlist = LinkedMemberListHelper.getInstance().getLinkedMemberList();
			mChooseMemberDialog.update(mCardHolderlist, mFamily, 1);
			mChooseMemberDialog.show();
		} else {
			if (mCardHolderlist == null) {
				mCardHolderlist = new ArrayList<CardHoldersFamily>();
			}
			showChooseLinkedMemberDialog(mCardHolderlist);
		}
	}

	private void showChooseLinkedMemberDialog(List<CardHoldersFamily> crdHolderFamilyList)
	{
		if (mChooseMemberDialog == null) {
			mChooseMemberDialog = new ChooseLinkedMemberDialog(this);
			mChooseMemberDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener()
			{
				@Override
				public void onItemSelect(Object item)
				{
					// The selection is copied into a single reused CardHoldersFamily, so mFamily
					// always reflects the latest choice. showFamily then moves its id into
					// memberId.
					if (mFamily == null) {
						mFamily = new CardHoldersFamily();
					}

					CardHoldersFamily cardHoldersFamily = (CardHoldersFamily) item;
					mFamily.setMemberId(cardHoldersFamily.getMemberId());
					mFamily.setMemberName(cardHoldersFamily.getMemberName());
					mFamily.setIdType(cardHoldersFamily.getIdType());
					mFamily.setIdentityNo(cardHoldersFamily.getIdentityNo());
					showFamily();
				}
			});
			mChooseMemberDialog.setMcNo(mCardNO);
		}
		mChooseMemberDialog.show();
		mChooseMemberDialog.update(crdHolderFamilyList, mFamily, 1);
	}

	/*点击事件*/
	@Override
	public void onClick(View v)
	{
		if (v == mReSelectFamily) {
			selectFamily();
			/*选择被保人*/
		} else if (v == mSuppCheckBoxImage) {
			checkboxState();
			/*同意协议以及验证*/
		} else if (v == mSubmitApplyfor) {
			// Checks run in a fixed order and stop at the first failure: member, both photos,
			// address, a parseable amount, ID number, phone, then SMS code. Only when all of them
			// pass is the request built.
			if (memberId == -1) {
				MainAppLike.makeToast("请选择附属卡持卡人");
				return;
			}
			if (mLeftFirlePath.equals("") || mRightFirlePath.equals("")) {
				MainAppLike.makeToast("请上传两张证件照片");
				return;
			}

			if ("-1".equals(mAddressId)) {
				MainAppLike.makeToast("请添加收件地址");
				return;
			}
			if (mEditAllocationMoney.getText().toString().equals("")) {
				MainAppLike.makeToast("请填写分配额度");
				return;
			} else {
				try {
					// The parse result is discarded here. This only proves that additionalCard can
					// parse the same text without throwing.
					Double.parseDouble(mEditAllocationMoney.getText().toString());
				} catch (Exception e) {
					MainAppLike.makeToast("请填写正确的分配额度");
					return;
				}
			}

			if (mEditIdNO.getText().toString().equals("")) {
				MainAppLike.makeToast("请填写证件号码");
				return;
			}

			if (mEditPhoneNumber.getText().toString().equals("")) {
				MainAppLike.makeToast("请填写手机号码");
				return;
			}

			if (mEditMessageCode.getText().toString().equals("")) {
				MainAppLike.makeToast("请填写验证码");
				return;
			}

			additionalCard();
			/*申请附属卡*/
		} else if (v == mTextSendMessageCode) {
			jbcSendVerifyCode(mCardNO);
			/*获取验证码*/
		} else if (v == mReApplyforUploadLayout) {
			if (mPhotoPickerDialog == null)
			{
				mPhotoPickerDialog = new PhotoPickerDialog(this);
				// One image is picked per dialog use, and each result fills a single slot through
				// bitmapList.
				mPhotoPickerDialog.setMaxSelector(1);
			}
			mPhotoPickerDialog.show();
			/* 上传图片 */
		} else if (v == mTextAddAddress || v == mShowAddressLayout) {
			if (mSelectAddressDialog == null) {
				mSelectAddressDialog = new AddressSelectDialog(this);
			}
			mSelectAddressDialog.show();
			// The address list and the listener are set on every open, so the dialog shows the
			// current helper list each time.
			mSelectAddressDialog.setAddressList(AddressListHelper.getInstance().getAddressList());
			mSelectAddressDialog.setAddressSelectListener(new AddressSelectDialog.AddressSelectListener()
			{

				@Override
				public void onAddressSelect(ReceiveAddr address)
				{
					if (address != null) {
						// The chosen address id replaces the stored one and switches the view from
						// the "add" prompt to the address details.
						mAddressId = address.getReceive_addr_id();
						mShowAddressLayout.setVisibility(View.VISIBLE);
						mSelectAddressLayout.setVisibility(View.GONE);
						String county = "";
						if (address.getCounty_name() != null) {
							county = address.getCounty_name();
						}

						mTextSuppNamePhonenumber.setText(address.getReceive_name() + "   " + address.getMobile_no());
						mTextDetailAddress.setText(address.getProvince_name() + address.getCity_name() + county
								+ address.getReceive_addr());
					}
				}
			});

		} else if (v == mDeleteLeftImage) {
			// Deleting the left photo marks its slot as 2. If the right slot was also deleted, all
			// recorded picks are cleared. If the right slot still shows an image, only the last
			// recorded pick is kept, so later picks go into the emptied left slot.
			mLeftFirlePath = "";
			mShowleftImage.setTag(2);
			mDeleteLeftImage.setVisibility(View.GONE);
			mShowleftImage.setImageBitmap(null);
			if (mShowRightImage.getTag().equals(2)) {
				mFirlePathList.clear();
			} else if (mShowRightImage.getTag().equals(1)) {
				if (mFirlePathList.size() >= 1) {
					String fd = mFirlePathList.get(mFirlePathList.size() - 1);
					mFirlePathList.clear();
					mFirlePathList.add(fd);
				}
			}
		} else if (v == mDeleteRrightImage) {
			// The right-side counterpart keeps the first recorded pick rather than the last, and
			// marks the right slot as 2.
			mRightFirlePath = "";
			mShowRightImage.setTag(2);
			mDeleteRrightImage.setVisibility(View.GONE);
			mShowRightImage.setImageBitmap(null);
			if (mShowleftImage.getTag().equals(2)) {
				mFirlePathList.clear();
			} else if (mShowleftImage.getTag().equals(1)) {
				if (mFirlePathList.size() >= 1) {
					String fd = mFirlePathList.get(0);
					mFirlePathList.clear();
					mFirlePathList.add(fd);
				}
			}
		}
		// This runs after every click, so the photo area is hidden and the prompt text is reset
		// once both slots are empty.
		hintImageLayout();
	}

	/**
	 * 提示上传图片布局
	 */
	public void hintImageLayout()
	{
		if (mLeftFirlePath.equals("") && mRightFirlePath.equals("")) {
			mShowImageLayout.setVisibility(View.GONE);
			mTextPhotoText.setText("上传图片");

		}
	}

	/**
	 * 同意验证赋值
	 */
	public void checkboxState()
	{
		if (checktag == 0) {
			mSubmitApplyfor.setEnabled(false);
			// While checktag is 1 the submit button is disabled, so no application can be sent.
			mSubmitApplyfor.setBackgroundResource(R.drawable.attached_card_button_long_one);
			mSuppCheckBoxImage.setBackgroundResource(R.drawable.common_right_no);
			checktag = 1;
		} else {
			mSubmitApplyfor.setEnabled(true);
			mSubmitApplyfor.setBackgroundResource(R.drawable.button_register_next_select);
			mSuppCheckBoxImage.setBackgroundResource(R.drawable.common_right_bule_one);
			checktag = 0;
		}
	}

	/**
	 * 附属卡申请
	 */
	private void additionalCard()
	{
		SaveSupplementApplyforRequest saveapply = new SaveSupplementApplyforRequest();
		saveapply.cardId = mCardId;
		saveapply.mcNO = mCardNO;
		saveapply.memberId = memberId;
		// The amount text was already checked as parseable in onClick before this method is
		// called.
		saveapply.cardBalance = Double.parseDouble(mEditAllocationMoney.getText().toString());
		saveapply.mobilePhone = mEditPhoneNumber.getText().toString();
		saveapply.receive_addr_id = mAddressId;
		saveapply.verify_code = mEditMessageCode.getText().toString();
		List<ImgUrl> list = new ArrayList<ImgUrl>();
		// The left photo always goes first and the right photo second in the image list.
		list.add(new ImgUrl(mLeftFirlePath));
		list.add(new ImgUrl(mRightFirlePath));
		saveapply.img_list = list;
		// The request is sent as a multi-part request, and its combined outcome arrives in
		// onDataResonse as MultiRequestResult.
		addMultiRequest(saveapply);
		setLoadingVisible(true);
	}

	@Override
	public void onDataResonse(BaseHttpResult result)
	{
		if (result == null) {
			return;
		}
		// Results of address deletions are forwarded to the address dialog when it exists, so the
		// dialog can handle them itself.
		if (result instanceof JbuDelReceiveAddrRequest.Result) {
			JbuDelReceiveAddrRequest.Result lbsResult = (JbuDelReceiveAddrRequest.Result) result;
			if (mSelectAddressDialog != null) {
				mSelectAddressDialog.onDataResonse(result);
			}
		}
		if (result instanceof SaveSupplementApplyforRequest.MultiRequestResult) {
			// 分段处理的结果
			setLoadingVisible(false);
			SaveSupplementApplyforRequest.MultiRequestResult multiRet =
					(SaveSupplementApplyforRequest.MultiRequestResult) result;
			// 全部通过
			if (multiRet. ret_code == 0) {
				MainAppLike.makeToast("附属卡申请修改成功");
				// Edit mode returns RESULT_OK to the caller. A new application instead opens the
				// supplementary card list, passing the main card number under "cardid".
				if (mWhetherUpdate.equals("updatecard")) {
					setResult(RESULT_OK);
					finish();
				} else {
					Intent suphomeintent = new Intent(this, SupplementHomeListActivity.class);
					suphomeintent.putExtra("cardid", mCardNO);
					startActivity(suphomeintent);
					finish();
				}
			} else {
				MainAppLike.makeToast(multiRet. ret_msg);
			}
			return;
		}
		if (result instanceof JbcSendCardVerifyCodeRequest.Result) {
			JbcSendCardVerifyCodeRequest.Result numResult = (JbcSendCardVerifyCodeRequest.Result) result;
			// The countdown starts only after the server confirms that the code was sent, so a
			// failed send leaves the button usable.
			if (numResult. ret_code == 0) {
				MainAppLike.makeToast("验证码发送成功");
				sendCodeMessage();
			} else {
				MainAppLike.makeToast("验证码发送失败");
			}
			return;
		}

	}

	/**
	 * 发送验证码
	 */
	private void jbcSendVerifyCode(String mcNO)
	{
		JbcSendCardVerifyCodeRequest request = new JbcSendCardVerifyCodeRequest();
		JbcSendCardVerifyCodeEntity entry = new JbcSendCardVerifyCodeEntity();
		entry.setMc_no(mcNO);
		// The auth type and send type values are posted exactly as set, together with the main
		// card number.
		entry.setAuth_type(12);
		entry.setSend_type(1);
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entry));
	}

	/**
	 * Disables the send-code button and runs a once-per-second countdown on the shared timer,
	 * starting at once. Each tick is posted to the UI thread. With time set to 60, the label shows
	 * 60 down to 1. On the tick where time reaches 0, the button is re-enabled, its text is
	 * restored and the task is cancelled.
	 */
	public void sendCodeMessage()
	{
		mTextSendMessageCode.setEnabled(false);
		task = new TimerTask()
		{
			@Override
			public void run()
			{
				runOnUiThread(new Runnable()
				{ // UI thread
					@Override
					public void run()
					{
						if (time <= 0) {
							mTextSendMessageCode.setEnabled(true);
							mTextSendMessageCode.setText("获取验证码");
							task.cancel();
						} else {
							mTextSendMessageCode.setText("已发送(" + time + ")");
						}
						time--;
					}
				});
			}
		};
		time = 60;
		timer.schedule(task, 0, 1000);
	}

	/**
	 * 显示被选中的家庭成员信息
	 */
	public void showFamily()
	{

		if (mFamily != null) {
			// A null member id leaves the previous memberId in place, for example -1, which keeps
			// submission blocked.
			if (mFamily. getMemberId() != null) {
				memberId = mFamily. getMemberId();
			}
			mTextSuppName.setText(mFamily.getMemberName());
			mEditIdNO.setText(mFamily.getIdentityNo());

			// The numeric ID type is turned into a string and mapped to display text by
			// CommAppUtils.idnoType.
			mTextShowIdnoType.setText(CommAppUtils.idnoType("" + mFamily.getIdType()));
		}

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cancelling both the task and the timer stops further UI updates from being posted after
		// the activity is destroyed.
		if (task != null) {
			task.cancel();
		}
		if (timer != null) {
			timer.cancel();
		}
	}

}
