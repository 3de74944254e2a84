/*
 * Wraps one FunctionalWebView so that pages run with a fixed set of settings, clients and a script
 * interface. The constructor stores the context weakly, stores the view, then configures it,
 * including a long-press image saver. Page and chrome callbacks pass load, progress, title, icon,
 * error, history and file-choose events to an optional WebStateListener, and fullscreen video to
 * an optional OnVideoPlayListener, both set after construction. shouldOverrideUrlLoading sends
 * links to native handlers by scheme or prefix before falling back to the bridge client. loadUrl
 * and the error callbacks share mLoadErrorMap, which isErrorHappen reads to tell whether a URL
 * failed since it was last loaded.
 */
package com.norvidor.doctor.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.welveto.utils.BitmapUtils;
import com.welveto.utils.CommAppUtils;
import com.welveto.utils.LOG;
import com.welveto.utils.Utils;
import com.bumptech.glide.Glide;
import com.belvodor.common.permissionUtil.PermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog;
import com.norvidor.doctor.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.doctor.bluetooth.device.nox.utils.FileUtil;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.jsbridge.JSBridge;
import com.norvidor.doctor.mvp.extensions.ImageExt;
import com.norvidor.doctor.service.StepSensorManager;
import com.norvidor.doctor.view.web.FunctionalWebView;
import com.norvidor.xingye.utils.jsbridge.BridgeWebViewClient;
import com.orhanobut.logger.Logger;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;

import norvidor.GlobalManager;

import model.MCard;

import permission.PermissionDenialHandler;

/**
 * <强化浏览器控制类>
 *
 */
public class WebManager {

	private FunctionalWebView mWebView;
	/**
	 * Held weakly, so this manager does not keep the context alive; the clients read it through
	 * getContextReference and cast it, several of them to Activity, so those paths expect an
	 * Activity that is still alive.
	 */
	private WeakReference<Context> mContextWeakReference;
	/**
	 * Maps a URL string to its load state: true once loadUrl starts it, false after an HTTP or
	 * network error for it. A URL that is absent counts as having no error.
	 */
	private HashMap<String,Boolean> mLoadErrorMap = new HashMap<String,Boolean>();
	/**
	 * Optional, and null until setWebStateListener is called; every forwarding callback checks it
	 * for null first.
	 */
	private WebStateListener mWebStateListener;
	private OnVideoPlayListener mOnVideoPlayListener;

	public static final String TAG = WebManager.class.getName();

