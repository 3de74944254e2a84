/*
 * Screen for editing an existing convalescence booking. It reads a booking id and a team id from
 * the launching intent, requests the building and room types for the team, and requests the
 * booking's details when a card is present. onDataResonse receives the three result types and
 * fills the form, stores the type list, or closes the screen after a save. The user then edits
 * fields through picker dialogs and text boxes, and submitAppoinMent validates them before
 * ebModifyBook sends every field back. Values chosen in dialogs are kept in fields such as
 * mGender, mMaritalStatusint and messageTag, because the labels only show text.
 */
package com.norvidor.doctor.activity.ecard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welveto.ResolutionUtils;
import com.welveto.utils.CommAppUtils;
import com.welveto.utils.LOG;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.ecard.dialog.SelectGenderDialog;
import com.norvidor.doctor.activity.ecard.dialog.SelectHomeTypeDialog;
import com.norvidor.doctor.activity.ecard.dialog.SelectMaritalStatusDialog;
import com.norvidor.doctor.common.PickerDate;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetBookDetailRequest;
import norvidor.protocal.ecard.request.EbGetHouseAndRoomTypeRequest;
import norvidor.protocal.ecard.request.EbModifyBookRequest;
import norvidor.protocal.ecard.request.entity.EbGetBookDetailEntity;
import norvidor.protocal.ecard.request.entity.EbGetHouseAndRoomTypeEntity;
import norvidor.protocal.ecard.request.entity.EbModifyBookEntity;

import model.Book;
import model.MCard;
import model.Wellness;

/**
 * 疗养修改预约
 *
 */
public class UpdateAppointmentActivity extends YiBaoBaseActivity {

	/**
	 * Intent extra keys that carry the booking id and team id as strings; both are later parsed
	 * with Integer.parseInt.
	 */
	public static final String BOOKDETAIL_ID = "mDetailBookid";
	public static final String DETAILTEAM_ID = "mDetailTeamid";
	/**是否接收通知*/
	private int messageTag = 1; //0 为不接收  1为接收
	/**ECard列表*/
	private List<MCard> mEcardList;
	/***未婚，已婚*/
	private TextView mMaritalStatus;
	/**
	 * Marital status code sent to the server: 0 is shown as invalid, 1 as unmarried, 2 as married;
	 * other values from the server are kept as they are.
	 */
	private int mMaritalStatusint = 1;
	/**预约单位*/
	private TextView mMakeAppointment;
	/**房间类型*/
	private TextView mTextRoomType;
	/**楼型*/
	private TextView mTextFloorType;
	/**房间数量*/
	private EditText mRoomNumber;
	/**手机号*/
	private EditText mPhoneNumber;
	/**是否接收通知按钮*/
	private ImageView mMessageNotice;
	/**姓名*/
	private TextView nursing_name;
	/**提交预约*/
	private TextView mSubmitSubscribe;
	/**入住时间*/
	private TextView mNursingTime;
	/**离店时间*/
	private TextView mNursingCheckOut;
	/**备注*/
	private EditText mNursing;
	/**预约详情*/
	private Book mBookObj = null;
	/**预约ID*/
	private String mDetailBookid;
	private String mDetailTeamid;
	private ArrayList <String> mDatajlist;

	/**
	 * Building and room types from the house/room response; stays null until that response
	 * succeeds and is passed to the type dialog as it is.
	 */
	private List<Wellness> mWellNessList = null;
	/**
	 * Index of the last chosen building type, passed to the type dialog so it can show the
	 * matching entries.
	 */
	private int mFloorTypePosition = 0;
	private ImageView mshowSelectImage;
	private ImageView mshowSeclecteuit;
	/**
	 * intent（传参数用的）
	 * */
	private Intent mIntent;
	/**
	 * 选择的楼型
	 * 
	 * */
	private String mFloortype = "";
	/**
	 * 选中的卡片信息（取列表中的第一个）
	 */
	private MCard mCardOj;
	/**
	 * 未婚已婚的选择dialog
	 */
	private SelectMaritalStatusDialog mMaritalStatusDialog;
	/**
	 * 楼型选择dialog
	 */
	private SelectHomeTypeDialog mHomedialog;
	/**
	 * Gender row view; its clicks go to the activity's own onClick rather than
	 * dialogclickListener.
	 */
	private View mViewGender;
	private TextView mTextGender;
	private SelectGenderDialog mGenderDialog;
	/**
	 * Gender code sent to the server: 1 male, 2 female; stays 0 until the booking details or the
	 * gender dialog set it.
	 */
	private int mGender;
	/**
	 * Form container, made visible once a booking detail response arrives, whatever its result
	 * code.
	 */
	private RelativeLayout mRelaMakeNursingGoneLayout;

