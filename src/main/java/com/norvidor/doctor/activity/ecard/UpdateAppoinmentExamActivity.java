/*
 * Lets the user edit an existing booking: the booking id and a group id arrive as intent extras,
 * the booking is fetched from the server, and its fields fill the form. Requests are queued with
 * addRequest while a loading indicator shows, and each reply comes back through onDataResonse,
 * where its Result type picks the branch. A successful detail reply also starts the package-list
 * request, which only runs for group "10000010" and feeds the package picker dialog. Gender,
 * marital status, date, package and the SMS flag are kept in fields and views, and
 * submitAppoinment checks them before ebModifyBook posts them. A successful modify sets RESULT_OK
 * and closes the screen.
 */
package com.norvidor.doctor.activity.ecard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.welveto.utils.CommAppUtils;
import com.welveto.utils.LOG;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.ecard.adapter.ExaminationGroup;
import com.norvidor.doctor.activity.ecard.dialog.SelectGenderDialog;
import com.norvidor.doctor.activity.ecard.dialog.SelectMaritalStatusDialog;
import com.norvidor.doctor.activity.ecard.dialog.SetMealListDialog;
import com.norvidor.doctor.common.PickerDate;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import norvidor.GlobalManager;
import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetBookDetailRequest;
import norvidor.protocal.ecard.request.EbGetTeamListRequest;
import norvidor.protocal.ecard.request.EbModifyBookRequest;
import norvidor.protocal.ecard.request.entity.EbGetBookDetailEntity;
import norvidor.protocal.ecard.request.entity.EbGetTeamListEntity;
import norvidor.protocal.ecard.request.entity.EbModifyBookEntity;

import model.Book;
import model.MCard;
import model.Team;

public class UpdateAppoinmentExamActivity extends YiBaoBaseActivity {

    /**
     * Intent extra key for the booking id; initState reads it and parses it to an int for both the
     * detail and the modify requests.
     */
    public static final String BOOKDETAIL_ID = "mDetailBookid";
    /**
     * Intent extra key for the group id, which picks the screen title, the package label and
     * whether the package list is loaded.
     */
    public static final String BOOK_GROUPID = "groupd_id";
    public ExaminationGroup mGroup;

    private RelativeLayout mRelativeGoneLayou;
    //视图
    private TextView mNursingName;
    private TextView mMaritalStatus;
    private TextView mMakeAppointment;
    private ImageView mMessageNotice;
    /**
     * Starts at 1 and is overwritten from the loaded booking; the notice icon toggles it between 0
     * and 1, and ebModifyBook sends it as the notify flag.
     */
    private int mMessageTag = 1;//是否需要短信通知0不是需要1需要
    private TextView mSubmitSubscribe;
    private TextView mExamintaion;
    private EditText mNursingPhonenumber;
    private TextView mNursingTime;
    private EditText mNnursingObtainContext;
    private ImageView mShowSelectTime;
    private ImageView mSelectuitIamge;
    private ImageView mSelectNameIamge;
    private Intent mIntent;
    private String mBookId;//订单号
    /**
     * Only checked for null: without a first card no detail is loaded and no modify request is
     * sent.
     */
    private MCard mCardOj;//卡列表中的第一张卡
    private TextView mTvMakeApppinmentTaocan;//标题
    private View mViewOrganizationtc;

    //dialog
    private SelectGenderDialog mGenderDialog;//选择性别
    /**
     * Holds 0 until a booking with gender 1 or 2 is loaded or the gender dialog returns a value;
     * sent as-is in ebModifyBook.
     */
    private int mGender;//选择的性别
    private TextView mTextGender;//显示选中的性别
    private View mViewGender;//选中性别视图

    private SelectMaritalStatusDialog mMaritalStatusDialog;//选择婚姻状况
    /**
     * 0 until the loaded booking or the marital dialog sets it; 1 and 2 get labels, and the loaded
     * booking may also give 0.
     */
    private int mMaritalStatusint = 0;//婚姻状况转int
    private SetMealListDialog mSetMealListDialog;// 套餐

