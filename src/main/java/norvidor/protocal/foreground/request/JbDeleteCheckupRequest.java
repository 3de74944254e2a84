/*
 * Declares a POST request keyed JbDeleteCheckup, paired with a Result whose parseBody takes
 * nothing from the body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除体检
 */
public class JbDeleteCheckupRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbDeleteCheckup";
	}
	
 
	
	/**
	 * A fresh Result is returned on each call, so each response gets its own result object.
	 */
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
