/*
 * Lists the protocols of a given type that a user has not signed. user_id and type go into the
 * query string, the body is null, and replies parse as UnsignedProtocolResponseBody.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.UnsignedProtocolResponseBody;

public class GetUnsignedProtocolRequestBody extends RestfulRequestBody<UnsignedProtocolResponseBody> {

	private int user_id;

	private int type;

	@Override
	public Class<UnsignedProtocolResponseBody> getClassType() {
		return UnsignedProtocolResponseBody.class;
	}

	@Override
	public String getParams() {
		return null;
	}

	@Override
	public String getUrl() {
		// Both fields are ints that default to 0, giving "user_id=0&type=0" when unset.
		return "https://gateway.example/facade/jbt-api/user_protocols/unsigned?user_id="+getUser_id()+"&type="+getType();
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