    private List<MCard> mEcardList;
    private List<Team> mTeamList;
    private Book mBookObj = null;

    private List<List<Team>> mChildData;
    private String booktime = "";//预约的时间
    /**
     * Null means the modify request leaves the team id unset; filled from the loaded booking or
     * from a package picked in the meal dialog.
     */
    private Integer mTeamId = null;
    /**
     * Default group used when no group id extra is given, and the only group for which the package
     * list is requested.
     */
    private String mDefaultGroupId = "10000010";

    @Override
    public void onCreate(Bundle bundle) {
        // A missing or empty extra falls back to "10000010", so every later comparison has a
        // non-empty group id. It is read before super.onCreate, so it is in place for anything the
        // base class runs during that call.
        mDefaultGroupId = getIntent().getStringExtra(BOOK_GROUPID);
        if (TextUtils.isEmpty(mDefaultGroupId)) {
            mDefaultGroupId = "10000010";
        }
        super.onCreate(bundle);
        setContentView(R.layout.make_appointment_examination);
    }

    @Override
    public void initUI() {
        mNursingName = (TextView) findViewById(R.id.nursing_name);
        mNursingName.setTextColor(getResources().getColor(R.color.text_gray));

        RelativeLayout mMaritalStatusRela = (RelativeLayout) findViewById(R.id.nursing_marital_status);
        RelativeLayout mOrganizationRela = (RelativeLayout) findViewById(R.id.nursing_organization);
        RelativeLayout memberlistRela = (RelativeLayout) findViewById(R.id.nuring_memberlist);
        mMaritalStatus = (TextView) findViewById(R.id.nursing_maritalstatus_state);
        mMakeAppointment = (TextView) findViewById(R.id.nursing_makeappointment);
        mMakeAppointment.setTextColor(getResources().getColor(R.color.text_gray));

        mMessageNotice = (ImageView) findViewById(R.id.nursing_message_notice);
        mSubmitSubscribe = (TextView) findViewById(R.id.nursing_submit_subscribe);
        mNursingTime = (TextView) findViewById(R.id.nursing_checkintime);
        mExamintaion = (TextView) findViewById(R.id.nursing_makeappointment_tc);
        mNursingPhonenumber = (EditText) findViewById(R.id.nursing_phonenumber);
        mNnursingObtainContext = (EditText) findViewById(R.id.nursing_obtain_context);
        mShowSelectTime = (ImageView) findViewById(R.id.show_select_time);
        mSelectuitIamge = (ImageView) findViewById(R.id.selectuit_iamge);
        mSelectNameIamge = (ImageView) findViewById(R.id.select_nameiamge);
        LinearLayout idnoLinear = (LinearLayout) findViewById(R.id.examation_idno);

        mRelativeGoneLayou = (RelativeLayout) findViewById(R.id.make_nursing_root);
        mViewOrganizationtc = findViewById(R.id.nursing_organizationtc);
        mViewGender = findViewById(R.id.make_gender_view);
        mTextGender = (TextView) findViewById(R.id.nursing_name_gender);

        // The id-number row, two selector arrows and the name arrow are hidden, and the date arrow
        // is shown.
        idnoLinear.setVisibility(View.GONE);
        mSelectuitIamge.setVisibility(View.GONE);
        mShowSelectTime.setVisibility(View.VISIBLE);
        mSelectNameIamge.setVisibility(View.GONE);
        // The organization and member-list rows share dialogclickListener with the marital,
        // notice, date and submit views, while the package and gender views go to the activity's
        // own onClick.
        mMaritalStatusRela.setOnClickListener(dialogclickListener);
        mOrganizationRela.setOnClickListener(dialogclickListener);
        memberlistRela.setOnClickListener(dialogclickListener);
        mMessageNotice.setOnClickListener(dialogclickListener);
        mNursingTime.setOnClickListener(dialogclickListener);
        mExamintaion.setOnClickListener(this);//体检套餐选择
        mSubmitSubscribe.setOnClickListener(dialogclickListener);
        mViewOrganizationtc.setOnClickListener(this);
        mViewGender.setOnClickListener(this);//选中性别视图

        mTvMakeApppinmentTaocan = (TextView) findViewById(R.id.nursing_makeappointmenttjtaocan);
    }

