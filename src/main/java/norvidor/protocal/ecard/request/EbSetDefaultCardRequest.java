/*
 * Declares the POST request keyed EbSetDefaultCard, whose Result keeps nothing from the response
 * body.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbSetDefaultCardRequest extends HttpPostRequest{

	public EbSetDefaultCardRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbSetDefaultCard";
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
