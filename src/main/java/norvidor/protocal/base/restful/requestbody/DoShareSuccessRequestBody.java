/*
 * Reports a share event by naming it in the event_name query parameter. No body parameters are
 * built, and the reply is read as a ShareSuccessResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.response.ShareSuccessResponse;

public class DoShareSuccessRequestBody  extends RestfulRequestBody<ShareSuccessResponse>{

	private String event_name;
	public String getEvent_name() {
		return event_name;
	}

	public void setEvent_name(String event_name) {
		this.event_name = event_name;
	}

	@Override
	public String getParams() {
		
		// Returns null; the event name travels only in the query string.
		return null;
	}

	@Override
	public Class<ShareSuccessResponse> getClassType() {
		return ShareSuccessResponse.class;
	}

	@Override
	public String getUrl() {
		// An unset event name is appended as the text "null".
		return "https://gate.wellness.example/facade/jbt-api/share/success?event_name="+getEvent_name();
	}

}
