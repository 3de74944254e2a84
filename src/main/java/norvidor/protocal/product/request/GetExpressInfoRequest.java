/*
 * Fetches express information and turns the response's list array into ExpressInfo objects.
 */
package norvidor.protocal.product.request;

import com.google.gson.reflect.TypeToken;

import entity.ExpressInfo;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class GetExpressInfoRequest extends HttpPostRequest {

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "GetExpressInfo";
	}


	@Override
	public String getRequestURL() {
		return HTTP_PRODUCT;
	}




	public static class Result extends HttpPostResult {

		/** 返回数据列表 **/
		public List<ExpressInfo> mExpressInfoList;

		@Override
		public void parseBody(JSONObject baseResponse) {
			try {
				// Unlike the recommend requests, this reads the key list and no count. If the
				// array is missing, getJSONArray throws, the catch logs it, and mExpressInfoList
				// stays null, so it must be null-checked before use.
				String recommendListJSON = baseResponse.getJSONArray("list").toString();
				mExpressInfoList = JsonBuilder.fromJson(recommendListJSON, new TypeToken<List<ExpressInfo>>() {
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
