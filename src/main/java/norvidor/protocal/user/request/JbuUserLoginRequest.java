/*
 * Posts the JbuUserLogin request and binds the whole reply body to a User. The Result made by
 * createResult turns the JSONObject back into text so JsonBuilder can map it onto the User class.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.User;

import org.json.JSONObject;

/**
 * 登录，获得用户信息
 */
public class JbuUserLoginRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuUserLogin";
	}

	public static class Result extends HttpPostResult {

		public int card_state;
		public User mUser;

		@Override
		public void parseBody(JSONObject body) {
			try {
				mUser = JsonBuilder.fromJson(body.toString(),
						User.class);
			} catch (Exception e) {
				// A body that fails to bind leaves mUser null; the exception is only printed and
				// not rethrown, so callers must test mUser for null.
				e.printStackTrace();
			}
		}

	}

}
