/*
 * Declares a POST request keyed JbDeleteUricAcid, whose Result does not parse the response body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除尿酸
 */
public class JbDeleteUricAcidRequest extends HttpPostRequest {

	/**
	 * All requests in this document share this endpoint, so the key is the only value that
	 * separates them.
	 */
	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbDeleteUricAcid";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult{

		@Override
		public void parseBody(JSONObject jobj) {
			
		}
		
	}

}
