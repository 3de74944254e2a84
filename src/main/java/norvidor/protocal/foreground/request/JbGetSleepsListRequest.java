/*
 * Defines the JbGetSleepsList POST request and a Result holding total_count and a list of
 * JbGetSleepsListEntity read from sleeps_list. It is the same entity type the by-date detail
 * request uses for a single record.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.request.entity.JbGetSleepsListEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询睡眠列表
 *
 */
public class JbGetSleepsListRequest extends HttpPostRequest{
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbGetSleepsList";
	}

	@Override
	public String getRequestURL() {
		return "https://service.example/action/";
	}

	public static class Result extends HttpPostResult {
		public int total_count = 0;
		public List<JbGetSleepsListEntity> mSleepsList;

		@Override
		public void parseBody(JSONObject jResult) {
			// Only JSONException is caught, which getInt or getJSONArray raise on a missing or
			// mistyped key. Any other exception thrown while mapping the list leaves parseBody.
			try {
				total_count = jResult.getInt("total_count");
				mSleepsList = JsonBuilder.fromJson(jResult.getJSONArray("sleeps_list").toString(),
						new TypeToken<List<JbGetSleepsListEntity>>() {
						});

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

}
