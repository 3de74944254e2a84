/*
 * Pairs the key "JbuNewLogin" with a Result that maps the whole response body onto a User through
 * JsonBuilder, as JbuGetUserInfoRequest does.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.User;

import org.json.JSONObject;

public class JbuNewLoginRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "JbuNewLogin";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		public User mUser;

		@Override
		public void parseBody(JSONObject body) {
			try {
				// On any exception mUser stays null and the trace is printed.
				mUser = JsonBuilder.fromJson(body.toString(), User.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
