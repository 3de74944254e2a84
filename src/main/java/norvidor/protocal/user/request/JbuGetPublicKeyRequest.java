/*
 * Pairs the key "JbuGetPublicKey" with a Result that keeps the body's public_key string.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JbuGetPublicKeyRequest extends HttpPostRequest
{

	@Override
	public String getKey() {
		return "JbuGetPublicKey";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult
	{
		public String public_key;
		@Override
		public void parseBody(JSONObject body) {
			try {
				// getString throws JSONException when public_key is missing; the exception is
				// caught here and leaves public_key null.
				public_key = body.getString("public_key");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
