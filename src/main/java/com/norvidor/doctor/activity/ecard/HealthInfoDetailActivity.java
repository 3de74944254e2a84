/*
 * Shows a health news article in a web view and lets the user share it. onCreate reads the
 * HealthInfoWrap from the intent built by getLauncherIntent. initUI binds the views, initManager
 * wraps the web view in a WebManager, and initState builds the page URL, stores cookies for a
 * mapped host and loads it, so initState relies on the other two having run. Tapping menu 0 shares
 * the page, and a completed share posts an "info_share" event whose reply text may be toasted. The
 * web listener toggles the progress bar and swaps in the error view on a load failure.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.NewCookieHelper;
import com.norvidor.doctor.common.ShareConfig;
import com.norvidor.doctor.common.ShareDataType;
import com.norvidor.doctor.common.ShareManager;
import com.norvidor.doctor.common.WebManager;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.entity.HealthInfoWrap;
import com.norvidor.doctor.jsbridge.BridgeImpl;
import com.norvidor.doctor.jsbridge.JSBridge;
import com.norvidor.doctor.view.web.FunctionalWebView;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulResponseListener;
import norvidor.protocal.base.restful.requestbody.DoShareSuccessRequestBody;
import norvidor.protocal.base.restful.response.ShareSuccessResponse;
import norvidor.protocal.foreground.request.JbShareSuccessBackRequest;

public class HealthInfoDetailActivity extends YiBaoBaseActivity {

	/**
	 * Intent extra key under which getLauncherIntent stores the wrap and onCreate reads it back
	 * with getSerializableExtra.
	 */
	private static final String HEALTH_WRAP = "health_wrap";
	private FunctionalWebView mWebView;
	private ProgressBar mProgressBar;
	private WebManager mWebManager;
	private TextView mTextBack;
	private TextView mTextTitleName;

	private View mViewBack;
	private View mViewReLoad;
	private View mViewError;
	private HealthInfoWrap healthInfoWrap;
	/**
	 * URL that is both loaded and shared; set in initState and may differ from the wrap's URL by
	 * an appended info id.
	 */
	private String mUrl;

	/**
	 * Builds the intent that starts this screen; the wrap must be Serializable, since onCreate
	 * reads it back with getSerializableExtra.
	 */
	public static Intent getLauncherIntent(Context context,HealthInfoWrap healthInfoWrap){
		Intent intent = new Intent(context, HealthInfoDetailActivity.class);
		intent.putExtra(HEALTH_WRAP,healthInfoWrap);
		return intent;
	}

	@Override
	public void initState() {

		setTitle("健康资讯");
		setTitleBarVisible(true);
		// Menu id 0 is the share icon; onMenuClick checks for this same id to start sharing.
		setTitleMenu(0, R.drawable.fenxiang_default);

		// The share URL needs the health info id appended
		if(ActivityUtils.SHARE_URL.equals(healthInfoWrap.getUrl()))
			mUrl = healthInfoWrap.getUrl() + healthInfoWrap.getHealthInfoId();
		else
			mUrl = healthInfoWrap.getUrl();

		// Save the common cookies under the mapped host as well
		if(mUrl.startsWith("http")&&!mUrl.contains("baidu.com")) {
			try {
				URL url=new URL(mUrl);
				String cookieUrl = mUrl.replace(url.getHost(),NewCookieHelper.getNewHost(url.getHost()));
				NewCookieHelper.saveCommonCookies(mWebView.getContext(),cookieUrl,
						NewCookieHelper.getNewHost(url.getHost()),null);
			} catch (MalformedURLException e) {
				// A malformed URL only skips the cookie step; the page is still loaded below.
				e.printStackTrace();
			}
		}
		// mWebManager and mWebView must already exist here, so initUI and initManager have to run
		// before initState.
		mWebManager.loadUrl(mUrl);
	}

	@Override
	public void initUI() {
		mTextBack = (TextView) findViewById(R.id.old_back);
		mTextTitleName = (TextView) findViewById(R.id.old_title_name);
		mProgressBar = (ProgressBar) findViewById(R.id.web_progressbar);
		mWebView 	 = (FunctionalWebView) findViewById(R.id.web_view);
		mViewError   = findViewById(R.id.web_view_error);
		mViewBack    = findViewById(R.id.web_view_back);
		mViewReLoad  = findViewById(R.id.web_view_reload);

		// Clicks on all these views go to onClick, which compares view references to decide what
		// to do.
		mViewError.setOnClickListener(this);
		mViewBack.setOnClickListener(this);
		mViewReLoad.setOnClickListener(this);

		mTextBack.setOnClickListener(this);
		mTextTitleName.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Both the web-view back control and the title-bar back text close the screen.
		if(v==mViewBack||v==mTextBack){
			finish();
		}

		if(v==mViewReLoad){
			// Reload undoes onReceivedError's swap: the web view is shown, the error view hidden,
			// and the current page reloaded.
			mWebView.setVisibility(View.VISIBLE);
			mViewError.setVisibility(View.INVISIBLE);
			if(null != mWebManager) {
				mWebManager.reload();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		healthInfoWrap = (HealthInfoWrap) getIntent().getSerializableExtra(HEALTH_WRAP);
		if (healthInfoWrap == null) {
			finish();
		}

		Resources resources = this.getResources();
		// A fresh Configuration with setToDefaults applied replaces the current one on these
		// Resources, so values such as font scale are at their defaults for resources resolved
		// afterwards.
		Configuration config = new Configuration();
		config.setToDefaults();
		resources.updateConfiguration(config, resources.getDisplayMetrics());

		// Registers BridgeImpl under the name "bridge" before the layout, and with it the web
		// view, is created.
		JSBridge.register("bridge", BridgeImpl.class);

		setContentView(R.layout.activity_healthdetail_web);
	}

	@Override
	public void onDataResonse(BaseHttpResult baseResult) {
		// A null result is ignored and leaves the loading indicator as it is.
		if (baseResult == null) {
			return;
		}
		setLoadingVisible(false);

		if (baseResult instanceof JbShareSuccessBackRequest.Result) {
			//暂定为分享回调返回积分
			JbShareSuccessBackRequest.Result result = (JbShareSuccessBackRequest.Result) baseResult;
			// The score toast needs all three conditions: ret_code 0, task scores not hidden by
			// EcardListHelper, and a positive task_score. For example, task_score 5 shows a toast
			// with 5, while 0 shows nothing.
			if (result.ret_code == 0&& !EcardListHelper.getInstance().isHideTaskScore() &&result.task_score>0) {
				MainAppLike.showToastCenter("恭喜,收获" + result.task_score + "积分～");
			}
		}
	}

	@Override
	public void onDestroy() {
		// mWebManager is only assigned in initManager, so it is null if that never ran.
		if(mWebManager!=null)
			mWebManager.destroy();
		super.onDestroy();
	}

	@Override
	public void onMenuClick(int menuId) {
		super.onMenuClick(menuId);
		if (menuId == 0) {
			MbClickUtils.onClickEvent(this,"健康资讯_分享");
			// The share carries mUrl, so the shared link includes the appended info id when the
			// share URL was used. The callback holds only a weak reference to this activity.
			ShareConfig shareConfig = new ShareConfig()
					.withShowFamilyCircle(true)
					.withShareDataType(ShareDataType.HEALTH_INFO)
					.withListener(new ShareActionCallback(this));

			ShareManager.doShareTextConfig(this,healthInfoWrap.getHealthTitle(),healthInfoWrap.getHealthContext(),mUrl,healthInfoWrap.getHealthImage(),shareConfig);
		}
	}

	/**
	 * Reports a completed share to the server as event "info_share", sending the current token as
	 * a Bearer Authorization header. On a successful reply with non-empty data, that text is
	 * toasted; a failed request goes to handleError.
	 */
	private void newShareSuccessBack(){
		DoShareSuccessRequestBody requestBody = new DoShareSuccessRequestBody();
		requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
		requestBody.setEvent_name("info_share");
		addRequest(new RestfulRequest<ShareSuccessResponse>(Request.Method.POST,requestBody,new RestfulResponseListener<ShareSuccessResponse>(){
			@Override
			public void onResponse(ShareSuccessResponse shareSuccessResponse) {
				if(shareSuccessResponse.isSuccess()){
					if(!TextUtils.isEmpty(shareSuccessResponse.getData())){
						MainAppLike.makeToast(shareSuccessResponse.getData());
					}
				}
			}

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				handleError(volleyError);
			}
		}));
	}

	/**
	 * Share listener that keeps the activity through a WeakReference, so it does not hold the
	 * activity in memory, and a share that completes after the activity is gone is dropped. Only a
	 * completed share triggers the server report; cancel and failure do nothing.
	 */
	public static class ShareActionCallback implements PlatformActionListener {

		private WeakReference<HealthInfoDetailActivity> mWeakReference;

		public ShareActionCallback(HealthInfoDetailActivity activity){
			mWeakReference = new WeakReference<HealthInfoDetailActivity>(activity);
		}

		/**
		 * 用户确认分享后回调
		 */
		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
			HealthInfoDetailActivity activity = mWeakReference.get();
			if(activity!=null){
				activity.newShareSuccessBack();
			}
		}

		/**
		 * 用户取消分享后回调
		 */
		@Override
		public void onCancel(Platform platform, int action) {

		}

		/**
		 * 用户分享失败后回调
		 */
		@Override
		public void onError(Platform platform, int action, Throwable throwable) {

		}
	}

	@Override
	public void initManager() {
		// mWebView must already be bound by initUI, since the manager wraps that instance.
		mWebManager = new WebManager(this, mWebView);
		mWebManager.setWebStateListener(new WebManager.WebStateListener() {

			@Override
			public void shouldInterceptRequest(String url) {
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
			}

			@Override
			public void onReceivedIcon(WebView view, Bitmap icon) {

			}

			@Override
			public void onReceivedError() {
				// On a load error the web view is hidden and the error view shown, until the
				// reload control reverses it.
				getWebView(HealthInfoDetailActivity.this).setVisibility(View.INVISIBLE);
				getErrorView(HealthInfoDetailActivity.this).setVisibility(View.VISIBLE);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				getProgressBar(HealthInfoDetailActivity.this).setProgress(newProgress);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// The progress bar is shown when a page starts and set to GONE when it finishes,
				// with onProgressChanged filling it in between.
				getProgressBar(HealthInfoDetailActivity.this).setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				getProgressBar(HealthInfoDetailActivity.this).setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Static accessors let the anonymous web listener reach this activity's views through an
	 * explicit instance.
	 */
	public static ProgressBar getProgressBar(HealthInfoDetailActivity activity) {
		return activity.mProgressBar;
	}

	public static View getErrorView(HealthInfoDetailActivity activity) {
		return activity.mViewError;
	}

	public static FunctionalWebView getWebView(HealthInfoDetailActivity activity) {
		return activity.mWebView;
	}

	/**
	 * Sends the share report for the given activity from outside it.
	 */
	public static void triggerShareSuccessBack(HealthInfoDetailActivity activity) {
		activity.newShareSuccessBack();
	}
}
