/*
 * Sign-in request with no fields. It returns no parameters, always targets the fixed sign_in URL,
 * and reads the reply as a SignResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.SignResponse;

public class SignRequestBody extends RestfulRequestBody<SignResponse> {

	@Override
	public String getParams() {
		
		return null;
	}

	@Override
	public Class<SignResponse> getClassType() {
		return SignResponse.class;
	}

	@Override
	public String getUrl() {
		return "https://gate.wellness.example/facade/jbt-api/sign_in";
	}
	
	
}
