/*
 * Defines the "UpdateCartCount" POST request to the product endpoint; the reply body is ignored
 * because Result.parseBody is empty.
 */
package norvidor.protocal.product.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class UpdateCartCountRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "UpdateCartCount";
	}

	@Override
	public String getRequestURL() {
		return HttpPostRequest.HTTP_PRODUCT;
	}

	/**
	 * Adds no fields and reads nothing, so it carries no data from the body.
	 */
	public static class Result extends HttpPostResult {
		@Override
		public void parseBody(JSONObject body) {

		}
	}

}
