package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welveto.utils.LogFileHelper;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.DialCallDialog;
import com.norvidor.doctor.common.ShareConfig;
import com.norvidor.doctor.common.ShareDataType;
import com.norvidor.doctor.common.ShareManager;
import com.norvidor.doctor.common.TextEffectManager;
import com.norvidor.xingye.R;

import java.util.Calendar;

import norvidor.GlobalManager;
import norvidor.PreferenceUtils;
import norvidor.protocal.base.BaseHttpResult;

public class VersionInfoActivity extends YiBaoBaseActivity {
	private TextView mTextVersion,mTextPhone;
	/**
	 * Start time of the current tap window; it stays 0 until the first tap, so the first tap
	 * always opens a new window.
	 */
	private long mExitTime;
	/**
	 * Taps counted since the current window opened.
	 */
	private int count =0;//计数器
	private View mViewCopyRight;
	private TextView mTvCopyRight;

	@Override
	public void initState() {
		setTitle("版本信息");
		setTitleBarVisible(true);
		PreferenceUtils.getInt(this, "new_version_code", 0);
		GlobalManager.getVersionCode();
		boolean needShowCopyRight = CustomerConfig.needShowCopyRight();
		mViewCopyRight.setVisibility(needShowCopyRight ? View.VISIBLE : View.GONE);
		final Calendar calendar = Calendar.getInstance();
		final int year = calendar.get(Calendar.YEAR);
		// The end year is read from the clock each time, so it always matches the current year.
		mTvCopyRight.setText("Copyright ©2015-" + year + " EXAMPLECO. All Rights Reserved.");
	}

	@Override
	public void initUI() {
		mTextVersion = (TextView) findViewById(R.id.text_version);
		mTextVersion.setOnClickListener(this);
		mTextPhone = (TextView) findViewById(R.id.service_phone);
		mTextPhone.setOnClickListener(this);
		TextEffectManager.makeUnderLine(mTextPhone);
		mViewCopyRight = findViewById(R.id.version_copyright);
		mTvCopyRight = (TextView) findViewById(R.id.tv_copyright);
	}

	@Override
	public void onClick(View v) {
		if (v == mTextPhone) {
			DialCallDialog dialog = new DialCallDialog(this, mTextPhone.getText().toString());
			dialog.show();
		}
		if (v == mTextVersion) {
			// 5 clicks within 3 seconds dump the log files
			if (System.currentTimeMillis() - mExitTime > 3000) {
				mExitTime = System.currentTimeMillis();
				count = 0;
				return;
			}
			count ++;
			if (count == 5) {
				// Resetting here lets the next five taps inside the same window trigger the dump
				// again.
				count = 0;
				MainAppLike.makeToast(GlobalManager.getVersionName());
				LogFileHelper.printStepFile(this);
				LogFileHelper.copyCoverageFile(this);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_version_info);
	}

	@Override
	public void initManager() {
		// The version label is filled from GlobalManager, the same source as the version toast
		// shown by the tap counter.
		mTextVersion.setText(GlobalManager.getVersionName());

	}

	@Override
	public void onMenuClick(int menuId) {
		super.onMenuClick(menuId);
		switch (menuId) {
			case 0 :
				String shareText ="自助理赔 : 您身边的健康管理专家";
				String desc = "我发现了一款很好用的健康管理APP~点点看,一起来玩吧!";
				String sharedUrl = "http://www.download.example/html/appDownload/downloading.html";
				String imgurl = "http://cdn.download.example/app/resource/app_logo.png";
				// The share is tagged INVITED_DOWNLOAD and carries fixed text, a download page
				// link and a logo image.
				ShareConfig shareConfig = new ShareConfig().withShareDataType(ShareDataType.INVITED_DOWNLOAD);
				ShareManager.doShareTextConfig(this, shareText, desc, sharedUrl, imgurl, shareConfig);
				break;
		}
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {

	}

}
