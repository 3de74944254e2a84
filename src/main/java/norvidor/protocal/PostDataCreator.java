/*
 * Turns a model object into request JSON, either as a bare body or wrapped together with a key and
 * a header.
 */
package norvidor.protocal;

import org.json.JSONException;
import org.json.JSONObject;

public class PostDataCreator<T> {
	
	private JSONObject formatRequestData(String key, JSONObject header, JSONObject body){
		JSONObject postData = new JSONObject();
		try {
			// JSONObject.put with a null value removes the name, so a null header produces no
			// "header" entry.
			postData.put("key", key);
			postData.put("header", header);
			postData.put("body", body);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return postData;
	}
	
	private JSONObject getBody(T model){
		// A JSONException while reparsing the builder output leaves the body null, whereas a null
		// model gives an empty object.
		JSONObject postBody = null;
		if(model != null){
			try {
				postBody = new JSONObject(JsonBuilder.toJson(model));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			postBody = new JSONObject();
		}
		return postBody;
	}
	
	public JSONObject getPostData(T model){
		return getBody(model);
	}
	
	/**
	 * The key is not read; this returns the same bare body as getPostData(model).
	 */
	public JSONObject getPostData(String key, T model){
		return getPostData(model);
	}
	
	public JSONObject getPostData(String key, JSONObject header, T model){
		return formatRequestData(key, header, getBody(model));
	}
}
