/*
 * Runs a form for booking a rest-stay (疗养) for the default card holder or a chosen family member,
 * tied to the Team passed in the launching intent. On start it fills the form from the default
 * card and requests two lists for the team: organizations (retail shops, filtered by the saved
 * city) and floor/room types. Dialogs write the user's choices into view text and into the int and
 * string fields that ebAddBook later sends. submitNursing checks every field and the dates before
 * ebAddBook posts the booking. onDataResonse handles all three replies, and a successful booking
 * swaps the form for a success view, which also changes how the back action behaves.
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
import android.widget.Toast;

import com.welveto.utils.CommAppUtils;
import com.welveto.utils.LOG;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.DeleteImageDialog;
import com.norvidor.doctor.activity.ecard.dialog.NewMyMemberListDialog;
import com.norvidor.doctor.activity.ecard.dialog.SelectGenderDialog;
import com.norvidor.doctor.activity.ecard.dialog.SelectHomeTypeDialog;
import com.norvidor.doctor.activity.ecard.dialog.SelectMaritalStatusDialog;
import com.norvidor.doctor.activity.ecard.dialog.SelectOrganizationDialog;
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
import norvidor.protocal.ecard.request.EbGetHouseAndRoomTypeRequest;
import norvidor.protocal.ecard.request.EbGetRetailShopByTeamIdRequest;
import norvidor.protocal.ecard.request.entity.EbAddBookEntity;
import norvidor.protocal.ecard.request.entity.EbAddBookListEntity;
import norvidor.protocal.ecard.request.entity.EbGetHouseAndRoomTypeEntity;
import norvidor.protocal.ecard.request.entity.EbGetRetailShopByTeamIdEntity;

import model.Family;
import model.MCard;
import model.Retailshop;
import model.Team;
import model.Wellness;

/**
 * 说明：疗养预约
 */
public class NursingMakeAppintmentActivity extends YiBaoBaseActivity {
    /**
     * Intent extra keys: TEAM_OBJ must hold a Serializable Team, and NURSING_TITLE a string that
     * is sent as the booking's exam name.
     */
    public  static final  String TEAM_OBJ = "team";
    public  static final  String NURSING_TITLE="nursing_title";
    private TextView mNursingName;
    private EditText mEditRemark;
    private TextView mNursingTime;
    private EditText mNursingPhoneNumber;
    private Button mBtnLookOrderfrom;
    private TextView mNursingCheckOut;
    private TextView mMaritalStatus;
    private TextView mMakeAppointment;
    private TextView mTextRoomType;
    private TextView mTextFloorType;
    private TextView mSubmitSubscribe;
    private TextView mTextGender;
    private EditText mRoomNumber;
    private EditText mEditIdNo;
    private ImageView mMessageNotice;
    private View mViewMaritalStatus;
    private View mViewMemberList;
    private View mViewOrganization;
    private View mViewFloorType;
    private View mViewGender;
    private View mViewHomeType;
    private View mViewOrderSuccess;
    private View mViewNuringRoot;
    private SelectMaritalStatusDialog mMaritalStatusDialog;
    private SelectOrganizationDialog mOrganizationdialog;
    private NewMyMemberListDialog mMemeberDialog;
    private SelectHomeTypeDialog mHomedialog;
    private SelectGenderDialog mGenderDialog;
    private List<Wellness> mWellNessList = null;
    private List<Retailshop> mRetailshopList = null;
    private DeleteImageDialog mDialog;
    private Team mTeamDetail = null;
    private String mFamilyIdTemp;
    /**
     * Gender code sent with the booking: 1 male, 2 female, 0 when a family member's sex text
     * matched neither label.
     */
    private int mGender;
    private String mRsAddress;
    private String mFloortype;
    /**
     * Id, address and the shown name of the organization picked in the organization dialog; id and
     * address stay "" until a pick is made.
     */
    private String mRsid;
    /**
     * Marital code: 1 未婚, 2 已婚, 0 unknown; submitNursing rejects 0.
     */
    private int mMaritalStatusint;
    /**
     * SMS reminder flag toggled by mMessageNotice (0 off, 1 on) and sent as needToNotify.
     */
    private int mMessageTagint;
    /**
     * Kept so onDestroy can unregister the same instance from the FamilyListHelper singleton.
     */
    private Observer mObserver;
    /**
     * Index of the chosen floor type; the room-type dialog uses it to know which floor's rooms to
     * list.
     */
    private int mFloorTypePosition;//楼型
    private String mNursingTitle;
    private int mAge;//年龄
    public NursingMakeAppintmentActivity() {
        mRsAddress = "";
        mFloortype = "";
        mRsid = "";
        mMaritalStatusint = 0;//婚姻状态
        mMessageTagint = 0;//短信提醒标签
        mFloorTypePosition = 0;//楼型标签
        mAge=0;
    }

