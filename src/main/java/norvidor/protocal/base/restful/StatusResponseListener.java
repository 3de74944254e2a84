/*
 * Turns Volley errors into an ErrorMessage before handing them to subclasses, which implement
 * onResponse and the two-argument onErrorResponse. When the server sent a response, its body is
 * parsed as an ErrorMessage. Otherwise, or when parsing fails, a fixed "bad net" message is used.
 */
package norvidor.protocal.base.restful;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import norvidor.protocal.JsonBuilder;

public abstract class StatusResponseListener<T> implements RestfulResponseListener<T> {


    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            // Decoded with the platform default charset, not the charset the response declares.
            String jsonStr = new String(networkResponse.data);
            ErrorMessage errorMessage;
            try {
                errorMessage = JsonBuilder.fromJson(jsonStr, ErrorMessage.class);
            } catch (Exception e) {
                errorMessage = new ErrorMessage("bad net","网络错误，请重试");
                e.printStackTrace();
            }
            onErrorResponse(error, errorMessage);
        } else {
            error.printStackTrace();
            // Without a network response, as after a timeout or a lost connection, the listener
            // gets the same fallback as a body that fails to parse.
            onErrorResponse(error, new ErrorMessage("bad net","网络错误，请重试"));
        }
    }

    abstract public void onErrorResponse(VolleyError error, ErrorMessage errorMessage);


    static public class ErrorMessage {

        private String code;
        private String message;

        public ErrorMessage(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
