/*
 * Request to delete a family member. Its Result has an empty parseBody, so no data is taken from
 * the response body.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除家庭成员
 */
public class EbDeleteFamilyRequest extends HttpPostRequest {
	
	@Override
	public String getKey() {
		return "EbDeleteFamily";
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
