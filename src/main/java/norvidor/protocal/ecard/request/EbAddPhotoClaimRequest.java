/*
 * Photo claim submission request whose Result parses the returned result code, message, case id
 * and case number, plus an optional hint and a turntable flag.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbAddPhotoClaimRequest extends HttpPostRequest{
	@Override
	public String getKey() {
		return "EbAddPhotoClaim";
	}
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult {
		/**
		 * Starts at -1 and keeps that value if reading code fails, because parsing stops at the
		 * first exception.
		 */
		public int code = -1;				//int		案件添加结果代码
		public String message;          //String	操作消息结果
		public String caseId;			//String	案件ID
		public String caseNo;				//String	案件编号
		public String hint;				//String	提示信息
		public boolean photo_claim_turntable;				//大转盘显示
		@Override
		public void parseBody(JSONObject json) {
			try {
				code = json.getInt("code");
				message = json.getString("message");
				caseId = json.getString("caseId");
				caseNo = json.getString("caseNo");
				// hint and photo_claim_turntable use opt reads that default to an empty string and
				// false. They are reached only if the four required fields before them were
				// parsed.
				hint = json.optString("hint");
				photo_claim_turntable = json.optBoolean("photo_claim_turntable");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
