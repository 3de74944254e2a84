/*
 * Requests the list of favourited health articles under "EbGetFavoriteInfomationList", filling a
 * count and a list of HealthyInfoAndRecommend objects. Both keys use lenient opt accessors, so a
 * reply missing either key does not throw at those reads.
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
 * 获取保健资讯收藏列表
 */
public class EbGetFavoriteInfomationListRequest extends HttpPostRequest {

	public EbGetFavoriteInfomationListRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetFavoriteInfomationList";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * 总记录数
		 */
		public int total_count;

		/**
		 * 保健资讯收藏记录列表
		 */
		public List<HealthyInfoAndRecommend> mHeathyInfoList;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {
				// optInt falls back to 0 when total_count is missing.
				total_count = root.optInt("total_count");
				// optString already yields a String, so the trailing toString() gives back the
				// same text. An array value arrives as its JSON text for JsonBuilder to map.
				String list = root.optString("list").toString();
				mHeathyInfoList = JsonBuilder.fromJson(list,
						new TypeToken<List<HealthyInfoAndRecommend>>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		public List<HealthyInfoAndRecommend> getHeathyInfoList() {
			return mHeathyInfoList;
		}

		public int getTotal_count() {
			return total_count;
		}

		/**
		 * These setters replace the parsed values, and parseBody assigns both fields again each
		 * time it reaches them.
		 */
		public void setHeathyInfoList(List<HealthyInfoAndRecommend> mHeathyInfoList) {
			this.mHeathyInfoList = mHeathyInfoList;
		}

		public void setTotal_count(int total_count) {
			this.total_count = total_count;
		}

	}

}