    @Override
    public void initManager() {
        // Listens for events from FamilyListHelper so that a family member added in
        // AddFamilySelectedListActivity lands straight in this form.
        mObserver = new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                if (data != null && data instanceof Integer) {
                    int type = (int) data;
                    // 17: 添加家人完成
                    if (type == 17) {
                        Family family = FamilyListHelper.getInstance().getAddFamilyResult();
                        if (family != null) {
                            FamilyExtra extra = FamilyListHelper.getInstance().convertFamilyExtra(family);
                            changeFamilyInfo(extra);
                            // Dismissing and nulling the member dialog makes the next
                            // showMemberDialog build a fresh one, which can include the new
                            // member.
                            if (mMemeberDialog != null) {
                                mMemeberDialog.dismiss();
                                mMemeberDialog = null;
                            }
                        }
                    }

                }
            }
        };
        // Registered here and removed in onDestroy; without the removal the singleton would keep
        // holding this activity.
        FamilyListHelper.getInstance().addObserver(mObserver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The Team is required: initState and ebAddBook both read its team id, so without it the
        // activity closes before any layout is set.
        mTeamDetail = (Team) bundle.getSerializable(TEAM_OBJ);
        mNursingTitle=bundle.getString(NURSING_TITLE);
       if (mTeamDetail==null)
       {
           this.finish();
           return;
       }
        setContentView(R.layout.make_appointment_nursing);

    }

    @Override
    public void initUI() {
        mNursingName = (TextView) findViewById(R.id.nursing_name);
        mViewMaritalStatus = findViewById(R.id.nursing_marital_status);
        mViewOrganization = findViewById(R.id.nursing_organization);
        mViewFloorType = findViewById(R.id.nursing_floor_type);
        mViewHomeType = findViewById(R.id.nursing_home_type);
        mViewMemberList = findViewById(R.id.nuring_memberlist);
        mMaritalStatus = (TextView) findViewById(R.id.nursing_maritalstatus_state);
        mMakeAppointment = (TextView) findViewById(R.id.nursing_makeappointment);
        mTextRoomType = (TextView) findViewById(R.id.nursing_roomtype);
        mTextFloorType = (TextView) findViewById(R.id.nursing_floortext_type);
        mRoomNumber = (EditText) findViewById(R.id.nursing_obtain_roomnumber);
        mMessageNotice = (ImageView) findViewById(R.id.nursing_message_notice);
        mSubmitSubscribe = (TextView) findViewById(R.id.nursing_submit_subscribe);
        mNursingTime = (TextView) findViewById(R.id.nursing_checkintime);
        mNursingCheckOut = (TextView) findViewById(R.id.nursing_checkouttime);
        mTextGender = (TextView) findViewById(R.id.nursing_name_gender);
        mNursingPhoneNumber = (EditText) findViewById(R.id.nursing_phonenumber);
        mEditIdNo = (EditText) findViewById(R.id.examination_idnotext);
        mEditRemark = (EditText) findViewById(R.id.nursing_obtain_context);
        mViewGender = findViewById(R.id.nuring_memberlist_gender);
        mViewOrderSuccess = findViewById(R.id.order_success);
        mViewNuringRoot = findViewById(R.id.make_nursing_root);
        mBtnLookOrderfrom = (Button) findViewById(R.id.look_orderfrom);

        mViewMaritalStatus.setOnClickListener(this);
        mViewOrganization.setOnClickListener(this);
        mViewFloorType.setOnClickListener(this);
        mViewHomeType.setOnClickListener(this);
        mViewMemberList.setOnClickListener(this);
        mSubmitSubscribe.setOnClickListener(this);
        mMessageNotice.setOnClickListener(this);
        mNursingTime.setOnClickListener(this);
        mNursingCheckOut.setOnClickListener(this);
        mViewGender.setOnClickListener(this);
        mBtnLookOrderfrom.setOnClickListener(this);
    }

    @Override
    public void initState() {
        // Prefills from the default card first, then starts both list requests; each request shows
        // the loading view, and its reply in onDataResonse hides it.
        setTitle("疗养预约");
        setTitleBarVisible(true);
        updateUI();
        ebGetRetailShopByTeamId(mTeamDetail.getTeamId());
        ebGetHouseAndRoomType(mTeamDetail.getTeamId());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the add-family observer added in initManager.
        if (mObserver != null) {
            FamilyListHelper.getInstance().deleteObserver(mObserver);
        }
    }

    /**
     * 显示机构选择对话框
     */
    public void showSelecOrganizationDialog() {
        // The dialog is built once and gets the shop list only when it is first created, so it
        // shows whatever mRetailshopList held on the first open.
        if (mOrganizationdialog == null) {
            mOrganizationdialog = new SelectOrganizationDialog(NursingMakeAppintmentActivity.this);
            mOrganizationdialog.obtainShopRsidList(mRetailshopList);
        }
        mOrganizationdialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
            @Override
            public void onItemSelect(Object data) {
                // The selection data is an index into mRetailshopList; name, id and address are
                // all read from that entry, and ebAddBook sends all three.
                int type = (int) data;
                mMakeAppointment.setText(mRetailshopList.get(type).getRsName());
                mRsid = mRetailshopList.get(type).getRsId();
                mRsAddress = mRetailshopList.get(type).getRsAddress();
            }
        });
        mOrganizationdialog.show();


    }


    /**
     * 显示家人选择dialog,
     */

    public void showMemberDialog() {
        // Reused across opens; the listeners are set again each time, replacing the earlier ones.
        if (mMemeberDialog == null) {
            mMemeberDialog = new NewMyMemberListDialog(NursingMakeAppintmentActivity.this);
        }
        mMemeberDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
            @Override
            public void onItemSelect(Object data) {
                FamilyExtra extra = (FamilyExtra) data;
                changeFamilyInfo(extra);
            }
        });
        mMemeberDialog.setAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-family screen; its result comes back through mObserver rather than
                // through an activity result.
                Intent intent = new Intent(NursingMakeAppintmentActivity.this, AddFamilySelectedListActivity.class);
                NursingMakeAppintmentActivity.this.startActivity(intent);
            }
        });
        mMemeberDialog.show();
        // Called after show so the dialog can mark the member currently filled into the form.
        mMemeberDialog.setCurFamilyId(mFamilyIdTemp);
        mMemeberDialog.updateHintText("你可以添加家人，为家人预约疗养");
    }


    /**
     * 切换家人信息
     */
    private void changeFamilyInfo(FamilyExtra extra) {
        // Copies a family member's details into the form and the code fields; a null extra changes
        // nothing.
        if (extra != null) {
            String familyId = extra.family_id;
            // A null family id keeps the previous one, so the member dialog still marks the last
            // known member.
            if (familyId != null) {
                mFamilyIdTemp = familyId;
            }
            mNursingName.setText(extra.member_name);
            mNursingPhoneNumber.setText(extra.mobile_no);
            if (!TextUtils.isEmpty(extra.user_sex)) {
                // Maps the sex label to mGender, e.g. "女士" gives 2 and shows "女"; any other label
                // gives 0 and shows the 请选择 hint.
                if (extra.user_sex.equals("男士")) {
                    mGender = 1;
                    mTextGender.setText("男");
                } else if (extra.user_sex.equals("女士")) {
                    mGender = 2;
                    mTextGender.setText("女");
                } else {
                    mGender = 0;
                    mTextGender.setHint("请选择");
                    mTextGender.setHintTextColor(getResources().getColor(R.color.text_hintcolor));
                }
                mMaritalStatus.setText(extra.marital_state);
                mMaritalStatus.setText(extra.marital_state);
                // Maps the marital label to mMaritalStatusint: 已婚 gives 2, 未婚 gives 1, anything
                // else 0, which submitNursing later rejects as 婚姻状态不正确.
                if (extra.marital_state.equals("已婚")) {
                    mMaritalStatusint = 2;
                } else if (extra.marital_state.equals("未婚")) {
                    mMaritalStatusint = 1;
                } else {
                    mMaritalStatusint = 0;
                }
                // Clears the ID number, since it belonged to the previously shown person and must
                // be typed in again for the new one.
                mEditIdNo.setText("");
            }
            Date brithday=extra.birth_day;
            // Age is only recomputed when a birthday is present; otherwise the earlier value
            // stays.
            if (brithday!=null)
            {
                mAge= CommAppUtils.getUserAge(brithday);
            }
            mMaritalStatus.setText(extra.marital_state);
        }
    }

    /**
     * 显示楼型dialog选择框
     */

    public void showRoomFloorDialog(final int mType) {

        // mType 1 lists room types for the floor at mFloorTypePosition; any other value lists
        // floor types. A new dialog is built on every call.
        mHomedialog = new SelectHomeTypeDialog(NursingMakeAppintmentActivity.this);
        mHomedialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
            @Override
            public void onItemSelect(Object data) {
                int type = (int) data;
                if (mType == 1) {

                    // Room types only change the shown text; submitNursing and ebAddBook read the
                    // room type back from mTextRoomType.
                    mTextRoomType.setText(mHomedialog.getFloorTypeName(type));
                } else {

                    // Picking a floor resets the room label to the placeholder, so a room chosen
                    // for the previous floor cannot be sent with the new one.
                    mTextRoomType.setText("请选择房型");
                    mTextFloorType.setText(mHomedialog.getFloorTypeName(type));
                    mFloortype = mHomedialog.getFloorTypeName(type);
                    mFloorTypePosition = type;
                }

            }
        });
        mHomedialog.show();
        // The list is loaded after show, with the current floor index so room types match the
        // chosen floor.
        mHomedialog.obtainHomeTypelist(mWellNessList, mType, mFloorTypePosition);
    }

    /**
     * 显示婚姻状态
     */
    public void showSelectMaritalStatusDialog() {
        if (mMaritalStatusDialog == null) {
            mMaritalStatusDialog = new SelectMaritalStatusDialog(NursingMakeAppintmentActivity.this);
        }
        mMaritalStatusDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
            @Override
            public void onItemSelect(Object data) {
                // Stores the code first; only 1 and 2 change the label, so any other value leaves
                // the old text while the code changes.
                mMaritalStatusint = (int) data;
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
     * 显示性别
     */
    public void showSelectGenderDialog() {
        if (mGenderDialog == null) {
            mGenderDialog = new SelectGenderDialog(NursingMakeAppintmentActivity.this);
        }
        mGenderDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
            @Override
            public void onItemSelect(Object data) {
                // Same pattern as the marital dialog: the code is stored and only 1 or 2 updates
                // the label.
                mGender = (int) data;
                if (mGender == 1) {
                    mTextGender.setText("男");
                } else if (mGender == 2) {
                    mTextGender.setText("女");
                }
            }
        });
        mGenderDialog.show();

    }

    /**请求房型接口
     */
    private void ebGetHouseAndRoomType(Integer teamId)
    {
        // With no team id no request is sent, and the loading view is not shown.
        if (teamId==null)
        {
            return;
        }
        EbGetHouseAndRoomTypeRequest request=new EbGetHouseAndRoomTypeRequest();
        EbGetHouseAndRoomTypeEntity et=new EbGetHouseAndRoomTypeEntity();
        // The body is built by PostDataCreator from the request key and the entity; the reply
        // arrives in onDataResonse as an EbGetHouseAndRoomTypeRequest.Result.
        et.setTeam_id(teamId);
        PostDataCreator creator=new PostDataCreator();
        org.json.JSONObject postData=creator.getPostData(request.getKey(), et);
        addRequest(request, postData);
        setLoadingVisible(true);
    }

    /**
     * 体检店信息 请求
     */
    private void ebGetRetailShopByTeamId(Integer teamId) {
        if (teamId == null) {
            return;
        }
        // The shop list is filtered by the city id saved under "select_cityid"; it falls back to
        // "" when none was saved.
        String cityId = PreferenceUtils.getString(this, "select_cityid", "");
        EbGetRetailShopByTeamIdRequest request = new EbGetRetailShopByTeamIdRequest();
        EbGetRetailShopByTeamIdEntity et = new EbGetRetailShopByTeamIdEntity();
        et.setTeam_id(teamId);
        et.setCity_id(cityId);
        PostDataCreator creator = new PostDataCreator();
        org.json.JSONObject postData = creator.getPostData(request.getKey(), et);
        addRequest(request, postData);
        setLoadingVisible(true);
    }

    /**
     * 返回提醒
     */
    @Override
    public void onBackPressed() {
        // While the success view is hidden the order is still unsent, so leaving asks for
        // confirmation; after a successful booking it closes straight away.
        if (mViewOrderSuccess.getVisibility() == View.GONE) {
            showDialog();
        } else {
            finish();
        }

    }

    /**
     * 返回提醒
     */
    @Override
    public boolean onBackClick() {
        // Title-bar back follows the same rule as the system back key and returns true to mark the
        // click as handled.
        if (mViewOrderSuccess.getVisibility() == View.GONE) {
            showDialog();
        } else {
            finish();
        }
        return true;
    }

    public void showDialog() {
        // The dialog and its message are created once; the cancel listener and button labels are
        // set again each time it is shown.
        if (mDialog == null) {
            mDialog = new DeleteImageDialog(this);
            mDialog.setMessage("订单尚未提交,返回将放弃填写？");
        }
        // The cancel action is the one that leaves, so the button shown as 返回 presumably maps to
        // it and 继续填写 just closes the dialog.
        mDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
            @Override
            public void onActionCancel() {
                NursingMakeAppintmentActivity.this.finish();
            }
        });
        mDialog.show();
        // Labels are updated after show, once the dialog's views exist.
        mDialog.updateBtnText("返回","继续填写");

    }
    /**
     * 点击相应事件
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // The branches are independent ifs on view identity; at most one matches because each
        // listener view is distinct.
        if (v == mViewMemberList) {
            showMemberDialog();
        }
        if (v == mViewGender) {
            showSelectGenderDialog();
        }
        if (v == mViewMaritalStatus) {
            showSelectMaritalStatusDialog();
        }
        if (v == mViewOrganization) {
            showSelecOrganizationDialog();
        }
        if (v == mViewFloorType) {
            showRoomFloorDialog(0);
        }
        if (v == mViewHomeType) {
            // Room types depend on the floor, so the room dialog stays blocked until mFloortype is
            // set by the floor dialog.
            if (mFloortype.equals("")) {
                Toast.makeText(this, "请先选择楼型", Toast.LENGTH_SHORT).show();
                return;
            }
            showRoomFloorDialog(1);
        }
        if (v == mMessageNotice) {
            // Toggles the reminder flag and swaps the background so the icon shows the current
            // state.
            if (mMessageTagint == 0) {
                mMessageTagint = 1;
                mMessageNotice.setBackground(getResources().getDrawable(R.drawable.examination_two));
            } else {
                mMessageTagint = 0;
                mMessageNotice.setBackground(getResources().getDrawable(R.drawable.examination_one));
            }

        }
        //按钮相应事件
        if (v == mNursingTime) {
            // Writes the picked date into the label; submitNursing later reads it back as text and
            // compares it with the placeholder.
            PickerDate.pickDate(mNursingTime, false, this);
        }
        if (v == mNursingCheckOut) {
            PickerDate.pickDate(mNursingCheckOut, false, this);
        }
        if (v == mSubmitSubscribe) {
            submitNursing();
        }
        if (v == mBtnLookOrderfrom) {
            startActivity(new Intent(this,MyMakeAppointmentActivity.class));
        }
    }

    /**
     * 疗养预约提交
     */
    public void submitNursing() {
        // First pass checks that required fields are filled and that the two date labels no longer
        // hold their placeholder text; failing it gives a single 数据不完整 toast.
        if (!mNursingName.getText().toString().equals("")
                && !mEditIdNo.getText().toString().equals("")
                && !mMakeAppointment.getText().toString().equals("")
                && !mRoomNumber.getText().toString().equals("")
                && !mNursingPhoneNumber.getText().toString().equals("")
                && !mNursingTime.getText().toString().equals("请选择入住时间")
                && !mNursingCheckOut.getText().toString().equals("请选择离店时间")) {
            // Parsed up front; the result is checked only after the ID number checks, so ID errors
            // are reported first.
            Boolean rsesult = CommAppUtils.isInteger(mRoomNumber.getText().toString());
            if (mEditIdNo.getText().toString().trim().equals("")){
                MainAppLike.makeToast("请输入正确的证件号码");
                return;
            }
            if (GlobalManager.isContainChinese(mEditIdNo.getText().toString().trim())) {
                MainAppLike.makeToast("证件号不能包含中文字符");
                return;
            }
            // Checks run in a fixed order and stop at the first failure, so the user sees one
            // message at a time.
            if (!IdcardValidator.isValidatedAllIdcard(mEditIdNo.getText().toString().trim())) {
                MainAppLike.makeToast("请输入正确的证件号码");
                return;
            } else if (!rsesult) {
                MainAppLike.makeToast("房间数量只能输入数字");
                return;
            } else if (mRoomNumber.getText().toString().equals("0")) {
                MainAppLike.makeToast("房间数量不能为0");
                return;

            } else if (mMakeAppointment.getText().toString().equals("请选择机构")) {
                MainAppLike.makeToast("请选择机构");
                Toast.makeText(NursingMakeAppintmentActivity.this, "请选择机构", Toast.LENGTH_SHORT).show();
                return;
            } else if (Integer.parseInt(mRoomNumber.getText().toString()) >= 500) {
                MainAppLike.makeToast("请输入500以内的房间数量");
                return;
            } else if (mMaritalStatus.getText().toString().equals("请选择")) {
                MainAppLike.makeToast("请选择婚否");
                return;
            } else if (mMaritalStatusint == 0) {
                MainAppLike.makeToast("婚姻状态不正确");
                return;
            }else if (mTextFloorType.getText().toString().equals("")) {
                MainAppLike.makeToast("请选择楼型");
                return;
            } else if (mTextRoomType.getText().toString().equals("")
                    || mTextRoomType.getText().toString().equals("请选择房型")) {
                MainAppLike.makeToast("请选择房型");
                return;
            } else if (!GlobalManager.isMobileNO(mNursingPhoneNumber.getText().toString())) {

                MainAppLike.makeToast("请输入正确的手机号");
                return;
            }
            //入住日期
            String startDate=mNursingTime.getText().toString();
            //离店日期
            String lastDate=mNursingCheckOut.getText().toString();
            // Builds tomorrow's date as a year-month-day string; Date.getYear counts from 1900 and
            // getMonth from 0, hence the +1900 and +1, and the parts are not zero-padded.
            Calendar now = Calendar.getInstance();
            now.add(Calendar.DATE, 1);
            Date date = now.getTime();
            String nowDate=date.getYear()+1900+"-"+(date.getMonth()+1)+"-"+date.getDate();
            // The offset between tomorrow and the check-in date must lie between 3 and 60; for
            // example an offset of 2 is refused with the 3-day message and 61 with the 60-day
            // message.
            int n=CommAppUtils.calcDayOffset(nowDate,String.valueOf(mNursingTime.getText()));
            if (n<3)
            {
                MainAppLike.makeToast("入住时间请选择3天以后的日期");
                return;
            }

            if (n>60)
            {
                MainAppLike.makeToast("入住时间请选择60天以内的日期");
                return;
            }
            String item;
            int result;
            LOG.d("Test","时间相同");
            //判断明天和离店
            item=nowDate;
            // CommAppUtils.calculation compares two date strings; a result of 1 means the
            // check-out date is not after tomorrow.
            result= CommAppUtils.calculation(item,lastDate);//第一个和第二个
            if (result==1){
                MainAppLike.makeToast("离店时间不能小于或等于入住时间");
                return;
            }
            //判断进店和离店
            item=startDate;
            // Only a result of 2 for check-in against check-out sends the booking; 1 and every
            // other value stop with a message.
            result= CommAppUtils.calculation(item,lastDate);//第一个和第二个
            if (result==1){
                MainAppLike.makeToast("离店时间不能小于或等于入住时间");
                return;
            }else if (result==2){
                LOG.d("Test","");
                ebAddBook();
                return;
            }else {
                MainAppLike.makeToast("离店时间应大于入住时间");
                LOG.d("Test","时间相同");
                return;
            }

        } else {

            MainAppLike.makeToast("数据不完整");

        }
    }

    /**
     * 疗养预约请求
     */
    private void ebAddBook()

    {
        // The booking goes out as a one-entry list under the default card's number; without a
        // default card nothing is sent.
        EbAddBookRequest request=new EbAddBookRequest();
        // The entity carries the card number plus the booking list; the default card is looked up
        // again here rather than cached from updateUI.
        EbAddBookListEntity entity=new EbAddBookListEntity();
        //取本地卡号
        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        if (defaultCard == null) {
            MainAppLike.makeToast("数据不完整");
            return;
        }
        entity.setMcNO(defaultCard.getMcNO());
        ArrayList<EbAddBookEntity> bookList=new ArrayList<EbAddBookEntity>();
        //组装成单个请求实体
        EbAddBookEntity books=new EbAddBookEntity();
        books.setName(mNursingName.getText().toString());
        books.setTime(mNursingTime.getText().toString());
        // Age is worked out from the ID number typed in, not taken from mAge.
        books.setAge(CommAppUtils.idNOToAge(mEditIdNo.getText().toString()));
        books.setMaritalStatus(mMaritalStatusint);
        books.setGender(mGender);
        books.setRemark(mEditRemark.getText().toString());
        // Exam name comes from the NURSING_TITLE extra and stays null if the intent did not supply
        // one.
        books.setExamName(mNursingTitle);
        books.setContact(mNursingPhoneNumber.getText().toString());
        books.setIdNo(mEditIdNo.getText().toString());//证件号码
        books.setTeamId(mTeamDetail.getTeamId());//团队ID
        books.setRsId(mRsid);//机构ID
        books.setExamUnit(mMakeAppointment.getText().toString());//机构名称
        books.setExamAddr(mRsAddress);//机构地址
        books.setNeedToNotify(mMessageTagint);//是否需要短信通知
        // Floor, room type and room count are sent as the shown text, so when the type list was
        // empty they go out as 默认.
        books.setHouseType(mTextFloorType.getText().toString());//楼型描述
        books.setRoomNum(mRoomNumber.getText().toString());//数量
        books.setRoomType(mTextRoomType.getText().toString());//房型描述
        books.setGroupId("10000011");//固定为:10000011
        // Check-in text is sent both here and in setTime above.
        books.setCheckinTime(mNursingTime.getText().toString());//入住时间
        books.setCheckoutTime(mNursingCheckOut.getText().toString());//离店时间
        bookList.add(books);
        entity.setBook_list(bookList);
        PostDataCreator creator=new PostDataCreator();
        org.json.JSONObject postData=creator.getPostData(request.getKey(), entity);
        addRequest(request, postData);
        setLoadingVisible(true);
    }

    /**
     * 更换显示信息
     */
    public void updateUI() {
        // Prefills the form from the default card; with no default card the fields keep their
        // layout defaults.
        MCard card = EcardListHelper.getInstance().getDefaultCard();
        if (card != null) {
            mAge= CommAppUtils.getUserAge(card.getBirthday());
            mNursingName.setText(card.getName());
            String mMobile = TextUtils.isEmpty(card.getMcMobile()) ? "" : card.getMcMobile();
            mNursingPhoneNumber.setText(mMobile);
            // A card sex of 2 shows female; any other non-null value is forced to 1, and a null
            // sex also gives 1, shown only as a hint.
            if (card.getSex() != null) {
                mGender = card.getSex();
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
            // Marital state always starts as 未婚 (code 1), because the card data used here carries
            // no marital state.
            mMaritalStatus.setText("未婚");
            mMaritalStatusint = 1;
            // The card's PIN fills the ID number, which changeFamilyInfo clears when another
            // person is picked.
            mEditIdNo.setText(card.getPIN());
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult baseResult) {
        // Replies are told apart by result type; each branch hides the loading view, and only
        // ret_code 0 counts as success, any other code shows ret_msg.
        if (baseResult != null) {
            if (baseResult instanceof EbGetRetailShopByTeamIdRequest.Result) {
                EbGetRetailShopByTeamIdRequest.Result result = (EbGetRetailShopByTeamIdRequest.Result) baseResult;
                setLoadingVisible(false);
                if (result.ret_code == 0) {
                    // The organization dialog receives this list when it is first built, so
                    // organizations cannot be picked until this reply has arrived.
                    mRetailshopList = result.mRetailshop;
                } else {
                    MainAppLike.makeToast(result.ret_msg);

                }
            }
            if (baseResult instanceof EbGetHouseAndRoomTypeRequest.Result) {
                EbGetHouseAndRoomTypeRequest.Result result = (EbGetHouseAndRoomTypeRequest.Result) baseResult;
                setLoadingVisible(false);
                if (result.ret_code == 0) {
                    mWellNessList = result.mWellNess;
                    // With no types for the team, both labels show 默认 so submitNursing's floor and
                    // room checks pass without a choice.
                    if (mWellNessList.size() <= 0) {
                        mTextRoomType.setText("默认");
                        mTextFloorType.setText("默认");
                    }
                } else {
                    MainAppLike.makeToast(result.ret_msg);

                }
            }

            if (baseResult instanceof  EbAddBookRequest.Result)
            {
                EbAddBookRequest.Result result=(EbAddBookRequest.Result)baseResult;
                setLoadingVisible(false);
                if (result.ret_code==0)
                {
                    // Showing the success view also switches back navigation to closing at once,
                    // because both back handlers test its visibility.
                    mViewOrderSuccess.setVisibility(View.VISIBLE);
                    mViewNuringRoot.setVisibility(View.GONE);
                }else {
                    MainAppLike.makeToast(result.ret_msg);
                }
            }

        }
    }
}
