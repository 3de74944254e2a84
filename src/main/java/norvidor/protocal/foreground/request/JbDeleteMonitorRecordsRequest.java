/*
 * Declares a POST request keyed JbDeleteMonitorRecords, whose Result does not parse the response
 * body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除监测记录
 */
public class JbDeleteMonitorRecordsRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbDeleteMonitorRecords";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{

		/**
		 * Left empty, so nothing beyond what HttpPostResult holds is available after the response
		 * arrives.
		 */
		@Override
		public void parseBody(JSONObject jobj) {
			
		}
	
	}

}
