/*
 * Sends the request keyed EbResetCardPswdVerify; its Result parses the response the same way
 * EbResetCardPswdRequest's does, reading only reset_code.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbResetCardPswdVerifyRequest extends HttpPostRequest{

	public EbResetCardPswdVerifyRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbResetCardPswdVerify";
	}
	
	public static class Result extends HttpPostResult {
		public String reset_code;
		@Override
		public void parseBody(JSONObject body) {
			try {
				// A missing reset_code makes getString throw; the exception is only printed,
				// leaving reset_code null for the caller to check.
				reset_code=body.getString("reset_code");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
}
