/*
 * Fills a Result from four nested body objects, bp_info, bs_info, weight_info and sports_info,
 * mapping each to its own model class through JsonBuilder.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.BloodPressure;
import model.BloodSugar;
import model.Sports;
import model.Weight;

import org.json.JSONObject;

public class JbGetHealthByDateRequest extends HttpPostRequest
{
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey()
	{
		return "JbGetHealthByDate";
	}

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}


	public static class Result extends HttpPostResult
	{
		public BloodPressure mBloodPressure;
		public BloodSugar mBloodSugar;
		public Sports mSports;
		public Weight mWeight;

		@Override
		public void parseBody(JSONObject body)
		{
			// Each section has its own try block, so a missing or malformed bp_info leaves only
			// mBloodPressure null while the later sections are still parsed.
			try {
				mBloodPressure = JsonBuilder.fromJson(body.getJSONObject("bp_info").toString(), BloodPressure.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				mBloodSugar = JsonBuilder.fromJson(body.getJSONObject("bs_info").toString(), BloodSugar.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				mWeight = JsonBuilder.fromJson(body.getJSONObject("weight_info").toString(), Weight.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// getJSONObject throws when sports_info is absent or not an object, leaving
				// mSports null; the sections parsed before it keep their values.
				mSports = JsonBuilder.fromJson(body.getJSONObject("sports_info").toString(), Sports.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
