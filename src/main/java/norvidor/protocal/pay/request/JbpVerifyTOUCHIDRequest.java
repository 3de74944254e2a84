/*
 * Defines a POST request whose Result reads a token string and an expire-time string from the
 * response body.
 */
package norvidor.protocal.pay.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbpVerifyTOUCHIDRequest extends HttpPostRequest {
    public static class Result extends HttpPostResult {
    	public String touch_verify_token;
    	public String expire_time;
    	
        @Override
        public void parseBody(JSONObject o) {
           try {
        	   // The two reads run in order. A missing touch_verify_token leaves both fields null,
        	   // while a missing expire_time keeps the token. Either failure prints the stack
        	   // trace and stops parsing.
        	   touch_verify_token=o.getString("touch_verify_token");
        	   expire_time=o.getString("expire_time");
        	   
           } catch (Exception e) {
        	   e.printStackTrace();
           }
        }
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbpVerifyTOUCHID";
    }
}
