/*
 * Defines the "SendEbPayVerifyCode" product request; its Result copies five string values from the
 * reply body, one getString call each, in declaration order.
 */
package norvidor.protocal.product.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class SendEbPayVerifyCodeRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "SendEbPayVerifyCode";
	}

	@Override
	public String getRequestURL() {
		return HttpPostRequest.HTTP_PRODUCT;
	}

	public static class Result extends HttpPostResult {
		public String eb_mobile_no;
		public String eb_balance;
		/**
		 * is_bind and need_cvv2 are stored as strings, not booleans, exactly as the body holds
		 * them.
		 */
		public String is_bind;
		public String need_cvv2;
		public String free_trans_money;

		@Override
		public void parseBody(JSONObject body) {
			try {
				// A missing key throws here, the remaining fields stay null, and the exception is
				// only logged.
				this.eb_mobile_no = body.getString("eb_mobile_no");
				this.eb_balance = body.getString("eb_balance");
				this.is_bind = body.getString("is_bind");
				this.need_cvv2 = body.getString("need_cvv2");
				this.free_trans_money = body.getString("free_trans_money");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
