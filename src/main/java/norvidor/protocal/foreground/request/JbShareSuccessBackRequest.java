/*
 * Reports a completed share under the JbShareSuccessBack key and reads back the task_score the
 * reply carries.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbShareSuccessBackRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbShareSuccessBack";
	}

	public static class Result extends HttpPostResult {
		public int task_score;
		
		public Result() {
		}

		@Override
		public void parseBody(JSONObject body) {
			// optInt yields 0 when task_score is missing or not numeric, so this line needs no
			// exception handling.
			this.task_score = body.optInt("task_score");
		}
	}
}
