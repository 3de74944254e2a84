/*
 * Shows a paged, filterable list of partner hospitals and opens a detail screen for the one the
 * user taps. Three popup lists (province, level, type) are filled from replies to lookup requests
 * sent in initState. Picking an entry maps its display name back to an id, reloads page 1 with the
 * three ids and closes the popups. Every server reply arrives in onDataResonse, which tells
 * replies apart by result class. initState uses adapters made in initManager, which uses views
 * made in initUI, so they must run in that order.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.PopListAdapter;
import com.norvidor.doctor.activity.ecard.adapter.RetailShopListAdapter;
import com.norvidor.doctor.activity.ecard.dialog.AppPopWindow;
import com.norvidor.doctor.common.AnimHelper;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.GlobalManager;
import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetCityListRequest;
import norvidor.protocal.ecard.request.EbGetHospitalListRequest;
import norvidor.protocal.ecard.request.EbGetRsTagListRequest;
import norvidor.protocal.ecard.request.EbGetRsTagListTypeRequest;
import norvidor.protocal.ecard.request.entity.EbGetCityArryListEntity;
import norvidor.protocal.ecard.request.entity.EbGetCityListEntity;
import norvidor.protocal.ecard.request.entity.EbGetHospitalListEntity;
import norvidor.protocal.ecard.request.entity.EbGetRsTagListEntity;

import model.Retailshop;
import model.RsGroup;
import model.RsTag;

public class HospitalListActivity extends YiBaoBaseActivity {

	private TextView mTextAddress, mTextCitySelectOne, mTextTypeSeletOne,
			mTextIntelligenSeletOne, mShowNoData;// 地址，一级城市的选择，二级城市选择的,三级城市选择的
	private ImageView mImageRefresh, mImageCity, mImageOrder, mImageType;
	private View mViewcity, mViewtype, mViewRetailCity, mViewRetailType,
			mViewRetailOrder, mViewOrder;
	private PullDownView mPullDownView;
	private ListView mListView;
	/**
	 * Each popup ListView's tag is 1 while that list is the one being picked from and 0 otherwise;
	 * mClickListener reads these tags to decide which filter a tap changes, so each must hold an
	 * Integer before the first tap.
	 */
	public ListView mRetailshopView, mRetailshopViewType,
			mRetailshopViewOrder;
	private RetailShopListAdapter mRetailShoListpAdapter;
	/**
	 * Last hospital page applied successfully; onMore asks for mPageNo + 1.
	 */
	private int mPageNo = 1;
	/**
	 * Rows requested per page, and also the row count that means another page may follow.
	 */
	public static final int KEY_SORT_PAGESIZE = 20;
	private PopupWindow mPopWindowCity, mPopWindowType, mPopWindowOrder;
	public PopListAdapter mAdapter;
	private PopListAdapter mTypeadapter, mOrderAdapter;
	private List<Retailshop> mRetailshopList;
	public List<String> mListCity, mListStyle, mListOrder;
	/**
	 * An empty id means no filter on that field; names are the labels last picked and are only
	 * used to look up the matching id.
	 */
	public String mProvinceCityName = "", mGadeName = "", mTypeName = "";
	private String mProvinceId = "", mGradeId = "", mTypeId = "";
	private List<RsGroup> rsGroipObjList;
	private List<RsTag> mRsTagTypeLis, mRsTagGradeList;
	/**
	 * Set to 1 for the header whose popup was opened last, so a second click on that header only
	 * clears the flag instead of reopening.
	 */
	private int mCityTag = 0, mTypeTag = 0, mOrderTag = 0;
	AdapterView.OnItemClickListener mClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The same listener serves all three popup lists, so the branch is chosen from the
			// list tags set in onClick, not from parent. The tag on mRetailshopView selects the
			// province branch.
			int sign = (Integer) mRetailshopView.getTag();
			if (sign == 1) {
				mAdapter.obtionRetailList(mListCity, position, "");
				mTextCitySelectOne.setText(mListCity.get(position));
				// Index 0 is the "all" entry that onDataResonse puts first, so it clears the id;
				// any other index is matched by name against the server groups, and if no name
				// matches, mProvinceId keeps its previous value.
				if (position != 0) {
					mProvinceCityName = mListCity.get(position);
					for (int i = 0; i < rsGroipObjList.size(); i++) {
						if (rsGroipObjList.get(i).getGpName()
								.equals(mProvinceCityName)) {
							mProvinceId = rsGroipObjList.get(i).getGpId();
							break;
						}
					}
				} else {
					mProvinceId = "";
					mProvinceCityName = "全部";
				}
			}
			// The level header opens mPopWindowType, whose list uses mTypeadapter and mListStyle,
			// and tags mRetailshopViewOrder, so this tag selects the level branch.
			if ((Integer) mRetailshopViewOrder.getTag() == 1) {
				mTypeadapter.obtionRetailList(mListStyle, position, "");
				mTextIntelligenSeletOne.setText(mListStyle.get(position));
				if (position != 0) {
					mGadeName = mListStyle.get(position);
					for (int i = 0; i < mRsTagGradeList.size(); i++) {
						if (mRsTagGradeList.get(i).getTagName()
								.equals(mGadeName)) {
							mGradeId = mRsTagGradeList.get(i).getTagId();
							break;
						}
					}
				} else {
					mGadeName = "全部";
					mGradeId = "";
				}
			}
			// The type header opens mPopWindowOrder, whose list uses mOrderAdapter and mListOrder,
			// and tags mRetailshopViewType, so this tag selects the type branch. Matching is by
			// name because the shown type list skips hidden tags and its positions differ from
			// mRsTagTypeLis.
			if ((Integer) mRetailshopViewType.getTag() == 1) {
				mOrderAdapter.obtionRetailList(mListOrder, position, "");
				mTextTypeSeletOne.setText(mListOrder.get(position));
				if (position != 0) {
					mTypeName = mListOrder.get(position);
					for (int i = 0; i < mRsTagTypeLis.size(); i++) {
						if (mRsTagTypeLis.get(i).getTagName()
								.equals(mTypeName)) {
							mTypeId = mRsTagTypeLis.get(i).getTagId();
							break;
						}
					}
				} else {
					mTypeName = "全部";
					mTypeId = "";
				}
			}
			// Reloads page 1 with all three current ids, then closes every popup; closing resets
			// the list tags through dismissListener.
			updatedata();
			setLoadingVisible(true);
			commDissWindow();
		}

	};

	AdapterView.OnItemClickListener mHospitalOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Stays null only before initManager runs.
			if (mRetailshopList == null) {
				return;
			}
			// Position is shifted down by one before indexing, so position 1 opens the first
			// hospital in mRetailshopList.
			Retailshop retailshop = mRetailshopList.get(
					position - 1);
			Intent intent = new Intent(HospitalListActivity.this,
					ConvenientMedicalDetailActivity.class);
			intent.putExtra("rsId", retailshop.getRsId());
			intent.putExtra("ratail_shop", retailshop);
			startActivity(intent);
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospitall_list);
	}

	@Override
	public void initState() {
		setTitle("合作医院");
		setTitleBarVisible(true);
		// Gives every popup list an Integer tag, because mClickListener unboxes all three tags and
		// a missing tag would throw.
		mRetailshopView.setTag(0);
		mRetailshopViewType.setTag(0);
		mRetailshopViewOrder.setTag(0);
		// The three lookup requests fill the popup lists later, when their replies reach
		// onDataResonse.
		EbGetCityListThree();
		EbGetRsTagListGrade();
		EbGetRsTagListType();
		mPullDownView.setHideHeader();
		mPullDownView.setHideFooter();
		mAdapter.obtionRetailList(mListCity, 0, mProvinceCityName);
		mTypeadapter.obtionRetailList(mListStyle, 0, mGadeName);
		mOrderAdapter.obtionRetailList(mListOrder, 0, mTypeName);
		try {
			// The first hospital page is requested with empty ids, so no filter applies.
			EbGetHospitalList(mProvinceId, mGradeId, mTypeId, 1,
					KEY_SORT_PAGESIZE);
			setLoadingVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		updateAddress();
	}

	@Override
	public void initUI() {
		// 城市选择第一个章
		mTextCitySelectOne = (TextView) findViewById(R.id.vretail_city_selectone);
		// 订单筛选第一种

		mTextTypeSeletOne = (TextView) findViewById(R.id.vretail_type_seletone);
		// 第三个单数的筛选第一种
		mTextIntelligenSeletOne = (TextView) findViewById(R.id.vretail_intelligent_seletone);
		// 三种筛选的箭头
		mImageCity = (ImageView) findViewById(R.id.image_city);
		mImageType = (ImageView) findViewById(R.id.image_type);
		mImageOrder = (ImageView) findViewById(R.id.image_order);
		// 三种筛选栏对应的view
		mViewRetailCity = findViewById(R.id.retail_city_view);
		mViewRetailType = findViewById(R.id.retail_type_view);
		mViewRetailOrder = findViewById(R.id.retail_order_view);
		mShowNoData = (TextView) findViewById(R.id.show_no_data);
		mPullDownView = (PullDownView) findViewById(R.id.vmain_retail_shop_list);
		mListView = mPullDownView.getListView();
		// Each popup has its own inflated root view and ListView; clicks on a root view outside
		// its list close that popup through ViewDismissClickListener.
		mViewcity = CommAppUtils.initView(this,
				R.layout.retailshop_city_popwindow_two);
		mRetailshopView = (ListView) mViewcity
				.findViewById(R.id.retailshop_view);
		mViewcity.setOnClickListener(ViewDismissClickListener);
		mViewtype = CommAppUtils.initView(this,
				R.layout.retailshop_city_popwindow_twotype);
		mRetailshopViewType = (ListView) mViewtype
				.findViewById(R.id.retailshop_view);
		mViewtype.setOnClickListener(ViewDismissClickListener);
		mViewOrder = CommAppUtils.initView(this,
				R.layout.retailshop_city_popwindow_twoorder);
		mRetailshopViewOrder = (ListView) mViewOrder
				.findViewById(R.id.retailshop_view);
		// 刷新控件
		mImageRefresh = (ImageView) findViewById(R.id.ratail_refresh);
		mTextAddress = (TextView) findViewById(R.id.retail_address);
		mViewOrder.setOnClickListener(ViewDismissClickListener);
		mPopWindowCity = CommAppUtils.window(mViewcity);
		mPopWindowType = CommAppUtils.window(mViewtype);
		mPopWindowOrder = CommAppUtils.window(mViewOrder);

		// 三种筛选条件的Click
		mRetailshopView.setOnItemClickListener(mClickListener);
		mRetailshopViewType.setOnItemClickListener(mClickListener);
		mRetailshopViewOrder.setOnItemClickListener(mClickListener);
		mPopWindowCity.setOnDismissListener(dismissListener);
		mPopWindowType.setOnDismissListener(dismissListener);
		mPopWindowOrder.setOnDismissListener(dismissListener);
		mViewRetailCity.setOnClickListener(this);
		mViewRetailType.setOnClickListener(this);
		mViewRetailOrder.setOnClickListener(this);
		mImageRefresh.setOnClickListener(this);
		mListView.setOnItemClickListener(mHospitalOnItemClickListener);
	}

	public void updatedata() {
		mPullDownView.setHideHeader();
		mPullDownView.setHideFooter();
		// Page 1 makes onDataResonse clear mRetailshopList before adding rows; the adapter is
		// emptied at once so old rows do not show while the reply is pending.
		EbGetHospitalList(mProvinceId, mGradeId, mTypeId, 1, KEY_SORT_PAGESIZE);
		mRetailShoListpAdapter.obtionRetailList(null);
	}

	PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

		@Override
		public void onDismiss() {
			// Runs whenever one of the popups closes, resetting all three list tags, arrows and
			// label colours, so a later list tap is not read as a change to a closed filter.
			mRetailshopView.setTag(0);
			mRetailshopViewType.setTag(0);
			mRetailshopViewOrder.setTag(0);
			mImageCity.setBackgroundResource(R.drawable.sort_arrow2);
			mImageType.setBackgroundResource(R.drawable.sort_arrow2);
			mImageOrder.setBackgroundResource(R.drawable.sort_arrow2);
			mTextCitySelectOne.setTextColor(getResources().getColor(
					R.color.new_tet_black));
			mTextTypeSeletOne.setTextColor(getResources().getColor(
					R.color.new_tet_black));
			mTextIntelligenSeletOne.setTextColor(getResources().getColor(
					R.color.new_tet_black));
		}

	};

	// 3个Window在底部的显示样式
	public void showViewBottom(View view, TextView textView,
			ImageView imageView, PopupWindow window) {
		// Marks the header as active with the up arrow and blue text, then passes the header view
		// and window to AppPopWindow.pricereaCity.
		imageView.setBackgroundResource(R.drawable.sort_arrow1);
		textView.setTextColor(getResources().getColor(R.color.new_main_blue));
		AppPopWindow.pricereaCity(view, window);
	}
	
	// 网络请求
	private void EbGetCityListThree() {
		// Sends two key/value conditions, isProvince and hasConvenient, both "true"; the reply
		// comes back as EbGetCityListRequest.Result.
		EbGetCityListRequest ebGetCityList = new EbGetCityListRequest();
		EbGetCityArryListEntity ebGetCityListEntity = new EbGetCityArryListEntity();
		ArrayList<EbGetCityListEntity> arr = new ArrayList<EbGetCityListEntity>();
		EbGetCityListEntity entity2 = new EbGetCityListEntity();
		entity2.setGet_key("isProvince");
		entity2.setGet_value("true");
		arr.add(entity2);
		EbGetCityListEntity entity = new EbGetCityListEntity();
		entity.setGet_key("hasConvenient");
		entity.setGet_value("true");
		arr.add(entity);
		ebGetCityListEntity.setParam_list(arr);
		String key = ebGetCityList.getKey();
		org.json.JSONObject postData = new PostDataCreator().getPostData(key, ebGetCityListEntity);
		addRequest(ebGetCityList, postData);
		setLoadingVisible(true);
	}

	private void EbGetRsTagListGrade() {
		EbGetRsTagListRequest ebGetRsTagList = new EbGetRsTagListRequest();
		EbGetRsTagListEntity ebGetRsTagListEntity = new EbGetRsTagListEntity();
		// A fixed group id picks which tag group the server returns for the level list; the type
		// request uses a different one.
		ebGetRsTagListEntity.setGp_id("f0fcb4e74714056601471ef768af317d");
		String key = ebGetRsTagList.getKey();
		org.json.JSONObject postData = new PostDataCreator().getPostData(key, ebGetRsTagListEntity);
		addRequest(ebGetRsTagList, postData);
		setLoadingVisible(true);
	}

	private void EbGetRsTagListType() {
		EbGetRsTagListTypeRequest ebGetRsTagList = new EbGetRsTagListTypeRequest();
		EbGetRsTagListEntity ebGetRsTagListEntity = new EbGetRsTagListEntity();
		ebGetRsTagListEntity.setGp_id("f0fcb4e74714056601471ef7a2da317e");
		String key = ebGetRsTagList.getKey();
		org.json.JSONObject postData = new PostDataCreator().getPostData(key, ebGetRsTagListEntity);
		addRequest(ebGetRsTagList, postData);
		setLoadingVisible(true);
	}

	/**
	 * 医院合作列表
	 *
	 */
	private void EbGetHospitalList(String provinceCityId, String gradleId,
			String typeId, int pageNo, int pageSize) {
		// 当前位置坐标
		double latitude_loctiion = PreferenceUtils.getDouble(this,
				"loction_latitude", 0.0);
		double longitude_loctiion = PreferenceUtils.getDouble(this,
				"loction_longtitude", 0.0);
		EbGetHospitalListRequest request = new EbGetHospitalListRequest();
		// The page number rides on the request tag; onDataResonse reads it back with getTag() to
		// tell a refresh (page 1) from an appended page.
		request.setTag(pageNo);
		EbGetHospitalListEntity entity = new EbGetHospitalListEntity();
		entity.setCity_id(provinceCityId);
		entity.setLevel_tag_id(gradleId);
		entity.setType_tag_id(typeId);
		// Rows come sorted by the district column in ascending order.
		entity.setSort_column("district");
		entity.setSort_type("ASC");
		entity.setLatitude(latitude_loctiion);
		entity.setLongitude(longitude_loctiion);
		entity.setPage_no(pageNo);
		entity.setPage_size(pageSize);
		String key = request.getKey();
		org.json.JSONObject postData = new PostDataCreator().getPostData(key, entity);
		addRequest(request, postData);
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		if (result == null)
			return;
		// 查询返回的城市列表
		if (result instanceof EbGetCityListRequest.Result) {
			EbGetCityListRequest.Result jsonResult = (EbGetCityListRequest.Result) result;
			// The group list is stored even when ret_code reports an error, but the popup text
			// list is rebuilt only on success.
			rsGroipObjList = jsonResult.mRsGroup;
			if (jsonResult.ret_code == 0) {
				mListCity = new ArrayList<String>();
				mListCity.add("全国");
				if (rsGroipObjList != null) {
					for (int i = 0; i < rsGroipObjList.size(); i++) {
						RsGroup rsGroup = rsGroipObjList.get(i);
						mListCity.add(rsGroup.getGpName());
					}
				}
				mAdapter.saveRetaiList(mListCity);
			} else {
				MainAppLike.makeToast(jsonResult.ret_msg);
			}
		}
		// 等级的信息
		if (result instanceof EbGetRsTagListRequest.Result) {
			EbGetRsTagListRequest.Result tagListResult = (EbGetRsTagListRequest.Result) result;
			mRsTagGradeList = tagListResult.mRsTag;
			if (tagListResult.ret_code == 0) {
				mListStyle = new ArrayList<String>();
				mListStyle.add("全部等级");
				if (mRsTagGradeList != null) {
					for (int i = 0; i < mRsTagGradeList.size(); i++) {
						mListStyle.add(mRsTagGradeList.get(i).getTagName());
					}
				}
				mTypeadapter.saveRetaiList(mListStyle);
			} else {
				MainAppLike.makeToast(tagListResult.ret_msg);
			}
		}
		// 类型的信息
		if (result instanceof EbGetRsTagListTypeRequest.Result) {
			EbGetRsTagListTypeRequest.Result tagTypeResult = (EbGetRsTagListTypeRequest.Result) result;
			mRsTagTypeLis = tagTypeResult.mRsTag;
			if (tagTypeResult.ret_code == 0) {
				mListOrder = new ArrayList<String>();
				mListOrder.add("全部类型");
				if (mRsTagTypeLis != null) {
					for (int i = 0; i < mRsTagTypeLis.size(); i++) {
						// Only tags whose isShow is "Y" are listed, so this list can be shorter
						// than mRsTagTypeLis.
						if(mRsTagTypeLis.get(i).getIsShow().equals("Y")){
							mListOrder.add(mRsTagTypeLis.get(i).getTagName());
						}
					}
				}
				mOrderAdapter.saveRetaiList(mListOrder);
			} else {
				MainAppLike.makeToast(tagTypeResult.ret_msg);
			}
		}
		// 获取医院信息列表
		if (result instanceof EbGetHospitalListRequest.Result) {
			EbGetHospitalListRequest.Result hospitalListResult = (EbGetHospitalListRequest.Result) result;
			List<Retailshop> mRsTag = hospitalListResult.mRsTag;
			// The loading view is hidden on every hospital reply, whether it succeeded or not.
			setLoadingVisible(false);
			mPullDownView.setVisibility(View.VISIBLE);
			int pageNo = (Integer) hospitalListResult.getTag();
			if (hospitalListResult.ret_code == 0) {
				if (mRsTag != null) {
					int length = mRsTag.size();
					// The empty message shows only when this reply has no rows and either it is
					// page 1 or nothing was loaded before; an empty later page leaves earlier rows
					// in view.
					mShowNoData.setVisibility(length == 0
							&& (pageNo == 1 || mRetailshopList.isEmpty()) ? View.VISIBLE
							: View.GONE);
					// A null row list leaves mPageNo, the list and the footer as they were.
					mPageNo = pageNo;
					boolean isRefresh = pageNo == 1;
					if (isRefresh) {
						mRetailshopList.clear();
					}
					mRetailshopList.addAll(mRsTag);
					mRetailShoListpAdapter.obtionRetailList(mRetailshopList);
					mPullDownView
							.setVisibility(!mRetailshopList.isEmpty() ? View.VISIBLE : View.GONE);
					// Compares this reply's row count with the page size.
					// For example, any page with 20 rows gives true.
					boolean hasMore = length == KEY_SORT_PAGESIZE;
					mPullDownView.notifyComplete(true, hasMore);
				}

				// 错误的描述；
			} else {
				MainAppLike.makeToast(hospitalListResult.ret_msg);
				// On a failed reply the footer is hidden, so no more pages can be requested until
				// the next reload.
				mPullDownView.setHideFooter();
			}
		}
	}

	// popwindow筛选的取消
	public void commDissWindow() {
		// Dismissing a window that is showing calls dismissListener; the header flags are then
		// cleared so the next header click opens its popup.
		mPopWindowCity.dismiss();
		mPopWindowType.dismiss();
		mPopWindowOrder.dismiss();
		setWindowTag(0, 0, 0);
	}

	@Override
	public void initManager() {
		// Must exist before any hospital reply arrives, because onDataResonse clears it and
		// appends to it.
		mRetailshopList = new ArrayList<Retailshop>();
		
		mAdapter = new PopListAdapter(this);// 一级菜单的popListAdapter
		mRetailshopView.setAdapter(mAdapter);

		mTypeadapter = new PopListAdapter(this);
		mRetailshopViewType.setAdapter(mTypeadapter);

		mOrderAdapter = new PopListAdapter(this);
		mRetailshopViewOrder.setAdapter(mOrderAdapter);
		mRetailShoListpAdapter = new RetailShopListAdapter(this);
		mListView.setAdapter(mRetailShoListpAdapter);
		mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

			@Override
			public void onRefresh() {
				// Pull-to-refresh reloads page 1 with the current filters.
				EbGetHospitalList(mProvinceId, mGradeId, mTypeId, 1,
						KEY_SORT_PAGESIZE);
			}

			@Override
			public void onMore() {
				// Example: after a full page 1 of 20 rows, this requests page 2; if that returns 7
				// rows, hasMore becomes false.
				EbGetHospitalList(mProvinceId, mGradeId, mTypeId, mPageNo + 1,
						KEY_SORT_PAGESIZE);
			}
		});
	}

	// 设置三种筛选的属性
	public void setWindowTag(int mCityTag, int mTypeTag, int mOrderTag) {
		// Callers set at most one flag to 1, so only one header counts as open at a time.
		this.mCityTag = mCityTag;
		this.mTypeTag = mTypeTag;
		this.mOrderTag = mOrderTag;
	}

	// 点击修改属性
	@Override
	public void onClick(View v) {
		if (v == mViewRetailCity) {
			// The flag is still 1 when this header opened its popup last and nothing has reset it,
			// such as closing through ViewDismissClickListener; this click only clears it, so the
			// next click opens the popup again.
			if (mCityTag == 1) {
				mCityTag = 0;
				return;
			}
			showViewBottom(v, mTextCitySelectOne, mImageCity,
					mPopWindowCity);
			mRetailshopView.setTag(1);
			setWindowTag(1, 0, 0);
		}
		if (v == mViewRetailType) {
			if (mTypeTag == 1) {
				mTypeTag = 0;
				return;
			}
			showViewBottom(v, mTextTypeSeletOne, mImageType,
					mPopWindowOrder);
			mRetailshopViewType.setTag(1);
			setWindowTag(0, 1, 0);
		}
		if (v == mViewRetailOrder) {
			if (mOrderTag == 1) {
				mOrderTag = 0;
				return;
			}
			showViewBottom(v, mTextIntelligenSeletOne, mImageOrder,
					mPopWindowType);
			mRetailshopViewOrder.setTag(1);
			setWindowTag(0, 0, 1);
		}
		if (v == mImageRefresh) {
			// Only re-reads the stored address and plays a tip animation; the hospital list is not
			// reloaded.
			updateAddress();
			v.startAnimation(AnimHelper.tipAnimation(HospitalListActivity.this));
		}

	}
	
		public void updateAddress() {
		// Shows the address with a prefix, or a fallback text when the stored address is null or
		// empty.
		if (GlobalManager.getLocationAddress(this) != null
				&& !GlobalManager.getLocationAddress(this).equals("")) {
			mTextAddress.setText("当前: " + GlobalManager.getLocationAddress(this));
		} else {
			mTextAddress.setText("无法获取当前位置");
		}
	}
	
	View.OnClickListener ViewDismissClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Closes only the popup whose root view was clicked; the header flag in onClick stays
			// set, so the next click on that header is spent clearing it.
			if (v == mViewtype) {
				if (mPopWindowType != null) {
					mPopWindowType.dismiss();
				}
			}
			if (v == mViewcity) {
				if (mPopWindowCity != null) {
					mPopWindowCity.dismiss();
				}
			}
			if (v == mViewOrder) {
				if (mPopWindowOrder != null) {
					mPopWindowOrder.dismiss();
				}
			}
		}
	};
}
