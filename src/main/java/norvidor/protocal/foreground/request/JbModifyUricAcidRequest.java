/*
 * Defines the POST action keyed JbModifyUricAcid. Its Result ignores the response body and has no
 * fields of its own.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbModifyUricAcidRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {

        /**
         * No parsing happens here, so the step cannot throw whatever the server sends.
         */
        @Override
        public void parseBody(JSONObject body) {
        }
    }

    @Override
    public String getKey() {
        return "JbModifyUricAcid";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }
}
