/*
 * Declares the POST request keyed EbNewChangeCardMobileNo; createResult hands back a Result whose
 * parseBody reads nothing.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbNewChangeCardMobileNoRequest extends HttpPostRequest{

	public EbNewChangeCardMobileNoRequest() {
		super();
	}
	
	@Override
	public String getKey() {
		return "EbNewChangeCardMobileNo";
	}
	
	public static class Result extends HttpPostResult {
		/**
		 * Reads no fields, so any data in the response body is dropped here.
		 */
		@Override
		public void parseBody(JSONObject body) {}
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
}
