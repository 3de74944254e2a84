/*
 * Defines the JbGetSportsList POST request. Its Result reads total_count and sports_list into the
 * same public fields, exactly as the by-date sports request does.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Sports;

import org.json.JSONObject;

/**
 * 获取运动项目列表
 *
 */
public class JbGetSportsListRequest extends HttpPostRequest{

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbGetSportsList";
	}

	@Override
	public String getRequestURL() {
		return "https://service.example/action/";
	}

	public static class Result extends HttpPostResult {
		public int total_count = 0;
		public List<Sports> mSports;

		@Override
		public void parseBody(JSONObject jResult) {
			// getInt and getJSONArray throw on a missing or mistyped key. The catch prints the
			// error, and whatever was assigned before the failure stays in place.
			try {
				total_count = jResult.getInt("total_count");
				mSports = JsonBuilder.fromJson(jResult.getJSONArray("sports_list").toString(),
						new TypeToken<List<Sports>>() {
						});

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

}
