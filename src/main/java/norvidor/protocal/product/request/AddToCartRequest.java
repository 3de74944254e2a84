/*
 * Names the AddToCart call, sent to the inherited HTTP_PRODUCT URL, and supplies a Result whose
 * parseBody leaves the response body unread.
 */
package norvidor.protocal.product.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class AddToCartRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "AddToCart";
	}


	@Override
	public String getRequestURL() {
		return HTTP_PRODUCT;
	}




	public static class Result extends HttpPostResult {

		/**
		 * No body fields are read, so this Result adds no data beyond what HttpPostResult holds.
		 */
		@Override
		public void parseBody(JSONObject baseResponse) {
		}
	}
}
