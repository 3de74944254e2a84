/*
 * Declares the request keyed JbGetAnonymousNumber, whose Result copies message_id and
 * anonymous_number from the response body as strings.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 获取匿名编号
 */
public class JbGetAnonymousNumberRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbGetAnonymousNumber";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{
		
		public String anonymous_number;
		public String message_id;

		@Override
		public void parseBody(JSONObject jobj) {
			try { 
				// optString does not throw for an absent key; it returns a default string, so both
				// fields are assigned even when the body lacks them.
				message_id = jobj.optString("message_id");
				anonymous_number = jobj.optString("anonymous_number");
			} catch (Exception e) { 
				e.printStackTrace();
			}
		}
	}
}
