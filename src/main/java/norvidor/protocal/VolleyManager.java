/*
 * Owns one Volley RequestQueue. Requests are queued with an optional tag and cancelled by tag, and
 * dispose stops the queue's dispatchers.
 */
package norvidor.protocal;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyManager {
	private RequestQueue mRequestQueue;
	
	public VolleyManager(Context context){
		mRequestQueue = Volley.newRequestQueue(context);
	}
	
	public void addRequest(Request<?> request, Object tag){
		// A null tag leaves any tag already on the request untouched.
		if(tag != null){
			request.setTag(tag);
		}
		mRequestQueue.add(request);
	}
	
	public void cancelAll(Object tag){
		mRequestQueue.cancelAll(tag);
	}
	
	public void dispose(){
		mRequestQueue.stop();
	}
}
