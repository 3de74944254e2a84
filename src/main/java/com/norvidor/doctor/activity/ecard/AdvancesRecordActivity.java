/*
 * Shows a paged list of consume records for one card, filtered by a record type and a year, and
 * handles evaluation replies for listed records. Clicking one of three filter buttons or picking a
 * new year clears the list and requests page 1; pull-to-refresh reloads page 1 and "more" asks for
 * the next page. Each request carries its page number and type as tags, and onDataResonse uses
 * them to drop replies for a type no longer selected and to choose between replacing and
 * appending. initUI must run before initManager and initState, since both use the views it finds.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.AdvancesRecordAdapter;
import com.norvidor.doctor.activity.ecard.dialog.AppSelectTimeYiBaoWindow;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.Date;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetConsumeListRequest;
import norvidor.protocal.ecard.request.EbOpEvaluateRequest;
import norvidor.protocal.ecard.request.entity.EbGetConsumeListEntity;

import model.Consume;

public class AdvancesRecordActivity extends YiBaoBaseActivity {
	private final static int KEY_DATATYPE = 1;
	private final static int PAGE_SIZE = 20;
	public static final String EXTRA_MCARD_NO = "cardid";
	public static final String EXTRA_TITLE = "title";
	private TextView mCommTitle;
	private ImageView mCommBack;
	private TextView mTextAll;
	private TextView mTextRefund;
	private TextView mTextExpend;
	private TextView mShowNoData;
	private Button mBtnSelectTime;
	private View mViewTitleBar;
	private PullDownView mPullDownView;
	private AdvancesRecordAdapter mAdvansAdatpter;
	private AppSelectTimeYiBaoWindow mSelectTimeWindow = null;
	/**
	 * Starts at 2 rather than -1 so that initState's selectShow(-1) passes the change check and
	 * issues the first request.
	 */
	private int mDataType = 2;
	private String mMCardNo = null;
	private String mTitle = null;
	/**
	 * Last page number applied to the adapter; onMore asks for the page after it.
	 */
	private int mNowPageNo = 1;

	private void selectShow(int dataType){
		// Clicking the type that is already selected does nothing, so it does not reload.
		if (mDataType != dataType) {
			mDataType = dataType;

			// 显示选择的那个按钮
			mTextAll.setBackgroundResource(dataType == -1 ? R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);
			mTextRefund.setBackgroundResource(dataType == 2 ? R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);
			mTextExpend.setBackgroundResource(dataType == 1 ? R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);

			mPullDownView.notifyComplete(false, false); 
			mAdvansAdatpter.updateData(null, true);
			// The new type's page 1 is fetched with the year currently shown on the button.
			ebGetConsumeList(mMCardNo, mDataType, 1, getSelectTime());
			setLoadingVisible(true);
		}
	}

	private void showSelectTimeWindow() {
		if (mSelectTimeWindow == null) {
			mSelectTimeWindow = new AppSelectTimeYiBaoWindow(this);
			mSelectTimeWindow.setOnSelectItemClickListener(new AppSelectTimeYiBaoWindow.OnSelectItemClickListener() {
				@Override
				public void obtainTiem(String string) {
					// Only a non-null year that differs from the shown one triggers a reload.
					if (string != null && !string.equals(getSelectTime())) {
						mBtnSelectTime.setText(string);
						mPullDownView.notifyComplete(false, false);
						mAdvansAdatpter.updateData(null, true);
						ebGetConsumeList(mMCardNo, mDataType, 1, string);
						setLoadingVisible(true);
					}
				}

			});
		}
		mSelectTimeWindow.showAsDropDown(mBtnSelectTime);
	}

	/**
	 * The button text is the only stored year, and ebGetConsumeList parses it with
	 * Integer.parseInt, so it must be all digits or a NumberFormatException is thrown.
	 */
	private String getSelectTime() {
		return mBtnSelectTime.getText().toString();
	} 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mMCardNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
		mTitle = getIntent().getStringExtra(EXTRA_TITLE);
		if (TextUtils.isEmpty(mTitle)) {
			mTitle = "直付理赔记录";
		}

		// Without a card number the activity finishes before any layout is set.
		if (mMCardNo == null) {
			//非法调用
			finish();
			return;
		}

		setContentView(R.layout.activity_advances_record);
	}

	@Override
	public void initManager() {
		mAdvansAdatpter = new AdvancesRecordAdapter(this);
		mPullDownView.getListView().setAdapter(mAdvansAdatpter);
		mPullDownView.setHideFooter();
		mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

			@Override
			public void onRefresh() { 
				ebGetConsumeList(mMCardNo, mDataType, 1, getSelectTime());
			}

			@Override
			public void onMore() {
				ebGetConsumeList(mMCardNo, mDataType, mNowPageNo+1, getSelectTime());
			}
		});

	}

	@Override
	public void initState() {
		setTitle(mTitle);
		mCommTitle.setText(mTitle);
		// The current year is written to the button before selectShow(-1) reads it for the first
		// request.
		mBtnSelectTime.setText(CommAppUtils.getDateYear(new Date()));
		selectShow(-1);
	}

	@Override
	public void initUI() {
		mViewTitleBar = findViewById(R.id.advances_titlebar);
		mViewTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());

		mCommTitle = (TextView) findViewById(R.id.comm_titleid);
		mCommBack = (ImageView) findViewById(R.id.comm_back);
		mTextAll = (TextView) findViewById(R.id.advances_all);
		mTextRefund = (TextView) findViewById(R.id.advances_refund);
		mTextExpend = (TextView) findViewById(R.id.advances_expend);
		mBtnSelectTime = (Button) findViewById(R.id.select_time);
		mPullDownView = (PullDownView) findViewById(R.id.advances_listview);
		mShowNoData = (TextView) findViewById(R.id.show_no_data);

		mCommBack.setOnClickListener(this);
		mTextAll.setOnClickListener(this);
		mTextRefund.setOnClickListener(this);
		mTextExpend.setOnClickListener(this);
		mBtnSelectTime.setOnClickListener(this);
		mCommTitle.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mTextAll) {
			selectShow(-1);
		}else if (v == mTextRefund) {
			selectShow(2);
		}else if (v == mTextExpend) {
			selectShow(1);
		}else if (v == mCommBack || v == mCommTitle) {
			finish();
		}else if (v == mBtnSelectTime) {
			showSelectTimeWindow();
		}
	}

	public void ebGetConsumeList(String mcNo, int flag, int pageNo, String getYear) {
		EbGetConsumeListRequest request = new EbGetConsumeListRequest();

		// The untagged slot holds the page number and the KEY_DATATYPE slot holds the type; both
		// come back on the result.
		request.setTag(Integer.valueOf(pageNo));
		request.setTag(KEY_DATATYPE, Integer.valueOf(flag));

		EbGetConsumeListEntity entity = new EbGetConsumeListEntity();
		entity.setMc_no(mcNo);
		entity.setGet_year(Integer.parseInt(getYear));
		entity.setGet_flag(flag);
		entity.setPage_no(pageNo);
		entity.setPage_size(PAGE_SIZE);

		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
	}

	@Override
	public void onDataResonse(BaseHttpResult baseResult) {
		if (baseResult == null) {
			return;
		}
		if (baseResult instanceof EbGetConsumeListRequest.Result) {
			setLoadingVisible(false);

			EbGetConsumeListRequest.Result result = (EbGetConsumeListRequest.Result )baseResult;

			int pageNo = ((Integer ) result.getTag()).intValue();
			int dataType = (Integer) result.getTag(KEY_DATATYPE);

			// A reply with a non-zero ret_code, or one for a type the user has since left, leaves
			// the adapter unchanged but still updates the empty view and the footer below.
			if ((result.ret_code == 0) && (mDataType == dataType)) {
				mNowPageNo = pageNo;
				// Page 1 replaces the list; any later page is added to it.
				boolean isFirst = (pageNo == 1);
				mAdvansAdatpter.updateData(result.mConsumeList, isFirst);
			}

			int count = mAdvansAdatpter.getCount();
			mShowNoData.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
			mPullDownView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);

			//  用总的列表个数求总页数
			int totalPage = (count == PAGE_SIZE * mNowPageNo)?mNowPageNo+1:mNowPageNo;
			mPullDownView.notifyComplete(true, totalPage>mNowPageNo);
		}

		if (baseResult instanceof EbOpEvaluateRequest.Result) {
			EbOpEvaluateRequest.Result result = (EbOpEvaluateRequest.Result) baseResult;
			setLoadingVisible(false);
			// The tag is cast to the Consume being evaluated, which is changed in place.
			Consume consume = (Consume) result.getTag();
			if (result.ret_code == 0) {

				// Status 1 is set on the record itself, so notifyDataSetChanged redraws that row
				// without refetching.
				consume.setUeStatus((short) 1);
				mAdvansAdatpter.closeDialog();
				mAdvansAdatpter.notifyDataSetChanged();

				// Toast显示任务得分
				if (!EcardListHelper.getInstance().isHideTaskScore()) {
					// The score toast appears only when scores are not hidden and the score is
					// above zero.
					if (result.task_score > 0) {
						MainAppLike.showToastCenter("恭喜,收获" + result.task_score + "积分～");
					}
				}
			} else {
				MainAppLike.makeToast("评论失败");
			}
		}
	}
}
