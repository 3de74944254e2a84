/*
 * Requests the consume list under "EbGetConsumeList"; its Result's parseBody maps the reply's
 * consume_list array into a list of Consume objects.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Consume;

import org.json.JSONObject;

/**
 * 获取收益资金列表
 */
public class EbGetConsumeListRequest extends HttpPostRequest {

	public EbGetConsumeListRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetConsumeList";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * 收益资金列表
		 */
		public List<Consume> mConsumeList;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {

				// No total count is read here, unlike most list replies in this package.
				// getJSONArray throws if consume_list is absent or not an array; the catch then
				// leaves mConsumeList null, so callers must check it.
				String consume = root.getJSONArray("consume_list").toString();
				mConsumeList = JsonBuilder.fromJson(consume,
						new TypeToken<List<Consume>>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
