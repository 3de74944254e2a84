/*
 * Fetches a product list under the GetRpListWithOutReasonWithoutShopType key and parses its
 * entries into Recommend objects.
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

public class GetRpListWithOutReasonRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "GetRpListWithOutReasonWithoutShopType";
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
				// This response carries its entries under product_list rather than recommend_list,
				// yet they are parsed as Recommend. A missing array makes getJSONArray throw and
				// leaves mRecommendList null after the catch logs it.
				String recommendListJSON = baseResponse.getJSONArray("product_list").toString();
				mRecommendList = JsonBuilder.fromJson(recommendListJSON, new TypeToken<List<Recommend>>() {
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
