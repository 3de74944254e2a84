/*
 * Request that submits bank account details. The Result's parseBody is empty, so the response body
 * sets nothing on the result object.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 收集银行账号
 */
public class EbCollectBankAccountRequest extends HttpPostRequest {
	@Override
	public String getKey() {
		return "EbCollectBankAccount";
	}
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult{

		@Override
		public void parseBody(JSONObject json) {
		}
	}
}
