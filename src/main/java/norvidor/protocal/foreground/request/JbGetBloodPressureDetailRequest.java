/*
 * Declares the request keyed JbGetBloodPressureDetail, whose Result maps the whole response body,
 * not a nested field, onto a single BloodPressure.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.BloodPressure;

import org.json.JSONObject;

/**
 * 获取血压详情
 */
public class JbGetBloodPressureDetailRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbGetBloodPressureDetail";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{
		public BloodPressure mBloodPressure;

		@Override
		public void parseBody(JSONObject jobj) {
			try {
				// The body object is turned back into JSON text and handed to JsonBuilder with a
				// class literal; on any exception the trace is printed and mBloodPressure stays
				// null.
				String jsonStr = jobj.toString();
				mBloodPressure = JsonBuilder.fromJson(jsonStr, BloodPressure.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
	
 
	
	}

}
