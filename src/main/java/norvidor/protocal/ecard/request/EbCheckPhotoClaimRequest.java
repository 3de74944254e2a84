/*
 * Photo claim check request that overrides getRequestURL to send to HTTP_JBT_USER_SERVER_NEW. Its
 * Result reads nothing from the response body.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbCheckPhotoClaimRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "EbCheckPhotoClaim";
	}
	@Override
	public String getRequestURL() {
		return HTTP_JBT_USER_SERVER_NEW;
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
