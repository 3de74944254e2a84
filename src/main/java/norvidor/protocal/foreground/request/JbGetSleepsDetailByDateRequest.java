/*
 * Defines the JbGetSleepsDetailByDate POST request. Its Result maps the entire reply body, not a
 * nested key, onto one JbGetSleepsListEntity.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.request.entity.JbGetSleepsListEntity;

import org.json.JSONObject;

/**
 * 获取指定时间的睡眠详情
 *
 */
public class JbGetSleepsDetailByDateRequest extends HttpPostRequest{
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbGetSleepsDetailByDate";
	}

	@Override
	public String getRequestURL() {
		return "https://service.example/action/";
	}

	public static class Result extends HttpPostResult {
		public JbGetSleepsListEntity mSleepsDetail;

		@Override
		public void parseBody(JSONObject jResult) {
			try {
				// The whole body is turned back into text and mapped in one step. If that throws,
				// the exception is printed and mSleepsDetail keeps its prior value.
				mSleepsDetail = JsonBuilder.fromJson(jResult.toString(), JbGetSleepsListEntity.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
