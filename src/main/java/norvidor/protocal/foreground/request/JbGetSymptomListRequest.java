/*
 * Defines the JbGetSymptomList POST request and a Result that keeps the list of Symptom found
 * under sym_list in the reply.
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

/**
 * 获取症状列表
 * 
 */
public class JbGetSymptomListRequest extends HttpPostRequest{
	
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbGetSymptomList";
	}

	@Override
	public String getRequestURL() {
		return "https://service.example/action/";
	}

	public static class Result extends HttpPostResult{
		
		public List<Symptom> mSymptomList;
		
		@Override
		public void parseBody(JSONObject jBody) {
			
			try {
				// If sym_list is missing or not an array, getJSONArray throws. The empty catch
				// swallows this without printing, so mSymptomList keeps its prior value.
				mSymptomList = JsonBuilder.fromJson(jBody.getJSONArray("sym_list").toString(), new TypeToken<List<Symptom>>(){});
			} catch (Exception e) {
			}
			
		}
		
	}

}
