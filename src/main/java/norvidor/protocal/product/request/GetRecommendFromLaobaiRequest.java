/*
 * Fetches a recommend list under the GetRecommendList key and keeps the entries and the total
 * count as received, without grouping them.
 */
package norvidor.protocal.product.request;

import com.google.gson.reflect.TypeToken;

import entity.Recommend;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class GetRecommendFromLaobaiRequest extends HttpPostRequest {
	public static final int HOME_ID = 758;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "GetRecommendList";
	}


	@Override
	public String getRequestURL() {
		return HTTP_PRODUCT;
	}




	public static class Result extends HttpPostResult {

		/** 返回数据列表 **/
		public List<Recommend> mRecommendList;
		/** 返回数据总条数 **/
		public String rec_num;
		@Override
		public void parseBody(JSONObject baseResponse) {
			try {
				// The count is read before the list. A missing rec_num leaves both fields null,
				// while a missing recommend_list leaves only mRecommendList null.
				rec_num = baseResponse.getString("rec_num");

				String recommendListJSON = baseResponse.getJSONArray("recommend_list").toString();
				// Parsing through a TypeToken keeps the List<Recommend> element type for
				// JsonBuilder.
				mRecommendList = JsonBuilder.fromJson(recommendListJSON, new TypeToken<List<Recommend>>() {
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
