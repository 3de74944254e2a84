/*
 * Requests family members under "EbGetFamilyList" and parses two groups from one reply:
 * family_list and new_family_list, each with its own count. Each member's identity number arrives
 * encrypted and is decrypted with DES3Utils, and each member is tagged through setEbaoFamily by
 * the group it came from. Parsing handles the first group, then the second, inside a single try,
 * so a failure part-way leaves every later field unset.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.DES3Utils;
import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.CardHoldersFamily;

import org.json.JSONObject;

public class EbGetFamilyListRequest extends HttpPostRequest {

	public EbGetFamilyListRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetFamilyList";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * 家庭成员类表总数
		 */
		private int total_count = 0;

		/**
		 * 新的家庭成员(新家庭成员系统)
		 */
		private int new_total_count;

		/**
		 * 家庭成员列表
		 */
		private List<CardHoldersFamily> mCardHoldersFamilyList;

		/**
		 * 新家庭成员列表 new_total_count
		 */
		private List<CardHoldersFamily> mNewCardholdersFamilyList;

		@SuppressWarnings("unused")
		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {

				total_count = root.getInt("total_count");

				String cardHolders = root.getJSONArray("family_list")
						.toString();
				mCardHoldersFamilyList = JsonBuilder.fromJson(cardHolders,
						new TypeToken<List<CardHoldersFamily>>() {
						});
				// Each entry's identity number is replaced in place by its decrypted form, and the
				// entry is flagged true to mark it as from the first list. The loop dereferences
				// the mapped list, so if mapping yields null it throws, and the catch then skips
				// every new-family field.
				for (CardHoldersFamily card : mCardHoldersFamilyList) {
					card.setIdentityNo(DES3Utils.decrypt(card.getIdentityNo()));
					card.setEbaoFamily(true); // 益保
				}

				// Only this count is optional. The new_family_list array is required by
				// getJSONArray, so if it is absent parsing ends with mNewCardholdersFamilyList
				// null even though new_total_count was set.
				new_total_count = root.optInt("new_total_count");
				String newCardHolders = root
						.getJSONArray("new_family_list").toString();
				mNewCardholdersFamilyList = JsonBuilder.fromJson(newCardHolders,
						new TypeToken<List<CardHoldersFamily>>() {
						});
				// Uses the same decryption as above but flags each entry false, so the flag alone
				// separates the two groups.
				for (CardHoldersFamily card : mNewCardholdersFamilyList) {
					card.setIdentityNo(DES3Utils.decrypt(card.getIdentityNo()));
					card.setEbaoFamily(false); // 新家
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		public List<CardHoldersFamily> getCardHoldersFamilyList() {
			return mCardHoldersFamilyList;
		}

		public List<CardHoldersFamily> getNewCardholdersFamilyList() {
			return mNewCardholdersFamilyList;
		}

		public int getNew_total_count() {
			return new_total_count;
		}

		public int getTotal_count() {
			return total_count;
		}

		public void setCardHoldersFamilyList(
				List<CardHoldersFamily> mCardHoldersFamilyList) {
			this.mCardHoldersFamilyList = mCardHoldersFamilyList;
		}

		public void setNewCardholdersFamilyList(
				List<CardHoldersFamily> mNewCardholdersFamilyList) {
			this.mNewCardholdersFamilyList = mNewCardholdersFamilyList;
		}

		public void setNew_total_count(int new_total_count) {
			this.new_total_count = new_total_count;
		}

		public void setTotal_count(int total_count) {
			this.total_count = total_count;
		}

	}

}
