/*
 * Requests express delivery detail under "EbGetExpressDetail" and maps the whole reply object into
 * one LogisticsDetailInfo, which is kept private behind a getter and setter.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.ecard.model.LogisticsDetailInfo;

import org.json.JSONObject;

public class EbGetExpressDetailRequest extends HttpPostRequest {

	public EbGetExpressDetailRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetExpressDetail";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * Stays null until parseBody maps successfully, and also after any mapping failure.
		 */
		private LogisticsDetailInfo mLogisticsDetailInfo;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {

				// The full root object is mapped, so LogisticsDetailInfo's fields have to match
				// the reply's top-level keys.
				mLogisticsDetailInfo = JsonBuilder.fromJson(root.toString(),
						LogisticsDetailInfo.class);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		public LogisticsDetailInfo getLogisticsDetailInfo() {
			return mLogisticsDetailInfo;
		}

		/**
		 * Lets a caller replace the parsed detail. A later parseBody overwrites it only if mapping
		 * completes without throwing.
		 */
		public void setLogisticsDetailInfo(
				LogisticsDetailInfo mLogisticsDetailInfo) {
			this.mLogisticsDetailInfo = mLogisticsDetailInfo;
		}

	}

}
