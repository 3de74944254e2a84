/*
 * Request for a user's health calendar reminders over a period: createResult hands over a Result,
 * whose parseBody fills total_count and the reminder list from the reply body.
 */
package norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.HealthCalendar;

import org.json.JSONObject;

/**
 * [获取一段时间内的个人日常项目提醒列表]
 */
public class JbuGetHealthCalendarListRequest extends HttpPostRequest{
	
	/**
	 * 构造函数
	 */
	public JbuGetHealthCalendarListRequest() {
		super();
	}

	public static class Result extends HttpPostResult{
		
		/**总数*/
		public int total_count = 0;
		
		/**提醒列表*/
		public List<HealthCalendar> mHealthCalendarList;
		
		@Override
		public void parseBody(JSONObject bodyJson) {
			try{
				// getInt throws if total_count is missing, which also skips the list, leaving
				// total_count 0 and mHealthCalendarList null.
				this.total_count = bodyJson.getInt("total_count");
				// The anonymous TypeToken subclass keeps the List<HealthCalendar> element type so
				// Gson can build typed items; a missing hc_list leaves the list null.
				this.mHealthCalendarList = JsonBuilder.fromJson(bodyJson.getJSONArray("hc_list").toString(), new TypeToken<List<HealthCalendar>>(){}); 
						
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuGetHealthCalendarList";
	}

}
