/*
 * Declares the POST request keyed EbOpAdditionalCard, paired with a Result that ignores the
 * response body.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbOpAdditionalCardRequest extends HttpPostRequest{

	@Override
	public String getKey() {
		return "EbOpAdditionalCard";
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
