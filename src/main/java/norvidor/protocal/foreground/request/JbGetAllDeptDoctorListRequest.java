/*
 * Declares the request keyed JbGetAllDeptDoctorList; its Result reads total_count and turns the
 * dept_list array into DeptExtend objects through JsonBuilder.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.DeptExtend;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取所有科室和医生
 */
public class JbGetAllDeptDoctorListRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbGetAllDeptDoctorList";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{
		
		/**
		 * Stays 0 when total_count is missing, because getInt throws before the assignment.
		 */
		public int total_count = 0;
		
		public List<DeptExtend> mDeptList ;

		@Override
		public void parseBody(JSONObject jobj) {
			
			try {
				
				// If total_count is missing or not numeric, the JSONException skips the list step
				// too, leaving mDeptList null.
				total_count = jobj.getInt("total_count");
				
				String jsonStr = jobj.getJSONArray("dept_list").toString();
				
				// The anonymous subclass keeps the generic List<DeptExtend> type that erasure
				// would otherwise drop.
				TypeToken<List<DeptExtend>> type = new TypeToken<List<DeptExtend>>(){};
				
				// Only JSONException is caught here, so an unchecked exception thrown during
				// conversion leaves parseBody.
				mDeptList = JsonBuilder.fromJson(jsonStr, type);
				
			} catch (JSONException e) { 
				e.printStackTrace();
			}			
		}
 
	}

}
