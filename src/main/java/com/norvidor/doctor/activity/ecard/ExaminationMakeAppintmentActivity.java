/*
 * Gathers a health-examination booking form and sends it as one booking request. onCreate takes
 * the chosen team and a team list from the intent extras and closes the activity when no team is
 * given. initState fills the form from the default card and asks for the retail shops of the team.
 * Dialogs and pickers write into shared fields (gender, marital status, shop id and address,
 * notify flag, team). submitExamation checks these fields and ebAddBook packs them into the
 * request. onDataResonse handles both replies, and a successful booking swaps the form for a
 * success view, which changes what back does. An observer on FamilyListHelper refills the form
 * when a family result arrives, and onDestroy removes it.
 */
package com.norvidor.doctor.activity.ecard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.welveto.utils.LOG;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.DeleteImageDialog;
import com.norvidor.doctor.activity.ecard.dialog.NewMyMemberListDialog;
import com.norvidor.doctor.activity.ecard.dialog.SelectGenderDialog;
import com.norvidor.doctor.activity.ecard.dialog.SelectMaritalStatusDialog;
import com.norvidor.doctor.activity.ecard.dialog.SelectOrganizationDialog;
import com.norvidor.doctor.activity.ecard.dialog.SetMealListDialog;
import com.norvidor.doctor.activity.family.AddFamilySelectedListActivity;
import com.norvidor.doctor.common.IdcardValidator;
import com.norvidor.doctor.common.PickerDate;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import norvidor.GlobalManager;
import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbAddBookRequest;
import norvidor.protocal.ecard.request.EbGetRetailShopByTeamIdRequest;
import norvidor.protocal.ecard.request.entity.EbAddBookEntity;
import norvidor.protocal.ecard.request.entity.EbAddBookListEntity;
import norvidor.protocal.ecard.request.entity.EbGetRetailShopByTeamIdEntity;

import model.Family;
import model.MCard;
import model.Retailshop;
import model.Team;

public class ExaminationMakeAppintmentActivity extends YiBaoBaseActivity {
	/**
	 * Gender code sent in the booking: 1 for male, 2 for female, and 0 when a family member's sex
	 * text is not recognised.
	 */
	private int mGender;
	private int mAge;
	private TextView mTextGender;
	/**
	 * Team whose id goes into the shop request and the booking; onCreate needs it non-null, and
	 * the set-meal dialog replaces it.
	 */
	private Team mTteam = null;
	/**
	 * Teams from the "hospital" extra, handed to the set-meal dialog; null when that extra is
	 * absent.
	 */
	private List<Team> mTeamList = null;
	/**
	 * Shops from a successful shop reply; null until one arrives, and the organization dialog
	 * picks from it by index.
	 */
	private List<Retailshop> mRetailshopList = null;
	public static final String TEAM_OBJ = "TeamObj";
	public static final String EXAMATION_TITLE = "examationtitle";
	/**
	 * Stays empty until a shop is chosen in the organization dialog, and is sent as-is in the
	 * booking.
	 */
	private String mRsid = "";
	private String mRsAddress = "";
	private String mExamtionTitle;
	/**
	 * Notification flag that flips between 0 and 1 and is sent as needToNotify.
	 */
	private int mMessageTagint = 0;
	/**
	 * Marital code: 1 for unmarried, 2 for married, and 0 for unknown, which blocks submission.
	 */
	private int mMaritalStatusint = 0;
	/**
	 * Last family id chosen, handed to the member dialog so it can mark the current member.
	 */
	private String mFamilyIdTemp;
	private int mNowYear = 0;
	private View mViewNursingMaritalStrtus;
	private View mViewNursingOrganization;
	private View mViewNursingMemberlist;
	private TextView mNursing_name;
	private EditText mNursing_phonenumber;
	private EditText mEditIdNo;
	private EditText mEditRerk;
	private TextView mMaritalStatus;
	private TextView mMakeAppointment;
	private ImageView mMessageNotice;
	private TextView mSubmitSubscribe;
	private TextView mNursingTime;
	private TextView mExamintaion;
	private View mViewOrderSuccess;
	private View mViewNuringRoot;
	private Button mBtnOrderLy;
	private Button mBtnLookOrderfrom;
	private DeleteImageDialog mDialog;
	private View mViewSetMeal;
	private View mViewGender;
	private SetMealListDialog mSetMealListDialog;
	private SelectOrganizationDialog mOrganizationdialog;
	private NewMyMemberListDialog mMemeberDialog;
	private SelectMaritalStatusDialog mMaritalStatusDialog;
	private SelectGenderDialog mGenderDialog;
	private Observer mObserver;

