/*
 * Uploads question results; the reply body carries nothing this request reads.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbUploadQuestionResultRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {
		/**
		 * No field is read from the body, so this Result adds no data of its own.
		 */
		@Override
		public void parseBody(JSONObject body) {
			
		}
	}

	@Override
	public String getRequestURL() {
		return "https://api.health-service.example/action/";
	}


	@Override
	public String getKey() {
		return "JbUploadQuestionResult";
	}
}
