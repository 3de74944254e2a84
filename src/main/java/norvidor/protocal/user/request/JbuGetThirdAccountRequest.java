/*
 * Pairs the key "JbuGetThirdAccount" with a Result that keeps the body's open_id string.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuGetThirdAccountRequest extends HttpPostRequest
{

	@Override
	public String getKey() {
		return "JbuGetThirdAccount";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult
	{
		public String open_id;

		@Override
		public void parseBody(JSONObject body) {
			try {
				// The catch takes any Exception, not only JSONException; a missing open_id throws,
				// is printed, and leaves open_id null.
				open_id = body.getString("open_id");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
