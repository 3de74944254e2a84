/*
 * Fetches the user's most recent blood sugar reading, mapping the whole response body onto one
 * BloodSugar in Result.parseBody.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.BloodSugar;

import org.json.JSONObject;

/**
 * 获取最后一次用户血糖
 * 
 */
public class JbGetLastBloodSugarRequest extends HttpPostRequest {

	public JbGetLastBloodSugarRequest() {
	}

	@Override
	public String getKey() {
		return "JbGetLastBloodSugar";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		public BloodSugar mBloodSugar;

		@Override
		public void parseBody(JSONObject json) {
			try {
				// Errors are printed and swallowed rather than thrown, leaving mBloodSugar null,
				// so a null field is the only sign the parse failed.
				mBloodSugar = JsonBuilder.fromJson(json.toString(), BloodSugar.class);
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
