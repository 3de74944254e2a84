/*
 * Declares a POST request keyed JbDeleteMonitorRecordsByDate; its Result leaves the response body
 * unread.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除记录根据日期
 */
public class JbDeleteMonitorRecordsByDateRequest extends HttpPostRequest {

	/**
	 * This is the shared endpoint used by every request in this document; only the key string
	 * differs between them.
	 */
	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbDeleteMonitorRecordsByDate";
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
