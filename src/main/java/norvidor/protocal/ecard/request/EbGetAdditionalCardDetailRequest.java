/*
 * Request for one additional card's details. Its Result converts the full response object into an
 * AdditionalCard through JsonBuilder.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.AdditionalCard;

import org.json.JSONObject;

/**
 * 获取附加卡详情
 */
public class EbGetAdditionalCardDetailRequest extends HttpPostRequest {
	@Override
	public String getKey() {
		return "EbGetAdditionalCardDetail";
	}
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult{
		public AdditionalCard mAdditionalCardObj;		
		@Override
		public void parseBody(JSONObject json) {
			// The conversion uses the text of the whole body, so the card's data is taken from the
			// top level of the response. On failure mAdditionalCardObj stays null.
			try {
				mAdditionalCardObj = JsonBuilder.fromJson(json.toString(), AdditionalCard.class);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
