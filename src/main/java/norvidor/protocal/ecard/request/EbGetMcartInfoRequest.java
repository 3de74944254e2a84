/*
 * Requests member card info under "EbGetMcartInfo" and maps the mcart_list array into MCard
 * objects. It then decrypts each card's PIN, mobile number and ID number in place with DES3Utils.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.DES3Utils;
import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.MCard;

import org.json.JSONObject;

/**
 * 获取会员卡信息
 */
public class EbGetMcartInfoRequest extends HttpPostRequest {

	public EbGetMcartInfoRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetMcartInfo";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * Holds the cards with their sensitive fields already decrypted once parseBody finishes
		 * without error.
		 */
		public List<MCard> mMCardList;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {

				String mcarts = root.getJSONArray("mcart_list").toString();
				mMCardList = JsonBuilder.fromJson(mcarts,
						new TypeToken<List<MCard>>() {
						});
				// The guard skips decryption without throwing when mapping yields null or an empty
				// list. If decryption fails on one card, the loop stops there, and the later cards
				// stay encrypted.
				if (mMCardList != null && !mMCardList.isEmpty()) {
					for (MCard mcard : mMCardList) {
						mcard.setPIN(DES3Utils.decrypt(mcard.getPIN()));
						mcard.setMcMobile(DES3Utils.decrypt(mcard.getMcMobile()));
						mcard.setIDNum(DES3Utils.decrypt(mcard.getIDNum()));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
