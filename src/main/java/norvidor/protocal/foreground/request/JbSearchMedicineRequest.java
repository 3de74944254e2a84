/*
 * Runs the medicine search action and parses the reply into total_count and a Medicine list,
 * reading the count before the list.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Medicine;

import org.json.JSONObject;

public class JbSearchMedicineRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new JbSearchMedicineRequest.Result();
	}

	public static class Result extends HttpPostResult {
		/**
		 * Starts at 0 and stays 0 whenever the body lacks a numeric total_count.
		 */
		public int total_count = 0;
		
		public List<Medicine> mMedicineList;
		
		@Override
		public void parseBody(JSONObject body) {
			try {
				this.total_count = body.getInt("total_count");
				// med_list is read with getJSONArray, so a missing array throws. mMedicineList is
				// then left null while total_count is already set.
				this.mMedicineList =JsonBuilder.fromJson(body.getJSONArray("med_list").toString(), new TypeToken<List<Medicine>>(){} );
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
		return "JbSearchMedicine";
	}
}
