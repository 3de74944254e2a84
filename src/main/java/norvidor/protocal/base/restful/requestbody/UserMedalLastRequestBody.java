/*
 * Fixed request for the user_medals/last endpoint, with no fields, a constant address and a null
 * body; the reply parses as UserMedalLastResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.UserMedalLastResponse;

public class UserMedalLastRequestBody extends RestfulRequestBody<UserMedalLastResponse> {

	@Override
	public Class<UserMedalLastResponse> getClassType() {
		return UserMedalLastResponse.class;
	}

	@Override
	public String getParams() {
		return null;
	}

	@Override
	public String getUrl() {
		return "https://gateway.example/facade/jbt-api/user_medals/last";
	}

}
