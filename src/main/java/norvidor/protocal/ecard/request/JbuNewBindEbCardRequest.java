/*
 * Sends the request keyed JbuNewBindEbCard and maps the whole response body onto a User object.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.User;

import org.json.JSONObject;

public class JbuNewBindEbCardRequest extends HttpPostRequest{

	public JbuNewBindEbCardRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "JbuNewBindEbCard";
	}
	
	public static class Result extends HttpPostResult {

		public User mUser;
	
		@Override
		public void parseBody(JSONObject body) {
			try {
				// The body is turned back into text and handed to JsonBuilder as a User; on any
				// exception mUser stays null.
				mUser = JsonBuilder.fromJson(body.toString(), User.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
}
