/*
 * Add-book request whose Result declares no fields of its own and whose parseBody reads nothing
 * from the response body.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbAddBookRequest extends HttpPostRequest {
	@Override
	public String getKey() {
		return "EbAddBook";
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
