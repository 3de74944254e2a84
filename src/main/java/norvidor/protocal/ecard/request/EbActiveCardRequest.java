/*
 * Card activation request whose Result turns the response JSON into a card state, a decrypted
 * mobile number, a changed-number flag and a tip text.
 */
package norvidor.protocal.ecard.request;

import norvidor.DES3Utils;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 刷卡激活
 */
public class EbActiveCardRequest extends HttpPostRequest {
	
	@Override
	public String getKey() {
		return "EbActiveCard";
	}
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult{
		public int card_state;	//卡状态
		public String mobile_no;	//解密后的用户手机号码

		public boolean is_different_mobile;	//用户手机号码是否变更
		public String activeTip;	//激活的提示语

		@Override
		public void parseBody(JSONObject json) {
			// All reads share one try block, so a missing card_state, mobile_no or activeTip, or a
			// decryption failure, stops parsing at that point and leaves the later fields at their
			// defaults. Only is_different_mobile has an explicit fallback, which is false.
			try {
				card_state = json.getInt("card_state");
				mobile_no = DES3Utils.decrypt(json.getString("mobile_no"));
				is_different_mobile = json.optBoolean("is_different_mobile", false);
				activeTip = json.getString("activeTip");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
