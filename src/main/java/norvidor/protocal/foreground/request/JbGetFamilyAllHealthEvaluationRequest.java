/*
 * Gives a Result that maps the health_list array of the body to UserAllEvaluation objects, one per
 * array entry, along with the request key and URL.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.UserAllEvaluation;

import org.json.JSONObject;

public class JbGetFamilyAllHealthEvaluationRequest extends HttpPostRequest
{
	@Override
	public BaseHttpResult createResult()
	{
		return new Result();
	}

	@Override
	public String getKey()
	{
		return "JbGetFamilyAllHealthEvaluation";
	}

	@Override
	public String getRequestURL()
	{
		return "https://api.example/action/";
	}

	public static class Result extends HttpPostResult
	{
		public List<UserAllEvaluation> mUserAllEvaluationList;

		@Override
		public void parseBody(JSONObject body)
		{
			try
			{
				// getJSONArray throws if health_list is missing or not an array; that error and
				// any mapping error are caught and printed, leaving mUserAllEvaluationList null.
				mUserAllEvaluationList = JsonBuilder.fromJson(body.getJSONArray("health_list").toString(), new TypeToken<List<UserAllEvaluation>>() {});
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

}
