/*
 * Declares a POST request keyed JbDeleteWeight, with a Result that ignores the response body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除体重
 */
public class JbDeleteWeightRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbDeleteWeight";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{

		/**
		 * Left empty, so nothing beyond what HttpPostResult holds is read from the response.
		 */
		@Override
		public void parseBody(JSONObject jobj) {
			
		}
	
	}

}
