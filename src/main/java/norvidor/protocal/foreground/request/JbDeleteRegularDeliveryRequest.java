/*
 * Declares a POST request keyed JbDeleteRegularDelivery, whose Result ignores the response body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除定期配送
 */
public class JbDeleteRegularDeliveryRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbDeleteRegularDelivery";
	}
	
 
	
	/**
	 * A new Result is built for every call, so no state carries over between responses.
	 */
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{

		@Override
		public void parseBody(JSONObject jobj) {
			
		}
	
	}

}
