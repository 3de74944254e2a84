/*
 * Fetches a product's details and extended data, mapping the entire response body onto a single
 * ProductExt.
 */
package norvidor.protocal.product.request;

import entity.ProductExt;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class GetProductDetailAndExtRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "GetProductDetailAndExt";
	}


	@Override
	public String getRequestURL() {
		return HTTP_PRODUCT;
	}




	public static class Result extends HttpPostResult {

		public ProductExt mProduct;
		@Override
		public void parseBody(JSONObject baseResponse) {
			try {
				// No sub-key is read first: the body object itself is converted. A failed
				// conversion leaves mProduct null after the catch logs the exception.
				mProduct = JsonBuilder.fromJson(baseResponse.toString(), ProductExt.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