    @Override
    public void initManager() {
        // When the card list is empty, mCardOj stays null, which later blocks both loading and
        // saving.
        mEcardList = EcardListHelper.getInstance().getEcardList();
        if (mEcardList.size() > 0) {
            mCardOj = mEcardList.get(0);
        }
    }

    @Override
    public void initState() {
        setTitle(getBookGroupType());
        setTitleBarVisible(true);
        mIntent = getIntent();
        mBookId = mIntent.getStringExtra(BOOKDETAIL_ID);
        // The detail is fetched only when a card exists and the booking id extra was given;
        // otherwise the form stays as laid out.
        if (mCardOj != null && mBookId != null) {
            ebGetBookDetail();
        }
        mTvMakeApppinmentTaocan.setText(getTaocanTitle());//标题
    }

    private String getBookGroupType() {
        // Any group id other than these three, including the default "10000010", gets the last
        // title.
        if ("10000012".equals(mDefaultGroupId)) {
            return "知名医院挂号";
        } else if ("10000013".equals(mDefaultGroupId)) {
            return "专家挂号";
        } else if ("10000014".equals(mDefaultGroupId)) {
            return "手术预约";
        }

        return "体检预约";
    }

    private String getTaocanTitle() {
        // Only the default group gets the first label; every other group id gets the second.
        if ("10000010".equals(mDefaultGroupId)) {
            return "体检套餐";
        } else {
            return "预约套餐";
        }
    }

