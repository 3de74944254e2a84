/*
 * Posts a knowledge-list search and maps the body's list array into SearchValue objects; unlike
 * the other searches it carries no total count.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.SearchValue;

import org.json.JSONObject;

public class JbSearchKnowledgeListRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {
		
		public List<SearchValue> mSearchResults;
		
		@Override
		public void parseBody(JSONObject body) {
			try {
				// optJSONArray returns null when list is absent. toString then throws a
				// NullPointerException, which the catch swallows, leaving mSearchResults null.
				this.mSearchResults = JsonBuilder.fromJson(body.optJSONArray("list").toString(), new TypeToken<List<SearchValue>>(){} ); 
			} catch (Exception e) {
				e.printStackTrace();
			}  
		}
	}

	@Override
	public String getRequestURL() {
		return "https://api.health-service.example/action/";
	}

	@Override
	public String getKey() {
		return "JbSearchKnowledgeList";
	}
}
