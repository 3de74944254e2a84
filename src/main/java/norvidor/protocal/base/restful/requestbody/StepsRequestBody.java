/*
 * Requests step counts for the last n days from Parameters.HTTP_STEP, with an empty JSON object as
 * body; the reply parses as a generic RestfulResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.Parameters;
import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.RestfulResponse;

import org.json.JSONObject;

public class StepsRequestBody extends RestfulRequestBody<RestfulResponse> {
	public int n;//	想获取的天数

	@Override
	public Class<RestfulResponse> getClassType() {
		return RestfulResponse.class;
	}

	@Override
	public String getParams() {
		JSONObject body = new JSONObject();
		return body.toString();
	}

	@Override
	public String getUrl() {
		// n is a public field read directly, and left unset it sends "n=0".
		return Parameters.HTTP_STEP+"my/running/steps?n="+n;
	}

}
