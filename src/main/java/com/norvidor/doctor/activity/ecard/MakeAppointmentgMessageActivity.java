/*
 * Shows the details of one booking fetched from the server, and switches between two sets of rows
 * depending on a tag passed in the Intent. initManager takes the first card from the shared card
 * list, and initUI binds every view. initState reads the booking id and tag, shows or hides the
 * tag-specific rows, and sends a detail request when both a card and a booking id are present.
 * onDataResonse takes that request's result, reveals the container that stays hidden until data
 * arrives, and fills the fields. The extra rows are filled only for the "10000011" tag. The tag is
 * kept in a field so that the row layout chosen in initState and the filling in onDataResonse
 * follow the same branch.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetBookDetailRequest;
import norvidor.protocal.ecard.request.entity.EbGetBookDetailEntity;

import model.Book;
import model.MCard;

public class MakeAppointmentgMessageActivity extends YiBaoBaseActivity {

    /**
     * Booking returned by the last detail response; it stays null until a result arrives and is
     * replaced on every result.
     */
    private Book  mBookObj = null;
    private String mBookId;
    /**
     * First card of the shared list, or null when the list is empty; the detail request is sent
     * only while this is non-null.
     */
    private MCard mCardOj;
    private List<MCard> mEcardList;

    /*体检预约*/
    private TextView mAppoinMentName;
    private TextView mAppoinaMartictars;
    private TextView mAppoinaIdNo;
    private TextView mAppoinYuTime;
    private TextView mAppoinUxit;
    private TextView mAppoinTaocan;
    private TextView mAppoinPhoneNumber;
    private TextView mAppoinNeddNofcation;
    private TextView mAppoinSubMitTime;
    private TextView mAppoinRemark;
    private RelativeLayout mAppoinmentNmae;
    private TextView mAppoinMentLine;

    //控制根据预约的不同时加载已选择的布局
    private String mBookObjTag;

    /*护工预约详情*/
    private TextView mAppoinmentAdressNursing;
    private TextView mAppoinmentCancelNursing;
    private TextView mAppoinmentFloorNursing;
    private TextView mAppoinmentHourseNursing;
    private TextView mAppoinmentHomenumberNursing;
    private TextView mAppoinmentChecktimeNursing;
    private TextView mAppoinmentCheckouttimeNursing;
    private TextView mTextGender;

    //接收隐藏布局
    private LinearLayout mRelativeAdress;
    private LinearLayout mAppoinmentStade;
    private LinearLayout mAppoinmentFloor;
    private LinearLayout mAppoinmentRoomtype;
    private LinearLayout mAppoinmentRoomnumber;
    private LinearLayout mAppoinmentCheckintime;
    private LinearLayout mAppoinmentCheckouttime;
    private LinearLayout mAppoinmentTaocanlyout;
    private LinearLayout mAppoinmenttime;
    private LinearLayout mAppoinmentGoneLayout;

    private TextView mTvShowText;
    /**
     * Intent extra key for the tag that selects which rows are shown and which fields are filled.
     */
    public static final String BOOK_OBJTAG = "mBookObjTag";

    /**
     * Intent extra key for the booking id; it is passed as a string and parsed to an int when the
     * request is built.
     */
    public static final String BOOK_ID = "bookid";
    //标签 10000010->体检 10000011->护工

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_appointment_messageuser_nursing);
    }


    @Override
    public void initManager() {
        // An empty list leaves mCardOj null, and initState then sends no request.
        mEcardList = EcardListHelper.getInstance().getEcardList();

        if (mEcardList.size() > 0) {
            mCardOj = mEcardList.get(0);
        }
    }

    @Override
    public void initState() {
        // The rows toggled below are bound in initUI, so this needs initUI to have run first.
        setTitle("预约信息");
        setTitleBarVisible(true);
        Intent intent = getIntent();
        mBookId = intent.getStringExtra(BOOK_ID);
        mBookObjTag = intent.getStringExtra(BOOK_OBJTAG);

        // The "10000011" tag shows the address, state, floor, room type, room number and
        // check-in/check-out rows and hides the package and time rows; every other tag does the
        // reverse.
        if (mBookObjTag.equals("10000011")) {
            mRelativeAdress.setVisibility(View.VISIBLE);
            mAppoinmentStade.setVisibility(View.VISIBLE);
            mAppoinmentFloor.setVisibility(View.VISIBLE);
            mAppoinmentRoomtype.setVisibility(View.VISIBLE);
            mAppoinmentRoomnumber.setVisibility(View.VISIBLE);
            mAppoinmentCheckintime.setVisibility(View.VISIBLE);
            mAppoinmentCheckouttime.setVisibility(View.VISIBLE);
            mAppoinmentTaocanlyout.setVisibility(View.GONE);
            mAppoinmenttime.setVisibility(View.GONE);

        } else {
            mRelativeAdress.setVisibility(View.GONE);
            mAppoinmentStade.setVisibility(View.GONE);
            mAppoinmentFloor.setVisibility(View.GONE);
            mAppoinmentRoomtype.setVisibility(View.GONE);
            mAppoinmentRoomnumber.setVisibility(View.GONE);
            mAppoinmentCheckintime.setVisibility(View.GONE);
            mAppoinmentCheckouttime.setVisibility(View.GONE);

            mAppoinmentTaocanlyout.setVisibility(View.VISIBLE);
            mAppoinmenttime.setVisibility(View.VISIBLE);
            // The constant is on the left of equals. "10000010" labels the package row 体检套餐, and
            // any other non-"10000011" tag gets the generic 预约套餐 label.
            if("10000010".equals(mBookObjTag)) {
                mTvShowText.setText("体检套餐");
            }else{
                mTvShowText.setText("预约套餐");
            }
        }

        // Without a card or a booking id no request goes out, so the loading indicator is never
        // shown and the details container stays hidden.
        if (null != mCardOj && null != mBookId) {
            ebGetBookDetail();

        }

    }

    @Override
    public void initUI() {
        mAppoinMentName = (TextView) findViewById(R.id.appoinment_name);
        mAppoinaMartictars = (TextView) findViewById(R.id.appoinment_martictars);
        mAppoinaIdNo = (TextView) findViewById(R.id.appoinment_idno);
        mAppoinYuTime = (TextView) findViewById(R.id.appoinment_yutime);
        mAppoinUxit = (TextView) findViewById(R.id.appoinment_exuit);
        mAppoinTaocan = (TextView) findViewById(R.id.appoinment_taocan);
        mAppoinPhoneNumber = (TextView) findViewById(R.id.appoinment_phonenumber);
        mAppoinNeddNofcation = (TextView) findViewById(R.id.appoinment_neednofcation);
        mAppoinSubMitTime = (TextView) findViewById(R.id.appoonment_submittime);
        mAppoinRemark = (TextView) findViewById(R.id.appoinment_remark);
        mAppoinmentNmae = (RelativeLayout) findViewById(R.id.appoinment_examname);
        mAppoinMentLine = (TextView) findViewById(R.id.appoinment_spline);

        /*护工预约详情*/
        mAppoinmentAdressNursing = (TextView) findViewById(R.id.appoinment_adress_nursing);
        mAppoinmentCancelNursing = (TextView) findViewById(R.id.appoinment_cancel_nursing);
        mAppoinmentFloorNursing = (TextView) findViewById(R.id.appoinment_floor_nursing);
        mAppoinmentHourseNursing = (TextView) findViewById(R.id.appoinment_hourse_nursing);
        mAppoinmentHomenumberNursing = (TextView) findViewById(R.id.appoinment_homenumber_nursing);
        mAppoinmentChecktimeNursing = (TextView) findViewById(R.id.appoinment_checktime_nursing);
        mAppoinmentCheckouttimeNursing = (TextView) findViewById(R.id.appoinment_checkouttime_nursing);
        mTextGender = (TextView) findViewById(R.id.nursing_name_gender);

        mRelativeAdress = (LinearLayout) findViewById(R.id.relative_adress);
        mAppoinmentStade = (LinearLayout) findViewById(R.id.appoinment_stade);
        mAppoinmentFloor = (LinearLayout) findViewById(R.id.appoinment_floor);
        mAppoinmentRoomtype = (LinearLayout) findViewById(R.id.appoinment_roomtype);
        mAppoinmentRoomnumber = (LinearLayout) findViewById(R.id.appoinment_roomnumber);
        mAppoinmentCheckintime = (LinearLayout) findViewById(R.id.appoinment_checkintime);
        mAppoinmentCheckouttime = (LinearLayout) findViewById(R.id.appoinment_checkouttime);
        mAppoinmentTaocanlyout = (LinearLayout) findViewById(R.id.appoinment_taocanlyout);
        mAppoinmenttime = (LinearLayout) findViewById(R.id.appoinmenttime);
        //未加载数据之前隐藏布局
        mAppoinmentGoneLayout = (LinearLayout) findViewById(R.id.appoinment_gonelayout);

        mTvShowText = (TextView) findViewById(R.id.show_text);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // A null result is ignored, so any loading indicator stays visible.
        if (null == result) {
            return;
        }
        // Only detail results are handled; results of any other type fall through with no effect.
        if (result instanceof EbGetBookDetailRequest.Result) {
            EbGetBookDetailRequest.Result bookResult = (EbGetBookDetailRequest.Result) result;
            mBookObj = bookResult.mBookObj;
            // The indicator is hidden and the container shown before ret_code is checked, so a
            // failed response still reveals the layout, with its fields left unfilled.
            setLoadingVisible(false);
            mAppoinmentGoneLayout.setVisibility(View.VISIBLE);
            if (bookResult.ret_code == 0) {
                if (null != mBookObj) {

                    // Only the "10000011" tag fills the rows that initState made visible for it.
                    if (mBookObjTag.equals("10000011")) {
                        mAppoinmentAdressNursing.setText(mBookObj.getExamAddr());
                        String cancel = "";
                        // State codes 1, 2, 4 and 5 have labels; any other code, for example 3,
                        // leaves the state text empty.
                        if (mBookObj.getState() == 1) {
                            cancel = "已提交";
                        } else if (mBookObj.getState() == 2) {
                            cancel = "已受理";
                        } else if (mBookObj.getState() == 4) {
                            cancel = "已取消";
                        } else if (mBookObj.getState() == 5) {
                            cancel = "成功";
                        }

                        mAppoinmentCancelNursing.setText(cancel);
                        mAppoinmentFloorNursing.setText("" + mBookObj.getHouseType());
                        mAppoinmentHourseNursing.setText("" + mBookObj.getRoomType());
                        mAppoinmentHomenumberNursing.setText("" + mBookObj.getRoomNum());

                        // Both dates are formatted before either is set, so if formatting the
                        // check-out time throws, the check-in text is also left unchanged and only
                        // the stack trace is printed.
                        try {
                            String houstTime = TimeUtil.getDateYmd(mBookObj.getCheckinTime());
                            String houstOutTime = TimeUtil.getDateYmd(mBookObj.getCheckoutTime());
                            mAppoinmentChecktimeNursing.setText(houstTime);
                            mAppoinmentCheckouttimeNursing.setText(houstOutTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    mAppoinMentName.setText(mBookObj.getName());
                    // Marital status 0, 1 and 2 map to labels; any other value leaves the view's
                    // existing text.
                    if (mBookObj.getMaritalStatus() == 0) {
                        mAppoinaMartictars.setText("保密");
                    } else if (mBookObj.getMaritalStatus() == 1) {
                        mAppoinaMartictars.setText("未婚");
                    } else if (mBookObj.getMaritalStatus() == 2) {
                        mAppoinaMartictars.setText("已婚");
                    }

                    mAppoinaIdNo.setText("" + mBookObj.getIdNo());

                    // Unlike the check-in/check-out dates, this formatting is not wrapped in a try
                    // block.
                    String yuTime = TimeUtil.getDateYmd(mBookObj.getTime());
                    mAppoinYuTime.setText(yuTime);
                    mAppoinUxit.setText(mBookObj.getExamUnit());

                    // A null name, an empty name or the literal text "null" hides the name row and
                    // its divider line; the text is still set on the next step, even when the row
                    // is hidden.
                    if (null == mBookObj.getExamName() || mBookObj.getExamName().equals("") || mBookObj.getExamName().equals("null")) {
                        mAppoinmentNmae.setVisibility(View.GONE);
                        mAppoinMentLine.setVisibility(View.GONE);
                    } else {
                        mAppoinmentNmae.setVisibility(View.VISIBLE);
                        mAppoinMentLine.setVisibility(View.VISIBLE);
                    }
                    mAppoinTaocan.setText(mBookObj.getExamName());
                    mAppoinPhoneNumber.setText(mBookObj.getContact());
                    // Only 1 and 0 map to 是 and 否; other values leave the text unchanged.
                    if (mBookObj.getNeedToNotify() == 1) {
                        mAppoinNeddNofcation.setText("是");
                    } else if (mBookObj.getNeedToNotify() == 0) {
                        mAppoinNeddNofcation.setText("否");
                    }
                    // Gender 1 and 2 map to 男 and 女; other values leave the text unchanged.
                    if (mBookObj.getGender() == 1) {
                        mTextGender.setText("男");
                    } else if (mBookObj.getGender() == 2) {
                        mTextGender.setText("女");
                    }
                    // Submit time is formatted with hours and minutes, and only when present;
                    // otherwise the view keeps its layout text.
                    if (null != mBookObj.getPostTime()) {
                        String submitTime = TimeUtil.getDateYmdHm(mBookObj.getPostTime());
                        mAppoinSubMitTime.setText(submitTime);
                    }

                    mAppoinRemark.setText(mBookObj.getRemark());
                }
            }else {
                // A non-zero ret_code shows the server's message instead of filling fields.
                MainAppLike.makeToast(bookResult.ret_msg);
            }
        }

    }

   //获取预约详情
    private void ebGetBookDetail() {
        // Builds the detail request from the booking id, turns the request key and entity into
        // JSON with PostDataCreator, queues it with addRequest, and shows the loading indicator;
        // onDataResonse hides it again.
        EbGetBookDetailRequest request = new EbGetBookDetailRequest();
        EbGetBookDetailEntity entity = new EbGetBookDetailEntity();
        // The id must be a decimal integer string, or parseInt throws NumberFormatException.
        entity.setBook_id(Integer.parseInt(mBookId));
        // to json
        org.json.JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entity);
        // to request
        addRequest(request, postData);
        setLoadingVisible(true);
    }

}
