/*
 * Declares the request keyed JbGetBodySymptomList; its Result converts the body_list array into
 * BodyWithSym objects and reads no count.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.BodyWithSym;

import org.json.JSONObject;

/**
 * 获取身体部位选择列表，包括症状
 */
public class JbGetBodySymptomListRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbGetBodySymptomList";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{
		
		/**
		 * Stays null if body_list is missing or cannot be converted, since the catch only prints
		 * the trace.
		 */
		public List<BodyWithSym> mBodyList ;

		@Override
		public void parseBody(JSONObject jobj) {
			
			try {
				
				// This reads the same body_list key as JbGetBodyListRequest, but maps its items to
				// BodyWithSym instead of Body.
				String jsonStr = jobj.getJSONArray("body_list").toString();
				
				// The anonymous subclass carries the List<BodyWithSym> type into JsonBuilder.
				TypeToken<List<BodyWithSym>> type = new TypeToken<List<BodyWithSym>>(){};
				
				mBodyList = JsonBuilder.fromJson(jsonStr, type);
				
			} catch (Exception e) { 
				e.printStackTrace();
			}			
		}
 
	}

}
