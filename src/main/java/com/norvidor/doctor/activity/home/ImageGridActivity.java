/*
 * Lets the user pick images from a list held by ImageHttpHelper, then either returns the chosen
 * paths to the caller or previews them in a dialog. initManager clears every item's isSelected
 * flag, hands the list and a handler to ImageGridAdapter, and mirrors the adapter's selection
 * count into mTextAccount. Each click rebuilds mList from the adapter's map of selected paths. The
 * static image tag, set by callers through setBasicMessageImageTag, chooses the limit the toast
 * reports when the adapter sends message 0: 1 for the bank and ID front/back types, 9 otherwise.
 * onDestroy clears ImageHttpHelper's list.
 */
package com.norvidor.doctor.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.ReportMatrixImageDialog;
import com.norvidor.doctor.activity.home.adapter.ImageGridAdapter;
import com.norvidor.doctor.common.AlbumHelper;
import com.norvidor.doctor.data.ImageHttpHelper;
import com.norvidor.doctor.data.entity.ImageItem;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import norvidor.protocal.base.BaseHttpResult;

public class ImageGridActivity extends YiBaoBaseActivity{
	/**
	 * Result extra key holding the ArrayList<String> of selected paths.
	 */
	public static final String EXTRA_SELECT_IMAGELIST = "select_imagelist";

	public static final int TAG_PHOTO_ID_TYPE = 1;								//request or result 身份证code	
	public static final int TAG_PHOTO_BANK_TYPE = 2;							//result code 银行卡
	public static final int TAG_PHOTO_CERTIFICATE_TYPE = 3;						//request or result 证书code
 	public static final int TAG_PHOTO_ACCIDENT_TYPE = 4;						//request code 	事故证明

	public static final int TAG_PHOTO_ID_FRONT_TYPE = 5;                        //身份证正面code
	public static final int TAG_PHOTO_ID_BACK_TYPE = 6;                         //身份证反面code
	public static final int TAG_PHOTO_ACCIDENT_ID_FRONT_TYPE = 7;
	public static final int TAG_PHOTO_ACCIDENT_ID_BACK_TYPE = 8;
	/**
	 * Default tag; with it, the limit toast reports 9 images.
	 */
	public static final int TAG_PHOTO_NONE_TYPE = -1;
	/**标签，是用与判断加载的图片属于什么Item*/
	private static int mBasicMessageImageTag = TAG_PHOTO_NONE_TYPE;


	private TextView mTextAccount;

	/**底部的完成和预览按钮*/
	private Button mBtnComplete,mBtnPreview;

	/**
	 * List from ImageHttpHelper whose selection flags are reset on each start; it is also given to
	 * the preview dialog.
	 */
	private List<ImageItem> mDataList;
	/**图片展示的容器*/
	private GridView mGridView;

	/**图片展示的容器的适配器*/
	private ImageGridAdapter mAdapter;
	private AlbumHelper mHelper;

	/**存放已选择图片的路径*/
	private ArrayList<String> mList ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);

	}

	@Override
	public void onDestroy() {
		ImageHttpHelper.getInstance().clearImageItemList();
		super.onDestroy();
	}

	@Override
	public void initManager() {
		// Collects selected paths; it is rebuilt on every button click and replaced when the
		// preview dialog reports an update.
		mList = new ArrayList<String>() ;

		mHelper = AlbumHelper.getHelper();
		mHelper.init(getApplicationContext());

		mDataList = ImageHttpHelper.getInstance().getImageItemList();

		// Clears every earlier selection, so each opening starts with nothing selected.
		for(ImageItem item :mDataList){
			item.isSelected = false ;
		}

		mAdapter = new ImageGridAdapter(ImageGridActivity.this);

		// The handler lets the adapter post message 0, which shows the limit toast.
		mAdapter.obatinList(mDataList, mHandler);
		mGridView.setAdapter(mAdapter);

		mAdapter.setTextCallback(new ImageGridAdapter.TextCallback() {
			@Override
			public void onListen(int count) {
				mTextAccount.setText(count + "");
			}
		});
	}

	@Override
	public void initState() {
		setTitle("相机胶卷");

		setTitleBarVisible(true);
		
	}

	@Override
	public void initUI() {
		// initManager sets the adapter on this grid, so initUI must run first.
		mGridView = this.findViewById(R.id.gridview);

		mBtnComplete = this.findViewById(R.id.commplete);
		mTextAccount = this.findViewById(R.id.image_account);

		mBtnPreview = this.findViewById(R.id.preview);

		mBtnComplete.setOnClickListener(this);
		mBtnPreview.setOnClickListener(this);
		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Tapping only redraws the grid; selection itself is not changed here.
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onClick(View v) {

		// Built from the adapter map's values, so the order of paths follows that map's iteration
		// order.
		mList = new ArrayList<String>() ;
		Collection<String> c = mAdapter.mMap.values();


		for(String str:c){
			mList.add(str);
		}
		if (v == mBtnComplete) {
			// The launching intent is reused as the result, so it must carry at least one extra,
			// because getExtras returns null otherwise.
			Intent intent = getIntent();
			Bundle extras = intent.getExtras();
			extras.putStringArrayList(EXTRA_SELECT_IMAGELIST, mList);
			intent.putExtras(extras);
			setResult(RESULT_OK,intent);
			finish();
		}
		if (v == mBtnPreview) {
			// Preview opens only with one or more selections, always starting at the first path.
			if (mList.size()>0) {

				/**弹出大图预览*/
				showCloudPicDialog(0,mList);
			}
		}
	}

	/**
	 * 弹出大图预览的弹窗
	 */
	private void showCloudPicDialog(int position,final ArrayList<String> list){

		ReportMatrixImageDialog  photoDialog = new ReportMatrixImageDialog(this);
		photoDialog.setPicList(list,position);
		photoDialog.setImageItemPicList(mDataList,mAdapter);
		photoDialog.show();
		photoDialog.setImageUpdateOnclickListener(new ReportMatrixImageDialog.ImageUpdateOnclickListener() {
			@Override
			public void onDelete(int id) {
			}

			@Override
			public void onUpdate(ArrayList<String> list) {
				// The dialog's list replaces the selection and the count label.
				mList = list ;
				mTextAccount.setText(""+list.size());
			}

			@Override
			public void updateImageItemList(List<ImageItem> dataList) {
				//通知刷新当前界面
				mAdapter.obatinList(dataList, mHandler);
			}



		});
	}

	public static int getBasicMessageImageTag() {
		return mBasicMessageImageTag;
	}

	public static void setBasicMessageImageTag(int mBasicMessageImageTag) {
		ImageGridActivity.mBasicMessageImageTag = mBasicMessageImageTag;
	}

	/**
	 * Static, so it reads the static tag rather than any instance state.
	 */
	private static Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 0:
				MainAppLike.showToastCenter("最多选择"+(mBasicMessageImageTag == TAG_PHOTO_BANK_TYPE || mBasicMessageImageTag == TAG_PHOTO_ID_FRONT_TYPE ||
						mBasicMessageImageTag == TAG_PHOTO_ID_BACK_TYPE || mBasicMessageImageTag == TAG_PHOTO_ACCIDENT_ID_FRONT_TYPE ||
						mBasicMessageImageTag == TAG_PHOTO_ACCIDENT_ID_BACK_TYPE ?1:9)+"张图片");
				break;
			}
		}
	};

	@Override
	public void onDataResonse(BaseHttpResult result) {

	}
}
