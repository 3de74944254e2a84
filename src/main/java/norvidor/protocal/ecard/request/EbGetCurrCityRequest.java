/*
 * Requests the current city under "EbGetCurrCity" and maps the whole reply object to one RsGroup.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.RsGroup;

import org.json.JSONObject;

/**
 * 当前城市
 */
public class EbGetCurrCityRequest extends HttpPostRequest {

	public EbGetCurrCityRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetCurrCity";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * 城市对象
		 */
		public RsGroup mRsGroup;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {
				// The root object itself, not a nested key, is turned back into text and mapped,
				// so RsGroup's fields must sit at the reply's top level. A failure leaves mRsGroup
				// null.
				mRsGroup = JsonBuilder.fromJson(root.toString(), RsGroup.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
