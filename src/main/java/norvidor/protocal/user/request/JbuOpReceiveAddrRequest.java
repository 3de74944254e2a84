/*
 * Pairs the key "JbuOpReceiveAddr" with a Result that maps the whole response body onto a
 * ReceiveAddr through JsonBuilder.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.ReceiveAddr;

import org.json.JSONObject;

public class JbuOpReceiveAddrRequest extends HttpPostRequest
{

	@Override
	public String getKey() {
		return "JbuOpReceiveAddr";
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
				// JbuQueryOneAddrRequest parses its body the same way. Here, a conversion
				// exception is printed and leaves mReceiveAddr null.
				mReceiveAddr = JsonBuilder.fromJson(body.toString(), ReceiveAddr.class);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
			
		}
		
	}

}
