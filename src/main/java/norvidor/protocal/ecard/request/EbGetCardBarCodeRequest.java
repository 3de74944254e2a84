/*
 * Request for a card's bar code. Its Result converts the whole response object into a CardBarCode
 * through JsonBuilder.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.CardBarCode;

import org.json.JSONObject;

/**
 * 获取卡条码
 */
public class EbGetCardBarCodeRequest extends HttpPostRequest {
	@Override
	public String getKey() {
		return "EbGetCardBarCode";
	}
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult{
		public CardBarCode mCardBarCodeObj;	
		
		@Override
		public void parseBody(JSONObject json) {
			// The root object is converted as is, with no key lookup; on any exception
			// mCardBarCodeObj stays null and a stack trace is printed.
			try {
				mCardBarCodeObj = JsonBuilder.fromJson(json.toString(), CardBarCode.class);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
