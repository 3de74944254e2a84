/*
 * Uploads one step count to HTTP_STEP as a JSON array holding a single record of date, steps,
 * source type and input type. The reply is read as the plain RestfulResponse.
 */
package norvidor.protocal.base.restful.requestbody;

import norvidor.Parameters;
import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.RestfulResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateStepsRequestBody extends RestfulRequestBody<RestfulResponse> {
	private String date;
	private int steps;
	private int source_type;
	private int input_type;

	@Override
	public String getParams() {
		// The server always receives an array, even for one record, so the body looks like
		// [{"date":...,"steps":...,...}].
		JSONArray ja = new JSONArray();
		try {
			JSONObject jo = new JSONObject();
			// In org.json a null date drops the key, while the three ints are always written, as 0
			// if never set.
			jo.put("date", date);
			jo.put("steps", steps);
			jo.put("source_type", source_type);
			jo.put("input_type", input_type);
			ja.put(jo);
		}catch(Exception e){
			// If a put fails before the object is added, the method still returns, and the array
			// is then empty, "[]".
			e.printStackTrace();
		}
		return ja.toString();
	}

	@Override
	public Class<RestfulResponse> getClassType() {
		return RestfulResponse.class;
	}
	
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getSteps() {
		return steps;
	}
	public void setSteps(int steps) {
		this.steps = steps;
	}
	public int getSource_type() {
		return source_type;
	}
	public void setSource_type(int source_type) {
		this.source_type = source_type;
	}

	public int getInput_type() {
		return input_type;
	}

	public void setInput_type(int input_type) {
		this.input_type = input_type;
	}

	@Override
	public String getUrl() {
		return Parameters.HTTP_STEP + "my/running/upstepsHistory";
	}


}
