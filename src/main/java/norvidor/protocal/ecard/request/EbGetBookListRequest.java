/*
 * Book list request whose Result reads a total count and converts the book_list array into Book
 * objects.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Book;

import org.json.JSONObject;

public class EbGetBookListRequest extends HttpPostRequest {
	@Override
	public String getKey() {
		return "EbGetBookList";
	}
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult{
		public int total_count=0;		
		public List<Book> mBook;
		@Override
		public void parseBody(JSONObject json) {
			try {
				// The count is set before the array is read, so when book_list is absent
				// total_count can be nonzero while mBook is null. The TypeToken keeps the element
				// type for the conversion.
				total_count = json.getInt("total_count");
				mBook = JsonBuilder.fromJson(json.getJSONArray("book_list").toString(), new TypeToken<List<Book>>() {});
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
