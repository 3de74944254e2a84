/*
 * Retrieves matching blood sugar records under the "ByDate" key. Parsing is identical to the other
 * blood sugar list requests and uses the "blood_sugar_list" array.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.BloodSugar;

import org.json.JSONObject;

/**
 * 检索符合条件的血糖数据
 * 
 */
public class JbGetLatestBloodSugarByDateRequest extends HttpPostRequest {

	public JbGetLatestBloodSugarByDateRequest() {
	}

	@Override
	public String getKey() {
		return "JbGetLatestBloodSugarByDate";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		public List<BloodSugar> mBloodSugar;

		@Override
		public void parseBody(JSONObject json) {
			try {
				// Only the array is passed on, so any other top-level fields in the body are
				// ignored; a parse error leaves mBloodSugar null rather than propagating.
				mBloodSugar = JsonBuilder.fromJson(json.getJSONArray("blood_sugar_list").toString(),
						new TypeToken<List<BloodSugar>>() {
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
