/*
 * Declares the call keyed "JbfcPromoteFamily"; its Result defines no fields and reads nothing from
 * the response body.
 */
package norvidor.protocal.familycircle.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbfcPromoteFamilyRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbfcPromoteFamily";
    }

    public static class Result extends HttpPostResult {

        /**
         * The override is empty, so this Result ignores the response JSON.
         */
        @Override
        public void parseBody(JSONObject jsonResult) {
        }
    }
}
