/*
 * Requests the cart's money summary and copies five string values from the response body into
 * public Result fields.
 */
package norvidor.protocal.product.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCartMoneyRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "GetCartMoney";
	}


	@Override
	public String getRequestURL() {
		return HTTP_PRODUCT;
	}




	public static class Result extends HttpPostResult {

		public String total_money;
		public String trans_money;
		public String eb_money;
		public String fulloff_money;
		public String over_weight;
		@Override
		public void parseBody(JSONObject baseResponse) {
			// The five reads run in order inside one try. If a key such as fulloff_money is
			// missing, getString throws there: total_money, trans_money and eb_money keep their
			// values, while fulloff_money and over_weight stay null.
			try {
				total_money = baseResponse.getString("total_money");
				trans_money = baseResponse.getString("trans_money");
				eb_money = baseResponse.getString("eb_money");
				fulloff_money = baseResponse.getString("fulloff_money");
				over_weight = baseResponse.getString("over_weight");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
