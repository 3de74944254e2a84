/*
 * Requests the health article list under "EbGetHealthyList". The Result takes total_count and maps
 * the healthy_list array into HealthyInfoAndRecommend objects, the same model that the favourites
 * and recommendation lists use.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.HealthyInfoAndRecommend;

import org.json.JSONObject;

/**
 * 保健资讯
 */
public class EbGetHealthyListRequest extends HttpPostRequest {

	public EbGetHealthyListRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetHealthyList";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * 记录总数
		 */
		public int total_count = 0;

		/**
		 * 保健列表
		 */
		public List<HealthyInfoAndRecommend> mHeathyInfoList;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {

				// total_count is read first, so it survives when only healthy_list is missing or
				// malformed; in that case mHeathyInfoList stays null.
				total_count = root.getInt("total_count");

				String heathyInfo = root.getJSONArray("healthy_list")
						.toString();
				// The TypeToken subclass carries List<HealthyInfoAndRecommend> to JsonBuilder so
				// each element is built as that model.
				mHeathyInfoList = JsonBuilder.fromJson(heathyInfo,
						new TypeToken<List<HealthyInfoAndRecommend>>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
