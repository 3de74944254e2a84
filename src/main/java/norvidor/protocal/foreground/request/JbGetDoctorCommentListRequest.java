/*
 * Reads total_count and the comment_list array from the body into its Result, mapping each array
 * entry to a ConsultLogExt.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.ConsultLogExt;

import org.json.JSONException;
import org.json.JSONObject;

public class JbGetDoctorCommentListRequest extends HttpPostRequest
{

	@Override
	public String getKey()
	{
		return "JbGetDoctorCommentList";
	}

	@Override
	public String getRequestURL()
	{
		return "https://api.example/action/";
	}

	public static class Result extends HttpPostResult
	{
		public List<ConsultLogExt> mConsultLogList;
		public int total_count = 0;

		@Override
		public void parseBody(JSONObject body)
		{
			try
			{
				// getInt is strict, so a missing total_count throws before comment_list is read,
				// and both fields keep their defaults of 0 and null.
				total_count = body.getInt("total_count");
				mConsultLogList = JsonBuilder.fromJson(body.getJSONArray("comment_list").toString(), new TypeToken<List<ConsultLogExt>>() {});
			}
			catch (JSONException e)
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
