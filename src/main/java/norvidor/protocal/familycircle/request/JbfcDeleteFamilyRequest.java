package norvidor.protocal.familycircle.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * Request keyed "JbfcDeleteFamily"; the reply body is not read.
 */
public class JbfcDeleteFamilyRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbfcDeleteFamily";
    }

    public static class Result extends HttpPostResult {

        /**
         * Empty: no field of the reply is stored.
         */
        @Override
        public void parseBody(JSONObject jsonResult) {
        }
    }
}
