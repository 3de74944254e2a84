/*
 * Requests a list of blood pressure records under its own action key; its Result reads the
 * "blood_pressure_list" array into a List of BloodPressure.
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
public class JbGetLatestBloodPressureByDatePointRequest extends HttpPostRequest {

	public JbGetLatestBloodPressureByDatePointRequest(){
	}
	
	@Override
	public String getKey() {
        return "JbGetLatestBloodPressureByDatePoint";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		public List<BloodPressure> mBloodPressure;

		@Override
		public void parseBody(JSONObject json) {
			try {
				// The anonymous TypeToken subclass keeps the generic element type at runtime, so
				// the mapper builds BloodPressure objects rather than untyped maps. If
				// "blood_pressure_list" is absent, getJSONArray throws and the list stays null.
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
		return "https://health-api.example/action/";
    }

}
