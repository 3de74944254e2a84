/*
 * Asks whether the user's activity is valid and stores the reply's isValid integer.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JbuQueryUserActivityIsValidRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuQueryUserActivityIsValid";
	}

	public static class Result extends HttpPostResult {
		/**
		 * Starts at -1 rather than the int default of 0. It stays -1 when isValid is missing or
		 * not numeric, because getInt throws and the catch swallows it.
		 */
		public int isValid = -1;

		@Override
		public void parseBody(JSONObject body) {
			try {
				isValid = body.getInt("isValid");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
