/*
 * Signs the user in and reads back the integral and signin_count values from the reply.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuUserSignRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuUserSign";
	}
	
	public static class Result extends HttpPostResult {
		public int integral;
		public int signin_count;

		@Override
		public void parseBody(JSONObject body) {
			try {
				// optInt returns 0 for a missing or non-numeric key. A body holding only integral
				// therefore gives signin_count 0.
				integral = body.optInt("integral");
				signin_count = body.optInt("signin_count");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
