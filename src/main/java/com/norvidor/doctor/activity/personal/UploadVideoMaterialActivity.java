/*
 * Lets the user pick images and hands them back to the activity that opened this screen. Pressing
 * save puts the grid's image list into the launching intent under EXTRA_IMG_URLS and finishes with
 * RESULT_OK; nothing is sent over the network.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Intent;

import java.util.ArrayList;

import norvidor.protocal.base.BaseHttpResult;

import model.ImgUrl;

public class UploadVideoMaterialActivity extends BaseUploadActivity {

	public final static String EXTRA_IMG_URLS = "img_urls";

	@Override
	public void initState() {
		setTitle("上传影像资料");
		setTitleBarVisible(true);
		setTitleMenu(0, "保存");
	}

	@Override
	public void onMenuClick(int menuId) {
		switch (menuId) {
			case 0:
				// The cast requires the adapter to return an ArrayList; any other List type throws
				// ClassCastException here.
				ArrayList<ImgUrl> listImg = (ArrayList<ImgUrl>) mPicGridViewAdapter.getImgList();

				Intent intent = getIntent();
				intent.putExtra(EXTRA_IMG_URLS, listImg);
				setResult(RESULT_OK, intent);
				this.finish();
				break;
		}
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {


	}

}
