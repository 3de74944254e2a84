/*
 * Fixed query of the sign state with no fields, no parameters and one constant URL. The reply is
 * read as a SignStateResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.SignStateResponse;

public class SignStateRequestBody extends RestfulRequestBody<SignStateResponse> {

	@Override
	public String getParams() {
		
		return null;
	}

	@Override
	public Class<SignStateResponse> getClassType() {
		return SignStateResponse.class;
	}

	@Override
	public String getUrl() {
		return "https://gate.wellness.example/facade/jbt-api/sign/state";
	}
	
	
}
