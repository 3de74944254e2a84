/*
 * Fetches the cart contents grouped by shop. parseBody reads the total count and turns the
 * shop_list array into ShopExpend objects, each carrying its own Cart items.
 */
package norvidor.protocal.product.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.product.model.ShopExpend;

import org.json.JSONObject;

public class GetCartProductListRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "GetCartProductList";
	}


	@Override
	public String getRequestURL() {
		return HTTP_PRODUCT;
	}




	public static class Result extends HttpPostResult {

		/** 购物车商品总数 **/
		public String rec_num;

		public List<ShopExpend> mShopList;
		@Override
		public void parseBody(JSONObject baseResponse) {
			try {
				// A missing rec_num throws before the list is read, leaving both fields null.
				rec_num = baseResponse.getString("rec_num");

				// The array is turned back into text and handed to JsonBuilder with a Gson
				// TypeToken, whose anonymous subclass keeps the List<ShopExpend> element type that
				// erasure would lose.
				String shopListJSON = baseResponse.getJSONArray("shop_list").toString();
				mShopList = JsonBuilder.fromJson(shopListJSON, new TypeToken<List<ShopExpend>>() {
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
