/*
 * Maps the evaluation_list array of the body to EvaluationListExt objects in its Result; unlike
 * the other list requests, it reads no total count.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.EvaluationListExt;

import org.json.JSONObject;

public class JbGetEvaluationListRequest extends HttpPostRequest
{

	@Override
	public String getKey()
	{
		return "JbGetEvaluationList";
	}

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}


	public static class Result extends HttpPostResult
	{
		public List<EvaluationListExt> mEvaluationList;

		@Override
		public void parseBody(JSONObject body)
		{
			try
			{
				// getJSONArray throws when evaluation_list is absent or not an array; the catch
				// prints the trace and mEvaluationList stays null.
				mEvaluationList = JsonBuilder.fromJson(body.getJSONArray("evaluation_list").toString(), new TypeToken<List<EvaluationListExt>>() {});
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
