/*
 * Defines the JbGetUricAcidList POST request. Its Result parses total_count and the list key
 * exactly as the by-date uric acid request does.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.UricAcid;

import org.json.JSONObject;

/*
 * 获取尿酸列表
 */
public class JbGetUricAcidListRequest extends HttpPostRequest{
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbGetUricAcidList";
	}

	@Override
	public String getRequestURL() {
		return "https://service.example/action/";
	}

	public static class Result extends HttpPostResult{
		
		public int total_count = 0;
		public List<UricAcid> mUricAcid;
		
		@Override
		public void parseBody(JSONObject jBody) {
			
			
			try {
				// The reads run in order in one try block, so a missing total_count throws before
				// the list is read and leaves mUricAcid unassigned.
				total_count = jBody.getInt("total_count");
				mUricAcid = JsonBuilder.fromJson(jBody.getJSONArray("list").toString(), new TypeToken<List<UricAcid>>(){});
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
	}

}
