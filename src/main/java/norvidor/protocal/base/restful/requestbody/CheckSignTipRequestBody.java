/*
 * Fixed request for the sign reminder state. It has no fields and no parameters, always targets
 * the same URL, and reads the reply as a CheckSignTipResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.CheckSignTipResponse;

public class CheckSignTipRequestBody extends RestfulRequestBody<CheckSignTipResponse>{

	@Override
	public String getParams() {
		
		return null;
	}

	@Override
	public Class<CheckSignTipResponse> getClassType() {
		return CheckSignTipResponse.class;
	}

	@Override
	public String getUrl() {
		return "https://gate.wellness.example/facade/jbt-api/sign_reminder/state";
	}

}
