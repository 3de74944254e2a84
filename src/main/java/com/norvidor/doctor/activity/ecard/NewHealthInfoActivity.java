/*
 * Shows health information articles in a pull-down list, one category at a time, loaded from the
 * server in pages of PAGE_SIZE. A category tap goes through showTypelist, which clears the adapter
 * and requests page 1. The pull-down listener requests page 1 again or the next page of the
 * current category. Each request carries its page and category as tags, and onDataResonse drops
 * results whose category no longer equals mInfoType. Opening an article records it as read locally
 * and notifies HealthDataHelper, while an observer on that helper refreshes a row's collected
 * marker.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.HealthInfoNewlistAdapter;
import com.norvidor.doctor.data.HealthDataHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.entity.HealthInfoWrap;
import com.norvidor.doctor.provider.HealthInfoManager;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetHealthyListRequest;
import norvidor.protocal.ecard.request.entity.EbGetHealthyListEntity;

import model.HealthyInfo;
import model.HealthyInfoAndRecommend;

/**
 * 健康资讯列表
 */
public class NewHealthInfoActivity extends YiBaoBaseActivity {
	/**
	 * Intent extra naming the category to show first; when it is absent, DATA_ALL is used.
	 */
	public static final String EXTRA_TYPE = "data_type";
	
	/**
	 * Category codes sent as info_type and compared with the category tag on responses.
	 */
	private static final int DATA_ALL = -1;
	private static final int DATA_HEALTH_LIFE = 1;
	private static final int DATA_BISEXUAL = 3;
	private static final int DATA_MENTAL_HEALTH = 4;
	private static final int DATA_HEALTH = 5;
	private static final int DATA_BABY = 10;
	public static final int DATA_WEIGHT_LOSS = 11;
	private static final int DATA_TUMOUR = 12;
	/**
	 * Starting value of mInfoType that matches no tab, so the first showTypelist call always
	 * loads.
	 */
	private static final int DATA_NONE = -2;
	
	/**
	 * Key of the second request tag, which holds the category.
	 */
	private static final int KEY_INFOTYPE = 1;
	
	private static final int PAGE_SIZE = 20;
	private PullDownView mPullDownView;
	private TextView mTextAll;// 全部
	private TextView mTextHealth;// 健康
	private TextView mTextChronicDisease;// 慢性病
	private TextView mTextBaby;// 婴儿
	private TextView mTextWeightLoss;//减肥
	private TextView mTextBisexual;//两性
	private TextView mTextTumour;//肿瘤
	private TextView mTextMentalHealth;//心理健康
	private View mShowNoData;
	
	
	/**
	 * Category currently shown; a list response is applied only when its tagged category equals
	 * this.
	 */
	private int mInfoType = DATA_NONE;
	private String mKeyWord = "";
	/**
	 * Last page applied to the adapter; 0 before any result.
	 */
	private int mNowPageNo = 0;
	private HealthInfoNewlistAdapter mNewlistAdapter;
	/**
	 * Kept so that onDestroy can remove this same observer from HealthDataHelper.
	 */
	private Observer mObserver;
	
