/*
 * Asks for the number of products in the cart and exposes it as the string rec_num.
 */
package norvidor.protocal.product.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class GetCartProductsCountRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "GetCartProductsCount";
	}


	@Override
	public String getRequestURL() {
		return HTTP_PRODUCT;
	}




	public static class Result extends HttpPostResult {

		/** 购物车商品总数 **/
		public String rec_num = "0";

		@Override
		public void parseBody(JSONObject baseResponse) {
			try {
				// rec_num starts as "0". When the key is absent, getString throws and the catch
				// logs it, so callers still read "0" rather than null.
				rec_num = baseResponse.getString("rec_num");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
