/*
 * Starts a doctor consultation and reads back the consult id and an optional state.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JbStartDoctorConsultRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getRequestURL() {
		return "https://api.health-service.example/action/";
	}

	@Override
	public String getKey() {
		return "JbStartDoctorConsult";
	}

	public static class Result extends HttpPostResult {
		public int consult_id = 0;
		public int state = 0;
		
		@Override
		public void parseBody(JSONObject body) {
			try {
				// consult_id is required. getInt throws JSONException when it is absent, the state
				// line is skipped, and both fields remain 0.
				this.consult_id = body.getInt("consult_id");
				// state is optional. The has check keeps its default of 0 when the server omits
				// it, instead of failing the whole parse.
				if(body.has("state"))
				{
					this.state = body.getInt("state");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
