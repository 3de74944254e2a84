/*
 * Loads every image of one divisional case from the server, shows them in a selectable grid, and
 * returns the chosen URLs to the screen that opened it. onCreate reads the case number from the
 * intent, initState sends the request, and onDataResonse turns the returned string list into
 * ImgUrl items for CloudImageGridAdapter. The adapter holds the selection. Its count callback
 * updates the counter, and tapping a cell opens a zoomable viewer. Preview opens a dialog that can
 * change the selection, and Complete puts the selected list into the launching intent as RESULT_OK
 * data.
 */
package com.norvidor.doctor.activity.personal;

import android.app.Activity;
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
import com.norvidor.doctor.activity.dialog.MatrixImageDialog;
import com.norvidor.doctor.activity.dialog.PreviewImageDialog;
import com.norvidor.doctor.activity.home.ImageGridActivity;
import com.norvidor.doctor.activity.personal.adapter.CloudImageGridAdapter;
import com.norvidor.doctor.data.entity.ImageItem;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetCaseImageRequest;
import norvidor.protocal.ecard.request.entity.EbGetCaseImageEntity;

import model.ImgUrl;

public class CloudImageGridActivity extends YiBaoBaseActivity {

	public static final String EXTRA_IMAGE_LIST = "imagelist";
	/**
	 * Result key for the selected ImgUrl list set in onClick; the caller reads the chosen images
	 * back from it.
	 */
	public static final String EXTRA_SELECT_IMAGELIST = "select_imagelist";
	/**
	 * Intent key for the case number used in the image request; a missing extra leaves
	 * mDivisionalCaseNo null when the request is built.
	 */
	public static final String EXTRA_DIVISIONAL_CASE_NO = "divisional_case_no";
	//专科或分科案例No
	private String mDivisionalCaseNo;
	
	private Button mBtnComplete;
	private GridView mGridView;
	private CloudImageGridAdapter mAdapter;
	private TextView mTextAccount;
	private Button mBtnPreview;
	
	/**
	 * Copy of the adapter's selected URLs, refreshed on every click before the clicked button is
	 * checked.
	 */
	private ArrayList<ImgUrl> mList;

	@Override
	public void initManager() {
		// Uses mGridView, so initUI must have run first; the callback keeps the counter text in
		// step with the adapter's selection count.
		mAdapter = new CloudImageGridAdapter(this);
		mGridView.setAdapter(mAdapter);
		mAdapter.setTextCallback(new CloudImageGridAdapter.TextCallback() {
			public void onListen(int count) {
				mTextAccount.setText("" + count);
			}
		});
	}

	@Override
	public void initState() {
		this.setTitle("影像资料");
		this.setTitleBarVisible(true);
		
		getCaseImage();
	}

	@Override
	public void initUI() {
		mGridView = (GridView) this.findViewById(R.id.gridview);
		mBtnComplete = (Button) this.findViewById(R.id.commplete);
		mTextAccount = (TextView) findViewById(R.id.image_account);
		mBtnPreview = (Button) this.findViewById(R.id.preview);

		mBtnComplete.setOnClickListener(this);
		mBtnPreview.setOnClickListener(this);

		// A transparent selector stops the grid from drawing its own highlight over tapped cells.
		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Passes the adapter's path list and the tapped position, so the viewer opens on
				// that image.
				showCloudPicDialog(mAdapter.getPath(), position);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Read for both buttons, so the returned list includes any changes made in the preview
		// dialog.
		mList = mAdapter.getSelectedUrl();
		if (v == mBtnComplete) {
			Intent it = getIntent();
			// Reuses the launching intent as the result data; an ArrayList goes through the
			// Serializable overload of putExtra.
			it.putExtra(EXTRA_SELECT_IMAGELIST, mList);
			this.setResult(Activity.RESULT_OK, it);
			finish();
		}
		// Preview opens only when at least one image is selected, starting at the first; with
		// nothing selected the click does nothing.
		if (v == mBtnPreview && mAdapter.getSelectedUrlList().size() > 0) {
			showPreviewImgDialog(0, mAdapter.getSelectedUrlList());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDivisionalCaseNo = getIntent().getStringExtra(EXTRA_DIVISIONAL_CASE_NO);
		setContentView(R.layout.activity_image_grid);
	}

	/**
	 * 获取案例下所有影像资料
	 */
	private void getCaseImage() {
		EbGetCaseImageRequest req = new EbGetCaseImageRequest();
		EbGetCaseImageEntity entity = new EbGetCaseImageEntity();
		// The case number must already be read from the intent; onCreate sets it before
		// setContentView.
		entity.setDivisionalCaseNo(mDivisionalCaseNo);
		addRequest(req, new PostDataCreator().getPostData(req.getKey(), entity));
		// The loading indicator is cleared only when a result of this request type reaches
		// onDataResonse.
		setLoadingVisible(true);
	}


	/**
	 * 获取案例下所有影像资料 回调
	 */
	@Override
	public void onDataResonse(BaseHttpResult res) {
		if (res == null)
			return;
		if (res instanceof EbGetCaseImageRequest.Result) {
			setLoadingVisible(false);
			EbGetCaseImageRequest.Result result = (EbGetCaseImageRequest.Result) res;
			// A nonzero ret_code, or a null or empty original_list, leaves the grid unchanged and
			// shows no message; otherwise, for example, three URL strings become three ImgUrl
			// items in the same order.
			if (result.ret_code == 0) {
				List<String> original_list = result.original_list;
				if (original_list != null && original_list.size() > 0) {
					List<ImgUrl> imageList = new ArrayList<ImgUrl>();
					for (int i = 0; i < original_list.size(); i++) {
						imageList.add(new ImgUrl(original_list.get(i)));
					}
					mAdapter.update(imageList);
				}
			}
		}
	}

	@Override
	public void onMenuClick(int index) {
		super.onMenuClick(index);
	}


	/**
	 * Message 0 shows the selection cap: 1 image when ImageGridActivity's tag is 2, 5 or 6,
	 * otherwise 9.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					int max = 1;
					if (ImageGridActivity.getBasicMessageImageTag() != 2
							&& ImageGridActivity.getBasicMessageImageTag() != 5
							&& ImageGridActivity.getBasicMessageImageTag() != 6) {
						max = 9;
					}
					MainAppLike.showToastCenter("最多选择" + max + "张图片");
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 打开发病图片详情页
	 */
	private void showCloudPicDialog(final ArrayList<String> list, final int index) {
		MatrixImageDialog dialog = new MatrixImageDialog(this);
		dialog.setPicList(list, index);
		dialog.show();
	}

	/**
	 * The listener is attached after show(). When the dialog reports an edited URL list, the
	 * adapter's selection is replaced and the counter is set to that list's size.
	 */
	private void showPreviewImgDialog(final int index, final ArrayList<String> list) {
		PreviewImageDialog dialog = new PreviewImageDialog(this);
		dialog.setPicList(list, index);
		dialog.show();
		dialog.setImageUpdateOnclickListener(new PreviewImageDialog.ImageUpdateOnclickListener() {
			@Override
			public void updateimagelistener(List<String> urls) {
				mAdapter.updateSelectedUrl(urls);
				mTextAccount.setText("" + urls.size());
			}

			@Override
			public void updateImageItemList(List<ImageItem> pathList) {
			}
		});
	}
}
