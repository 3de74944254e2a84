/*
 * Binds the key EbOpOnlineClaim to a Result whose parseBody is empty, so the response body
 * contributes no fields.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 网上报案
 *
 */
public class EbOpOnlineClaimRequest extends HttpPostRequest{
	public EbOpOnlineClaimRequest() {
		super();
	}
	
	@Override
	public String getKey() {
		return "EbOpOnlineClaim";
	}
	
	public static class Result extends HttpPostResult {
		@Override
		public void parseBody(JSONObject body) {}
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
}
