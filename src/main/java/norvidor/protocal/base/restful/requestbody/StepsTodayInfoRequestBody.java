/*
 * Requests today's step info from Parameters.HTTP_STEP. Unlike most bodies here, getParams sends
 * an empty JSON object, "{}", rather than null, and replies parse as StepsTodayInfoResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.Parameters;
import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.StepsTodayInfoResponse;

import org.json.JSONObject;

public class StepsTodayInfoRequestBody extends RestfulRequestBody<StepsTodayInfoResponse> {


	@Override
	public Class<StepsTodayInfoResponse> getClassType() {
		return StepsTodayInfoResponse.class;
	}

	@Override
	public String getParams() {
		JSONObject body = new JSONObject();
		return body.toString();
	}

	@Override
	public String getUrl() {
		return Parameters.HTTP_STEP+"my/running/todayInfo";
	}

}
