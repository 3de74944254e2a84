/*
 * Declares the POST request keyed EbTerminateBook with a Result whose parseBody has an empty body.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbTerminateBookRequest extends HttpPostRequest{

	public EbTerminateBookRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbTerminateBook";
	}

	public static class Result extends HttpPostResult {

		/**
		 * Nothing is parsed, so the body's contents never reach the caller through this Result.
		 */
		@Override
		public void parseBody(JSONObject body) {
			
		}
		
	}
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	

}
