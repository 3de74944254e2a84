/*
 * Declares a POST request keyed JbDeleteOxygen, with a final Result that reads nothing from the
 * body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除血氧
 */
public class JbDeleteOxygenRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbDeleteOxygen";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	/**
	 * Declared final, unlike the other Result classes here, so it cannot be subclassed.
	 */
	public static  final class Result extends HttpPostResult{

		@Override
		public void parseBody(JSONObject jobj) {
			
		}
	
	}

}
