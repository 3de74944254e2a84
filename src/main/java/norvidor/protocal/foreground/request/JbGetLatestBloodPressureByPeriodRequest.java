/*
 * Requests blood pressure records under a period-based action key and parses the
 * "blood_pressure_list" array into BloodPressure objects; only the key separates it from the two
 * date-based variants.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.BloodPressure;

import org.json.JSONObject;

/**
 * 获取符合条件的血压
 * 
 */
public class JbGetLatestBloodPressureByPeriodRequest extends HttpPostRequest {

	public JbGetLatestBloodPressureByPeriodRequest(){
	}
	
	@Override
	public String getKey() {
        // This key has its own action name and its own result type.
        return "JbGetLatestBloodPressureByPeriod";
	}

	// The response is parsed by this request's own result type
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * Stays null when the response lacks a "blood_pressure_list" array, because parseBody
		 * catches the exception and only prints it.
		 */
		public List<BloodPressure> mBloodPressure;

		@Override
		public void parseBody(JSONObject json) {
			try {
				mBloodPressure = JsonBuilder.fromJson(json.getJSONArray("blood_pressure_list").toString(),
						new TypeToken<List<BloodPressure>>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public String getRequestURL() {
		// The endpoint is the same across all the requests shown here, so the action key is what
		// differs.
		return "https://health-api.example/action/";
    }

}
