/*
 * Posts the JbuQueryTotalBalance request and binds the whole reply body to a TotalBalance. The
 * Result made by createResult turns the JSONObject back into text so JsonBuilder can map it onto
 * that class.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.TotalBalance;

import org.json.JSONObject;

/**
 * 查询用户的账户余额
 */
@Deprecated
public class JbuQueryTotalBalanceRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuQueryTotalBalance";
	}

	public static class Result extends HttpPostResult {

		public TotalBalance mTotalBalance;

		@Override
		public void parseBody(JSONObject body) {
			try {
				mTotalBalance = JsonBuilder.fromJson(body.toString(),
						TotalBalance.class);
			} catch (Exception e) {
				// A body that fails to bind leaves mTotalBalance null; the exception is only
				// printed and not rethrown, so callers must test the field for null.
				e.printStackTrace();
			}
		}
	}

}
