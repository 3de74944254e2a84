/*
 * Fetches the latest value of four health measures in one call. parseBody pulls each one from its
 * own nested object ("bp_info", "bs_info", "weight_info", "sports_info") into a separate field.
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

/**
 * 获取最后一次各种健康参数
 * 
 */
public class JbGetLastHealthDataRequest extends HttpPostRequest {

	public JbGetLastHealthDataRequest() {
	}

	@Override
	public String getKey() {
		return "JbGetLastHealthData";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * Any of these four fields can be null on its own, since each is filled by its own try
		 * block.
		 */
		public BloodPressure mBloodPressure;
		public BloodSugar mBloodSugar;
		public Weight mWeight;
		public Sports mSports;

		@Override
		public void parseBody(JSONObject json) {
			try {
				// Each section has its own try, so a missing or malformed "bp_info" leaves only
				// mBloodPressure null while the later sections are still parsed. For example, a
				// body with only "weight_info" yields just mWeight.
				mBloodPressure = JsonBuilder.fromJson(json.getJSONObject("bp_info").toString(), BloodPressure.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				mBloodSugar = JsonBuilder.fromJson(json.getJSONObject("bs_info").toString(), BloodSugar.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				mWeight = JsonBuilder.fromJson(json.getJSONObject("weight_info").toString(), Weight.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				mSports = JsonBuilder.fromJson(json.getJSONObject("sports_info").toString(), Sports.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public String getRequestURL() {
		return "https://health-api.example/action/";
    }

}
