/*
 * Names the DeleteCart call on the inherited HTTP_PRODUCT URL, with a Result that reads nothing
 * from the response body.
 */
package norvidor.protocal.product.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class DeleteCartRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		// Qualified as DeleteCartRequest.Result, which is the same nested class the other requests
		// reach by the simple name Result.
		return new DeleteCartRequest.Result();
	}

	@Override
	public String getKey() {
		return "DeleteCart";
	}


	@Override
	public String getRequestURL() {
		return HTTP_PRODUCT;
	}




	public static class Result extends HttpPostResult {

		@Override
		public void parseBody(JSONObject baseResponse) {
		}
	}
}
