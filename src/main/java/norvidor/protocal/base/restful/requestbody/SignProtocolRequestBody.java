/*
 * Signs a protocol for a user. The three fields go out as a JSON body built by getParams to a
 * fixed address, and the reply parses as BaseGateResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.RestfulRequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SignProtocolRequestBody extends RestfulRequestBody<BaseGateResponse> {

	private int user_id;
	
	private int protocol_id;

	private String remark;

	@Override
	public Class<BaseGateResponse> getClassType() {
		return BaseGateResponse.class;
	}

	@Override
	public String getParams() {
		// A new JSONObject is built on each call, so setter calls made after one call show up in
		// the next body. A null remark removes its key under org.json's put rules, leaving only
		// protocol_id and user_id in the body.
		JSONObject object = new JSONObject();
		try {
			object.put("protocol_id", getProtocol_id());
			object.put("user_id", getUser_id());
			object.put("remark", getRemark());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object.toString();
	}

	@Override
	public String getUrl() {
		return "https://gateway.example/facade/jbt-api/user_protocols/sign";
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public int getProtocol_id() {
		return protocol_id;
	}

	public void setProtocol_id(int protocol_id) {
		this.protocol_id = protocol_id;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
