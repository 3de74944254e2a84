/*
 * Pairs the key "JbuModifyFamily" with a Result that maps the whole response body onto a Family
 * through JsonBuilder.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Family;

import org.json.JSONObject;

public class JbuModifyFamilyRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "JbuModifyFamily";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {
		public Family mFamily;

		@Override
		public void parseBody(JSONObject json) {
			try {
				// Any exception from the conversion is printed, so a reader of mFamily sees null
				// after a failed parse.
				mFamily = JsonBuilder.fromJson(json.toString(), Family.class);

			} catch (Exception e) {
				e.printStackTrace();

			}

		}

	}
}
