/*
 * Posts the request named JbuVerifyScanLoginQrCode, the key returned by getKey. createResult
 * supplies a Result whose parseBody has an empty body, so no field is filled from the reply.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuVerifyScanLoginQrCodeRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuVerifyScanLoginQrCode";
	}

	public static class Result extends HttpPostResult {

		@Override
		public void parseBody(JSONObject body) {
		}

	}

}
