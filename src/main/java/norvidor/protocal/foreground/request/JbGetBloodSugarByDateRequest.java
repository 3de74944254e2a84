/*
 * Declares the request keyed JbGetBloodSugarByDate; its Result reads total_count and deserialises
 * blood_sugar_list into BloodSugar objects through JsonBuilder and a TypeToken.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.BloodSugar;

import org.json.JSONObject;

/**
 * 获取血糖
 */
public class JbGetBloodSugarByDateRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbGetBloodSugarByDate";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{
		
		/**
		 * Stays 0 if total_count is missing, since getInt throws first.
		 */
		public int total_count = 0;
		
		public List<BloodSugar> mBloodSugar ;

		@Override
		public void parseBody(JSONObject jobj) {
			
			try {
				
				// A failure here skips the array step, so mBloodSugar stays null; later failures
				// are caught by the same handler.
				total_count = jobj.getInt("total_count");
				
				String jsonStr = jobj.getJSONArray("blood_sugar_list").toString();
				
				// The anonymous subclass keeps the List<BloodSugar> type that erasure would lose.
				TypeToken<List<BloodSugar>> type = new TypeToken<List<BloodSugar>>(){};
				
				mBloodSugar = JsonBuilder.fromJson(jsonStr, type);
				
			} catch (Exception e) { 
				e.printStackTrace();
			}			
		}
 
	}

}
