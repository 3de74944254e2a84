/*
 * Posts the request named JbuScanLogin, the key returned by getKey. createResult supplies a Result
 * whose parseBody has an empty body, so no field is filled from the reply body.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * JbuScanLoginRequest 扫码登录二维码
 */
public class JbuScanLoginRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuScanLogin";
	}

	public static class Result extends HttpPostResult {

		@Override
		public void parseBody(JSONObject body) {
		}

	}

}
