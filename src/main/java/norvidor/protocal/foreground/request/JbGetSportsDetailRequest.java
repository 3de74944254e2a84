/*
 * Defines the JbGetSportsDetail POST request. Its Result maps the whole reply body onto one Sports
 * object, the same type the sports list requests hold per item.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Sports;

import org.json.JSONObject;

/**
 * 获取运动项目详情
 *
 */
public class JbGetSportsDetailRequest extends HttpPostRequest{
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbGetSportsDetail";
	}

	@Override
	public String getRequestURL() {
		return "https://service.example/action/";
	}

	public static class Result extends HttpPostResult {
		public Sports mSports;

		@Override
		public void parseBody(JSONObject jResult) {
			try {
				// No key is selected: the full body is re-serialized and mapped. Any failure is
				// printed, and mSports keeps its prior value.
				mSports = JsonBuilder.fromJson(jResult.toString(), Sports.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
