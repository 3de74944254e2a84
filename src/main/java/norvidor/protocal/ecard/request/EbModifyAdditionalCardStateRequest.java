/*
 * Sends a POST request and discards the reply body, since parseBody is empty; the Result carries
 * only the state that HttpPostResult itself keeps.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 逸保服务-修改副卡状态
 */
public class EbModifyAdditionalCardStateRequest extends HttpPostRequest {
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
        return "EbModifyAdditionalCardState";
    }
}
