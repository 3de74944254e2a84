/*
 * Posts the symptom search and fills its Result with the total hit count and the Symptom entries
 * from sym_list.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Symptom;

import org.json.JSONObject;

public class JbSearchSymptomRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new JbSearchSymptomRequest.Result();
	}

	public static class Result extends HttpPostResult {
		public int total_count = 0;
		
		public List<Symptom> mSymptomList;
		
		@Override
		public void parseBody(JSONObject body) {
			try {
				// This is parsed before the list. For a body like {"total_count":12} with no
				// sym_list, the result holds 12 and a null list.
				this.total_count = body.getInt("total_count");
				// Any exception from the array lookup or from JsonBuilder is printed and dropped
				// rather than rethrown, so the caller sees no error.
				this.mSymptomList = JsonBuilder.fromJson(body.getJSONArray("sym_list").toString(), new TypeToken<List<Symptom>>(){} );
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
		return "JbSearchSymptom";
	}
}
