/*
 * Sends the herb search action and decodes the reply into a hit count and a List of Herb, using
 * the same two-step parse as the disease search.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Herb;

import org.json.JSONObject;

public class JbSearchHerbRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new JbSearchHerbRequest.Result();
	}

	public static class Result extends HttpPostResult {
		public int total_count = 0;
		
		public List<Herb> mHerbList;
		
		@Override
		public void parseBody(JSONObject body) {
			try {
				// A missing or non-numeric total_count throws here, so the herb list is never
				// parsed.
				this.total_count = body.getInt("total_count");
				// herb_list is serialized again so JsonBuilder can map it through a generic
				// TypeToken. A failure is only printed, so callers must expect mHerbList to be
				// null.
				this.mHerbList =JsonBuilder.fromJson(body.getJSONArray("herb_list").toString(), new TypeToken<List<Herb>>(){} );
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
		return "JbSearchHerb";
	}
}
