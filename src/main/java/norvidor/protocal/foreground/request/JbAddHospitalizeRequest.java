/*
 * Defines the JbAddHospitalize POST call, whose Result keeps only the integer task_score returned
 * in the reply.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbAddHospitalizeRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.health.example/action/";
	}

	@Override
	public String getKey() {
		return "JbAddHospitalize";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {
		public int task_score;

		@Override
		public void parseBody(JSONObject body) {
			// A missing or non-numeric task_score makes getInt throw. The trace is printed and
			// task_score stays 0.
			try {
				task_score = body.getInt("task_score");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
