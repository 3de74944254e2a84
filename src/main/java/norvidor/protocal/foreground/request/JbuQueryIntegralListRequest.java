/*
 * Queries the integral list and maps the whole response body onto one IntegralList object held in
 * mIntegralList.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.IntegralList;

import org.json.JSONObject;

public class JbuQueryIntegralListRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuQueryIntegralList";
	}

	public static class Result extends HttpPostResult {
		public IntegralList mIntegralList;

		@Override
		public void parseBody(JSONObject body) {
			try {
				// The entire body, not a nested key, is serialized again, so its top-level keys
				// must line up with IntegralList's fields. On failure mIntegralList stays null.
				mIntegralList = JsonBuilder.fromJson(body.toString(), IntegralList.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
