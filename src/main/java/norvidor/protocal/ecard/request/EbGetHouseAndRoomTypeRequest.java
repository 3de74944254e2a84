/*
 * Requests house and room types under "EbGetHouseAndRoomType" and maps the house_list array into
 * Wellness objects; no count is read.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Wellness;

import org.json.JSONObject;

/**
 * 户型
 */
public class EbGetHouseAndRoomTypeRequest extends HttpPostRequest {

	public EbGetHouseAndRoomTypeRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetHouseAndRoomType";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * 户型列表
		 */
		public List<Wellness> mWellNess;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {

				// getJSONArray requires house_list to be an array, and anything else throws. The
				// catch prints the error and mWellNess stays null, so callers need to check for
				// null before iterating.
				String house = root.getJSONArray("house_list").toString();
				mWellNess = JsonBuilder.fromJson(house,
						new TypeToken<List<Wellness>>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