    /**
     * 点击事件处理;
     */
    View.OnClickListener dialogclickListener = new View.OnClickListener() {
        @Override
        @SuppressLint("NewApi")
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.nursing_marital_status) {     //选择婚姻状况dialog
                showSelectMaritalStatusDialog();
            } else if (id == R.id.nursing_message_notice) {    //切换短信通知
                // Flips between 0 and 1 and swaps the icon, so examination_two always stands for 1
                // and examination_one for 0, matching how the loaded booking sets them.
                if (mMessageTag == 0) {
                    mMessageTag = 1;
                    mMessageNotice.setBackground(getResources().getDrawable(R.drawable.examination_two));
                } else {
                    mMessageTag = 0;
                    mMessageNotice.setBackground(getResources().getDrawable(R.drawable.examination_one));
                }
            } else if (id == R.id.nursing_checkintime) {    //入院
                // The picker writes the chosen date into mNursingTime, and submitAppoinment later
                // reads that text as booktime.
                PickerDate.pickDate(mNursingTime, false, UpdateAppoinmentExamActivity.this);
            } else if (id == R.id.nursing_submit_subscribe) { //提交预约
                submitAppoinment();
            }
        }
    };

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // The dialog is made once and reused. Its highlighted row is found by matching the current
        // package text against mTeamList, and then the list is refreshed before a selection
        // listener is attached.
        if (v == mViewOrganizationtc || v == mExamintaion) {
            if (mSetMealListDialog == null) {
                mSetMealListDialog = new SetMealListDialog(UpdateAppoinmentExamActivity.this);
            }
            mSetMealListDialog.show();
            String mExamName = mExamintaion.getText().toString().trim();
            int currPosition = mSetMealListDialog.getCurrPosition(mTeamList, mExamName);
            mSetMealListDialog.updatePosition(currPosition);
            mSetMealListDialog.updateList(mTeamList);
            mSetMealListDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                @Override
                public void onItemSelect(Object o) {
                    // A picked package updates both the shown title and mTeamId, so the modify
                    // request sends the new team id with the new name.
                    Team team = (Team) o;
                    mExamintaion.setText(team.getTitle());
                    mTeamId = team.getTeamId();
                }
            });
        }
        if (v == mViewGender) {
            showSelectGenderDialog();
        }
    }

    /**
     * 设置性别;展示选择diaolog;
     */
    public void showSelectGenderDialog() {
        // The listener is set again on each show. Values 1 and 2 change the label; any other value
        // is stored in mGender but leaves the label as it was.
        if (mGenderDialog == null) {
            mGenderDialog = new SelectGenderDialog(UpdateAppoinmentExamActivity.this);
        }
        mGenderDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
            @Override
            public void onItemSelect(Object o) {
                Integer integerGender = (Integer) o;
                mGender = integerGender;
                if (mGender == 1) {
                    mTextGender.setText("男");
                } else if (mGender == 2) {
                    mTextGender.setText("女");
                }
            }
        });
        mGenderDialog.show();
    }

    /**
     * 根据婚姻状态显示dialog;0默认1是未婚2是结婚
     */
    public void showSelectMaritalStatusDialog() {
        // Same pattern as the gender dialog: 2 and 1 get labels, and any other value is stored
        // without changing the text.
        if (mMaritalStatusDialog == null) {
            mMaritalStatusDialog = new SelectMaritalStatusDialog(UpdateAppoinmentExamActivity.this);
        }
        mMaritalStatusDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
            @Override
            public void onItemSelect(Object o) {
                Integer integer = (Integer) o;
                mMaritalStatusint = integer;
                if (mMaritalStatusint == 2) {
                    mMaritalStatus.setText("已婚");
                } else if (mMaritalStatusint == 1) {
                    mMaritalStatus.setText("未婚");
                }
            }
        });
        mMaritalStatusDialog.show();
    }

    /**
     * 提交预约
     */
    public void submitAppoinment() {
        // Phone, date, examining unit and package text must all be non-empty. Name, remark, gender
        // and marital status are not checked here.
        if (mNursingPhonenumber.getText().toString().equals("")|| // Phone
                mNursingTime.getText().toString().equals("")|| //  time
                mMakeAppointment.getText().toString().equals("") || // 套餐
                mExamintaion.getText().toString().equals("")// 体检类型
                ) {
            Toast.makeText(UpdateAppoinmentExamActivity.this, "数据不完整", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone number must also pass GlobalManager.isMobileNO; a failure shows a toast and
        // nothing is sent.
        boolean is = GlobalManager.isMobileNO(mNursingPhonenumber.getText().toString());
        if (!is) {
            Toast.makeText(UpdateAppoinmentExamActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        Time force = new Time("GMT+8");
        force.setToNow();

        // booktime is stored here so that ebModifyBook sends the same date text that was checked.
        booktime = mNursingTime.getText().toString();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 4);
        Date date = calendar.getTime();//当前日期往后推4天
        // Date.getYear counts from 1900 and getMonth from 0, so both are shifted to build a
        // year-month-day string for the day four days from now, without zero padding. It is
        // compared with the chosen date: a result of 1 stops with a toast, and 2 or any other
        // value only logs and goes on.
        int today = CommAppUtils.calculation(((date.getYear()+1900) + "-"+ (date.getMonth()+1) + "-"+  date.getDate()), booktime);
        if (today == 1){
            Toast.makeText(UpdateAppoinmentExamActivity.this, "请选择3天后的时间", Toast.LENGTH_SHORT).show();
            return;
        } else if (today == 2){
            LOG.d("Test","用户选择时间大于5天后时间");
        } else {
            LOG.d("Test","时间相同");
        }

        // The modify call depends on the first card as well, so with an empty card list the form
        // passes validation but nothing is sent.
        if (mCardOj != null) {
            ebModifyBook(); //修改
        }
    }

    /**
     * 修改预约;
     */
    private void ebModifyBook() {
        EbModifyBookRequest ebModifyBookRequest = new EbModifyBookRequest();
        EbModifyBookEntity ebModifyBookEntity = new EbModifyBookEntity();
        // mBookId must hold an integer string here, since Integer.parseInt throws on anything
        // else.
        ebModifyBookEntity.setBookId(Integer.parseInt(mBookId));
        // Leaving the team id unset when none is known avoids unboxing a null Integer.
        if(mTeamId != null){
            ebModifyBookEntity.setTeamId(mTeamId);//套餐ID
        }
        ebModifyBookEntity.setTime(booktime);
        ebModifyBookEntity.setGender(mGender);//性别
        // Every value below is read from the current views and fields, so what the server gets is
        // whatever the form shows at submit time, including loaded values the user did not touch.
        ebModifyBookEntity.setName(mNursingName.getText().toString());
        ebModifyBookEntity.setMaritalStatus(mMaritalStatusint);//婚姻状况
        ebModifyBookEntity.setRemark(mNnursingObtainContext.getText().toString().trim());//病情描述
        ebModifyBookEntity.setContact(mNursingPhonenumber.getText().toString()); //联系手机
        ebModifyBookEntity.setExamName(mExamintaion.getText().toString());//体检类型
        ebModifyBookEntity.setExamUnit(mMakeAppointment.getText().toString());//主检单位
        ebModifyBookEntity.setNeedToNotify(mMessageTag); //是否需要短信通知

        addRequest(ebModifyBookRequest, new PostDataCreator().getPostData(ebModifyBookRequest.getKey(), ebModifyBookEntity));
        setLoadingVisible(true);
    }

    /**
     * 体检套餐
     */
    private void ebGetTeamList(String rsId) {
        // With no rsId from the booking, nothing changes: the picker stays enabled and no list is
        // fetched.
        if (rsId == null || rsId.equals("")) {
            return;
        }

        // For any group other than "10000010" the package picker and its row are disabled and
        // greyed, and no list is requested, so mTeamList stays unset.
        if (!"10000010".equals(mDefaultGroupId)) {
            mViewOrganizationtc.setEnabled(false);
            mExamintaion.setEnabled(false);
            mExamintaion.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
            return;
        }
        EbGetTeamListRequest ebGetTeamListRequest = new EbGetTeamListRequest();
        EbGetTeamListEntity ebGetTeamListEntity = new EbGetTeamListEntity();
        // The city id comes from preferences with an empty default; page 1 with size 999 asks for
        // the whole list in one reply.
        ebGetTeamListEntity.setCity_id(PreferenceUtils.getString(this, "select_cityid", ""));
        ebGetTeamListEntity.setRsid(rsId);
        ebGetTeamListEntity.setGroup_id(mDefaultGroupId);
        ebGetTeamListEntity.setPage_no(1);
        ebGetTeamListEntity.setPage_size(999);

        addRequest(ebGetTeamListRequest, new PostDataCreator().getPostData(ebGetTeamListRequest.getKey(),
                ebGetTeamListEntity));
        setLoadingVisible(true);
    }

    /**
     * Book详情
     */
    private void ebGetBookDetail() {
        EbGetBookDetailRequest ebGetBookDetailRequest = new EbGetBookDetailRequest();
        EbGetBookDetailEntity ebGetBookDetailEntity = new EbGetBookDetailEntity();
        // The booking id extra is parsed to int for the request body, like in ebModifyBook.
        ebGetBookDetailEntity.setBook_id(Integer.parseInt(mBookId));
        addRequest(ebGetBookDetailRequest, new PostDataCreator().getPostData(ebGetBookDetailRequest.getKey(),
                ebGetBookDetailEntity));
        setLoadingVisible(true);
    }

    @SuppressLint("NewApi")
    @Override
    public void onDataResonse(BaseHttpResult data) {
        if (data != null) {
            // Loading is hidden and the root layout revealed before ret_code is checked, so the
            // form shows even when the server returns an error.
            if (data instanceof EbGetBookDetailRequest.Result) {
                EbGetBookDetailRequest.Result result = (EbGetBookDetailRequest.Result) data;
                mBookObj = result.mBookObj;
                setLoadingVisible(false);
                mRelativeGoneLayou.setVisibility(View.VISIBLE);

                if (result.ret_code == 0) {
                    if (mBookObj != null) {
                        // The package list request goes out first, while the rest of the booking
                        // fills the form; its own reply lands in the team-list branch below.
                        ebGetTeamList(mBookObj.getRsId());//体检套餐
                        mTeamId = mBookObj.getTeamId();
                        mNursingName.setText(mBookObj.getName());
                        mMaritalStatusint = mBookObj.getMaritalStatus();
                        mMessageTag = mBookObj.getNeedToNotify();
                        // Marital status 0 gets its own label here, while the dialog only gives
                        // labels to 1 and 2.
                        if (mBookObj.getMaritalStatus() == 0) {
                            mMaritalStatus.setText("无效");
                        } else if (mBookObj.getMaritalStatus() == 1) {
                            mMaritalStatus.setText("未婚");
                        } else if (mBookObj.getMaritalStatus() == 2) {
                            mMaritalStatus.setText("已婚");
                        }
                        // Any gender other than 1 or 2 shows a grey hint, and mGender keeps its
                        // earlier value, which is 0 on a first load.
                        if (mBookObj.getGender() == 1) {
                            mTextGender.setText("男");
                            mGender = 1;
                        } else if (mBookObj.getGender() == 2) {
                            mTextGender.setText("女");
                            mGender = 2;
                        } else {
                            mTextGender.setHint("请选择");
                            mTextGender.setHintTextColor(getResources().getColor(R.color.text_hintcolor));
                        }
                        // A null time leaves the date empty, which submitAppoinment then rejects
                        // as incomplete data.
                        if(mBookObj.getTime() != null){
                            mNursingTime.setText(TimeUtil.getDateYmd(mBookObj.getTime()));
                        }
                        mMakeAppointment.setText(mBookObj.getExamUnit()); //主检单位
                        mExamintaion.setText(mBookObj.getExamName()); //体检种类
                        mNursingPhonenumber.setText(mBookObj.getContact());
                        // mMessageTag was already copied above; these branches set the matching
                        // icon, and a value other than 0 or 1 keeps the copied tag with no icon
                        // change.
                        if (mBookObj.getNeedToNotify() == 0) {
                            mMessageNotice.setBackground(getResources().getDrawable(R.drawable.examination_one));
                            mMessageTag = 0;
                        } else if (mBookObj.getNeedToNotify() == 1) {
                            mMessageTag = 1;
                            mMessageNotice.setBackground(getResources().getDrawable(R.drawable.examination_two));
                        }
                        mNnursingObtainContext.setText(mBookObj.getRemark());
                    }
                } else {
                    MainAppLike.makeToast(result.ret_msg);
                }
            }
            if (data instanceof EbModifyBookRequest.Result) {
                EbModifyBookRequest.Result result = (EbModifyBookRequest.Result) data;
                setLoadingVisible(false);
                // On success the screen returns RESULT_OK to its caller and closes; on failure the
                // server message is shown and the form stays for another try.
                if (result.ret_code == 0) {
                    MainAppLike.makeToast("修改成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MainAppLike.makeToast(result.ret_msg);
                }
            }
            if (data instanceof EbGetTeamListRequest.Result) {
                setLoadingVisible(false);
                EbGetTeamListRequest.Result result = (EbGetTeamListRequest.Result) data;
                // The list is stored before the emptiness check, so the meal dialog later gets
                // whatever the server returned, even an empty or null list.
                mTeamList = result.mTeam;
                mGroup = new ExaminationGroup();
                // The group is only filled when at least one package came back; otherwise it stays
                // a new, empty ExaminationGroup.
                if (mTeamList != null && mTeamList.size() > 0) {
                    mGroup.init(mTeamList);
                    List<ExaminationGroup.ExaminationHospital> hospitallist = mGroup.hospitallist;
                }
            }
        }
    }
}
