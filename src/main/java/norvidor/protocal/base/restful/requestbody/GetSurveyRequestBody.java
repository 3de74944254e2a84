/*
 * Fetches survey info for one user whose id is the last path segment; the body is null and replies
 * parse as SurveyInfoResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.SurveyInfoResponse;

public class GetSurveyRequestBody extends RestfulRequestBody<SurveyInfoResponse> {

	private int user_id;

	@Override
	public Class<SurveyInfoResponse> getClassType() {
		return SurveyInfoResponse.class;
	}

	@Override
	public String getParams() {
		return null;
	}

	@Override
	public String getUrl() {
		// An unset user_id gives "surveys/0".
		return "https://gateway.example/health/api/user_surveys/surveys/"+getUser_id();
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

}
