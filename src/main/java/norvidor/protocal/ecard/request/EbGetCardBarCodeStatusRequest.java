/*
 * Request for the status of a card bar code. Its Result maps the full response object onto a
 * CardBarCodeStatus.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.CardBarCodeStatus;

import org.json.JSONObject;

/**
 * 获取卡条码状态
 */
public class EbGetCardBarCodeStatusRequest extends HttpPostRequest {
	@Override
	public String getKey() {
		return "EbGetCardBarCodeStatus";
	}
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult {
		public CardBarCodeStatus mCardBarCodeStatus;		
		@Override
		public void parseBody(JSONObject json) {
			// The whole body is converted rather than a nested key, so the status fields come from
			// the top level. A failed conversion leaves mCardBarCodeStatus null.
			try {
				mCardBarCodeStatus = JsonBuilder.fromJson(json.toString(), CardBarCodeStatus.class);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
