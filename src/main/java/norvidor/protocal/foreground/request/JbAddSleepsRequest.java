/*
 * Defines the JbAddSleeps POST call. The JSON reply is mapped onto a JbGetSleepsListEntity and
 * kept in the public mEntity field of the nested Result.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.request.entity.JbGetSleepsListEntity;

import org.json.JSONObject;

public class JbAddSleepsRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.health.example/action/";
	}

	@Override
	public String getKey() {
		return "JbAddSleeps";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {
		public JbGetSleepsListEntity mEntity;

		@Override
		public void parseBody(JSONObject body) {
			try {
				// If JsonBuilder throws, the trace is printed and mEntity stays null, so callers
				// must check it before reading any values.
				mEntity = JsonBuilder.fromJson(body.toString(), JbGetSleepsListEntity.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
