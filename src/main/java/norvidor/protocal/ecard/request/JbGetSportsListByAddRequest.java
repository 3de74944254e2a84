/*
 * Sends the request keyed JbGetSportsListByAdd to its own fixed endpoint and parses a total count
 * and a list of Sports from the response.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Sports;

import org.json.JSONObject;

public class JbGetSportsListByAddRequest extends HttpPostRequest{

	public JbGetSportsListByAddRequest() {
		super();
	}
	
	@Override
	public String getRequestURL(){
		return "https://sportsapi.service.example/action/";
	}
	
	@Override
	public String getKey() {
		return "JbGetSportsListByAdd";
	}
	
	 public static class Result extends HttpPostResult {

    	public int total_count=0;
    	public List<Sports> mSportList;
	 
		@Override
		public void parseBody(JSONObject body) {
			try {
				// total_count is set before the list, so a missing sports_list leaves the count
				// filled but mSportList null; the anonymous TypeToken carries the List<Sports>
				// element type to JsonBuilder.
				total_count=body.getInt("total_count");
				mSportList = JsonBuilder.fromJson(body.getJSONArray("sports_list").toString(), new TypeToken<List<Sports>>() {});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	 }

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
}
