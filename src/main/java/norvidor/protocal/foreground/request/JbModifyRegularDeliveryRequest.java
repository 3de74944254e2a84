/*
 * Defines the POST action keyed JbModifyRegularDelivery. Its Result ignores the response body and
 * holds no data of its own.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbModifyRegularDeliveryRequest extends HttpPostRequest {
    public static class Result extends HttpPostResult {

        /**
         * Nothing is parsed, so the final parameter is never read and this step cannot fail.
         */
        @Override
        public void parseBody(final JSONObject body) {
        }
    }

    @Override
    public String getKey() {
        return "JbModifyRegularDelivery";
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
