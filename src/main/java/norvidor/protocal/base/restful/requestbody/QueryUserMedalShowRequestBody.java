/*
 * Fixed request for the user_medals/show endpoint, with no fields, a constant address and a null
 * body; the reply parses as UserMedalShowResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.UserMedalShowResponse;

public class QueryUserMedalShowRequestBody extends RestfulRequestBody<UserMedalShowResponse> {

	@Override
	public Class<UserMedalShowResponse> getClassType() {
		return UserMedalShowResponse.class;
	}

	@Override
	public String getParams() {
		return null;
	}

	@Override
	public String getUrl() {
		return "https://gateway.example/facade/jbt-api/user_medals/show";
	}
}
