/*
 * Defines the JbAddSports POST call. createResult supplies a Result that maps the JSON reply onto
 * a Sports object in its public mSports field.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Sports;

import org.json.JSONObject;

public class JbAddSportsRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.health.example/action/";
	}

	@Override
	public String getKey() {
		return "JbAddSports";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {
		public Sports mSports;

		@Override
		public void parseBody(JSONObject body) {
			// A failed mapping prints its trace and leaves mSports null.
			try {
				mSports = JsonBuilder.fromJson(body.toString(), Sports.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
