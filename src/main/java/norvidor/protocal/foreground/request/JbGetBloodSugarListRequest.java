/*
 * Declares the request keyed JbGetBloodSugarList; its Result reads two arrays,
 * fpg_blood_sugar_list and ppg_blood_sugar_list, into separate BloodSugar lists using JsonBuilder
 * and a TypeToken for each.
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
 * 获取血糖列表
 */
public class JbGetBloodSugarListRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbGetBloodSugarList";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{
		
		/**
		 * Never assigned in parseBody, so it is always 0 on this result.
		 */
		public int total_count = 0;
		
		public List<BloodSugar> mFpgBloodSugarList ;
		
		public List<BloodSugar> mPpgBloodSugarList ;

		@Override
		public void parseBody(JSONObject jobj) {
			
			try {
				// Each array has its own try, so a missing or malformed first list does not stop
				// the second from being read.
				String jsonStr = jobj.getJSONArray("fpg_blood_sugar_list").toString();
				TypeToken<List<BloodSugar>> type = new TypeToken<List<BloodSugar>>(){};
				mFpgBloodSugarList = JsonBuilder.fromJson(jsonStr, type);
				
			} catch (Exception e) { 
				e.printStackTrace();
			}
			
			try {
				// Fails independently of the first step; only mPpgBloodSugarList stays null if
				// this array is absent.
				String jsonStr = jobj.getJSONArray("ppg_blood_sugar_list").toString();
				TypeToken<List<BloodSugar>> type = new TypeToken<List<BloodSugar>>(){};
				mPpgBloodSugarList = JsonBuilder.fromJson(jsonStr, type);
			} catch (Exception e) { 
				e.printStackTrace();
			}
			
					
		}
		
	}

}
