/*
 * Returns a Result whose parseBody maps the whole JSON body onto a single PregnancyInfo through
 * JsonBuilder, next to the request key and URL.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.PregnancyInfo;

import org.json.JSONObject;

public class JbGetCurrPregnancyInfoRequest extends HttpPostRequest
{
	@Override
	public BaseHttpResult createResult()
	{
		return new Result();
	}

	@Override
	public String getKey()
	{
		return "JbGetCurrPregnancyInfo";
	}

	@Override
	public String getRequestURL()
	{
		return "https://api.example/action/";
	}

	public static class Result extends HttpPostResult
	{
		public PregnancyInfo mPregnancyInfo;

		@Override
		public void parseBody(JSONObject body)
		{
			try
			{
				// Any exception from the mapping is printed and swallowed, leaving mPregnancyInfo
				// null, so readers of the field must check for null.
				mPregnancyInfo = JsonBuilder.fromJson(body.toString(), PregnancyInfo.class);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

}
