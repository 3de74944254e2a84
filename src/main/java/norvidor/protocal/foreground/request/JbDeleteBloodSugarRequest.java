/*
 * Declares a POST request keyed JbDeleteBloodSugar, with a Result that reads nothing from the
 * response body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除血糖
 */
public class JbDeleteBloodSugarRequest extends HttpPostRequest {

	/**
	 * Every request in this document returns this same endpoint, so the key from getKey is what
	 * tells them apart here.
	 */
	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbDeleteBloodSugar";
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
