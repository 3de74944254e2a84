/*
 * Defines the POST action keyed JbModifyMonitorRecordsBatch. Its Result parses nothing and keeps
 * no fields of its own.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbModifyMonitorRecordsBatchRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        /**
         * Empty, so a response body of any shape is accepted without error at this step.
         */
        @Override
        public void parseBody(JSONObject body) {
        }
    }

    @Override
    public String getKey() {
        return "JbModifyMonitorRecordsBatch";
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
