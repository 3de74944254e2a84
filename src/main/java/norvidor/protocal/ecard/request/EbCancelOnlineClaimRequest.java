/*
 * Request to cancel an online claim. Its Result declares no fields, and its parseBody ignores the
 * response JSON entirely.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 取消在线报案
 */
public class EbCancelOnlineClaimRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "EbCancelOnlineClaim";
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
