/*
 * Declares the POST request keyed JbuUploadPushId with a Result that takes nothing from the
 * response body.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuUploadPushIdRequest extends HttpPostRequest{

	public JbuUploadPushIdRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "JbuUploadPushId";
	}
	
	public static class Result extends HttpPostResult {
		@Override
		public void parseBody(JSONObject body) {}
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
}
