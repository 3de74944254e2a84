/*
 * Request asking whether an account exists; its Result reads is_exist from the reply body, where 1
 * means it exists and 0 means it does not.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * [根据用户手机、email、身份证、个人账管屏查询账户]
 */
public class JbuQueryUserExistsRequest extends HttpPostRequest{
	public static class Result extends HttpPostResult{
		/**是否存在：1=存在；0=不存在*/
		public int is_exist = 0;
		@Override
		public void parseBody(JSONObject bodyJson) {
			try {
				// If is_exist is missing, getInt throws and the field keeps its default 0, which
				// reads as not existing.
				is_exist = bodyJson.getInt("is_exist");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public JbuQueryUserExistsRequest() {
		super();
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuQueryUserExists";
	}
}
