/*
 * Requests express info under "EbGetExpressInfo". The Result takes the recipient's address, name
 * and phone, a mall title, and an express_list array mapped into ExpressInfo objects. Every key is
 * read with a required accessor, in a fixed order.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.ExpressInfo;

import org.json.JSONObject;

public class EbGetExpressInfoRequest extends HttpPostRequest {

	public EbGetExpressInfoRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetExpressInfo";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * 收件人详细地址
		 */
		public String recipient_addr;

		/**
		 * 收件人姓名
		 */
		public String recipient_name;

		/**
		 * 收件人电话
		 */
		public String recipient_phone;

		/**
		 * 商城名称
		 */
		public String rsTitle;

		/**
		 * 快递信息列表
		 */
		public List<ExpressInfo> mExpressInfo;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {

				// Each getString throws on a missing key, and the catch stops the sequence there.
				// For example, if recipient_phone is absent, address and name are set while phone,
				// rsTitle and mExpressInfo stay null.
				recipient_addr = root.getString("recipient_addr");
				recipient_name = root.getString("recipient_name");
				recipient_phone = root.getString("recipient_phone");
				rsTitle = root.getString("rsTitle");
				String jsonStr = root.getJSONArray("express_list").toString();
				mExpressInfo = JsonBuilder.fromJson(jsonStr,
						new TypeToken<List<ExpressInfo>>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

}
