/*
 * Declares the POST request keyed EbOpFavoriteInfomation together with a Result type that reads no
 * fields from the response body.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbOpFavoriteInfomationRequest extends HttpPostRequest{

	public EbOpFavoriteInfomationRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbOpFavoriteInfomation";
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
