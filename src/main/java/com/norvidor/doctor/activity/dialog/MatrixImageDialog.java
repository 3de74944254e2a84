/*
 * Shows a full-width, swipeable gallery of images from a list of URLs, with buttons that rotate
 * the current image clockwise or anticlockwise. setPicList stores the list and the starting index.
 * show pushes that list into the pager adapter and jumps to the index, so setPicList has to be
 * called before show. A "closeDialog" message from the image views dismisses the dialog.
 */
package com.norvidor.doctor.activity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.welveto.utils.BitmapUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.matriximage.GalleryViewPager;
import com.norvidor.doctor.matriximage.MyPagerAdapter;
import com.norvidor.doctor.matriximage.TouchImageView;
import com.norvidor.doctor.matriximage.UrlTouchImageView;
import com.norvidor.xingye.R;

import java.util.ArrayList;

public class MatrixImageDialog extends YiBaoDialog {

	private static final String TAG = "MatrixImageDialog";

	private GalleryViewPager mViewPager;
	private MyPagerAdapter mMyPagerAdapter;
	private ImageView mIvClockWise;
	private ImageView mIvAntiClockWise;
	/**
	 * Starting page index, applied only in show; it defaults to the first image.
	 */
	private int mPosition = 0;

	private ArrayList<String> mListURL;

	public MatrixImageDialog(Context context) {
		super(context, R.layout.dialog_matriximage, R.style.hkwbasedialog);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void initManager() {
		// The adapter starts with whatever list is held at this point; show later replaces it
		// through update, so the list most recently passed to setPicList is the one displayed.
		mMyPagerAdapter = new MyPagerAdapter(mContext, mListURL);
		mViewPager.setAdapter(mMyPagerAdapter);
		mViewPager.setOffscreenPageLimit(5);
		mViewPager.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.text_black));
	}

	@Override
	public void initState() {
		setFullWidth();
		setCanceledOnTouchOutside(true);
		// Registered through a static method of UrlTouchImageView, so it is not tied to one image
		// view; only the "closeDialog" string dismisses, and any other string is ignored.
		UrlTouchImageView.setImageOnclickListener(new UrlTouchImageView.ImageOnclickListener() {
			@Override
			public void imagelistener(String stringValue) {
				if (stringValue.equals("closeDialog")){
					dismiss();
				}
			}
		});
	}

	@Override
	public void initUI() {
		mViewPager = findViewById(R.id.viewpager);
		mIvClockWise = findViewById(R.id.iv_clockwise);
		mIvClockWise.setOnClickListener(this);
		mIvAntiClockWise = findViewById(R.id.iv_anti_clockwise);
		mIvAntiClockWise.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mIvClockWise) {
			// mCurrentView is the pager's current page view; when it is null the tap does nothing,
			// otherwise the rotated bitmap replaces the image in place.
			TouchImageView clockwiseImageView = mViewPager.mCurrentView;
			if (clockwiseImageView != null) {
				clockwiseImageView.setImageBitmap(BitmapUtils.rotateClockWise(clockwiseImageView));
			}
		} else if (v == mIvAntiClockWise) {
			TouchImageView clockwiseImageView = mViewPager.mCurrentView;
			if (clockwiseImageView != null) {
				clockwiseImageView.setImageBitmap(BitmapUtils.rotateAntiClockWise(clockwiseImageView));
			}
		}
	}

	public void setPicList(ArrayList<String> picList, int position) {
		mListURL = picList;
		mPosition = position;
	}

	@Override
	public void show() {
		super.show();
		mMyPagerAdapter.update(mListURL);
		mMyPagerAdapter.notifyDataSetChanged();
		mViewPager.setCurrentItem(mPosition);
	}
}
