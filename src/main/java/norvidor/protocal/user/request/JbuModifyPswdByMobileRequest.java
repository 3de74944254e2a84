/*
 * Pairs the key "JbuModifyPswdByMobile" with a Result whose parseBody reads nothing from the body,
 * so the Result carries only the state its HttpPostResult base keeps.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuModifyPswdByMobileRequest extends HttpPostRequest
{

	@Override
	public String getKey() {
		return "JbuModifyPswdByMobile";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult
	{

		@Override
		public void parseBody(JSONObject body) {
		}
	}
	

}
