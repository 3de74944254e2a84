/*
 * Declares the POST request keyed EbRemakeAdditionalCard with a Result that discards the response
 * body.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbRemakeAdditionalCardRequest extends HttpPostRequest{

	public EbRemakeAdditionalCardRequest() {
		super();
	}
	
	@Override
	public String getKey() {
		return "EbRemakeAdditionalCard";
	}
	
	public static class Result extends HttpPostResult {
		/**
		 * No fields are read; parsing goes here if the caller ever needs data from this response.
		 */
		@Override
		public void parseBody(JSONObject body) {}
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

}
