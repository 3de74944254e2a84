/*
 * Requests express history under "EbGetExpressHistory" and fills a Result with a total count and a
 * list of LogisticsInfo entries. It reads camel-case keys (totalCount, list) with the lenient opt
 * accessors, so missing keys do not throw at those steps.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.ecard.model.LogisticsInfo;

import org.json.JSONObject;

public class EbGetExpressHistoryRequest extends HttpPostRequest {

	public EbGetExpressHistoryRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetExpressHistory";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * 快递信息列表
		 */
		private List<LogisticsInfo> mLogisticsInfos;

		/**
		 * 记录数总数
		 */
		private int totalCount;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {

				// optInt yields 0 when totalCount is absent or not a number, instead of throwing
				// as getInt would.
				totalCount = root.optInt("totalCount");

				// optString takes the value as text whether it is an array or a string, so
				// JsonBuilder receives the array's JSON text. When list is absent, what
				// mLogisticsInfos becomes is left to JsonBuilder.
				String jsonStr = root.optString("list");
				mLogisticsInfos = JsonBuilder.fromJson(jsonStr,
						new TypeToken<List<LogisticsInfo>>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		public List<LogisticsInfo> getLogisticsInfos() {
			return mLogisticsInfos;
		}

		public int getTotalCount() {
			return totalCount;
		}

		public void setLogisticsInfos(List<LogisticsInfo> mLogisticsInfos) {
			this.mLogisticsInfos = mLogisticsInfos;
		}

		public void setTotalCount(int totalCount) {
			this.totalCount = totalCount;
		}

	}

}
