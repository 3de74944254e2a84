/*
 * Builds a Result that reads total_count and the label_list array from the body, mapping each
 * array entry to a CommentLabel through JsonBuilder.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.CommentLabel;

import org.json.JSONException;
import org.json.JSONObject;

public class JbGetCommentLabelListRequest extends HttpPostRequest
{

	@Override
	public String getKey()
	{
		return "JbGetCommentLabelList";
	}

	@Override
	public String getRequestURL()
	{
		return "https://api.example/action/";
	}

	public static class Result extends HttpPostResult
	{
		public List<CommentLabel> mCommLableList;
		public int total_count = 0;

		@Override
		public void parseBody(JSONObject body)
		{
			try
			{
				// A missing or non-numeric total_count makes getInt throw before label_list is
				// read, leaving total_count 0 and mCommLableList null.
				total_count = body.getInt("total_count");
				mCommLableList = JsonBuilder.fromJson(body.getJSONArray("label_list").toString(), new TypeToken<List<CommentLabel>>() {});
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
