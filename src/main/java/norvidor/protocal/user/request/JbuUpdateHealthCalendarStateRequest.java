/*
 * Posts the request named JbuUpdateHealthCalendarState, the key returned by getKey. createResult
 * supplies a Result whose parseBody has an empty body, so this class fills no field from the reply
 * body.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * JbuUpdateHealthCalendarStateRequest 更新健康提醒使用状态
 */
public class JbuUpdateHealthCalendarStateRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuUpdateHealthCalendarState";
	}

	public static class Result extends HttpPostResult {

		@Override
		public void parseBody(JSONObject body) {
		}

	}

}
