/*
 * Requests order evaluations under "EbGetEvaluateList"; the Result takes total_count and maps the
 * evaluate_list array into UserEvaluate objects.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.UserEvaluate;

import org.json.JSONObject;

public class EbGetEvaluateListRequest extends HttpPostRequest {

	public EbGetEvaluateListRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetEvaluateList";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * 记录总数
		 */
		public int total_count = 0;

		/**
		 * 订单评价列表
		 */
		public List<UserEvaluate> mUserEvaluateList;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {

				// getInt throws when total_count is absent, which skips the list as well; the
				// catch then leaves total_count at 0 and the list null.
				total_count = root.getInt("total_count");

				// This local variable has the same name as the model class UserEvaluate. The
				// TypeToken below still means the class, because the name is used there in a type
				// position.
				String UserEvaluate = root.getJSONArray("evaluate_list")
						.toString();
				mUserEvaluateList = JsonBuilder.fromJson(UserEvaluate,
						new TypeToken<List<UserEvaluate>>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