	@Override
	public boolean onBackClick() {
		// The success view stays GONE until a booking succeeds, so while the form is up, back asks
		// for confirmation instead of leaving.
		if (mViewOrderSuccess.getVisibility() == View.GONE) {
			showDialog();
		} else {
			finish();
		}
		return true;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		mTteam = (Team) bundle.getSerializable(TEAM_OBJ);
		mExamtionTitle = bundle.getString(EXAMATION_TITLE);
		Bundle bundle2 = getIntent().getExtras();
		// The list is cast without checking its elements.
		@SuppressWarnings("unchecked")
		List<Team> teams = (List<Team>) bundle2.getSerializable("hospital");
		mTeamList = teams;
		// Without a team neither the shop request nor the booking can be built, so the activity
		// closes before inflating its layout.
		if (mTteam == null) {
			finish();
			return;
		}
		setContentView(R.layout.make_appointment_examination);
	}

	@Override
	public void initUI() {
		mNursing_name = (TextView) findViewById(R.id.nursing_name);
		mViewNursingMaritalStrtus = findViewById(R.id.nursing_marital_status);
		mViewNursingOrganization = findViewById(R.id.nursing_organization);
		mViewNursingMemberlist = findViewById(R.id.nuring_memberlist);
		mMaritalStatus = (TextView) findViewById(R.id.nursing_maritalstatus_state);
		mMakeAppointment = (TextView) findViewById(R.id.nursing_makeappointment);
		mMessageNotice = (ImageView) findViewById(R.id.nursing_message_notice);
		mSubmitSubscribe = (TextView) findViewById(R.id.nursing_submit_subscribe);
		mNursingTime = (TextView) findViewById(R.id.nursing_checkintime);
		mExamintaion = (TextView) findViewById(R.id.nursing_makeappointment_tc);
		mTextGender = (TextView) findViewById(R.id.nursing_name_gender);
		mEditRerk = (EditText) findViewById(R.id.nursing_obtain_context);
		mNursing_phonenumber = (EditText) findViewById(R.id.nursing_phonenumber);
		mEditIdNo = (EditText) findViewById(R.id.examination_idnotext);
		mViewOrderSuccess = findViewById(R.id.order_success);
		mViewNuringRoot = findViewById(R.id.make_nursing_root);
		mBtnOrderLy = (Button) findViewById(R.id.order_ly);
		mBtnLookOrderfrom = (Button) findViewById(R.id.look_orderfrom);
		mViewSetMeal = findViewById(R.id.nursing_organizationtc);
		mViewGender = findViewById(R.id.make_gender_view);

		mViewNursingMaritalStrtus.setOnClickListener(this);
		mViewNursingOrganization.setOnClickListener(this);
		mViewNursingMemberlist.setOnClickListener(this);
		mMessageNotice.setOnClickListener(this);
		mNursingTime.setOnClickListener(this);
		mExamintaion.setOnClickListener(this);
		mSubmitSubscribe.setOnClickListener(this);
		mBtnOrderLy.setOnClickListener(this);
		mBtnLookOrderfrom.setOnClickListener(this);
		mViewSetMeal.setOnClickListener(this);
		mViewGender.setOnClickListener(this);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// Each view has its own branch; only the set-meal row and the package text share one.
		if (v == mViewNursingMemberlist) {
			showMemberDialog();
		}
		if (v == mViewGender) {
			showSelectGenderDialog();
		}
		if (v == mViewNursingMaritalStrtus) {
			showSelectMaritalStatusDialog();
		}

		if (v == mViewNursingOrganization) {
			showSelecOrganizationDialog();
		}
		if (v == mMessageNotice) {
			// Flips the flag and its drawable together, so the icon always matches the value later
			// sent as needToNotify.
			if (mMessageTagint == 0) {
				mMessageTagint = 1;
				mMessageNotice.setBackground(getResources().getDrawable(R.drawable.examination_two));
			} else {
				mMessageTagint = 0;
				mMessageNotice.setBackground(getResources().getDrawable(R.drawable.examination_one));
			}
		}
		if (v == mNursingTime) {
			// submitExamation parses this view's text as the appointment date, so the picked date
			// is expected to land there.
			PickerDate.pickDate(mNursingTime, false, this);
		}
		if (v == mSubmitSubscribe) {
			submitExamation();
		}
		if (v == mBtnOrderLy) {
			Intent intent = new Intent(this, HealthNursingActivity.class);
			startActivity(intent);
		}
		if (v == mBtnLookOrderfrom) {
			Intent intent = new Intent(this, MyMakeAppointmentActivity.class);
			startActivity(intent);
		}
		if (v == mViewSetMeal || v == mExamintaion) {
			if (mSetMealListDialog == null) {
				mSetMealListDialog = new SetMealListDialog(this);
			}

			// The dialog is shown first, then its position is found by matching the current
			// package title in mTeamList, and only then is its list filled.
			mSetMealListDialog.show();
			String currTitle = mExamintaion.getText().toString().trim();
			mSetMealListDialog.updatePosition(mSetMealListDialog.getCurrPosition(mTeamList, currTitle));
			mSetMealListDialog.updateList(mTeamList);
			mSetMealListDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {

				@Override
				public void onItemSelect(Object data) {
					// A new selection changes the team id sent in the booking and the title shown
					// in the form.
					mTteam = (Team) data;
					mExamintaion.setText(mTteam.getTitle());

				}
			});

		}

	}

	/**
	 * Checks the form in order and stops at the first failure with a toast; ebAddBook runs only
	 * when every check passes.
	 */
	public void submitExamation() {

		// Fields are compared against exact texts, so a time view still showing its prompt counts
		// as unfilled.
		if (mNursing_name.getText().toString().equals("") || mEditIdNo.getText().toString().equals("")
				|| mNursingTime.getText().toString().equals("请选择预约时间") || mMakeAppointment.getText().toString().equals("")
				|| mExamintaion.getText().toString().equals("") || mNursing_phonenumber.getText().toString().equals("")) {
			MainAppLike.makeToast("数据不完整");
			return;
		}
		if (mEditIdNo.getText().toString().trim().equals("")) {
			MainAppLike.makeToast("请输入正确的证件号码");
			return;
		}
		// Chinese characters are rejected here before the ID number goes to IdcardValidator.
		if (GlobalManager.isContainChinese(mEditIdNo.getText().toString().trim())) {
			MainAppLike.makeToast("证件号不能包含中文字符");
			return;
		}
		if (!IdcardValidator.isValidatedAllIdcard(mEditIdNo.getText().toString().trim())) {
			MainAppLike.makeToast("请输入正确的证件号码");
			return;
		}
		// The shop view still showing its prompt means no shop was picked.
		if (mMakeAppointment.getText().toString().equals("请选择机构")) {
			MainAppLike.makeToast("请选择机构");
			return;
		}
		if (!GlobalManager.isMobileNO(mNursing_phonenumber.getText().toString())) {
			MainAppLike.makeToast("请输入正确的手机号");
			return;
		}
		
		// Both the prompt text and the code are checked, because a family member with an
		// unrecognised marital state sets the code to 0 while the label shows that state.
		if(mMaritalStatus.getText().toString().equals("请选择")){
			MainAppLike.makeToast("请选择婚否");
			return;
		}

		switch (mMaritalStatusint) {
		case 0:
			MainAppLike.makeToast("婚姻状态不正确");
			return;
		}

		// The chosen date is measured from tomorrow and must be 3 to 60 days out
		Calendar calendar = Calendar.getInstance();
		// Adds one day, so the base date is tomorrow.
		calendar.add(Calendar.DATE, 1);
		Date today = calendar.getTime();
		// Builds year-month-day with the month made one-based and no zero padding on month or day.
		String comparetime1 = (today.getYear() + 1900) + "-" + (today.getMonth() + 1) + "-" + today.getDate();
		int delta = CommAppUtils.calcDayOffset(comparetime1, String.valueOf(mNursingTime.getText()));
		// Under the tomorrow-based measure, the earliest accepted date is three days after
		// tomorrow and the latest is sixty days after it.
		if (delta < 3) {
			MainAppLike.makeToast("请选择3天后的时间");
			return;
		} else if (delta > 60) {
			MainAppLike.makeToast("请选择60天以内的时间");
			return;
		} else {
			LOG.d("Test", "时间相同");
		}
		ebAddBook();

	}

	@Override
	public void initManager() {
		// Only an Integer argument equal to 17 has any effect; null and other values are ignored.
		mObserver = new Observer() {

			@Override
			public void update(Observable o, Object arg) {
				if (null == arg) {
					return;
				}
				if (!(arg instanceof Integer)) {
					return;
				}
				int state = ((Integer) arg).intValue();
				switch (state) {
				case 17:
					// The helper's last added family is converted and written into the form. The
					// member dialog is then closed and dropped, so the next showMemberDialog
					// builds a new one.
					Family familyResult = FamilyListHelper.getInstance().getAddFamilyResult();
					if (familyResult != null) {
						FamilyExtra family = FamilyListHelper.getInstance().convertFamilyExtra(familyResult);
						changeFamilyInfo(family);
						if (mMemeberDialog != null) {
							mMemeberDialog.dismiss();
							mMemeberDialog = null;
						}
					}
				}
			}
		};
		// Paired with deleteObserver in onDestroy; without that, the singleton helper would keep
		// this activity referenced.
		FamilyListHelper.getInstance().addObserver(mObserver);
	}

	@Override
	public void initState() {
		setTitle("体检预约");
		setTitleBarVisible(true);
		// The package title from the extra is shown first, and submitExamation requires it
		// non-empty.
		mExamintaion.setText(mExamtionTitle);
		updateUi();
		// Loads shops for the team passed in; picking another package later does not reload them.
		ebGetRetailShopByTeamId(mTteam.getTeamId());

	}

	private void ebGetRetailShopByTeamId(Integer teamId) {
		// A null id sends nothing and shows no loading indicator.
		if (teamId == null) {
			return;
		}
		// The city id comes from preferences and defaults to empty.
		String cityId = PreferenceUtils.getString(this, "appointment_city_id", "");
		EbGetRetailShopByTeamIdRequest requestData = new EbGetRetailShopByTeamIdRequest();
		EbGetRetailShopByTeamIdEntity requestEntity = new EbGetRetailShopByTeamIdEntity();
		requestEntity.setTeam_id(teamId);
		requestEntity.setCity_id(cityId);
		addRequest(requestData, new PostDataCreator().getPostData(requestData.getKey(), requestEntity));
		setLoadingVisible(true);

	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		if (result != null) {
			if (result instanceof EbGetRetailShopByTeamIdRequest.Result) {
				EbGetRetailShopByTeamIdRequest.Result shopResult = (EbGetRetailShopByTeamIdRequest.Result) result;
				// On a nonzero code the list keeps its old value, null on the first load, but
				// loading is still hidden.
				if (shopResult.ret_code == 0) {
					mRetailshopList = shopResult.mRetailshop;
				}
				setLoadingVisible(false);
			}
			if (result instanceof EbAddBookRequest.Result) {
				EbAddBookRequest.Result bookResult = (EbAddBookRequest.Result) result;
				// Success hides the form and shows the success view, which turns back into a plain
				// finish.
				if (bookResult.ret_code == 0) {
					mViewOrderSuccess.setVisibility(View.VISIBLE);
					mViewNuringRoot.setVisibility(View.GONE);
				} else {
					MainAppLike.makeToast("预约失败");
				}
				setLoadingVisible(false);
			}
		}
	}

	private void ebAddBook() {
		MCard defaultMcard = EcardListHelper.getInstance().getDefaultCard();
		// With no default card nothing is sent and no message is shown.
		if (defaultMcard == null) {
			return;
		}

		EbAddBookRequest requestData = new EbAddBookRequest();
		EbAddBookListEntity requestEntity = new EbAddBookListEntity();
		requestEntity.setMcNO(defaultMcard.getMcNO());
		ArrayList<EbAddBookEntity> entities = new ArrayList<EbAddBookEntity>();
		EbAddBookEntity entity = new EbAddBookEntity();
		entity.setTime(mNursingTime.getText().toString());
		entity.setName(mNursing_name.getText().toString());
		// Age is worked out from the entered ID number, not from mAge.
		entity.setAge(CommAppUtils.idNOToAge(mEditIdNo.getText().toString()));
		entity.setMaritalStatus(mMaritalStatusint);
		entity.setGender(mGender);
		entity.setRemark(mEditRerk.getText().toString());
		entity.setContact(mNursing_phonenumber.getText().toString());
		entity.setIdNo(mEditIdNo.getText().toString());
		entity.setTeamId(mTteam.getTeamId());
		entity.setExamName(mExamintaion.getText().toString());
		entity.setRsId(mRsid);
		// The unit name is the shop name shown in the form, paired with the id and address stored
		// when the shop was picked.
		entity.setExamUnit(mMakeAppointment.getText().toString());
		entity.setExamAddr(mRsAddress);
		entity.setNeedToNotify(mMessageTagint);
		entity.setGroupId("10000010");
		entities.add(entity);
		requestEntity.setBook_list(entities);
		addRequest(requestData, new PostDataCreator().getPostData(requestData.getKey(), requestEntity));
		setLoadingVisible(true);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mObserver != null) {
			FamilyListHelper.getInstance().deleteObserver(mObserver);
		}
	}

	public void showDialog() {
		// The dialog and its message are created once and reused; the cancel listener is set again
		// on each call.
		if (mDialog == null) {
			mDialog = new DeleteImageDialog(this);
			mDialog.setMessage("订单尚未提交,返回将放弃填写？");
		}
		mDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {

			@Override
			public void onActionCancel() {
				// Cancel discards the form by closing the activity; the other button leaves the
				// user on the form.
				finish();
			}
		});
		mDialog.show();
		// Button labels are set after show.
		mDialog.updateBtnText("返回", "继续填写");
	}

	public void updateUi() {
		// Fills the form from the default card; without a card the form stays empty.
		MCard mCard = EcardListHelper.getInstance().getDefaultCard();
		if (mCard != null) {
			try {
				mNursing_name.setText(mCard.getName());
				mNursing_phonenumber.setText(TextUtils.isEmpty(mCard.getMcMobile()) ? "" : mCard.getMcMobile());
				if (mCard.getSex() != null) {
					mGender = mCard.getSex();
					// A sex of 2 means female; any other non-null value is forced to 1, and a null
					// sex also gives 1 but only as hint text.
					if (mGender == 2) {
						mTextGender.setText("女");
					} else {
						mGender = 1;
						mTextGender.setText("男");
					}
				} else {
					mGender = 1;
					mTextGender.setHint("男");
					mTextGender.setHintTextColor(getResources().getColor(R.color.text_black));
				}
				// Marital status always starts as unmarried (code 1), whatever the card holds.
				mMaritalStatus.setText("未婚");
				mMaritalStatusint = 1;
				mEditIdNo.setText(mCard.getPIN());
				mMaritalStatus.setHintTextColor(getResources().getColor(R.color.text_black));
			} catch (Exception e) {
				e.printStackTrace();
			}
			mAge = CommAppUtils.getUserAge(mCard.getBirthday());
		}
	}

	public void showMemberDialog() {
		// The member dialog is reused; its listeners are set again on each call.
		if (mMemeberDialog == null) {
			mMemeberDialog = new NewMyMemberListDialog(this);
		}
		mMemeberDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {

			@Override
			public void onItemSelect(Object data) {
				FamilyExtra family = (FamilyExtra) data;
				changeFamilyInfo(family);
			}
		});

		// Adding a member opens another activity; the result comes back through the observer's
		// state 17.
		mMemeberDialog.setAddClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent addaction = new Intent(ExaminationMakeAppintmentActivity.this,
						AddFamilySelectedListActivity.class);
				startActivity(addaction);
			}
		});

		mMemeberDialog.show();
		// Set after show so the dialog can mark the member already chosen.
		mMemeberDialog.setCurFamilyId(mFamilyIdTemp);
		mMemeberDialog.updateHintText("你可以添加家人，为家人预约体检");
	}

	public void showSelecOrganizationDialog() {
		// A new organization dialog is built on each call, and the shop list is passed to it after
		// show.
		mOrganizationdialog = new SelectOrganizationDialog(this);
		mOrganizationdialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {

			@Override
			public void onItemSelect(Object data) {
				// The selection is an index into mRetailshopList, used for the name, id and
				// address.
				int i = (Integer) data;
				mMakeAppointment.setText(mRetailshopList.get(i).getRsName());
				mRsid = mRetailshopList.get(i).getRsId();
				mRsAddress = mRetailshopList.get(i).getRsAddress();
			}
		});
		mOrganizationdialog.show();
		mOrganizationdialog.obtainShopRsidList(mRetailshopList);
	}

	public void showSelectGenderDialog() {
		if (mGenderDialog == null) {
			mGenderDialog = new SelectGenderDialog(this);
		}
		mGenderDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {

			@Override
			public void onItemSelect(Object data) {
				// Stores the code first; values other than 1 and 2 leave the label unchanged.
				mGender = (Integer) data;
				if (mGender == 1) {
					mTextGender.setText("男");
				} else if (mGender == 2) {
					mTextGender.setText("女");
				}
			}
		});
		mGenderDialog.show();
	}

	public void showSelectMaritalStatusDialog() {
		if (mMaritalStatusDialog == null) {
			mMaritalStatusDialog = new SelectMaritalStatusDialog(this);
		}
		mMaritalStatusDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {

			@Override
			public void onItemSelect(Object data) {
				// Stores the code first; values other than 1 and 2 leave the label unchanged, and
				// submit rejects 0.
				mMaritalStatusint = (Integer) data;
				if (mMaritalStatusint == 2) {
					mMaritalStatus.setText("已婚");
				} else if (mMaritalStatusint == 1) {
					mMaritalStatus.setText("未婚");
				}
			}
		});
		mMaritalStatusDialog.show();
	}

	@Override
	public void onBackPressed() {
		// Same rule as onBackClick: confirm while the form is showing, finish after success.
		if (mViewOrderSuccess.getVisibility() == View.GONE) {
			showDialog();
		} else {
			finish();
		}
	}

	/**
	 * Copies a family member into the form; a null member changes nothing.
	 */
	private void changeFamilyInfo(FamilyExtra family) {
		if (family != null) {
			String id = family.family_id;
			// A null id keeps the previously chosen id.
			if (id != null) {
				mFamilyIdTemp = id;
			}
			mNursing_name.setText(family.member_name);
			mNursing_phonenumber.setText(family.mobile_no);
			// The sex text maps to 1 or 2; other text sets 0 with a prompt hint, and empty text
			// keeps the previous gender.
			if (!TextUtils.isEmpty(family.user_sex)) {
				if (family.user_sex.equals("男士")) {
					mGender = 1;
					mTextGender.setText("男");
				} else if (family.user_sex.equals("女士")) {
					mGender = 2;
					mTextGender.setText("女");
				} else {
					mGender = 0;
					mTextGender.setHint("请选择");
					mTextGender.setHintTextColor(getResources().getColor(R.color.text_hintcolor));
				}
			}

			// The label shows the raw state, and the code is 2 or 1 for the two known values, else
			// 0.
			mMaritalStatus.setText(family.marital_state);
			if (family.marital_state.equals("已婚")) {
				mMaritalStatusint = 2;
			} else if (family.marital_state.equals("未婚")) {
				mMaritalStatusint = 1;
			} else {
				mMaritalStatusint = 0;
			}
			// The ID field is cleared, so the ID number must be typed for the family member before
			// submitting.
			mEditIdNo.setText("");
			Date birthday = family.birth_day;
			// Age is updated only when a birthday is present.
			if (birthday != null) {
				mAge = CommAppUtils.getUserAge(birthday);
			}
		}
	}
}
