/*
 * Defines the JbGetSymptomDetail POST request. Its Result maps the whole reply body onto one
 * SymptomWithBLOBs object held in a public field.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.SymptomWithBLOBs;

import org.json.JSONObject;

/** 
 * 获取症状详情
 */


public class JbGetSymptomDetailRequest extends HttpPostRequest {
	
	@Override
	public String getKey() {
		return "JbGetSymptomDetail";
	}
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getRequestURL() {
		return "https://service.example/action/";
	}

	public static class Result extends HttpPostResult
	{
		
		public SymptomWithBLOBs mSymptomWithBLOBs;
		
		@Override
		public void parseBody(JSONObject jBody) {
			
			try {
				
				// The body is serialized back to text and mapped in one step. On any exception the
				// trace is printed and mSymptomWithBLOBs keeps its prior value.
				mSymptomWithBLOBs = JsonBuilder.fromJson(jBody.toString(), SymptomWithBLOBs.class);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
