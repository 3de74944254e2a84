/*
 * Pairs a request key and URL with a Result that reads a total_count integer and a checkup_list
 * array, mapping the array to CheckUpListExt objects through JsonBuilder.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.CheckUpListExt;

import org.json.JSONObject;

public class JbGetCheckupListRequest extends HttpPostRequest
{

	@Override
	public String getKey()
	{
		return "JbGetCheckupList";
	}

	@Override
	public String getRequestURL()
	{
		return "https://api.example/action/";
	}


	public static class Result extends HttpPostResult
	{
		public List<CheckUpListExt> mCheckUpListExtList;
		public int total_count = 0;

		@Override
		public void parseBody(JSONObject body)
		{
			try
			{
				// getInt runs first and throws when total_count is missing or not numeric, so the
				// list parse is then skipped: total_count stays 0 and the list stays null.
				total_count = body.getInt("total_count");
				// The anonymous TypeToken subclass keeps the List element type, which a plain
				// class literal would lose to erasure.
				mCheckUpListExtList = JsonBuilder.fromJson(body.getJSONArray("checkup_list").toString(), new TypeToken<List<CheckUpListExt>>() {});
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
