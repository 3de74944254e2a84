/*
 * Request for one book's details. Its Result converts the entire response object into a Book.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Book;

import org.json.JSONObject;

public class EbGetBookDetailRequest extends HttpPostRequest {
	@Override
	public String getKey() {
		return "EbGetBookDetail";
	}
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult{
		public Book mBookObj;	
		
		@Override
		public void parseBody(JSONObject json) {
			// The conversion takes the whole body rather than a nested key; if it throws, mBookObj
			// stays null.
			try {
				mBookObj = JsonBuilder.fromJson(json.toString(), Book.class);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
