/*
 * Defines a POST request whose Result reads one integer, is_open_TOUCH, from the response body.
 */
package norvidor.protocal.pay.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbpGetTouchPayStateRequest extends HttpPostRequest {
    public static class Result extends HttpPostResult {
    	public int mIsOpenTouch;

        @Override
        public void parseBody(JSONObject o) {
           try {
        	   // org.json getInt throws when the key is missing or not numeric. The exception is
        	   // dropped, so mIsOpenTouch keeps 0, the same value a real 0 would give.
        	   mIsOpenTouch=o.getInt("is_open_TOUCH");
           
           } catch (Exception e) {
            
           }
        }
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbpGetTouchPayState";
    }
}
