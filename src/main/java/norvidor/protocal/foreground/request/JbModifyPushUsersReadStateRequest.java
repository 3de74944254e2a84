/*
 * Defines the POST action keyed JbModifyPushUsersReadState. Its Result stores no fields and
 * ignores whatever the server returns.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbModifyPushUsersReadStateRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        /**
         * Empty, so no part of the body is checked and this step never throws.
         */
        @Override
        public void parseBody(JSONObject body) {
        }
    }

    @Override
    public String getKey() {
        return "JbModifyPushUsersReadState";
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
