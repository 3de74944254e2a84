/*
 * Requests the mall's city list under the key "EbGetCityList" and turns the reply into a total
 * count and a list of RsGroup entries. createResult hands out a fresh Result, and that Result's
 * parseBody reads the reply's root JSON object into its public fields.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.RsGroup;

import org.json.JSONObject;

/**
 * 商城地区列表
 */
public class EbGetCityListRequest extends HttpPostRequest {

	public EbGetCityListRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetCityList";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * 记录数量
		 */
		public int total_count = 0;

		/**
		 * 城市列表
		 */
		public List<RsGroup> mRsGroup;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {

				// getInt throws if total_count is missing or not numeric, and then the list below
				// is never read. Because the count is set first, it stays set if only the array
				// fails.
				total_count = root.getInt("total_count");
				String city = root.getJSONArray("city_list").toString();
				// The array is turned back into text so JsonBuilder can map it, and the TypeToken
				// subclass keeps the generic List<RsGroup> type at runtime.
				mRsGroup = JsonBuilder.fromJson(city,
						new TypeToken<List<RsGroup>>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
