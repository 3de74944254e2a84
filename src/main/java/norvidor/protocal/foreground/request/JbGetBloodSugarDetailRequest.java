/*
 * Declares the request keyed JbGetBloodSugarDetail, whose Result maps the entire response body
 * onto a single BloodSugar.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.BloodSugar;

import org.json.JSONObject;

/**
 * 获取血糖详情
 */
public class JbGetBloodSugarDetailRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbGetBloodSugarDetail";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{
		public BloodSugar mBloodSugar;

		@Override
		public void parseBody(JSONObject jobj) {
			try {
				// The body object is turned back into JSON text for JsonBuilder; on any exception
				// the trace is printed and mBloodSugar stays null.
				String jsonStr = jobj.toString();
				mBloodSugar = JsonBuilder.fromJson(jsonStr, BloodSugar.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
 
	
	}

}
