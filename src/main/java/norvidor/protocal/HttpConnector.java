/*
 * Routes HTTP work onto one shared Volley queue. Asynchronous calls wrap the caller's
 * DataResponseListener in a MyListener that Volley invokes. Synchronous calls block on a
 * RequestFuture until Volley answers. Multi-step jobs run as HttpMultiRequest threads that post
 * their final result back through a main-thread Handler. A single process-wide instance owns the
 * VolleyManager, so every request shares one queue and can be cancelled by tag through it. The
 * first getInstance call must pass a usable Context, because only that call builds the queue.
 */
package norvidor.protocal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;

import java.util.concurrent.ExecutionException;

import norvidor.protocal.base.BaseHttpRequest;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpMultiRequest;
import norvidor.protocal.base.VolleyRequest;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.RestfulResponse;

import org.json.JSONObject;

public class HttpConnector{
	/**
	 * Bound to the main looper, so results that HttpMultiRequest posts through it reach listeners
	 * on the UI thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	
	private VolleyManager mVolleyManager;
	
	public static interface DataResponseListener{
		public void onError(VolleyError error);
		
		public void onResponse(BaseHttpResult result);
	}
	
	/**
	 * Adapts Volley's separate success and error callbacks to one DataResponseListener. A null
	 * listener is accepted, and both callbacks then do nothing.
	 */
	public class MyListener implements Response.Listener<BaseHttpResult>, Response.ErrorListener{
		private DataResponseListener mDataResponseListener;
		
		public MyListener(DataResponseListener listener){
			mDataResponseListener = listener;
		}
		
		@Override
		public void onErrorResponse(VolleyError error) {
			if(mDataResponseListener != null){
				mDataResponseListener.onError(error);
			}
		}

		@Override
		public void onResponse(BaseHttpResult result) {
			if(mDataResponseListener != null){
				mDataResponseListener.onResponse(result);
			}
		}
	}
	
	/**
	 * volatile so the double-checked locking in getInstance never hands out a partly built
	 * instance.
	 */
	private static volatile HttpConnector sInstance;
	
	private HttpConnector(Context context){
		mVolleyManager = new VolleyManager(context);
	}
	
	/**
	 * Only the first call's context is used; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static HttpConnector getInstance(Context context){
		if(sInstance == null){
			synchronized (HttpConnector.class) {
				if(sInstance == null){
					sInstance = new HttpConnector(context);
				}
			}
		}
		return sInstance;
	}
	
	/**
	 * start() begins the thread, so each HttpMultiRequest object can be passed here only once; a
	 * second start throws IllegalThreadStateException. A null request is ignored and the listener
	 * is never called.
	 */
	public void addMultiRequest(HttpMultiRequest multiRequest, DataResponseListener listener){
		
		MyListener myListener = new MyListener(listener);
		
		if(multiRequest != null){
			
			multiRequest.setHandler(mHandler);
			multiRequest.setErrorListener(myListener);
			multiRequest.setResponseListener(myListener);
			
			multiRequest.start();
		}
	}
	
	public void addRequest(BaseHttpRequest httpMapRequest, JSONObject postData, DataResponseListener listener){
		addRequest(httpMapRequest, postData, listener, "");
	}

	/**
	 * 同步下载
	 * @return 如果失败，那么返回BaseHttpResult null
	 */
	public BaseHttpResult addRequestSync(BaseHttpRequest httpMapRequest, JSONObject postData) {
		// Must run off the main thread, because get() blocks until Volley delivers. The future
		// serves as both success and error listener, so an error response surfaces as
		// ExecutionException and the method returns null.
		RequestFuture<BaseHttpResult> future = RequestFuture.newFuture();
		VolleyRequest volleyRequest = new VolleyRequest(httpMapRequest, postData, future, future);
		// A null tag leaves the request untagged, so cancelRequest cannot select it.
		mVolleyManager.addRequest(volleyRequest, null);
		BaseHttpResult result;
		try {
			result = future.get();
			return result;
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 同步下载
	 * @return 如果失败，那么返回null
	 */
	public RestfulResponse addRestfulRequestSync(RestfulRequestBody<RestfulResponse> body) {
		RequestFuture<RestfulResponse> future = RequestFuture.newFuture();
		// Always issued as GET with tag "", so cancelRequest("") also cancels it, along with
		// requests added through the three-argument addRequest.
		RestfulRequest<RestfulResponse> request = new RestfulRequest<RestfulResponse>(Request.Method.GET, body, future, future);
		addRequest(request);
		RestfulResponse response = null;
		try {
			response = future.get();
			return response;
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void addRequest(BaseHttpRequest httpMapRequest, JSONObject postData, DataResponseListener listener, String tag){
		MyListener myListener = new MyListener(listener);
		VolleyRequest request = new VolleyRequest(httpMapRequest, postData, myListener, myListener);
		// Caching follows the request object's own flag, which defaults to false.
		request.setShouldCache(httpMapRequest.isShouldCache());
		mVolleyManager.addRequest(request, tag);
	}

	public void addRequest(RestfulRequest<RestfulResponse> request) {
		mVolleyManager.addRequest(request, "");
	}
	
	public void cancelRequest(String tag){
		mVolleyManager.cancelAll(tag);
	}
}
