/*
 * Sends the request keyed EbOpEvaluate and parses one integer, task_score, from the response body
 * into its Result.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 系统评价
 *
 */
public class EbOpEvaluateRequest extends HttpPostRequest{
	public EbOpEvaluateRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbOpEvaluate";
	}
	
	public static class Result extends HttpPostResult {
		public int task_score;//任务分数
		@Override
		public void parseBody(JSONObject body) {
			try {
				// optInt yields 0 when task_score is absent or not numeric, so a missing key
				// leaves the field at 0 rather than throwing.
				task_score = body.optInt("task_score");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
}
