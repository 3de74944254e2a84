/*
 * Pairs the key "JbuOpMeasureReminds" with a Result whose parseBody ignores the body, so only the
 * HttpPostResult base state is available.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuOpMeasureRemindsRequest extends HttpPostRequest
{

	@Override
	public String getKey() {
		return "JbuOpMeasureReminds";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult
	{

		@Override
		public void parseBody(JSONObject body) {
		}
		
	}
}
