/*
 * Fetches a set of hospital stays, keeping the server's "total_count" beside the list of
 * HospitalizeListExt entries parsed from the "hospitalize_list" array.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.HospitalizeListExt;

import org.json.JSONObject;

/**
 * 检索健信住院列表
 * 
 */
public class JbGetHospitalizeListRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "JbGetHospitalizeList";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		public List<HospitalizeListExt> mHospitalizeListExtList;

		public int total_count = 0;

		@Override
		public void parseBody(JSONObject json) {
			try {
				// total_count is read first. If it is missing, both fields keep their defaults (0
				// and null). If only the array is missing, the count is set but the list stays
				// null.
				total_count = json.getInt("total_count");
				mHospitalizeListExtList = JsonBuilder.fromJson(json.getJSONArray("hospitalize_list")
						.toString(), new TypeToken<List<HospitalizeListExt>>() {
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
