/*
 * Posts the JbuQueryTotalIntegral request and binds the whole reply body to a TotalIntegral. The
 * Result made by createResult turns the JSONObject back into text so JsonBuilder can map it onto
 * that class.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.TotalIntegral;

import org.json.JSONObject;

/**
 * 查询用户的积分总数
 */
public class JbuQueryTotalIntegralRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuQueryTotalIntegral";
	}

	public static class Result extends HttpPostResult {

		public TotalIntegral mTotalIntegral;

		@Override
		public void parseBody(JSONObject body) {
			try {
				mTotalIntegral = JsonBuilder.fromJson(body.toString(),
						TotalIntegral.class);
			} catch (Exception e) {
				// A body that fails to bind leaves mTotalIntegral null; the exception is only
				// printed and not rethrown, so callers must test the field for null.
				e.printStackTrace();
			}
		}

	}

}
