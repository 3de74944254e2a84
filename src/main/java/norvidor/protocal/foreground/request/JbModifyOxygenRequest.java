/*
 * Defines the POST action keyed JbModifyOxygen. Its Result is final and keeps nothing from the
 * response body.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbModifyOxygenRequest extends HttpPostRequest {

    public static final class Result extends HttpPostResult {
        /**
         * Empty parse step; the final parameter changes nothing, since the body is never read.
         */
        @Override
        public void parseBody(final JSONObject body) {
        }
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbModifyOxygen";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }
}
