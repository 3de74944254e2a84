/*
 * Add-family request whose Result maps the whole response object onto a CardHoldersFamily through
 * JsonBuilder.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.CardHoldersFamily;

import org.json.JSONObject;

/**
 * 添加家庭
 */
public class EbAddFamilyRequest extends HttpPostRequest {
	@Override
	public String getKey() {
		return "EbAddFamily";
	}
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult{
		public CardHoldersFamily mCardHoldersFamily;
		@Override
		public void parseBody(JSONObject json) {
			// The entire JSON object is converted, not a nested key. If the conversion throws,
			// mCardHoldersFamily stays null and only a stack trace is printed.
			try {
				mCardHoldersFamily = JsonBuilder.fromJson(json.toString(), CardHoldersFamily.class);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
