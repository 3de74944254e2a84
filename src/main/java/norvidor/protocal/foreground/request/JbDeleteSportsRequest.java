/*
 * Declares a POST request keyed JbDeleteSports; its Result reads nothing from the response body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除运动
 */
public class JbDeleteSportsRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbDeleteSports";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{

		/**
		 * No fields are parsed, so the only outcome a caller can check comes from HttpPostResult.
		 */
		@Override
		public void parseBody(JSONObject jobj) {
			
		}
		
		 
	
	}

}
