/*
 * Sends the "GetRecommendList" call to the product endpoint and sorts the returned recommendations
 * into adverts and other entries. createResult supplies the Result that parseBody fills. parseBody
 * reads rec_num and recommend_list, then routes each non-null entry by its numeric rp_id, keeping
 * server order within each list.
 */
package norvidor.protocal.product.request;

import com.google.gson.reflect.TypeToken;

import entity.Recommend;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class GetSpeciaTopicRequest extends HttpPostRequest {

	/**
	 * These are the rp_id values that parseBody sends to mAdvertList; an entry with any other
	 * value goes to mProductRecommendList.
	 */
	public final static int ADVERT_1_RP_ID = 710;
	public final static int ADVERT_2_RP_ID = 695;
	public final static int ADVERT_3_RP_ID = 702;
	public final static int ADVERT_4_RP_ID = 709;

	public final static int SPECIA_TOPIC_1_RP_ID = 679;
	public final static int SPECIA_TOPIC_2_RP_ID = 680;
	public final static int SPECIA_TOPIC_3_RP_ID = 681;
	public final static int SPECIA_TOPIC_4_RP_ID = 682;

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
		return HttpPostRequest.HTTP_PRODUCT;
	}

	public static class Result extends HttpPostResult {
		public String rec_num;
		public List<Recommend> mRecommendList;

		/**
		 * Both lists are created up front, so they are empty rather than null when parsing fails
		 * before the loop.
		 */
		public List<Recommend> mAdvertList = new ArrayList<Recommend>();
		public List<Recommend> mProductRecommendList = new ArrayList<Recommend>();

		@Override
		public void parseBody(JSONObject body) {
			try {
				rec_num = body.getString("rec_num");
				mRecommendList = JsonBuilder.fromJson(body.getJSONArray("recommend_list").toString(), new TypeToken<List<Recommend>>() {});
				
				if (mRecommendList != null) {
					for (int i = 0; i < mRecommendList.size(); i++) {
						Recommend recommend = mRecommendList.get(i);
						if (recommend != null) {
							// rp_id is a string here; if it is null or not numeric, parseInt
							// throws, the catch below ends the loop, and later entries land in
							// neither list. Example: "695" goes to adverts, "679" to the product
							// list.
							int rpId = Integer.parseInt(recommend.getRp_id());
							if (rpId == ADVERT_1_RP_ID || rpId == ADVERT_2_RP_ID || rpId == ADVERT_3_RP_ID
									|| rpId == ADVERT_4_RP_ID) {
								// 广告
								mAdvertList.add(recommend);
							} else {
								mProductRecommendList.add(recommend);
							}
						}
					}
				}

			} catch (Exception e) {
				// Any failure, including a missing key, is only logged; fields already set keep
				// their values.
				e.printStackTrace();
			}
		}
	}
}
