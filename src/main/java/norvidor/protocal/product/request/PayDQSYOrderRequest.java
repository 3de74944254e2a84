/*
 * Defines the "PayDQSYOrder" POST request to the product endpoint, whose Result adds no fields and
 * leaves the response body unread.
 */
package norvidor.protocal.product.request;

import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class PayDQSYOrderRequest extends HttpPostRequest {

	@Override
	public Result createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "PayDQSYOrder";
	}

	@Override
	public String getRequestURL() {
		return HttpPostRequest.HTTP_PRODUCT;
	}

	public static class Result extends HttpPostResult {

		@Override
		public void parseBody(JSONObject body) {

		}

	}

}
