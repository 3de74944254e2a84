/*
 * Fetches order statistics under the GetDQSYOrderInfo key and copies six string fields from the
 * response body into its Result.
 */
package norvidor.protocal.product.request;

import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class GetDQSYOrderInfoRequest extends HttpPostRequest {

	@Override
	public Result createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "GetDQSYOrderInfo";
	}


	@Override
	public String getRequestURL() {
		return HTTP_PRODUCT;
	}




	public static class Result extends HttpPostResult {


		/** 订单总金额 **/
		public String order_money;
		/** 运费总金额 **/
		public String trans_money;
		public String total_state;
		public String order_num;
		/** 待寄送订单数 **/
		public String delivery_num;
		/** 待评价订单数 **/
		public String product_count;

		@Override
		public void parseBody(JSONObject baseResponse) {
			// All six reads share one try. The first missing key stops the rest, so earlier fields
			// are set and later ones stay null.
			try {
				order_money = baseResponse.getString("order_money");
				trans_money = baseResponse.getString("trans_money");
				total_state = baseResponse.getString("total_state");
				order_num = baseResponse.getString("order_num");
				delivery_num = baseResponse.getString("delivery_num");
				product_count = baseResponse.getString("product_count");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
