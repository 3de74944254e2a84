/*
 * Requests the consume pay list under "EbGetConsumePayList". The Result reads total_count and maps
 * the consume_pay_list array into EbGetConsumePay objects. Both keys are required, and any failure
 * is caught and printed, leaving whatever was already set.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.EbGetConsumePay;

import org.json.JSONObject;

public class EbGetConsumePayListRequest extends HttpPostRequest {

	public EbGetConsumePayListRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetConsumePayList";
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
		 * 收益余额列表
		 */
		public List<EbGetConsumePay> mEbGetConsumePayEntity;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {

				// Read before the list, so a missing or malformed consume_pay_list still leaves
				// total_count filled and the list null.
				total_count = root.getInt("total_count");

				String consume_pay = root.getJSONArray("consume_pay_list")
						.toString();
				// The anonymous TypeToken subclass carries List<EbGetConsumePay> to JsonBuilder so
				// each element is built as that model.
				mEbGetConsumePayEntity = JsonBuilder.fromJson(consume_pay,
						new TypeToken<List<EbGetConsumePay>>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
