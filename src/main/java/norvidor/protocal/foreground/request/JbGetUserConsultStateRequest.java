/*
 * Defines the JbGetUserConsultState POST request and a Result with the charge flag, state number
 * and message from the reply body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

/********************************
 * 获取用户问诊当前状态
 ****************************** */
public class JbGetUserConsultStateRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbGetUserConsultState";
	}

	@Override
	public String getRequestURL() {
		return "https://service.example/action/";
	}

	public static class Result extends HttpPostResult {

		/**
		 * These initial values remain for any key the body lacks, since parseBody reads a key only
		 * when has finds it.
		 */
		public boolean charge = false;
		public int state = 0;
		public String message = "";

		@Override
		public void parseBody(JSONObject jBody) {

			try {
				// has guards against a missing key but not a wrong type. A charge that is present
				// but not boolean makes getBoolean throw, which skips state and message.
				if (jBody.has("charge")) {
					charge = jBody.getBoolean("charge");
				}
				if (jBody.has("state")) {
					state = jBody.getInt("state");
				}

				if (jBody.has("message")) {
					message = jBody.getString("message");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}
}
