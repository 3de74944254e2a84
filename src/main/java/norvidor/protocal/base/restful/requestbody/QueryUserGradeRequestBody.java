/*
 * Fixed request for the user's grade, with no fields, a constant address, a null body and a reply
 * parsed as UserGradeResponse; no user id appears in the URL.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.UserGradeResponse;

public class QueryUserGradeRequestBody extends RestfulRequestBody<UserGradeResponse> {

	@Override
	public Class<UserGradeResponse> getClassType() {
		return UserGradeResponse.class;
	}

	@Override
	public String getParams() {
		return null;
	}

	@Override
	public String getUrl() {
		return "https://gateway.example/facade/jbt-api/user_grade";
	}
}
