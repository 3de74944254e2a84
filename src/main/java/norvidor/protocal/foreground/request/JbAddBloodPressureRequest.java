/*
 * Defines the JbAddBloodPressure POST call. createResult supplies the nested Result, which maps
 * the JSON reply onto a BloodPressure object.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.BloodPressure;

import org.json.JSONObject;

public class JbAddBloodPressureRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.health.example/action/";
	}

	@Override
	public String getKey() {
		return "JbAddBloodPressure";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult{
		public BloodPressure mBloodPressure;
		@Override
		public void parseBody(JSONObject body) {
			// The body is turned back into a string for JsonBuilder. Any exception is caught with
			// no output, so a failed mapping leaves mBloodPressure null.
			try {
				mBloodPressure = JsonBuilder.fromJson(body.toString(), BloodPressure.class);
			} catch (Exception e) {
			}
		}
		
	}
}
