/*
 * Sends the request keyed EbResetCardPswd and pulls the string reset_code out of the response
 * body.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbResetCardPswdRequest extends HttpPostRequest{

	public EbResetCardPswdRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbResetCardPswd";
	}
	
	public static class Result extends HttpPostResult {

		public String reset_code;
		@Override
		public void parseBody(JSONObject body) {
			try {
				// getString throws when reset_code is missing; the catch only prints the trace and
				// reset_code stays null, so callers must check it.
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
