/*
 * Posts a disease search and turns the reply into a total count plus a list of Disease objects.
 * createResult supplies a fresh Result, and that Result's parseBody reads the JSON body.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Disease;

import org.json.JSONObject;

public class JbSearchDiseaseRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new JbSearchDiseaseRequest.Result();
	}

	public static class Result extends HttpPostResult {
		public int total_count = 0;
		
		public List<Disease> mDiseaseList;
		
		@Override
		public void parseBody(JSONObject body) {
			try {
				// getInt throws when total_count is absent. That also skips the list line, leaving
				// total_count at 0 and mDiseaseList null.
				this.total_count = body.getInt("total_count");
				// The dis_list array is turned back into text and mapped by JsonBuilder. If this
				// step fails, total_count keeps its parsed value while the list stays null.
				this.mDiseaseList = JsonBuilder.fromJson(body.getJSONArray("dis_list").toString(), new TypeToken<List<Disease>>(){} );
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
		return "JbSearchDisease";
	}
}
