/*
 * Pairs the key "JbuQueryDoseRemindList" with a Result holding total_count and the DoseRemind
 * entries of the body's remind_list array.
 */
package norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.DoseRemind;

import org.json.JSONObject;

public class JbuQueryDoseRemindListRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "JbuQueryDoseRemindList";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {
		public List<DoseRemind> mDoseRemindList;
		public int total_count = 0;

		@Override
		public void parseBody(JSONObject json) {
			try {

				// The count is read before the array. A missing total_count skips the list and
				// leaves it null, while a missing remind_list leaves the count set and the list
				// null.
				total_count = json.getInt("total_count");

				mDoseRemindList = JsonBuilder.fromJson(json.getJSONArray(
						"remind_list").toString(),
						new TypeToken<List<DoseRemind>>() {
						});

			} catch (Exception e) {
				e.printStackTrace();

			}
		}
	}
}
