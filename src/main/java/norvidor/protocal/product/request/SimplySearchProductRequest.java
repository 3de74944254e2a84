/*
 * Defines the "SimplySearchProduct" product request; its Result reads a record count and
 * deserializes product_list into Product objects through JsonBuilder with a Gson TypeToken.
 */
package norvidor.protocal.product.request;

import com.google.gson.reflect.TypeToken;

import entity.Product;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class SimplySearchProductRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "SimplySearchProduct";
	}

	@Override
	public String getRequestURL() {
		return HttpPostRequest.HTTP_PRODUCT;
	}

	public static class Result extends HttpPostResult {
		/**
		 * Stays 0 if rec_num is missing or not an integer.
		 */
		public int rec_num = 0;
		public List<Product> mProductList;

		@Override
		public void parseBody(JSONObject body) {
			try {
				this.rec_num = body.getInt("rec_num");
				// Runs only after rec_num parses; on any earlier failure mProductList remains
				// null, so check it before use.
				this.mProductList = JsonBuilder.fromJson(body.getJSONArray("product_list").toString(), new TypeToken<List<Product>>() {});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
