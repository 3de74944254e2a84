/*
 * Defines the JbAddBloodSugar POST call. createResult supplies a Result that maps the JSON reply
 * onto a BloodSugar object.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.BloodSugar;

import org.json.JSONObject;

public class JbAddBloodSugarRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.health.example/action/";
	}

	@Override
	public String getKey() {
		return "JbAddBloodSugar";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult{
		public BloodSugar mBloodSugar ;
		@Override
		public void parseBody(JSONObject body) {
			// On any mapping exception the stack trace is printed and mBloodSugar stays null, so
			// callers must check it before use.
			try {
				mBloodSugar = JsonBuilder.fromJson(body.toString(), BloodSugar.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
