/*
 * Defines the POST action keyed JbModifyBloodSugar. Its Result reads no fields from the body and
 * relies only on what HttpPostResult carries.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbModifyBloodSugarRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        /**
         * Empty on purpose in effect: there is nothing to parse, so no exception handling is
         * needed here.
         */
        @Override
        public void parseBody(JSONObject body) {
        }
    }

    @Override
    public String getKey() {
        return "JbModifyBloodSugar";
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
