/*
 * Requests one health article's content under "EbGetHealthyDetail" and maps the whole reply object
 * into a HealthyInfo.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.HealthyInfo;

import org.json.JSONObject;

/**
 * 保健资讯内容
 */
public class EbGetHealthyDetailRequest extends HttpPostRequest {

	public EbGetHealthyDetailRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetHealthyDetail";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {
		/**
		 * 保健资讯内容对象
		 */
		public HealthyInfo mHealthInfoObj;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {

				// The root is turned back into text because JsonBuilder is called with a string
				// here. HealthyInfo's fields must therefore match the top-level keys, and on
				// failure mHealthInfoObj stays null.
				mHealthInfoObj = JsonBuilder.fromJson(root.toString(),
						HealthyInfo.class);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

}
