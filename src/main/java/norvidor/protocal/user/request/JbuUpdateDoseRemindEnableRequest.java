/*
 * Posts the request named JbuUpdateDoseRemindEnable, the key returned by getKey. createResult
 * supplies a Result whose parseBody has an empty body, so this class fills no field from the reply
 * body.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * JbuUpdateDoseRemindEnableRequest 更新用药提醒使用状态
 */
public class JbuUpdateDoseRemindEnableRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuUpdateDoseRemindEnable";
	}

	public static class Result extends HttpPostResult {

		@Override
		public void parseBody(JSONObject body) {
		}

	}

}
