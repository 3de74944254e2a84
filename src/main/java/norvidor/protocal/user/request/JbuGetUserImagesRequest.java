/*
 * Pairs the key "JbuGetUserImages" with a Result that maps the whole JSON body onto one UserImages
 * object through JsonBuilder.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.UserImages;

import org.json.JSONObject;

public class JbuGetUserImagesRequest extends HttpPostRequest
{

	@Override
	public String getKey()
	{
		return "JbuGetUserImages";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult
	{
		public UserImages mUserImages;
		@Override
		public void parseBody(JSONObject body) {
			try {
				// The body is converted back to text for JsonBuilder. Any exception is printed and
				// leaves mUserImages null.
				mUserImages = JsonBuilder.fromJson(body.toString(), UserImages.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
