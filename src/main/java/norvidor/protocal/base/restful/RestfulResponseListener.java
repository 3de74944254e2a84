/*
 * Joins Volley's success and error listeners so that RestfulRequest can take one object in both
 * roles.
 */
package norvidor.protocal.base.restful;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface RestfulResponseListener<T> extends Response.Listener<T>, Response.ErrorListener {

    void onErrorResponse(VolleyError error);

    void onResponse(T response);
}
