/*
 * Parses the standard response envelope: a key, a header holding the token and ret_result, and a
 * body. Subclasses read the body through parseBody, which is called only when the return code
 * marks success.
 */
package norvidor.protocal.base;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpPostResult extends BaseHttpResult {
	
	public String key;
	/**
	 * -10000 remains the code whenever parsing stops before ret_result is read, so callers can
	 * treat it as a failed call.
	 */
	public int ret_code = -10000;
	public String ret_msg;
	public String token_id;
	
	/**
	 * token_id is optional. A missing ret_result or ret_code throws inside and is caught here,
	 * leaving ret_code at its previous value and skipping the body.
	 */
	private void parseHeader(JSONObject header) {
		try {
			if (header.has("token_id")) {
				token_id = header.getString("token_id");
			}
			JSONObject ret_result = header.getJSONObject("ret_result");
			ret_code = ret_result.getInt("ret_code");
			ret_msg = ret_result.getString("ret_msg");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void paserKey(JSONObject response){
		try {
			key = response.getString("key");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public abstract void parseBody(JSONObject response);
	
	@Override
	public HttpPostResult parse(String jsonString){
		super.parse(jsonString);
		JSONObject response;
		try {
			//如果数据访问没有返回参数，那么认为网络访问出错
			if(jsonString == null){
				ret_msg = "访问服务器出错";
				ret_code = -10000;
				return this;
			}
			// 接管一些特殊返回的处理
			if(interceptedResult(jsonString)){
				ret_code = 0;
				return this;
			}
			response = new JSONObject(jsonString);
			paserKey(response);
			JSONObject header = response.getJSONObject("header");
			parseHeader(header);
			// The body is parsed only for code 0 or 364547; e.g. ret_result
			// {"ret_code":0,"ret_msg":"ok"} leads to parseBody(body), while any other code leaves
			// the body unread. A missing "header" or "body" throws JSONException, which is caught
			// below.
			if (ret_code == 0 || ret_code == 364547) {// 成功
				JSONObject body = response.getJSONObject("body");
				parseBody(body);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}
	
	/**
	 * 对结果中特殊的数据进行拦截，
	 * 比如有的时候成功的结果不是一个Json
	 * @return
	 */
	public boolean interceptedResult(String result){
		return false;
	}

	@Override
	public String toString() {
		return "key= " + key + ", ret_code= " + ret_code + ", ret_msg= " + ret_msg + ", token_id= " + token_id;
	}
}
