/*
 * Pairs the key "JbuQueryMeasureRemindsList" with a Result that reads total_count and the body's
 * remind_list array of MeasureRemind. Both fields are private and reached through getters and
 * setters.
 */
package norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.MeasureRemind;

import org.json.JSONObject;

public class JbuQueryMeasureRemindsListRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "JbuQueryMeasureRemindsList";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult
	{
		private List<MeasureRemind> mMeasureRemindList;
		private int total_count;
		@Override
		public void parseBody(JSONObject json) {
			try {
				// Reading stops at the first failure. Without total_count neither field is set, so
				// getTotal_count returns 0 and getMeasureRemindList returns null; without
				// remind_list only the list stays null. The TypeToken subclass keeps the
				// MeasureRemind element type for JsonBuilder.
				total_count = json.getInt("total_count");
				mMeasureRemindList = JsonBuilder.fromJson(json.getJSONArray("remind_list").toString(), new TypeToken<List<MeasureRemind>>(){});
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		public List<MeasureRemind> getMeasureRemindList() {
			return mMeasureRemindList;
		}
		public int getTotal_count() {
			return total_count;
		}
		public void setMeasureRemindList(List<MeasureRemind> mMeasureRemindList) {
			this.mMeasureRemindList = mMeasureRemindList;
		}
		public void setTotal_count(int total_count) {
			this.total_count = total_count;
		}
		
	}
}
