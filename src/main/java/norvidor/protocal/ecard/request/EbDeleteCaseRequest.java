/*
 * Case deletion request whose Result declares no fields and leaves the response body unread in
 * parseBody.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除案件
 */
public class EbDeleteCaseRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "EbDeleteCase";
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
