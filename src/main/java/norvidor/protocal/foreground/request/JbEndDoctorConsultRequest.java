/*
 * Declares a POST request keyed JbEndDoctorConsult, whose Result takes nothing from the response
 * body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 结束医生咨询
 */
public class JbEndDoctorConsultRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbEndDoctorConsult";
	}
	
 
	
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{

		/**
		 * No body fields exist on this Result, so callers only have what HttpPostResult sets.
		 */
		@Override
		public void parseBody(JSONObject jobj) {
			
		}
		
 
	
	}

}
