/*
 * Runs a sequence of blocking requests on its own thread. run calls the subclass's doBackGround,
 * then posts the returned result to the Handler, so the response listener fires on that handler's
 * thread. HttpConnector.addMultiRequest sets the handler and listeners before start; without a
 * handler nothing is delivered.
 */
package norvidor.protocal.base;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import norvidor.protocal.HttpConnector;

import org.json.JSONObject;

public abstract class HttpMultiRequest extends Thread {
	
	/**
	 * Passes no context, so it depends on HttpConnector having been created earlier with one.
	 */
	private HttpConnector mHttpConnector = HttpConnector.getInstance(null);

	private Handler mHandler;
	
	private Response.Listener<BaseHttpResult> mResponseListener;
	
	private Response.ErrorListener mErrorListener;
	
	public abstract HttpMultiResult doBackGround();
	
	/**
	 * 同步请求
	 * @param httpMapRequest
	 * @param postData
	 * @return
	 */
	public BaseHttpResult addRequestSync(BaseHttpRequest httpMapRequest, JSONObject postData){
		return mHttpConnector.addRequestSync(httpMapRequest, postData);
	}
	
	private void deliveryError(int errorCode){
		if(mHandler != null){
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if(mErrorListener != null){
						// The error message is the code in decimal, e.g. 404 becomes "404".
						mErrorListener.onErrorResponse(new VolleyError(""+errorCode));
					}
				}
			});
		}
	}
	
	private void deliveryResult(final BaseHttpResult result){
		if(mHandler != null){
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if(mResponseListener != null){
						mResponseListener.onResponse(result);
					}
				}
			});
		}
	}

	@Override
	public void run() {
		super.run();
		// Any result, including null, is delivered as a response; this path never calls the error
		// listener.
		BaseHttpResult result = doBackGround();
		deliveryResult(result);
	}

	public void setHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	public void setResponseListener(Response.Listener<BaseHttpResult> mResponseListener) {
		this.mResponseListener = mResponseListener;
	}

	public void setErrorListener(Response.ErrorListener mErrorListener) {
		this.mErrorListener = mErrorListener;
	}
}
