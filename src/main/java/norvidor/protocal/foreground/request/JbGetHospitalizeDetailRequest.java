/*
 * Fetches one hospital stay's detail: the request names its action by key, and its Result maps the
 * whole response body onto a single HospitalizeListExt.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.HospitalizeListExt;

import org.json.JSONObject;

/**
 * 检索健信住院详情
 * 
 */
public class JbGetHospitalizeDetailRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "JbGetHospitalizeDetail";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		public HospitalizeListExt mHospitalizeListExt;

		@Override
		public void parseBody(JSONObject json) {
			try {
				// The full body is re-serialized and mapped as one object; on any parse error the
				// exception is printed and the field stays null.
				mHospitalizeListExt = JsonBuilder.fromJson(json.toString(), HospitalizeListExt.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public String getRequestURL() {
		return "https://health-api.example/action/";
    }

}
