/*
 * Request for the additional card list. Its Result reads total_count and converts the
 * additional_card_list array into AdditionalCard objects.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.AdditionalCard;

import org.json.JSONObject;

/**
 * 获取附加卡列表
 */
public class EbGetAdditionalCardListRequest extends HttpPostRequest {
	@Override
	public String getKey() {
		return "EbGetAdditionalCardList";
	}
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	public static class Result extends HttpPostResult{
		public int total_count=0;
		public List<AdditionalCard> mAdditionalCardList;		
		@Override
		public void parseBody(JSONObject json) {
			try {
				// total_count is read first, so a response with a count but a missing or malformed
				// array keeps that count while mAdditionalCardList stays null. The anonymous
				// TypeToken keeps the List<AdditionalCard> element type available for the
				// conversion.
				total_count = json.getInt("total_count");
				mAdditionalCardList = JsonBuilder.fromJson(json.getJSONArray("additional_card_list").toString(), new TypeToken<List<AdditionalCard>>() {});
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
