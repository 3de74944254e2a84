/*
 * Posts the JbuQueryReceiveAddr request and turns the reply into a total count and a list of
 * addresses. createResult supplies a Result whose parseBody reads total_count, then converts the
 * addr_list array to text and passes it to JsonBuilder with a TypeToken so the generic
 * List<ReceiveAddr> type is kept.
 */
package norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.ReceiveAddr;

import org.json.JSONObject;

/**
 * 获取收货地址列表
 */

public class JbuQueryReceiveAddrRequest extends HttpPostRequest {
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbuQueryReceiveAddr";
	}

	public static class Result extends HttpPostResult {

		public int total_count = 0;
		public List<ReceiveAddr> mReceiveAddrList;

		@Override
		public void parseBody(JSONObject body) {
			try {
				// Fields are read in order: if total_count is missing, getInt throws before the
				// list is parsed, so total_count stays 0 and mReceiveAddrList stays null; if only
				// addr_list is missing, the count is set but the list stays null.
				total_count = body.getInt("total_count");
				mReceiveAddrList = JsonBuilder.fromJson(body
						.getJSONArray("addr_list").toString(),
						new TypeToken<List<ReceiveAddr>>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
