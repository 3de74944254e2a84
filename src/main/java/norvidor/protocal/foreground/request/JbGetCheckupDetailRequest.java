/*
 * Supplies the key and shared URL for a POST request, and a Result that maps the whole JSON body
 * onto one CheckUpListExt through JsonBuilder.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.CheckUpListExt;

import org.json.JSONObject;

public class JbGetCheckupDetailRequest extends HttpPostRequest
{

	@Override
	public String getKey()
	{
		return "JbGetCheckupDetail";
	}

	@Override
	public String getRequestURL()
	{
		return "https://api.example/action/";
	}


	public static class Result extends HttpPostResult
	{
		public CheckUpListExt mCheckUpListExt;

		@Override
		public void parseBody(JSONObject body)
		{
			try
			{
				// The entire body is mapped, not a nested field; if JsonBuilder throws, the stack
				// trace is printed and mCheckUpListExt stays null.
				mCheckUpListExt = JsonBuilder.fromJson(body.toString(), CheckUpListExt.class);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public BaseHttpResult createResult()
	{
		return new Result();
	}

}
