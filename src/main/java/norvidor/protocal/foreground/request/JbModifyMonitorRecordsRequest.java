/*
 * Defines the POST action keyed JbModifyMonitorRecords, the single-call counterpart in naming to
 * the batch action. Its Result stores no data.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbModifyMonitorRecordsRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        /**
         * No parsing takes place, so this step cannot fail whatever the body holds.
         */
        @Override
        public void parseBody(JSONObject body) {
        }
    }

    @Override
    public String getKey() {
        return "JbModifyMonitorRecords";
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
