/*
 * Gives a request key, the shared URL and a Result that takes nothing from the body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbGetConsultExperienceRequest extends HttpPostRequest
{

	@Override
	public String getKey()
	{
		return "JbGetConsultExperience";
	}

	@Override
	public String getRequestURL()
	{
		return "https://api.example/action/";
	}

	public static class Result extends HttpPostResult
	{
		/**
		 * Result adds no fields, and parseBody reads nothing from the body it is given.
		 */
		@Override
		public void parseBody(JSONObject body)
		{
		}
	}

	@Override
	public BaseHttpResult createResult()
	{
		return new Result();
	}

}
