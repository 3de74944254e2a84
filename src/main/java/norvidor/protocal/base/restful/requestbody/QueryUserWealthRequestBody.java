/*
 * Fixed request for the user's wealth, with no fields, a constant address and a null body; the
 * reply parses as UserWealthResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.UserWealthResponse;

public class QueryUserWealthRequestBody extends RestfulRequestBody<UserWealthResponse> {

	@Override
	public Class<UserWealthResponse> getClassType() {
		return UserWealthResponse.class;
	}

	@Override
	public String getParams() {
		return null;
	}

	@Override
	public String getUrl() {
		return "https://gateway.example/facade/jbt-api/wealth/user";
	}
}
