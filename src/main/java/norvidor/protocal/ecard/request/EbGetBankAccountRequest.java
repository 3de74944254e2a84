/*
 * Request for the user's saved bank account. Its Result converts the whole response object into
 * the BankAccount model.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.ecard.model.BankAccount;

import org.json.JSONObject;

public class EbGetBankAccountRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "EbGetBankAccount";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public BankAccount mBankAccount;

        @Override
        public void parseBody(JSONObject json) {
            // The top-level object itself is converted, so the account fields come from the root
            // of the body. If JsonBuilder throws, mBankAccount remains null and only a stack trace
            // is printed.
            try {
                mBankAccount = JsonBuilder.fromJson(json.toString(), BankAccount.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
