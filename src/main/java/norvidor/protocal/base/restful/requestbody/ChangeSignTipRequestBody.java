/*
 * Builds a request to the sign_reminder path, with the chosen state as the last path segment. It
 * sends no parameters and reads the reply as a ChangeSignTipResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.ChangeSignTipResponse;

public class ChangeSignTipRequestBody extends RestfulRequestBody<ChangeSignTipResponse>{
	private String state;

	public String getState() {
		return state;
	}
	
	public void setState(String state) {
		this.state = state;
	}
	@Override
	public String getParams() {
		
		// No parameters are built; the state travels only in the URL.
		return null;
	}

	@Override
	public Class<ChangeSignTipResponse> getClassType() {
		return ChangeSignTipResponse.class;
	}

	@Override
	public String getUrl() {
		// Call setState first, because an unset state is appended as the text "null".
		return "https://gate.wellness.example/facade/jbt-api/sign_reminder/"+getState();
	}

}
