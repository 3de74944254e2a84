/*
 * Defines the JbAuthDoctor POST call. The shared URL leaves the key to identify the action, and
 * its Result reads nothing from the reply body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbAuthDoctorRequest extends HttpPostRequest{

	@Override
	public String getRequestURL() {
		return "https://api.health.example/action/";
	}

	@Override
	public String getKey() {
		return "JbAuthDoctor";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult{

		@Override
		public void parseBody(JSONObject body) {
			
		}
	}
}
