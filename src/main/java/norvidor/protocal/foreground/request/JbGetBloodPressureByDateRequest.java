/*
 * Declares the request keyed JbGetBloodPressureByDate; its Result reads total_count and
 * deserialises blood_pressure_list into BloodPressure objects through JsonBuilder and a Gson
 * TypeToken.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.BloodPressure;

import org.json.JSONObject;

/**
 * 获取血压
 */
public class JbGetBloodPressureByDateRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbGetBloodPressureByDate";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{
		
		/**
		 * Keeps 0 if total_count is absent, since getInt throws before assigning.
		 */
		public int total_count = 0;
		
		public List<BloodPressure> mBloodPressure ;

		@Override
		public void parseBody(JSONObject jobj) {
			
			try {
				
				// Any failure here or below skips the remaining steps, so mBloodPressure stays
				// null; the broad catch also absorbs conversion errors.
				total_count = jobj.getInt("total_count");
				
				String jsonStr = jobj.getJSONArray("blood_pressure_list").toString();
				
				// The anonymous subclass keeps the List<BloodPressure> element type at runtime.
				TypeToken<List<BloodPressure>> type = new TypeToken<List<BloodPressure>>(){};
				
				mBloodPressure = JsonBuilder.fromJson(jsonStr, type);
				
			} catch (Exception e) { 
				e.printStackTrace();
			}			
		}
 
	}

}
