/*
 * Fetches a recommend list and indexes it by rp_id. Each id's entries go into a map, and the
 * distinct ids go into a list in first-seen order, the same grouping GetDrugClassifyRequest
 * builds.
 */
package norvidor.protocal.product.request;

import com.google.gson.reflect.TypeToken;

import entity.Recommend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class GetRecommendListRequest extends HttpPostRequest {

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
		/** 广告位id对应的商品列表Map **/
		public HashMap<String, List<Recommend>> mRecommendMap = new HashMap<String, List<Recommend>>();
		/** 广告位id链表 **/
		public ArrayList<String> mRecommendRPList = new ArrayList<String>();

		@Override
		public void parseBody(JSONObject baseResponse) {
			try {
				rec_num = baseResponse.getString("rec_num");

				String recommendListJSON = baseResponse.getJSONArray("recommend_list").toString();
				mRecommendList = JsonBuilder.fromJson(recommendListJSON, new TypeToken<List<Recommend>>() {
				});

				// When the parsed list is null the loop is skipped, leaving the pre-built map and
				// id list empty rather than null.
				if (mRecommendList != null) {
					for (int i = 0; i < mRecommendList.size(); i++){
						Recommend recommend = mRecommendList.get(i);
						if (recommend != null){
							// Worked case: rp_ids "x", "y", "x", "z" yield the map {x=[1st, 3rd],
							// y=[2nd], z=[4th]} and the id list ["x", "y", "z"]. HashMap iteration
							// order is not defined, so use mRecommendRPList for display order.
							if (mRecommendMap.containsKey(recommend.getRp_id())){
								mRecommendMap.get(recommend.getRp_id()).add(recommend);
							} else{
								List<Recommend> tempList = new ArrayList<Recommend>();
								tempList.add(recommend);
								mRecommendMap.put(recommend.getRp_id(), tempList);
								mRecommendRPList.add(recommend.getRp_id());
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
