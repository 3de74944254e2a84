/*
 * Defines the POST action keyed JbRecoveryRegularDelivery. Its Result keeps nothing from the
 * response, so callers see only what HttpPostResult itself records.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbRecoveryRegularDeliveryRequest extends HttpPostRequest {

    /*
     * 恢复定期配送
     */
    public static class Result extends HttpPostResult {

        /**
         * Empty parse step: the body is never read, so no exception path or partially filled state
         * exists here.
         */
        @Override
        public void parseBody(final JSONObject body) {
        }
    }

    @Override
    public String getKey() {
        return "JbRecoveryRegularDelivery";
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