	@Override
	public void initState() {
		setTitle("疗养预约");
		setTitleBarVisible(true);
		mIntent = getIntent();
		// Booking id is kept as a string here and parsed only when a request is built.
		mDetailBookid = mIntent.getStringExtra(BOOKDETAIL_ID);
		mDetailTeamid = mIntent.getStringExtra(DETAILTEAM_ID);
		//获取楼型和房型
		if(!mDetailTeamid.equals("null")){
			// The literal text "null" marks a missing team; any other value must parse as an int
			// or this throws.
			ebGetHouseAndRoomType(Integer.parseInt(mDetailTeamid));
		}
		// mCardOj is set only in initManager from the e-card list, so the detail request goes out
		// only if that has found a card and a booking id was passed.
		if(mCardOj == null || mDetailBookid == null ){
			return;
		}
		/**请求预约详细数据*/
		ebGetBookDetail();
	}


	@Override
	public void initUI() {
		View mTopLauout = findViewById(R.id.make_appoiment_message_root);
		ResolutionUtils.scale(mTopLauout);
		nursing_name   = (TextView) findViewById(R.id.nursing_name);
		nursing_name.setTextColor(getResources().getColor(R.color.text_gray));
		RelativeLayout nursing_marital_status = (RelativeLayout) findViewById(R.id.nursing_marital_status);
		RelativeLayout nursing_organization   = (RelativeLayout) findViewById(R.id.nursing_organization);
		RelativeLayout nursing_floor_type     = (RelativeLayout) findViewById(R.id.nursing_floor_type);
		RelativeLayout nursing_home_type      = (RelativeLayout) findViewById(R.id.nursing_home_type);
		RelativeLayout nursing_message_notice = (RelativeLayout) findViewById(R.id.nuring_memberlist);

		
		mMaritalStatus = (TextView) findViewById(R.id.nursing_maritalstatus_state);
		mMakeAppointment = (TextView) findViewById(R.id.nursing_makeappointment);
		mRelaMakeNursingGoneLayout = (RelativeLayout) findViewById(R.id.make_nursing_root);

		mMakeAppointment.setTextColor(getResources().getColor(R.color.text_gray));
		mTextRoomType = (TextView) findViewById(R.id.nursing_roomtype);
		mTextFloorType = (TextView) findViewById(R.id.nursing_floortext_type);
		mRoomNumber = (EditText) findViewById(R.id.nursing_obtain_roomnumber);
		mPhoneNumber = (EditText) findViewById(R.id.nursing_phonenumber);
		mMessageNotice = (ImageView) findViewById(R.id.nursing_message_notice);
		mshowSelectImage = (ImageView) findViewById(R.id.show_select_image);
		mshowSeclecteuit = (ImageView) findViewById(R.id.show_select_exuit);
		mSubmitSubscribe = (TextView) findViewById(R.id.nursing_submit_subscribe);
		mNursingTime = (TextView) findViewById(R.id.nursing_checkintime);
		mNursingCheckOut = (TextView) findViewById(R.id.nursing_checkouttime);
		mNursing = (EditText) findViewById(R.id.nursing_obtain_context);
		mViewGender = findViewById(R.id.make_gender_view);
		mTextGender = (TextView) findViewById(R.id.nursing_name_gender);

		// Both selection indicator images start hidden on this edit screen.
		mshowSelectImage.setVisibility(View.GONE);
		mshowSeclecteuit.setVisibility(View.GONE);
		nursing_marital_status.setOnClickListener(dialogclickListener);
		nursing_organization.setOnClickListener(dialogclickListener);
		nursing_floor_type.setOnClickListener(dialogclickListener);
		nursing_home_type.setOnClickListener(dialogclickListener);
		nursing_message_notice.setOnClickListener(dialogclickListener);
		mSubmitSubscribe.setOnClickListener(dialogclickListener);
		mMessageNotice.setOnClickListener(dialogclickListener);
		mNursingTime.setOnClickListener(dialogclickListener);
		mNursingCheckOut.setOnClickListener(dialogclickListener);
		// Gender uses the activity as listener; every other clickable row shares
		// dialogclickListener.
		mViewGender.setOnClickListener(this);
	}
	@Override
	public void onClick(View view) {
		// Only the gender row is handled here; other views reaching this method are ignored.
		if(view == mViewGender){
			showSelectGenderDialog();
		}
	}
	@Override
	public void initManager() {
		// The first card of the shared list is taken; an empty list leaves mCardOj null, which
		// blocks both the detail request and submission.
		mEcardList = EcardListHelper.getInstance().getEcardList();
		if(mEcardList.size() > 0){
			mCardOj = mEcardList.get(0);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_appointment_nursings);
	}


