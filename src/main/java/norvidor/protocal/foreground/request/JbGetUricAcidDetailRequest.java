/*
 * Defines the JbGetUricAcidDetail POST request. Its Result maps the whole reply body onto a single
 * UricAcid, the same type the uric acid list requests hold per record.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.UricAcid;

import org.json.JSONObject;

/*
 * 尿酸详情(单条)
 */
public class JbGetUricAcidDetailRequest extends HttpPostRequest{
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbGetUricAcidDetail";
	}

	@Override
	public String getRequestURL() {
		return "https://service.example/action/";
	}

	public static class Result extends HttpPostResult{
		
		public UricAcid mUricAcid;
		
		@Override
		public void parseBody(JSONObject jBody) {
			
			
			try {
				// The entire body is re-serialized and mapped, so no key is picked out. Failures
				// are printed, and mUricAcid keeps its prior value.
				mUricAcid = JsonBuilder.fromJson(jBody.toString(), UricAcid.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
	}

}
