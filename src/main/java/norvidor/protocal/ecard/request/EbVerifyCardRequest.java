/*
 * Sends the request keyed EbVerifyCard and reads a phone number plus the two flags is_exist and
 * is_bind from the response.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbVerifyCardRequest extends HttpPostRequest{

	public EbVerifyCardRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbVerifyCard";
	}
	
	 public static class Result extends HttpPostResult {

    	public String mobile_no;//手机号
    	public int is_exist;//是否已有卡 1是0否
    	public int is_bind;//是否已经绑定  1是 0否
	 
		@Override
		public void parseBody(JSONObject body) {
			try {
		         // The three reads run in order inside one try, so if mobile_no is missing the
		         // throw skips both flags, which stay 0 and so read as no.
		         mobile_no = body.getString("mobile_no");
		         is_exist = body.getInt("is_exist");
		         is_bind = body.getInt("is_bind");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	 }

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
}
