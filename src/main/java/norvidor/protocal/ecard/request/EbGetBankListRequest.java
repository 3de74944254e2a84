/*
 * Bank list request whose Result reads a total count and converts the bank_list array into Bank
 * objects through JsonBuilder.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Bank;

import org.json.JSONObject;

/**
 * 获取银行列表
 */
public class EbGetBankListRequest extends HttpPostRequest {
	@Override
	public String getKey() {
		return "EbGetBankList";
	}
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult{
		public int total_count=0;
		public List<Bank> mBankList;
		@Override
		public void parseBody(JSONObject json) {
			try {
				// Both reads are required and share one try block. A missing total_count skips the
				// list entirely, while a missing bank_list keeps the count and leaves mBankList
				// null.
				total_count = json.getInt("total_count");
				mBankList = JsonBuilder.fromJson(json.getJSONArray("bank_list").toString(), new TypeToken<List<Bank>>() {});
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