	/**
	 * Receives the fullscreen view that page video asks for through ArcWebChromeClient, and the
	 * request to leave it.
	 */
	public interface OnVideoPlayListener{
		void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);
		void onHideCustomView();
		boolean isFullScreen();
	}

	/**
	 * The abstract methods must be implemented by every listener; doUpdateVisitedHistory and
	 * openFileChoose default to doing nothing, so only listeners that override them see those
	 * events.
	 */
	public static abstract class WebStateListener {
		public abstract void onPageFinished(WebView webView, String url);
		public abstract void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon);
		public abstract void onProgressChanged(WebView view, int i);
		public abstract void onReceivedTitle(WebView webView,String title);
		public abstract void onReceivedIcon(WebView view, Bitmap icon);
		public abstract void onReceivedError();
		public abstract void shouldInterceptRequest(String url);
		public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {}
		public void openFileChoose(ValueCallback<Uri[]> fileChooserCallBack, boolean isChooseImage,
								   boolean isChooseVideo, boolean isCaptureMode){}
	}

	/**
	 * Page client built on the JS-bridge client; most overrides call super first so bridge
	 * handling still runs, then record errors or forward to the listener.
	 */
	public class ArcWebViewClient extends BridgeWebViewClient {

		/**
		 * Holds the last link URL after percent escaping, written on every non-empty
		 * shouldOverrideUrlLoading call.
		 */
		private String mFirstUrl;

		public ArcWebViewClient(FunctionalWebView bridgeWebView) {
			super(bridgeWebView);
		}

		@Override
		public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
		}

		/**
		 * Cancels on every certificate error without calling super, so a page or resource with a
		 * bad certificate is not loaded.
		 */
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			handler.cancel();
		}

		/**
		 * getUrl on WebResourceRequest needs API 21. Recording false makes isErrorHappen report
		 * the request URL as failed.
		 */
		@RequiresApi(api = 21)
		private void handlerHttpError(WebResourceRequest request) {
			if (getLoadErrorMap(WebManager.this) != null) {
				getLoadErrorMap(WebManager.this).put(request.getUrl().toString(),false);
			}
		}

		/**
		 * Called for HTTP error status codes, on the main page or on a subresource; it marks that
		 * URL as failed but, unlike onReceivedError, does not notify the listener.
		 */
		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
			super.onReceivedHttpError(view, request, errorResponse);
			Log.i(TAG, "onReceivedHttpError: #######33");
			handlerHttpError(request);
		}

		/**
		 * Marks failingUrl as failed in every case, but only tells the listener when the URL
		 * starts with "http", which covers both http and https. A failing "file:" URL is recorded
		 * but not reported.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			if (getLoadErrorMap(WebManager.this) != null) {
				getLoadErrorMap(WebManager.this).put(failingUrl,false);
			}
			if(getWebStateListener(WebManager.this) != null && failingUrl.startsWith("http")) {
				getWebStateListener(WebManager.this).onReceivedError();
			}
		}

		/**
		 * On one fixed oauth page it fills the element "mcNO" with the default card number. On
		 * every page it then retargets links, then reports finish and the current title, and only
		 * then calls super.
		 */
		@Override
		public void onPageFinished(WebView webView, String url) {
			// Matches the oauth path with a query string on one fixed host, over either scheme.
			if(url != null && (url.startsWith("http://www.belvodor.com/oauth?") ||
					url.startsWith("https://www.belvodor.com/oauth?"))) {
				MCard card = EcardListHelper.getInstance().getDefaultCard();
				if(card != null) {
					webView.loadUrl("javascript:(function() { "
							+ "document.getElementById('mcNO').value ='"
							+ card.getMcNO() +"';" +
							"})()");
				}
			}

			// Changes every target="_blank" link to "_self", so these links load in this view
			// instead of going through onCreateWindow.
			webView.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_blank') {link.setAttribute('target','_self');"
					+ "}}}");

			if(getWebStateListener(WebManager.this) != null){
				getWebStateListener(WebManager.this).onPageFinished(webView, url);
				// The title is sent here as well as from onReceivedTitle, so a listener may
				// receive the same title twice.
				getWebStateListener(WebManager.this).onReceivedTitle(webView, webView.getTitle());
			}
			super.onPageFinished(webView, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			if(getWebStateListener(WebManager.this) != null){
				getWebStateListener(WebManager.this).onPageStarted(view, url, favicon);
			}
		}

		@Override
		public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
			super.doUpdateVisitedHistory(view, url, isReload);
			if(getWebStateListener(WebManager.this) != null){
				getWebStateListener(WebManager.this).doUpdateVisitedHistory(view, url, isReload);
			}
			LOG.d("test", "doUpdateVisitedHistory ============");
		}

		/**
		 * Returning true means the WebView does not load the URL itself. The branches are tried in
		 * order, and the first match handles the link natively. Ordinary http links only get
		 * cookies saved and then fall through to the bridge client.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Casts the stored context to Activity to hide the keyboard, so this runs before the
			// empty-URL check and needs a live Activity.
			SoftKeyboardUtils.hideSystemSoftKeyboard((Activity)getContextReference(WebManager.this).get());
			final Context context = (Context) getContextReference(WebManager.this).get();
			if (TextUtils.isEmpty(url)) {
				return super.shouldOverrideUrlLoading(view, url);
			}

			// Escapes stray percent signs: a "%" not followed by two hex digits becomes "%25". For
			// example "a%zz" becomes "a%25zz", while "a%2F" stays unchanged, so later Uri parsing
			// sees only valid escapes.
			String urlNew = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
			mFirstUrl = urlNew;
			Log.i(TAG, "shouldOverrideUrlLoading: url");

			// laobai.com pages opened from the health info detail page go to a separate web page
			if ((context instanceof HealthInfoDetailActivity) && (mFirstUrl.contains("laobai.com")) && (urlNew.contains("laobai.com"))) {
				ActivityUtils.goToWebpage(context, urlNew);
				return true;
			} else if (urlNew.startsWith("intent://im/chat?")) {
				GlobalManager.contactCustomerService(context, urlNew.replace("intent://im/chat?", "mqqwpa://im/chat?"));
				return true;
			}else if(urlNew.startsWith("http://wpd.b.qq.com/page/info.php?")){
				return true;
			}else if (urlNew.startsWith("mqqwpa://im/chat?")) {
				GlobalManager.contactCustomerService(context, urlNew);
				return true;
			} else if (urlNew.startsWith("tel:")) {
				GlobalManager.doTel(context, urlNew);
				return true;
			} else if (urlNew.contains(ActivityUtils.LOCAL_LINK_SCHEME + "/")) {
				ActivityUtils.startLocalActivity(context,urlNew);
				return true;
			} else if(urlNew.startsWith("ibcapp")){
				ActivityUtils.startLocalActivity(getWebViewOf(WebManager.this).getContext(),urlNew);
				return true;
			} else if(urlNew.startsWith("control://video/play")) {
				view.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('video'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
				return true;
			} else if(urlNew.startsWith("control://audio/play")) {
				view.loadUrl("javascript:(function() { var audios = document.getElementsByTagName('audio'); for(var i=0;i<audios.length;i++){audios[i].play();}})()");
				return true;
			} else if (urlNew.startsWith("alipay")){
				try {
					context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(urlNew)));
				} catch (Exception pe) {
					new AlertDialog.Builder(context)
							.setMessage("未检测到支付宝客户端，请安装后重试")
							.setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface di, int position) {
									Uri uri = Uri.parse("https://d.alipay.com");
									context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
								}}).setNegativeButton("取消", null).show();
				}
				return true;
			}else if(urlNew.startsWith("weixin://wap/pay?")){
				try {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(urlNew));
					context.startActivity(intent);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				return true;
			}else if (urlNew.startsWith("tbopen://")){
				if (view.getUrl().contains("zk100.com")) {
					return true;
				}
				try {
					context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(urlNew)));
				} catch (Exception pe) {}
				return true;
			}else if(urlNew.startsWith("http") && (!urlNew.contains("baidu.com"))){
				try {
					NewCookieHelper.saveCommonCookies(getWebViewOf(WebManager.this).getContext(),urlNew, Utils.getDomainName(urlNew),null);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			}

			// This chat page goes through WebManager.loadUrl, which also marks it in
			// mLoadErrorMap, and is then consumed.
			if (urlNew.startsWith("http://m.jianbaolife.com//huanxin/im.html")) {
				WebManager.this.loadUrl(urlNew);
				return true;
			}

			// Any other URL goes to the bridge client in its escaped form.
			return super.shouldOverrideUrlLoading(view, urlNew);
		}

		private void logReceivedValue(String value) {
			Logger.d("BridgeWebViewClient.onReceiveValue --- " + "value = " + value);
		}
	}

	/**
	 * Chrome client that creates popup windows, answers geolocation and script prompts, and
	 * forwards progress, icon, title, video and file-chooser events.
	 */
	public class ArcWebChromeClient extends WebChromeClient{

		/**
		 * Both branches create a new FunctionalWebView and hand it back through the
		 * WebViewTransport in resultMsg; sending the message lets WebView load the new window's
		 * content into it. Dialog windows are shown inside an AlertDialog. Other windows get
		 * multi-window settings and an ArcWebViewClient bound to this manager, so their errors and
		 * events reach this manager's map and listener.
		 */
		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			Context context = (Context) getContextReference(WebManager.this).get();
			if (isDialog) {
				FunctionalWebView abnormalWebView = new FunctionalWebView(context);
				abnormalWebView.getSettings().setJavaScriptEnabled(true);
				abnormalWebView.setWebChromeClient(new WebChromeClient());
				abnormalWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				AlertDialog dialog = new AlertDialog.Builder(context)
						.setView(abnormalWebView)
						.create();
				dialog.show();
				WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
				transport.setWebView(abnormalWebView);
				resultMsg.sendToTarget();
				return true;
			} else {
				FunctionalWebView popView = new FunctionalWebView(context);
				WebSettings settings = popView.getSettings();
				settings.setJavaScriptEnabled(true);
				settings.setJavaScriptCanOpenWindowsAutomatically(true);
				settings.setSupportMultipleWindows(true);
				popView.setWebViewClient(new ArcWebViewClient(popView));
				popView.setWebChromeClient(new WebChromeClient());
				popView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
				transport.setWebView(popView);
				resultMsg.sendToTarget();
				return true;
			}
		}

		/**
		 * The dialog cannot be dismissed without a choice. Each button passes retain=false, so the
		 * answer is not remembered and the prompt appears again on the next request.
		 */
		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			Context context = (Context) getContextReference(WebManager.this).get();
			new AlertDialog.Builder(context)
					.setMessage(origin + " 请求获取您的位置信息")
					.setCancelable(false)
					.setPositiveButton("允许", (d, w) -> callback.invoke(origin, true, false))
					.setNegativeButton("拒绝", (d, w) -> callback.invoke(origin, false, false))
					.show();
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}

		@Override
		public void onHideCustomView() {
			if(getVideoPlayListener(WebManager.this) != null)
				getVideoPlayListener(WebManager.this).onHideCustomView();
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
			// messages starting with "JSBridge" are calls from the page into Java
			if (!TextUtils.isEmpty(message) && message.startsWith("JSBridge")) {
				// The string returned by JSBridge.callJava becomes the page's prompt() return
				// value. Consuming the prompt keeps a native prompt dialog from appearing.
				result.confirm(JSBridge.callJava((Context)getContextReference(WebManager.this).get(), view, message));
				return true;
			}

			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			if(getWebStateListener(WebManager.this) != null){
				getWebStateListener(WebManager.this).onProgressChanged(view, newProgress);
			}
		}

		@Override
		public void onReceivedIcon(WebView webView, Bitmap bitmap) {
			super.onReceivedIcon(webView, bitmap);
			if(getWebStateListener(WebManager.this) != null){
				getWebStateListener(WebManager.this).onReceivedIcon(webView, bitmap);
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view,title);
			if(getWebStateListener(WebManager.this) != null){
				getWebStateListener(WebManager.this).onReceivedTitle(view,title);
			}
			// The "about:" test ignores case over the first six characters, so "ABOUT:blank" is
			// skipped too.
			if(!TextUtils.isEmpty(view.getUrl()) && !view.getUrl().regionMatches(true, 0, "about:", 0, 6)){
				if(WebManager.this.isErrorHappen(view.getUrl())){
				}
			}
		}

		@Override
		public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
			if(getVideoPlayListener(WebManager.this) != null){
				getVideoPlayListener(WebManager.this).onShowCustomView(view,callback);
			}
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			if(fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
				String[] types = fileChooserParams.getAcceptTypes();
				boolean isChooseImage = false;
				boolean isChooseVideo = false;
				for (String type : types) {
					if("image/*".equals(type)) {
						isChooseImage = true;
					} else if("video/*".equals(type)) {
						isChooseVideo = true;
					}
				}
				if((isChooseImage || isChooseVideo) && getWebStateListener(WebManager.this) != null) {
					// Capture mode is set from MODE_OPEN_MULTIPLE: true for multi-select choosers,
					// false for any other mode.
					boolean isCaptureMode = fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE ? true:false;
					getWebStateListener(WebManager.this).openFileChoose(filePathCallback, isChooseImage, isChooseVideo, isCaptureMode);
					return true;
				}
			}
			return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
		}
	}

	/**
	 * Downloads are not saved here: the URL is logged and passed to an ACTION_VIEW intent, and the
	 * app that handles it does the download. A launch failure is only printed. The context is held
	 * strongly.
	 */
	public static class MyWebViewDownLoadListener implements DownloadListener {
		private Context mContext;
		
		public MyWebViewDownLoadListener(Context context){
			mContext = context;
		}
		
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			LOG.i("Test", "url="+url);
			LOG.i("Test", "userAgent="+userAgent);
			LOG.i("Test", "contentDisposition="+contentDisposition);
			LOG.i("Test", "mimetype="+mimetype);
			LOG.i("Test", "contentLength="+contentLength);

			try{
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				mContext.startActivity(intent);
			}catch(Exception e){
				e.printStackTrace();			
			}
		}
	}

	/**
	 * After a successful share, loads mUrl into the given web view; error and cancel do nothing.
	 * The activity is held weakly, the web view strongly.
	 */
	public static class ShareCallback implements PlatformActionListener {

		private WeakReference<Activity> mWeakReference;
		private WebView mWebView;
		private String mUrl;

		public ShareCallback(Activity activity,WebView webView,String url){
			mWeakReference = new WeakReference<>(activity);
			mWebView = webView;
			mUrl = url;
		}

		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
			// If the activity has been collected, the reload is dropped.
			final Activity activity = mWeakReference.get();
			if(activity == null)
				return;
			// Posted to the UI thread, because WebView methods must be called on the UI thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mWebView.loadUrl(mUrl);
				}
			});
		}

		@Override
		public void onError(Platform platform, int action, Throwable throwable) {

		}

		@Override
		public void onCancel(Platform platform, int action) {

		}
	}

	/**
	 * 增强JS接口
	 */
	public class JavaScriptinterface {
	
		private Context mContext;

		public JavaScriptinterface(Context context) {
			mContext = context;
		}

		@JavascriptInterface
		public void doMoreShare(String title,String subTitle, String url,String imgUrl) {
			ShareConfig config = new ShareConfig().withShareDataType(ShareDataType.OTHER);
			ShareManager.doShareTextConfig(mContext, title, subTitle, url, imgUrl, config);
		}

		@JavascriptInterface
		public void doMoreShareCallback(String title,String subTitle, String url,String imgUrl,String urlCallback) {
			try {
				// Hides the copy and message options and attaches a ShareCallback, which loads
				// urlCallback into this manager's web view once sharing completes. Any exception
				// while building or sharing is swallowed, including a failed Activity cast.
				ShareConfig config = new ShareConfig().withShowCopy(false).withShowMsg(false).withShareDataType(ShareDataType.OTHER).
						withListener(new ShareCallback((Activity)getContextReference(WebManager.this).get(),getWebViewOf(WebManager.this),urlCallback));

				ShareManager.doShareTextConfig(mContext, title, subTitle, url, imgUrl, config);
			} catch (Exception e){}
		}

		@JavascriptInterface
		public void doShare(String content) {
			ShareConfig config = new ShareConfig().withShareDataType(ShareDataType.OTHER);
			ShareManager.doShareTextConfig(mContext, content, null, null, null, config);
		}

		@JavascriptInterface
		public void doShareUrl(String content,String url, String subTitle) {
			// Uses the current user's head thumbnail as the share image and tags the share as
			// SPORT.
			String thump = UserStateHelper.getInstance().getUserHeadThumb();
			ShareConfig config = new ShareConfig().withShareDataType(ShareDataType.SPORT);
			ShareManager.doShareTextConfig(mContext, content, subTitle, url, thump, config);
		}

		@JavascriptInterface
		public void doCall(String phoneNumber) {
			GlobalManager.doCall(mContext, phoneNumber);
		}

		@JavascriptInterface
		public void doConsult(String clinic_id) {
			 GlobalManager.doConsult(mContext, clinic_id);
		}

		@JavascriptInterface
		public void doFinish() {
			((Activity) mContext).finish();
		}

		@JavascriptInterface
		public String getAPPLocation(String str) {
			return CommAppUtils.getAppLocation();
		}

		@JavascriptInterface
	    public void appViewVisibility(int visible) {
			// Delegates to the two-argument form with tag 0.
			appViewVisibility(0, visible);
		}

		@JavascriptInterface
		public void appViewVisibility(final int tag,final int visibility) {
			
		}
		
		/**
		 * 是否有计步器
		 */
		@JavascriptInterface
		public boolean isStepCounterFeatureAvailable() {
			// Checks the step-counter hardware feature through the package manager.
			return StepSensorManager.isStepCounterFeatureAvailable(mContext.getPackageManager());
		}

		@JavascriptInterface
		public void doShowDialog(String tips) {

			// The button text and tips are set after show(), on the dialog that is already
			// showing.
			CommonConfirmNoTipDialog dialog = new CommonConfirmNoTipDialog(mContext);
			dialog.show();
			dialog.setRightText("确定");
			dialog.setTips(tips);
		}


	}

	/**
	 * Reads the context and view that the constructor has already stored, so it must run after
	 * both fields are set.
	 */
	@SuppressLint({"NewApi", "JavascriptInterface"})
	private void initConfig(){
		final Context context = this.mContextWeakReference.get();

		// Wrapped so that a failure of this setting does not stop the rest of the configuration.
		try{
			mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}catch(Exception e){
			e.printStackTrace();
		}

		// 支持javascript
		//==========启用javascript======
		mWebView.getSettings().setJavaScriptEnabled(true);
		//==========启用javascript end======

        mWebView.addJavascriptInterface(new JavaScriptinterface(context),"app");
        // Removes script objects that some older platform versions add by default, so "app"
        // remains the interface this class exposes.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
		mWebView.removeJavascriptInterface("accessibility");
		mWebView.removeJavascriptInterface("accessibilityTraversal");

        //关闭密码保存提醒功能。
        mWebView.getSettings().setSavePassword(false);
        //设置可以支持窗口
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setBuiltInZoomControls(true); // 设置支持缩放
		mWebView.getSettings().setUseWideViewPort(true);// 自适应
		mWebView.getSettings().setLoadWithOverviewMode(true);
		try {
			mWebView.getSettings().setDisplayZoomControls(false);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 加载混合网络模式(WebView 无法加载 HTTPS 资源中包含的 HTTP 资源)
		mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

		//==========webview set client======
		mWebView.setWebViewClient(new ArcWebViewClient(mWebView));
		mWebView.setWebChromeClient(new ArcWebChromeClient());
		mWebView.setDownloadListener(new MyWebViewDownLoadListener(context));
		//==========webview setclient======
        mWebView.getSettings().setSupportZoom(true);

		// The returned path is discarded. getDir creates the private "cache" directory if it is
		// missing.
		MainAppLike.getContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		mWebView.getSettings().setAllowFileAccess(true);

		mWebView.getSettings().setDatabaseEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);

		mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // Geolocation permissions are stored under the app-private "database" directory.
        String dir = MainAppLike.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
		mWebView.getSettings().setGeolocationDatabasePath(dir);

        mWebView.getSettings().setGeolocationEnabled(true);


		mWebView.requestFocus();
		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		  
		String userAgent = mWebView.getSettings().getUserAgentString();
		// The check keeps the suffix from being added twice if the same view is configured again.
		// The suffix carries the app version name.
		if (userAgent.contains(";NorviDorTong xyyh Android/") == false) {
			mWebView.getSettings().setUserAgentString(userAgent+";allowCheckMethod;"+"NorviDorTong xyyh Android/"+GlobalManager.getVersionName());
		}

		// Only image hit types are handled, and they return true to consume the long press; any
		// other type returns false so default handling goes on. The chain is: storage permission,
		// then a confirm dialog, then saving the image.
		mWebView.setOnLongClickListener(v -> {
			WebView.HitTestResult result = mWebView.getHitTestResult();
			if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
				//处理长按事件
				XXPermissions.with(v.getContext())
						// 申请单个权限
						.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
						// 设置权限请求拦截器（局部设置）
						.interceptor(new PermissionInterceptor("保存图片","保存图片到相册"))
						.request(new OnPermissionCallback() {
							@Override
							public void onGranted(List<String> permissions, boolean allGranted) {
								if (allGranted) {
									CommonConfirmNoTipDialog dialog = new CommonConfirmNoTipDialog(getWebViewOf(WebManager.this).getContext());
									dialog.show();
									dialog.setTips("提示");
									dialog.setTips("是否保存图片到本地");
									dialog.setLeftText("取消");
									dialog.setRightText("确定");
									dialog.setRightClickListener(() -> {
										// getExtra holds the image URL for these hit types. The
										// chain runs on the io scheduler because Glide's
										// submit().get() blocks while downloading. The bitmap is
										// saved as a JPEG, then copied to the album under a
										// generated name that keeps the file's extension.
										Single.just(result.getExtra()).map(s -> {

											return Glide.with(getWebViewOf(WebManager.this)).asBitmap().
													load(s).
													submit().
													get();
										}).
												map(bitmap -> {
													return BitmapUtils.savePicJpg(bitmap);
												}).map(path -> {
											return ImageExt.copyToAlbum(new File(path), getWebViewOf(WebManager.this).getContext(), FileUtil.generateFilePath("web") + "." + FileUtil.getFileExtensionName(path), null);
										}).subscribeOn(Schedulers.io()).
												observeOn(AndroidSchedulers.mainThread()).
												subscribe(new SingleObserver<Uri>() {
													@Override
													public void onSubscribe(Disposable d) {

													}

													@Override
													public void onSuccess(Uri uri) {
														// Runs on the main thread because of observeOn; a
														// failure anywhere in the chain is logged instead.
														Toaster.showShort("已保存到相册");
													}

													@Override
													public void onError(Throwable e) {
														Logger.e(e,e.getMessage());
													}
												});
									});
							}
						}

						@Override
						public void onDenied(List permissions, boolean never) {
							// Permission denial, including permanent denial, is handled by
							// PermissionDenialHandler.
							PermissionDenialHandler.handleDenied(this, permissions, never);

						}
					});
				return true;
			}
		return false;
		});
	}

	/**
	 * 清除cookie
	 */
	@SuppressWarnings("deprecation")
	public static void removeCookie(Context context) {
		// createInstance must run before CookieSyncManager.getInstance. The cookie store is shared
		// by the whole process, so every WebView in the app loses its cookies.
		CookieSyncManager.createInstance(context);
		CookieManager.getInstance().removeAllCookie();
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * Static accessors that the inner classes use to reach this manager's state. Their raw types
	 * are why callers cast the results.
	 */
	public static WeakReference getContextReference(WebManager manager) {
		return manager.mContextWeakReference;
	}

	public static HashMap getLoadErrorMap(WebManager manager) {
		return manager.mLoadErrorMap;
	}

	public static OnVideoPlayListener getVideoPlayListener(WebManager manager) {
		return manager.mOnVideoPlayListener;
	}

	public static WebStateListener getWebStateListener(WebManager manager) {
		return manager.mWebStateListener;
	}

	public static FunctionalWebView getWebViewOf(WebManager manager) {
		return manager.mWebView;
	}

	public boolean canGoBack(){
		return mWebView.canGoBack();
	}

	public boolean canGoForward(){
		return mWebView.canGoForward();
	}

	/**
	 * 销毁WebView，请在onDestroy中调用
	 */
	public void destroy() {
		try{
			mWebView.stopLoading();
			if ((ViewGroup) mWebView.getParent() != null) {
				((ViewGroup) mWebView.getParent()).removeView(mWebView);
			}
			mWebView.destroy();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public void flingScroll(int vx,int vy){
		mWebView.flingScroll(vx,vy);
	}

	public OnVideoPlayListener getOnVideoPlayListener() {
		return mOnVideoPlayListener;
	}

	public String getUrl() {
		return mWebView.getUrl();
	}

	public WebView getWebView(){
		return mWebView;
	}

	public void goBack(){
		mWebView.goBack();
	}

	public void goForward(){
		mWebView.goForward();
	}

	/**
	 * True only when the URL is present and mapped to false. For example, loadUrl("x") stores
	 * true, so the result is false; after onReceivedError for "x" the entry is false, so the
	 * result is true. URLs must match exactly, so a redirected URL is tracked under its own key.
	 */
	public boolean isErrorHappen(String url){
		boolean result = false;
		if(mLoadErrorMap.containsKey(url)){
			result = !mLoadErrorMap.get(url);
		}
		return result;
	}

	public void loadUrl(String url){
		// Null, empty or whitespace-only input loads nothing and leaves the map unchanged.
		if (url == null || url.trim().equals("")){
			return;
		}
		if (mLoadErrorMap != null){
			// Stored under the untrimmed input, which may differ from the string actually loaded
			// below.
			mLoadErrorMap.put(url,true);
		}
		String shortUrl = url.toLowerCase();
		if(shortUrl.contains("http://") || shortUrl.contains("https://")) {
			mWebView.loadUrl(url);
		} else {
			mWebView.loadUrl("http://" + url.trim());
		}
	}

	public void onPause(){
		mWebView.onPause();
	}

	public void onResume(){
		mWebView.onResume();
	}

	public void pageDown(boolean bottom){
		mWebView.pageDown(bottom);
	}

	public void pageUp(boolean top){
		mWebView.pageUp(top);
	}

	public void reload(){
		mWebView.reload();
	}

	/**
	 * 强化浏览器初始化
	 * @param context
	 * 增强初始化
	 */
	public WebManager(Context context, FunctionalWebView web){
		mContextWeakReference = new WeakReference<Context>(context);
		mWebView = web;
		initConfig();
	}

	public void setOnVideoPlayListener(OnVideoPlayListener onVideoPlayListener) {
		this.mOnVideoPlayListener = onVideoPlayListener;
	}

	public void setWebStateListener(WebStateListener webStateListener){
		this.mWebStateListener = webStateListener;
	}
	public String getTitle() {
		return mWebView.getTitle();
	}

}
