/*
 * Pairs the key "JbuQueryOneAddr" with a Result that maps the whole response body onto one
 * ReceiveAddr through JsonBuilder.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.ReceiveAddr;

import org.json.JSONObject;

public class JbuQueryOneAddrRequest extends HttpPostRequest
{

	@Override
	public String getKey() {
		return "JbuQueryOneAddr";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult
	{
		public ReceiveAddr mReceiveAddr;

		@Override
		public void parseBody(JSONObject body) {
			try {
				// The body's top-level keys, not a nested member, feed the ReceiveAddr. A
				// conversion exception is printed and leaves mReceiveAddr null.
				mReceiveAddr = JsonBuilder.fromJson(body.toString(), ReceiveAddr.class);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
			
		}
		
	}

}
