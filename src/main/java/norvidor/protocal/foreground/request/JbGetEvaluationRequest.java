/*
 * Maps the whole JSON body to one Evaluation through JsonBuilder in its Result, beside the request
 * key and URL.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Evaluation;

import org.json.JSONObject;

public class JbGetEvaluationRequest extends HttpPostRequest
{

	@Override
	public String getKey()
	{
		return "JbGetEvaluation";
	}

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}


	public static class Result extends HttpPostResult
	{
		public Evaluation mEvaluation;

		@Override
		public void parseBody(JSONObject body)
		{
			try
			{
				// Any exception is printed and swallowed, so mEvaluation is null whenever the
				// mapping fails.
				mEvaluation = JsonBuilder.fromJson(body.toString(), Evaluation.class);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
}
