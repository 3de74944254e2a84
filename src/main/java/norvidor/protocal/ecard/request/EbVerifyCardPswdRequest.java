/*
 * Declares the POST request keyed EbVerifyCardPswd; its Result ignores the response body.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbVerifyCardPswdRequest extends HttpPostRequest{

	public EbVerifyCardPswdRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbVerifyCardPswd";
	}

	public static class Result extends HttpPostResult {
		/**
		 * No fields are read, so this Result carries no data of its own from the response.
		 */
		@Override
		public void parseBody(JSONObject body) {}
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
}
