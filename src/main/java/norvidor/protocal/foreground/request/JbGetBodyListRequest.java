/*
 * Declares the request keyed JbGetBodyList; its Result reads total_count and deserialises
 * body_list into Body objects through JsonBuilder and a Gson TypeToken.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Body;

import org.json.JSONObject;

/**
 * 获取部位列表
 */
public class JbGetBodyListRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbGetBodyList";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{
		
		/**
		 * Keeps 0 when total_count is absent or not numeric.
		 */
		public int total_count = 0;
		
		public List<Body> mBodyList ;

		@Override
		public void parseBody(JSONObject jobj) {
			
			try {
				
				// A failure here skips the array step too, leaving mBodyList null; conversion
				// errors reach the same catch.
				total_count = jobj.getInt("total_count");
				
				String jsonStr = jobj.getJSONArray("body_list").toString();
				
				// The anonymous subclass keeps the List<Body> element type at runtime.
				TypeToken<List<Body>> type = new TypeToken<List<Body>>(){};
				
				mBodyList = JsonBuilder.fromJson(jsonStr, type);
				
			} catch (Exception e) { 
				e.printStackTrace();
			}			
		}
 
	}

}
