/*
 * Shows the details of one booking and lets the user close it or mark a linked calendar entry as
 * done. onCreate reads three int extras, each defaulting to -1, and finishes early when the
 * booking id is missing. initState posts the detail request using mBookID, so it relies on
 * onCreate having run first. Responses come back through onDataResonse, which tells the detail
 * result apart from the calendar-update result by its type. Both requests show the loading
 * indicator, and each response type hides it again.
 */
package com.norvidor.doctor.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetBookDetailRequest;
import norvidor.protocal.ecard.request.entity.EbGetBookDetailEntity;
import norvidor.protocal.user.request.JbuUpdateHealthCalendarStateRequest;
import norvidor.protocal.user.request.entity.JbuUpdateHealthCalendarStateEntity;

import model.Book;

public class NursingBookActivity extends YiBaoBaseActivity {

    /**
     * Intent extra key for the booking id; the calendar id and state are read with the literal
     * keys "CALENDAR_ID" and "CALENDAR_STATE" instead.
     */
    public static final String EXTRA = "book_id";
    private int mBookID;
    /**
     * -1 means no calendar entry was passed in; onClick then only closes the screen.
     */
    private int mCalendarID;
    /**
     * Only 0 leads to an update request in onClick; any other value, including the -1 default,
     * just closes.
     */
    private int mCalendarState;

    private TextView mTextName;
    private TextView mTextInstitutions;
    private TextView mTextAddress;
    private TextView mTextHouseType;
    private TextView mTextRoomType;
    private TextView mTextRoomNum;
    private TextView mTextPeopleNum;
    private TextView mTextInDate;
    private TextView mTextOutDate;
    private View mBtnOK;

    /**
     * A null book leaves every view as laid out. The room and person counts go through
     * ValueCast.intToString, and the check-in and check-out times through TimeUtil.getDateYmd.
     */
    private void updateInfo(Book book) {
        if (book!=null){
            mTextName.setText(book.getName());
            mTextInstitutions.setText(book.getExamUnit());
            mTextAddress.setText(book.getExamAddr());
            mTextHouseType.setText(book.getHouseType());
            mTextRoomType.setText(book.getRoomType());
            mTextRoomNum.setText(ValueCast.intToString(book.getRoomNum()));
            mTextPeopleNum.setText(ValueCast.intToString(book.getPersonNum()));
            mTextInDate.setText(TimeUtil.getDateYmd(book.getCheckinTime()));
            mTextOutDate.setText(TimeUtil.getDateYmd(book.getCheckoutTime()));
        }
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

        setTitle("疗养预约");
        setTitleBarVisible(true);

        EbGetBookDetailRequest request = new EbGetBookDetailRequest();
        EbGetBookDetailEntity entity = new EbGetBookDetailEntity();
        entity.setBook_id(mBookID);

        // The body is built by PostDataCreator from the request key and the entity holding only
        // the booking id.
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);

    }

    @Override
    public void initUI() {

        mTextName = (TextView) findViewById(R.id.name);
        mTextInstitutions = (TextView) findViewById(R.id.institutions);
        mTextAddress = (TextView) findViewById(R.id.address);
        mTextHouseType = (TextView) findViewById(R.id.house_type);
        mTextRoomType = (TextView) findViewById(R.id.room_type);
        mTextRoomNum = (TextView) findViewById(R.id.room_num);
        mTextPeopleNum = (TextView) findViewById(R.id.people_num);
        mTextInDate = (TextView) findViewById(R.id.in_date);
        mTextOutDate = (TextView) findViewById(R.id.out_date);
        mBtnOK = findViewById(R.id.btn_ok);
        // The activity is its own listener, so each click is routed to onClick below.
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOK){

            if (mCalendarID == -1) {
                finish();
                return;
            }

            // Example: with CALENDAR_ID 12 and CALENDAR_STATE 0, this posts id "12" with state 1.
            // The screen stays open until the response finishes it.
            if (mCalendarState == 0) {
                JbuUpdateHealthCalendarStateRequest request = new JbuUpdateHealthCalendarStateRequest();
                JbuUpdateHealthCalendarStateEntity entity = new JbuUpdateHealthCalendarStateEntity();
                entity.setHealth_calendar_id(String.valueOf(mCalendarID));
                entity.setCalendar_state(1);

                addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
                setLoadingVisible(true);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any missing extra becomes -1.
        mBookID = getIntent().getIntExtra(EXTRA, -1);
        mCalendarID = getIntent().getIntExtra("CALENDAR_ID", -1);
        mCalendarState = getIntent().getIntExtra("CALENDAR_STATE", -1);

        // Returning before setContentView means no layout is ever set when the booking id is
        // missing.
        if (mBookID == -1){
            finish();
            return;
        }

        setContentView(R.layout.activity_nursing_book);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

        if (result != null) {
            // A non-zero ret_code hides the loader but fills nothing, so the fields stay empty
            // with no message.
            if (result instanceof EbGetBookDetailRequest.Result) {
                setLoadingVisible(false);

                EbGetBookDetailRequest.Result r = ((EbGetBookDetailRequest.Result) result);
                if (r.ret_code == 0) {
                    updateInfo(r.mBookObj);
                }
            }

            if (result instanceof JbuUpdateHealthCalendarStateRequest.Result) {
                setLoadingVisible(false);

                JbuUpdateHealthCalendarStateRequest.Result r = ((JbuUpdateHealthCalendarStateRequest.Result) result);

                // On success a toast is shown and the screen closes. Any other code toasts a
                // failure and keeps the screen open, so the button can be pressed again.
                if (r.ret_code == 0) {
                    MainAppLike.makeToast("完成");
                    finish();
                    return;
                }

                MainAppLike.makeToast("失败");

            }
        }
    }
}
