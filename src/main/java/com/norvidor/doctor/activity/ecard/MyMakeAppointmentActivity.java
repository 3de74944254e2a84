/*
 * Shows the user's bookings in a pull-down list, fetched from the server page by page with the
 * newest first, and filtered on the device by a status tab. Each fetched page is stored in
 * mBookdetailList by onDataResonse. getList then picks the rows for the selected tab, and update
 * or the response handler gives them to the adapter and switches between the list and the
 * empty-data view. Tapping a tab only re-filters rows already loaded and sends no request.
 * Refresh, load-more, a returning child screen and a successful cancel-booking response all go
 * back through ebGetBookList.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.MyMakeAppointmentAdapter;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetBookListRequest;
import norvidor.protocal.ecard.request.EbTerminateBookRequest;
import norvidor.protocal.ecard.request.entity.EbGetBookListEntity;

import model.Book;

public class MyMakeAppointmentActivity extends YiBaoBaseActivity{

	private PullDownView  mPullDownView;
	private ListView mMakeAppointmentListview;
	private TextView mTextAllData;
	private TextView mSubMintted;//待受理
	private TextView mCepted;//已受理
	private TextView mCancel;//已取消
	private TextView mFinish;//成功
	private TextView mTextMakePhysicexamination;//预定体检
	private TextView mTextMakeRecuperate;//预定康养
	/**
	 * Label of the selected status tab. onClick, getList and updataTextSelect compare against
	 * these exact strings, so a label must be spelled the same in all three.
	 */
	private String mAppointmentBtn = "全部";
	private MyMakeAppointmentAdapter mMakeAdatpter;
	/**
	 * Every booking fetched so far across pages, unfiltered; page 1 replaces it and later pages
	 * append. It is created in initState.
	 */
	private List<Book> mBookdetailList;
	private View mViewAppointmentNoData;
	/**
	 * Last page number the server answered with rows; load-more asks for this plus one.
	 */
	private int mPageno = 1;
	private static final int PAGESIZE = 20;
	
	@Override
	public void onClick(View v) {
		// The five status tabs set the label, re-filter the loaded rows, recolor the tabs and
		// return; the last two views open other screens instead.
		if (v == mTextAllData) {
			mAppointmentBtn = "全部";
			update();
			updataTextSelect(mAppointmentBtn);
			return;
		}
		if (v == mSubMintted) {
			mAppointmentBtn = "待受理";
			update();
			updataTextSelect(mAppointmentBtn);
			return;
		}
		if (v == mCepted) {
			mAppointmentBtn = "已受理";
			update();
			updataTextSelect(mAppointmentBtn);
			return;
		}
		if (v == mCancel) {
			mAppointmentBtn = "已取消";
			update();
			updataTextSelect(mAppointmentBtn);
			return;
		}
		if (v == mFinish) {
			mAppointmentBtn = "成功";
			update();
			updataTextSelect(mAppointmentBtn);
			return;
		}
		if (v == mTextMakePhysicexamination) {
			Intent makeHealExamIntent = new Intent(this,HealthExaminationActivity.class);
	    	startActivity(makeHealExamIntent);
		}
		if (v == mTextMakeRecuperate) {
	    	Intent makeHealNurseIntent = new Intent(this,HealthNursingActivity.class);
	    	startActivity(makeHealNurseIntent);
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_make_appointment);
	}

	@Override
	public void initState() {
		setTitle("我的预约");
		setTitleBarVisible(true);
		ebGetBookList(1);
		updataTextSelect(mAppointmentBtn);
		mBookdetailList = new ArrayList<Book>();
		
		// Header and footer start hidden; onDataResonse reports each finished load through
		// notifyComplete.
		mPullDownView.setHideHeader();
		mPullDownView.setHideFooter();
	}

	
	@Override
	public void initUI() {
		// The list view comes from the PullDownView rather than from the layout, and initManager
		// sets its adapter, so this must run before initManager.
		mPullDownView = (PullDownView) findViewById(R.id.make_appointment_listview);
		mMakeAppointmentListview = mPullDownView.getListView();
		mTextAllData = (TextView) findViewById(R.id.mymakel_all);
		mSubMintted = (TextView) findViewById(R.id.mymakel_Submitted);
		mCepted = (TextView) findViewById(R.id.mymakel_ccepted);
		mCancel = (TextView) findViewById(R.id.mymakel_mCancel);
		mFinish = (TextView) findViewById(R.id.mymakel_mfinish);
		mTextMakePhysicexamination = (TextView) findViewById(R.id.make_physicexamination);
		mTextMakeRecuperate = (TextView) findViewById(R.id.make_recuperatess);
		mViewAppointmentNoData = findViewById(R.id.show_no_data);
		
		mTextAllData.setOnClickListener(this);
		mSubMintted.setOnClickListener(this);
		mCepted.setOnClickListener(this);
		mCancel.setOnClickListener(this);
		mFinish.setOnClickListener(this);
		mTextMakePhysicexamination.setOnClickListener(this);
		mTextMakeRecuperate.setOnClickListener(this);
		
		// Refresh reloads page 1; load-more asks for mPageno + 1, e.g. page 3 after page 2. The
		// static helpers let this anonymous listener reach the private request method.
		mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

			@Override
			public void onRefresh() {
				loadBookPage(MyMakeAppointmentActivity.this, 1);
			}
			
			@Override
			public void onMore() {
				loadBookPage(MyMakeAppointmentActivity.this,getPageNo(MyMakeAppointmentActivity.this) + 1);
			}
		});
	}
	
	@Override
	public void initManager() {
		mMakeAdatpter = new MyMakeAppointmentAdapter(this);
		mMakeAppointmentListview.setAdapter(mMakeAdatpter);
		mMakeAppointmentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Indexes the same filtered list that was given to the adapter, using position
				// minus one, so the first data row is expected at list position 1.
				List<Book> mBooklist = getList();
				if (mBooklist != null && mBooklist.size() > 0){
					Book bookPosition = mBooklist.get(position - 1);
					// Rows without a group id open nothing; otherwise the booking id and group id
					// are passed as extras to the detail screen.
					if (bookPosition.getGroupId() != null) {
						if (bookPosition.getGroupId().equals("10000011")) {
							Intent mDoctorBook = new Intent(MyMakeAppointmentActivity.this, MakeAppointmentgMessageActivity.class);
							mDoctorBook.putExtra("bookid", getList().get(position - 1).getBookId() + "");
							mDoctorBook.putExtra("mBookObjTag",bookPosition.getGroupId());
							startActivity(mDoctorBook);
						    
						}else{
							Intent mbookObj = new Intent(MyMakeAppointmentActivity.this, MakeAppointmentgMessageActivity.class);
							mbookObj.putExtra("bookid", getList().get(position - 1).getBookId() + "");
							mbookObj.putExtra("mBookObjTag",bookPosition.getGroupId());
							startActivity(mbookObj);
						}
						
					}
				}
			}
			
		});
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 0 with RESULT_OK reloads page 1, which replaces the loaded rows.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			ebGetBookList(1);
		}
	}
	
	/**
	 * Re-filters the loaded rows for the current tab. When the filter leaves nothing, the
	 * empty-data view is shown in place of the list, e.g. for a tab whose state matches no loaded
	 * booking.
	 */
	public void update(){
		mMakeAdatpter.updateData(getList());
		int status = getList().size();
		mViewAppointmentNoData.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
		mPullDownView.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * The tab whose label matches gets blue text and a filled background; the rest get gray text
	 * and a white background. Exactly one matches when one of the five labels is passed.
	 */
	private void updataTextSelect(String btnDataFlag) {
		int selectColor = getResources().getColor(R.color.textcolor_blue);
		int normalColor = getResources().getColor(R.color.new_bg_shallow_gray);
		
		mTextAllData.setTextColor(btnDataFlag.equals("全部") ? selectColor : normalColor);
		mSubMintted.setTextColor(btnDataFlag.equals("待受理") ? selectColor : normalColor);
		mCepted.setTextColor(btnDataFlag.equals("已受理") ? selectColor : normalColor);
		mCancel.setTextColor(btnDataFlag.equals("已取消") ? selectColor : normalColor);
		mFinish.setTextColor(btnDataFlag.equals("成功") ? selectColor : normalColor);
		
		mTextAllData.setBackgroundResource(btnDataFlag.equals("全部")? R.drawable.new_common_button_bg:R.drawable.new_common_button_whitlebg);
		mSubMintted.setBackgroundResource(btnDataFlag.equals("待受理")? R.drawable.new_common_button_bg:R.drawable.new_common_button_whitlebg);
		mCepted.setBackgroundResource(btnDataFlag.equals("已受理")? R.drawable.new_common_button_bg:R.drawable.new_common_button_whitlebg);
		mCancel.setBackgroundResource(btnDataFlag.equals("已取消")? R.drawable.new_common_button_bg:R.drawable.new_common_button_whitlebg);
		mFinish.setBackgroundResource(btnDataFlag.equals("成功")? R.drawable.new_common_button_bg:R.drawable.new_common_button_whitlebg);
		
	}
	
	/**
	 * Always returns a non-null list. For the all tab it returns mBookdetailList itself, not a
	 * copy. The status tabs keep rows whose state is 1, 2, 4 or 5 respectively, so any other state
	 * appears only under the all tab. An unknown label yields an empty list.
	 */
	public List<Book> getList() {
		List<Book> myBookList = new ArrayList<Book>();
		
		if (mBookdetailList == null || mBookdetailList.size()<=0) {
			return myBookList;
		}
		//全部
		if(mAppointmentBtn.equals("全部")){
			myBookList = mBookdetailList;
		}
		//待受理
		if (mAppointmentBtn.equals("待受理")) {
			for (Book book : mBookdetailList) {
				if(book.getState() == 1){
					myBookList.add(book);
				}
			}
		}
		
		if(mAppointmentBtn.equals("已受理")){
			for (Book book : mBookdetailList) {
				if(book.getState() == 2){
					myBookList.add(book);
				}
			}
		}
		
		if(mAppointmentBtn.equals("已取消")){
			for (Book book : mBookdetailList) {
				if(book.getState() == 4){
					myBookList.add(book);
				}
			}
				
		}
		
		if(mAppointmentBtn.equals("成功")){
			for (Book book : mBookdetailList) {
				if(book.getState() == 5){
					myBookList.add(book);
				}
			}
				
		}
		return myBookList;
		
	}
	
	
	private void ebGetBookList(int pageno){
		
		EbGetBookListRequest request =  new EbGetBookListRequest();
		// The page number travels as the request tag so the response handler knows which page came
		// back.
		request.setTag(pageno);
		
		EbGetBookListEntity entity = new EbGetBookListEntity();
		// Rows are sorted by time descending, PAGESIZE per page.
		entity.setSort_column("time");
		entity.setSort_type("DESC");
		entity.setPage_no(pageno);
		entity.setPage_size(PAGESIZE);
		
		PostDataCreator mCreator = new PostDataCreator();
		org.json.JSONObject mPostData = mCreator.getPostData(request.getKey(), entity);
		addRequest(request, mPostData);
		// The loading indicator is hidden again when the list response arrives.
		setLoadingVisible(true);
		
	}
	
	@Override
	public void onDataResonse(BaseHttpResult result) {
		if(result != null){
			
			if (result instanceof EbGetBookListRequest.Result) {
				EbGetBookListRequest.Result resultData= (EbGetBookListRequest.Result)result;
				setLoadingVisible(false);
				boolean isShowNoData = false;
				List<Book> mBook = resultData.mBook;
				// The tag holds the page number set in ebGetBookList.
				int myPageno = (Integer) resultData.getTag();
				if(resultData.ret_code == 0){
					// An empty page leaves mPageno and the loaded rows unchanged; the empty view
					// appears only when nothing had been loaded before.
					if (mBook == null || mBook.size() <=0) {
						if (mBookdetailList.isEmpty()) {
							mViewAppointmentNoData.setVisibility(View.VISIBLE);
						}
						mPullDownView.notifyComplete(true, false);
					}else{
						mPageno = myPageno;
						// Page 1 replaces all rows, so a refresh or a reload after cancelling does
						// not duplicate bookings.
						boolean isFirst = mPageno == 1;
						if (isFirst) {
							mBookdetailList.clear();
							
						}
						mBookdetailList.addAll(mBook);
						mMakeAdatpter.updateData(getList());
						int status = getList().size();
						mViewAppointmentNoData.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
						mPullDownView.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
						// Compares the filtered count with full pages: after page 2, 40 rows gives
						// true and 37 rows gives false.
						isShowNoData = status == PAGESIZE * mPageno;
						mPullDownView.notifyComplete(true, isShowNoData);
					}
				}else{
					MainAppLike.makeToast(resultData.ret_msg);
					// On a server error the rows stay as they were and the same full-page check is
					// passed on.
					mPullDownView.notifyComplete(true, getList().size() == PAGESIZE * mPageno);
				}
			}
			
			if (result instanceof EbTerminateBookRequest.Result) {
				EbTerminateBookRequest.Result resultData= (EbTerminateBookRequest.Result)result;
				if(resultData.ret_code == 0){
					// After a successful cancel, the adapter's dialog is closed and page 1 is
					// reloaded to show the new state.
					mMakeAdatpter.closeDialog();
					mMakeAdatpter.notifyDataSetChanged();
					ebGetBookList(1);
					MainAppLike.makeToast("取消预约成功");
				}else{
					MainAppLike.makeToast(resultData.ret_msg);
				}
			}
		}
	}

	/**
	 * Static bridges the pull-down listener uses to read the page number and to send a request on
	 * a given activity instance.
	 */
	public static int getPageNo(MyMakeAppointmentActivity myMakeAppointmentActivity) {
		return myMakeAppointmentActivity.mPageno;
	}

	public static void loadBookPage(MyMakeAppointmentActivity myMakeAppointmentActivity, int pageno) {
		myMakeAppointmentActivity.ebGetBookList(pageno);
	}
	
	
}
