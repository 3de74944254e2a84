/*
 * Declares a POST request whose key is JbDeleteBloodPressure and whose result ignores the response
 * body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除血压
 */
public class JbDeleteBloodPressureRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbDeleteBloodPressure";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{

		/**
		 * Nothing is read from the body, so a Result holds only the fields HttpPostResult itself
		 * fills in.
		 */
		@Override
		public void parseBody(JSONObject jobj) {
			
		}
	
	}

}
