/*
 * Defines the "PayOrderTwo" product request and reads its reply into five string fields on Result,
 * in a fixed order.
 */
package norvidor.protocal.product.request;

import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderTwoRequest extends HttpPostRequest {

	@Override
	public Result createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "PayOrderTwo";
	}

	@Override
	public String getRequestURL() {
		return HttpPostRequest.HTTP_PRODUCT;
	}

	public static class Result extends HttpPostResult {
		/**
		 * Every value, including pay_money, is kept as the raw string from the body.
		 */
		public String third_pay_url;
		public String pay_param;
		public String submit_method;
		public String pay_money;
		public String award_activity_id;

		@Override
		public void parseBody(JSONObject body) {
			try {
				// getString throws on the first missing key and the rest are skipped. If
				// submit_method is absent, only third_pay_url and pay_param get set and the others
				// stay null.
				this.third_pay_url = body.getString("third_pay_url");
				this.pay_param = body.getString("pay_param");
				this.submit_method = body.getString("submit_method");
				this.pay_money = body.getString("pay_money");
				this.award_activity_id  = body.getString("award_activity_id");

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
