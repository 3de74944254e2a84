/*
 * Sends a POST request and reads no fields from the reply, since parseBody is empty; the Result
 * holds only HttpPostResult's own state.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 逸保服务-修改卡密码
 */
public class EbModifyCardPswdRequest extends HttpPostRequest {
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
        return "EbModifyCardPswd";
    }
}
