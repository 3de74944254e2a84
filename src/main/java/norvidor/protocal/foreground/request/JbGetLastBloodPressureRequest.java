/*
 * Fetches the user's most recent blood pressure reading; createResult supplies a Result whose
 * parseBody maps the whole response body onto one BloodPressure.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.BloodPressure;

import org.json.JSONObject;

/**
 * 获取最后一次用户血压
 * 
 */
public class JbGetLastBloodPressureRequest extends HttpPostRequest {

	public JbGetLastBloodPressureRequest() {
	}

	@Override
	public String getKey() {
		return "JbGetLastBloodPressure";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		public BloodPressure mBloodPressure;

		@Override
		public void parseBody(JSONObject json) {
			try {
				// Any exception, from a malformed body or a failed mapping, is only printed, so a
				// null mBloodPressure is the only sign that parsing failed.
				mBloodPressure = JsonBuilder.fromJson(json.toString(), BloodPressure.class);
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
