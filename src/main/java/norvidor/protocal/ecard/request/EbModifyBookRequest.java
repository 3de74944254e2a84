/*
 * Sends a POST request and reads nothing from the reply, as parseBody is empty, so callers get
 * only the state HttpPostResult holds.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 逸保服务-修改预约单
 */
public class EbModifyBookRequest extends HttpPostRequest {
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
        return "EbModifyBook";
    }
}