	private int mDefaultType = DATA_ALL;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		mDefaultType = intent.getIntExtra(EXTRA_TYPE, DATA_ALL);
		setContentView(R.layout.activity_healthinfo_new);

	}

	@Override
	public void initState() {
		setTitle("健康资讯");
		setTitleBarVisible(true);
		// Relies on the adapter from initManager and the views from initUI, since showTypelist
		// uses both.
		showTypelist(mDefaultType);
	}
	
	@Override
	public void initUI() {
		mTextAll = (TextView) findViewById(R.id.healthinfo_all);
		mTextHealth = (TextView) findViewById(R.id.healthinfo_health);
		mTextChronicDisease = (TextView) findViewById(R.id.healthinfo_chronicdisease);
		mTextBaby = (TextView) findViewById(R.id.healthinfo_boby);
		mTextWeightLoss = (TextView) findViewById(R.id.healthinfo_weight_loss);
		mTextBisexual = (TextView) findViewById(R.id.healthinfo_bisexual);
		mTextTumour = (TextView) findViewById(R.id.healthinfo_tumour);
		mTextMentalHealth = (TextView) findViewById(R.id.healthinfo_mental_health);
		mPullDownView = (PullDownView) findViewById(R.id.main_helath_info_list);
		mShowNoData = findViewById(R.id.show_no_data);
		mTextAll.setOnClickListener(this);
		mTextHealth.setOnClickListener(this);
		mTextChronicDisease.setOnClickListener(this);
		mTextBaby.setOnClickListener(this);
		mTextWeightLoss.setOnClickListener(this);
		mTextBisexual.setOnClickListener(this);
		mTextTumour.setOnClickListener(this);
		mTextMentalHealth.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each tab passes its code to showTypelist; tapping the tab already shown does nothing
		// there.
		if (v == mTextAll) {
			showTypelist(DATA_ALL);
		}
		if (v == mTextHealth) {
			showTypelist(DATA_HEALTH);
		}
		if (v == mTextChronicDisease) {
			showTypelist(DATA_HEALTH_LIFE);
		}
		if (v == mTextBaby) {
			showTypelist(DATA_BABY);
		}
		if (v == mTextWeightLoss) {
			showTypelist(DATA_WEIGHT_LOSS);
		}
		if (v == mTextBisexual) {
			showTypelist(DATA_BISEXUAL);
		}
		if (v == mTextTumour) {
			showTypelist(DATA_TUMOUR);
		}
		if (v == mTextMentalHealth) {
			showTypelist(DATA_MENTAL_HEALTH);
		}
	}
	
	@Override
	public void initManager() {
		mNewlistAdapter = new HealthInfoNewlistAdapter(this);
		ListView lit = mPullDownView.getListView();
		lit.setAdapter(mNewlistAdapter);
		lit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions are one ahead of adapter items, and a null item is ignored.
				int pos = position - 1;
				HealthyInfo item = getNewlistAdapter(NewHealthInfoActivity.this).getItem(pos);
				if(null != item){
					startActivity(HealthInfoDetailActivity.getLauncherIntent(NewHealthInfoActivity.this, new HealthInfoWrap(String.valueOf(item.getInfoId()), item.getInfoTitle(), item.getInfoContent(), item.getInfoHeadImg())));
					// Records the article as read for the current user, then updates the row and
					// notifies HealthDataHelper so its other observers learn of it.
					HealthInfoManager.insert(NewHealthInfoActivity.this
							,UserStateHelper.getInstance().getUserId()
							,item.getInfoId()
							,item.getInfoType());
					// 修改已读状态
					getNewlistAdapter(NewHealthInfoActivity.this).updateHealthInfoRead(item.getInfoId());
					HealthDataHelper.getInstance().notifyHealthInfoRead(item.getInfoId());
				}
			}
		});
		// The footer starts hidden; notifyComplete updates the pull state after each load.
		mPullDownView.setHideFooter();
		mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

			@Override
			public void onRefresh() {
				loadHealthyList(NewHealthInfoActivity.this,getInfoType(NewHealthInfoActivity.this), getKeyWord(NewHealthInfoActivity.this), 1);
			}

			@Override
			public void onMore() {
				// Load-more asks for mNowPageNo + 1 of the current category, e.g. page 3 after
				// page 2.
				loadHealthyList(NewHealthInfoActivity.this,getInfoType(NewHealthInfoActivity.this), getKeyWord(NewHealthInfoActivity.this), getNowPageNo(NewHealthInfoActivity.this) + 1);
			}
		});
		mObserver = new Observer() {
			@Override
			public void update(Observable observable, Object data) {
				// Only Integer notifications equal to 22 are handled; the helper supplies the
				// affected article id through getOpHealthInfoId.
				if(null != data && data instanceof Integer){
					Integer state = (Integer) data;
					if(22 == state.intValue()){
						String hid = HealthDataHelper.getInstance().getOpHealthInfoId();
						getNewlistAdapter(NewHealthInfoActivity.this).updateCollected(hid);
					}
				}
			}
		};
		// Registered here and removed in onDestroy; otherwise the helper returned by getInstance
		// would keep holding this observer after the activity is gone.
		HealthDataHelper.getInstance().addObserver(mObserver);
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		if(null != result){
			if(result instanceof EbGetHealthyListRequest.Result){
				EbGetHealthyListRequest.Result healthylist = (EbGetHealthyListRequest.Result) result;
				setLoadingVisible(false);
				boolean isFirstPage = false;
				int pageNo = (Integer)healthylist.getTag();
				// The category tag lets a late response for an earlier tab be skipped, e.g. page 1
				// of category 5 arriving after the user switched to category 10.
				int typeNo = (Integer)healthylist.getTag(KEY_INFOTYPE);
				if (healthylist.ret_code == 0 && typeNo == mInfoType) {
					mNowPageNo = pageNo;
					isFirstPage = pageNo == 1;
					//设置读取状态
					List<HealthyInfoAndRecommend> list = HealthInfoManager.setHealthInfoReadStatus(this, healthylist.mHeathyInfoList);
					// isFirstPage is true only for page 1, the same flag showTypelist passes when
					// it clears the adapter.
					mNewlistAdapter.updateData(list, isFirstPage);
				}
				// Runs even when the response was skipped or failed, so the empty view and pull
				// state follow whatever the adapter holds.
				int showCount = mNewlistAdapter.getCount();
				mShowNoData.setVisibility(showCount == 0? View.VISIBLE: View.GONE);
				// Full-page check: after page 2, 40 items gives true and 35 gives false.
				mPullDownView.notifyComplete(true, showCount == PAGE_SIZE*mNowPageNo);
			}
		}
	}

	/**
	 * Does nothing when the category is unchanged. Otherwise it resets the pull state, empties the
	 * adapter and requests page 1 with the loading indicator shown. mNowPageNo keeps its old value
	 * until a matching response arrives.
	 */
	public void showTypelist(int infoType) {
		if(mInfoType != infoType){
			mInfoType = infoType;
			updataTextSelect(mInfoType);
			mPullDownView.notifyComplete(false, false);
			mNewlistAdapter.updateData(null, true);
			loadHealthyList(NewHealthInfoActivity.this,mInfoType,mKeyWord,1);
			setLoadingVisible(true);
		}
	}
	
	/**
	 * The tab whose code equals type gets blue text and a filled background; every other tab gets
	 * black text and a white background.
	 */
	private void updataTextSelect(int type) {
		int selectColor = getResources().getColor(R.color.textcolor_blue);
		int normalColor = getResources().getColor(R.color.textcolor_black);
		
		mTextAll.setBackgroundResource(type == DATA_ALL? R.drawable.new_common_button_bg:R.drawable.new_common_button_whitlebg);
		mTextAll.setTextColor(type == DATA_ALL ? selectColor : normalColor);
		
		mTextHealth.setBackgroundResource(type == DATA_HEALTH? R.drawable.new_common_button_bg:R.drawable.new_common_button_whitlebg);
		mTextHealth.setTextColor(type == DATA_HEALTH ? selectColor : normalColor);
		
		mTextChronicDisease.setBackgroundResource(type == DATA_HEALTH_LIFE? R.drawable.new_common_button_bg:R.drawable.new_common_button_whitlebg);
		mTextChronicDisease.setTextColor(type == DATA_HEALTH_LIFE ? selectColor : normalColor);
		
		mTextBaby.setBackgroundResource(type == DATA_BABY? R.drawable.new_common_button_bg:R.drawable.new_common_button_whitlebg);
		mTextBaby.setTextColor(type == DATA_BABY ? selectColor : normalColor);
		
		mTextWeightLoss.setBackgroundResource(type == DATA_WEIGHT_LOSS? R.drawable.new_common_button_bg:R.drawable.new_common_button_whitlebg);
		mTextWeightLoss.setTextColor(type == DATA_WEIGHT_LOSS ? selectColor : normalColor);
		
		mTextBisexual.setBackgroundResource(type == DATA_BISEXUAL? R.drawable.new_common_button_bg:R.drawable.new_common_button_whitlebg);
		mTextBisexual.setTextColor(type == DATA_BISEXUAL ? selectColor : normalColor);
		
		mTextTumour.setBackgroundResource(type == DATA_TUMOUR? R.drawable.new_common_button_bg:R.drawable.new_common_button_whitlebg);
		mTextTumour.setTextColor(type == DATA_TUMOUR ? selectColor : normalColor);
		
		mTextMentalHealth.setBackgroundResource(type == DATA_MENTAL_HEALTH? R.drawable.new_common_button_bg:R.drawable.new_common_button_whitlebg);
		mTextMentalHealth.setTextColor(type == DATA_MENTAL_HEALTH ? selectColor : normalColor);
		
	}

	/**
	 * 获得健康资讯列表
	 */
	private void ebGetHealthyList(int infoType,String keyWord,int pageNo){
		EbGetHealthyListRequest request = new EbGetHealthyListRequest();
		// The untagged value is the page number and the KEY_INFOTYPE value is the category;
		// onDataResonse reads both back.
		request.setTag(pageNo);
		request.setTag(KEY_INFOTYPE, infoType);
		EbGetHealthyListEntity entity = new EbGetHealthyListEntity();
		entity.setInfo_type(infoType);
		entity.setKey_word(keyWord);
		entity.setPage_no(pageNo);
		entity.setPage_size(PAGE_SIZE);
		
		PostDataCreator mCreator = new PostDataCreator();
		org.json.JSONObject mPostData = mCreator.getPostData(request.getKey(), entity);
		addRequest(request, mPostData);
	}
	
	@Override
	public void onDestroy() {
		// The observer is removed before super.onDestroy, while mObserver still refers to the
		// registered instance.
		HealthDataHelper.getInstance().deleteObserver(mObserver);
		super.onDestroy();
	}
	
	/**
	 * Static accessors the anonymous listeners use to read this activity's state and send list
	 * requests.
	 */
	public static int getInfoType(NewHealthInfoActivity newHealthInfoActivity) {
		return newHealthInfoActivity.mInfoType;
	}
	
	public static String getKeyWord(NewHealthInfoActivity newHealthInfoActivity) {
		return newHealthInfoActivity.mKeyWord;
	}
	
	public static HealthInfoNewlistAdapter getNewlistAdapter(NewHealthInfoActivity newHealthInfoActivity) {
		return newHealthInfoActivity.mNewlistAdapter;
	}
	
	public static int getNowPageNo(NewHealthInfoActivity newHealthInfoActivity) {
		return newHealthInfoActivity.mNowPageNo;
	}
	
	public static void loadHealthyList(NewHealthInfoActivity newHealthInfoActivity,int infoType,String keyWord,int pageNo) {
		newHealthInfoActivity.ebGetHealthyList(infoType, keyWord, pageNo);
	}
	
}
