/*
 * Sends a POST request whose reply body is ignored: parseBody does nothing, so the Result holds
 * only what HttpPostResult itself records, and callers learn nothing beyond that.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 逸保服务-修改副卡信息
 */
public class EbModifyAdditionalCardInfoRequest extends HttpPostRequest {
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
        return "EbModifyAdditionalCardInfo";
    }
}