	/**
	 * 事件监听
	 */
	View.OnClickListener dialogclickListener = new View.OnClickListener() {
		@Override
		@SuppressLint("NewApi")
		public void onClick(View v) {
			// Dispatches on view id: marital status, building type (mode 0), room type (mode 1),
			// notification toggle, the two date pickers and submit; the member list row does
			// nothing.
			int id = v.getId();
			if (id == R.id.nuring_memberlist) {
				// 不做处理
			} else if (id == R.id.nursing_marital_status) {
				showSelectMaritalStatusDialog();
			} else if (id == R.id.nursing_floor_type) {
				showRoomFloorDialog(0);
			} else if (id == R.id.nursing_home_type) {
				showRoomFloorDialog(1);
			} else if (id == R.id.nursing_message_notice) {
				// Flips messageTag between 0 and 1 and swaps the icon so the picture matches the
				// value sent on submit.
				if(messageTag == 0){
					messageTag = 1;
					mMessageNotice.setBackground(getResources().getDrawable(R.drawable.examination_two));
				}else {
					messageTag = 0;
					mMessageNotice.setBackground(getResources().getDrawable(R.drawable.examination_one));
				}
			} else if (id == R.id.nursing_checkintime) {
				/* 弹出日期选择框 */
				PickerDate.pickDate(mNursingTime,false, UpdateAppointmentActivity.this);
			} else if (id == R.id.nursing_checkouttime) {
				//弹出日期选择框
				PickerDate.pickDate(mNursingCheckOut, false,UpdateAppointmentActivity.this);
			} else if (id == R.id.nursing_submit_subscribe) {
				submitAppoinMent();
			}
		}
	};
	@Override
	@SuppressLint("NewApi")
	public void onDataResonse(BaseHttpResult basResult) {
		// Three independent type checks route each response; each check that matches hides the
		// loading indicator first.
		if(basResult != null)
		{
			//获取楼型和房型
			if(basResult instanceof EbGetHouseAndRoomTypeRequest.Result){
				setLoadingVisible(false);
				EbGetHouseAndRoomTypeRequest.Result result = (EbGetHouseAndRoomTypeRequest.Result) basResult;
				if (result.ret_code == 0) {
					// On failure the previous list, possibly null, is kept and only the server
					// message is shown.
					mWellNessList = result.mWellNess;
				}
				else{
					MainAppLike.makeToast(result.ret_msg);
				} 
			}
			//预约详情
			if(basResult instanceof EbGetBookDetailRequest.Result){
				setLoadingVisible(false);
				mRelaMakeNursingGoneLayout.setVisibility(View.VISIBLE);
				EbGetBookDetailRequest.Result result = (EbGetBookDetailRequest.Result) basResult;
				// The booking is stored before the result code is checked, so a failed response
				// still replaces mBookObj.
				mBookObj = result.mBookObj;
				if (result.ret_code == 0) {
					if(mBookObj != null){
						nursing_name.setText(mBookObj.getName());
						// The raw code is copied first, so values outside 0 to 2 keep the server
						// value while the label keeps its old text.
						mMaritalStatusint = mBookObj.getMaritalStatus();
						messageTag = mBookObj.getNeedToNotify();
						if(mBookObj.getMaritalStatus() == 0){
							mMaritalStatusint = 0;
							mMaritalStatus.setText("无效");
						}else if(mBookObj.getMaritalStatus() == 1){
							mMaritalStatusint = 1;
							mMaritalStatus.setText("未婚");
						}else if(mBookObj.getMaritalStatus() == 2){
							mMaritalStatusint = 2;
							mMaritalStatus.setText("已婚");
						}
						// Gender other than 1 or 2 leaves mGender unchanged and shows a
						// placeholder hint instead of text.
						if(mBookObj.getGender() == 1){
							mTextGender.setText("男");
							mGender = 1;
						} else if(mBookObj.getGender() == 2){
							mTextGender.setText("女");
							mGender = 2;
						}else {
							mTextGender.setHint("请选择");
							mTextGender.setHintTextColor(getResources().getColor(R.color.text_hintcolor));
						}
						mMakeAppointment.setText(mBookObj.getExamUnit());
						mTextFloorType.setText(mBookObj.getHouseType());
						mTextRoomType.setText(mBookObj.getRoomType());
						// Room count is written as text, e.g. 2 becomes "2", so submit can
						// validate and re-parse it.
						mRoomNumber.setText(""+mBookObj.getRoomNum());
						// Missing times leave the date fields empty, which submit later treats as
						// incomplete data.
						if (mBookObj.getCheckinTime() != null) {
							mNursingTime.setText(TimeUtil.getDateYmd(mBookObj.getCheckinTime()));
						}
						if (mBookObj.getCheckoutTime() != null) {
							mNursingCheckOut.setText(TimeUtil.getDateYmd(mBookObj.getCheckoutTime()));
						}
						mPhoneNumber.setText(mBookObj.getContact());
						// messageTag was already copied at the top; these branches only sync the
						// icon, and other values leave the icon unchanged.
						if(mBookObj.getNeedToNotify() == 0){
							mMessageNotice.setBackground(getResources().getDrawable(R.drawable.examination_one));
							messageTag = 0;
						} else if(mBookObj.getNeedToNotify() == 1){
							messageTag = 1;
							mMessageNotice.setBackground(getResources().getDrawable(R.drawable.examination_two));
						}
						mNursing.setText(mBookObj.getRemark());
					}
				}else{
					MainAppLike.makeToast(result.ret_msg);
				} 
			}
			//修改预约结果
			if(basResult instanceof EbModifyBookRequest.Result){
				setLoadingVisible(false);
				EbModifyBookRequest.Result result = (EbModifyBookRequest.Result) basResult;
				if (result.ret_code == 0) {
					Toast.makeText(UpdateAppointmentActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
					// RESULT_OK tells the caller the booking changed before this screen closes.
					setResult(RESULT_OK);
					finish();
				}else{
					MainAppLike.makeToast(result.ret_msg);
				}
			}
		}

	}	
	/**
	 * 请求修改预约
	 */
	private void ebModifyBook(){
		// Builds the modify request from the current widget text and the stored codes, then queues
		// it with the JSON body made by PostDataCreator.
		EbModifyBookRequest mKMRequest = new EbModifyBookRequest();
		EbModifyBookEntity entity = new EbModifyBookEntity();
		/**预约ID**/
		entity.setBookId(Integer.parseInt(mDetailBookid));
		/**请求时间**/
		entity.setTime(TimeUtil.getDateYmdHms(new Date()));
		/**姓名**/
		entity.setName(nursing_name.getText().toString());
		/**性别**/
		entity.setGender(mGender);
		/**是否已婚**/
		entity.setMaritalStatus(mMaritalStatusint);
		/**备注**/
		entity.setRemark(mNursing.getText().toString().trim());
		/**联系电话**/
		entity.setContact(mPhoneNumber.getText().toString());
		/**预约单位**/
		entity.setExamUnit(mMakeAppointment.getText().toString());
		/**是否接收短信通知**/
		entity.setNeedToNotify(messageTag);
		/**房间数量*/
		try {
			// If the text does not parse, setRoomNum is skipped and the entity keeps whatever room
			// count it started with.
			entity.setRoomNum(Integer.parseInt(mRoomNumber.getText().toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		/**楼型*/
		entity.setHouseType(mTextFloorType.getText().toString());
		/**房型*/
		entity.setRoomType(mTextRoomType.getText().toString());
		/**入住时间*/
		entity.setCheckinTime(mNursingTime.getText().toString());
		/**离店时间*/
		entity.setCheckoutTime(mNursingCheckOut.getText().toString());
		org.json.JSONObject data = new PostDataCreator().getPostData(mKMRequest.getKey(), entity);
		addRequest(mKMRequest, data);
		setLoadingVisible(true);
	}
	/**
	 * 预约详情
	 */
	private void ebGetBookDetail() {                       	
		EbGetBookDetailRequest mKMRequest = new EbGetBookDetailRequest();
		EbGetBookDetailEntity entity = new EbGetBookDetailEntity();
		// Throws if the booking id extra is not numeric; initState calls this only after checking
		// it is non-null.
		entity.setBook_id(Integer.parseInt(mDetailBookid));
		org.json.JSONObject data = new PostDataCreator().getPostData(mKMRequest.getKey(), entity);
		addRequest(mKMRequest, data);
		setLoadingVisible(true);
	}
	/**
	 * 获取楼型 && 房型
	 */
	private void ebGetHouseAndRoomType(int teamId) {
		EbGetHouseAndRoomTypeRequest mKMRequest = new EbGetHouseAndRoomTypeRequest();
		EbGetHouseAndRoomTypeEntity entity = new EbGetHouseAndRoomTypeEntity();
		// The team id decides which building and room types come back in the house/room response.
		entity.setTeam_id(teamId);
		org.json.JSONObject data = new PostDataCreator().getPostData(mKMRequest.getKey(), entity);
		addRequest(mKMRequest, data);
		setLoadingVisible(true);
	}
	/**
	 * 选择楼型 && 房型 dialog
	 */
	public void showRoomFloorDialog(final int mType) {
		// A new dialog is built on every call; the listener reads mHomedialog, so it names the
		// dialog most recently opened.
		mHomedialog = new SelectHomeTypeDialog(this);
		mHomedialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
			@Override
			public void onItemSelect(Object item) {
				int index = (Integer) item;
				// Mode 1 sets only the room type; mode 0 sets the building type and resets the
				// room type to the placeholder, which submit rejects, so a new building forces a
				// new room choice.
				if(mType == 1){
					mTextRoomType.setText(mHomedialog.getFloorTypeName(index));
				}else{
					mTextRoomType.setText("请选择房型");
					mTextFloorType.setText(mHomedialog.getFloorTypeName(index));
					mFloortype = mHomedialog.getFloorTypeName(index);
					mFloorTypePosition = index;
				}
			}
		});
		mHomedialog.show();
		// The list, mode and last building index are handed over after show(); a null list is
		// passed through unchanged.
		mHomedialog.obtainHomeTypelist(mWellNessList, mType, mFloorTypePosition);
	}
	/**
	 * 选择男女
	 */
	public void showSelectGenderDialog(){
		// The dialog is created once and reused, but its listener is replaced on each open.
		if(mGenderDialog == null)
		{
			mGenderDialog = new SelectGenderDialog(this);
		}
		mGenderDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener()
		{
			@Override
			public void onItemSelect(Object item) 
			{
				 // Any returned value is stored in mGender, but the label changes only for 1 or 2.
				 mGender = (Integer) item;
				 if (mGender == 1) {
					mTextGender.setText("男");
				} else if(mGender == 2){
					mTextGender.setText("女");
				}
			}
		});
		mGenderDialog.show();
	}
	/**
	 * 未婚已婚dialog
	 */
	public void showSelectMaritalStatusDialog(){
		if(mMaritalStatusDialog == null){
			mMaritalStatusDialog = new SelectMaritalStatusDialog(this);
		}
		mMaritalStatusDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener(){
			@Override
			public void onItemSelect(Object item) {
				// Only 1 and 2 change the label; the stored code takes whatever the dialog
				// returns.
				mMaritalStatusint = (Integer) item;
				if (mMaritalStatusint == 2) {
					mMaritalStatus.setText("已婚");
				} else if(mMaritalStatusint == 1){
					mMaritalStatus.setText("未婚");
				}
			}
		});
		mMaritalStatusDialog.show();
	}
	/**
	* 判断如何修改预约数据并提交
	*/
	public void submitAppoinMent() {
		// Six text fields must be non-empty before the finer checks run; otherwise the single
		// incomplete-data toast is shown.
		if (!nursing_name.getText().toString().equals("")  					//姓名
				&& !mMakeAppointment.getText().toString().equals("") 		//预约单位
				&& !mRoomNumber.getText().toString().equals("")				//房间数量
				&& !mPhoneNumber.getText().toString().equals("")			//联系方式
				&& !mNursingTime.getText().toString().equals("")			//选择的入住时间
				&& !mNursingCheckOut.getText().toString().equals("")) {		//选择的离开时间
			// Checks run in order and the first failure shows one toast and returns: numeric room
			// count, building type, room type not empty or placeholder, room count not "0", valid
			// mobile number.
			if (!CommAppUtils.isNum(mRoomNumber.getText().toString())) {
				Toast.makeText(UpdateAppointmentActivity.this, "房间数量只能输入数字", Toast.LENGTH_SHORT).show();
				return;
			}
			if(mTextFloorType.getText().toString().equals("")){
				Toast.makeText(UpdateAppointmentActivity.this, "请选择楼型", Toast.LENGTH_SHORT).show();
				return;
			}
			if (mTextRoomType.getText().toString().equals("") || mTextRoomType.getText().toString().equals("请选择房型")) {
				Toast.makeText(UpdateAppointmentActivity.this, "请选择房型", Toast.LENGTH_SHORT).show();
				return;
			}
			if (mRoomNumber.getText().toString().equals("0")) {
				Toast.makeText(UpdateAppointmentActivity.this, "房间数量不能为0", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!GlobalManager.isMobileNO(mPhoneNumber.getText().toString())) {
				Toast.makeText(UpdateAppointmentActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
				return;
			} 
			/**
			 * 获取当前时间4天后的时间
			 */
			Calendar  mCalendar = Calendar.getInstance();
			// The reference date is today plus four days.
			mCalendar.add(Calendar.DAY_OF_MONTH, +4);
			Date date = mCalendar.getTime();
			/**4天后的时间* */
			String datetime = (date.getYear()+1900) + "-" + (date.getMonth()+1) + "-" + date.getDate();
			/**用户选择入住的时间*/
			String mtb = mNursingTime.getText().toString();
			/**用户选择离开的时间*/
			String mle = mNursingCheckOut.getText().toString();
			// CommAppUtils.calculation compares two date strings; here a result of 1 rejects the
			// check-in date, and 2 or any other value lets it pass.
			int mTbCalendar = CommAppUtils.calculation(datetime, mtb);
			/**判断入住时间*/
			if(mTbCalendar == 1){
				Toast.makeText(UpdateAppointmentActivity.this, "入住时间请选择3天以后", Toast.LENGTH_SHORT).show();
				return;
			}else if(mTbCalendar == 2){
				LOG.d("Test", "用户选择时间大于5天后时间");
			}else{
				LOG.d("Test", "时间相同");
			}
			// Check-out must give 2 against the reference date and then 2 against check-in; 1, or
			// any other value at either step, rejects it with the same toast.
			int mleCalendar = CommAppUtils.calculation(datetime, mle);
			if (mleCalendar == 1) {
				Toast.makeText(UpdateAppointmentActivity.this, "离店时间应大于入住时间", Toast.LENGTH_SHORT).show();
				return;
			}else if(mleCalendar == 2){
				LOG.d("Test", "用户选择时间大于5天后时间");
				int mtbCalendars = CommAppUtils.calculation(mtb, mle);
				if(mtbCalendars == 1){
					Toast.makeText(UpdateAppointmentActivity.this, "离店时间应大于入住时间", Toast.LENGTH_SHORT).show();
					return;
				} else if(mtbCalendars == 2){
					LOG.d("Test", "");
				}else{
					LOG.d("Test", "时间相同");
					Toast.makeText(UpdateAppointmentActivity.this, "离店时间应大于入住时间", Toast.LENGTH_SHORT).show();
					return;
				}
			}else{
				LOG.d("Test", "时间相同");
				Toast.makeText(UpdateAppointmentActivity.this, "离店时间应大于入住时间", Toast.LENGTH_SHORT).show();
				return;
			}
			// With no card, a fully valid form is silently not submitted.
			if(mCardOj != null){
				//提交修改
				ebModifyBook();
			}
		} else {
			Toast.makeText(UpdateAppointmentActivity.this, "数据不完整", Toast.LENGTH_SHORT).show();
		}
	}
}
