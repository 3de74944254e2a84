/*
 * Declares the request keyed JbGetBloodSugarByMonth; its Result reads total_count, deserialises
 * blood_sugar_list into BloodSugar objects, then groups them into a map keyed by the day of month
 * in each record date. parseBody drives the flow and calls getRecordDay once per record. Records
 * keep their list order inside each day's bucket, and month and year play no part in the key.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.BloodSugar;

import org.json.JSONObject;

/**
 * 按月查询血糖
 */
public class JbGetBloodSugarByMonthRequest extends HttpPostRequest {

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public String getKey() {
		return "JbGetBloodSugarByMonth";
	}
	
 
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	 
	
	public static class Result extends HttpPostResult{
		
		public int total_count = 0;
		
		/**
		 * Created eagerly, so callers get an empty map rather than null when parsing fails;
		 * parseBody only adds, so a second call would append to the existing buckets.
		 */
		public HashMap<Integer,List<BloodSugar>> mBloodSugarMap = new HashMap<Integer, List<BloodSugar>>();

		@Override
		public void parseBody(JSONObject jobj) {
			
			try {
				
				// If this throws, no grouping happens and the map stays empty.
				total_count = jobj.getInt("total_count");
				
				String jsonStr = jobj.getJSONArray("blood_sugar_list").toString();
				
				TypeToken<List<BloodSugar>> type = new TypeToken<List<BloodSugar>>(){};
				
				List<BloodSugar> tempSugarList = JsonBuilder.fromJson(jsonStr, type);
				
				int tempDay;
				
				// If conversion yields null, grouping is skipped and the map stays empty.
				if(tempSugarList!=null){
					
					List<BloodSugar> dayList;
					int loopi = 0 ,sugarCount = tempSugarList.size();
					
					// 按记录日期中的日分组
					for(; loopi < sugarCount ; loopi++){
						BloodSugar bloodSugar = tempSugarList.get(loopi);
						// A record dated on the 7th of any month goes to key 7; every record whose
						// date cannot be parsed shares key -1.
						tempDay = getRecordDay(bloodSugar.getRecord_date());
						// get runs only after containsKey confirms the bucket, so it cannot return
						// null here.
						if(mBloodSugarMap.containsKey(tempDay)){
							mBloodSugarMap.get(tempDay).add(bloodSugar);
						}else{
							// The first record for a day creates that day's list; later records
							// for the same day reuse it.
							dayList = new ArrayList<BloodSugar>();
							dayList.add(bloodSugar);
							mBloodSugarMap.put(tempDay, dayList);
						}
						
						
					}
					
					
				}
				
				
			} catch (Exception e) { 
				e.printStackTrace();
			}			
		}
		
		private static int getRecordDay(String pDateStr){
			 
			// Returned when parsing fails, so such records fall into a separate bucket instead of
			// being dropped.
			int result = -1;
			
			try {
				ParsePosition pos = new ParsePosition(0);
				// A new formatter on each call avoids sharing a SimpleDateFormat; it and
				// Calendar.getInstance both use the default time zone, so the day is not shifted.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				// The ParsePosition form stops at the end of the pattern, so trailing text such as
				// a time part is ignored; on bad text it returns null, and setTime then throws,
				// which the catch turns into -1.
				Date recordDate = sdf.parse(pDateStr,pos);
				
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(recordDate);
				result = calendar.get(Calendar.DAY_OF_MONTH);
			} catch (Exception e) { 
				e.printStackTrace();
			}
			
			return result;
		}
 
	}

}
