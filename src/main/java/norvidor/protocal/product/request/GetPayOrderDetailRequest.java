/*
 * Fetches payment details for an order and maps the whole response body onto one OrderPayExpand,
 * including its nested order_list.
 */
package norvidor.protocal.product.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.product.model.OrderPayExpand;

import org.json.JSONObject;

/**
 * 订单支付信息
 */
public class GetPayOrderDetailRequest extends HttpPostRequest {


	@Override
	public Result createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "GetPayOrderDetail";
	}


	@Override
	public String getRequestURL() {
		return HTTP_PRODUCT;
	}




	public static class Result extends HttpPostResult {
		public OrderPayExpand mOrderPayExpand;

		@Override
		public void parseBody(JSONObject baseResponse) {
			try {
				// The whole body, not a single array, is handed to JsonBuilder as text. If that
				// throws, the catch logs it and mOrderPayExpand stays null.
				mOrderPayExpand = JsonBuilder.fromJson(baseResponse.toString(), OrderPayExpand.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
