/*
 * Requests the collecting bank account under the key "EbGetCollectBankAccount" and copies the
 * reply's account_bank and account_no strings into a Result.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 收款银行账号
 */
public class EbGetCollectBankAccountRequest extends HttpPostRequest {

	public EbGetCollectBankAccountRequest() {
		super();
	}

	@Override
	public String getKey() {
		return "EbGetCollectBankAccount";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

		/**
		 * 账号
		 */
		public String account_no;

		/**
		 * 银行
		 */
		public String account_bank;

		public Result() {

		}

		@Override
		public void parseBody(JSONObject root) {

			try {

				// Both keys are required by getString. A missing account_bank throws before
				// account_no is read, leaving both null, while a missing account_no leaves only
				// that field null.
				account_bank = root.getString("account_bank");
				account_no = root.getString("account_no");

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
