/*
 * Declares a POST request keyed JbDeleteHospitalize, whose Result ignores the response body
 * entirely.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除住院
 */
public class JbDeleteHospitalizeRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbDeleteHospitalize";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{

		/**
		 * The body is not read, so callers can only check the fields HttpPostResult sets.
		 */
		@Override
		public void parseBody(JSONObject jobj) {
			
		}
	
	}

}
