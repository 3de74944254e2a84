/*
 * Sends a POST request whose body is not parsed at all; the empty parseBody means the Result
 * carries only what HttpPostResult records.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 逸保服务-修改银行账户信息
 */
public class EbModifyBankAccountRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        @Override
        public void parseBody(JSONObject json) {
        }
    }

    @Override
    public String getKey() {
        return "EbModifyBankAccount";
    }
}
