/*
 * Defines the POST action keyed JbModifyBloodPressure. Its Result keeps nothing from the response
 * body, holding only what HttpPostResult itself carries.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbModifyBloodPressureRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        /**
         * Empty: no field is read from the body, so parsing cannot fail or leave a value half set.
         */
        @Override
        public void parseBody(JSONObject body) {
        }
    }

    @Override
    public String getKey() {
        return "JbModifyBloodPressure";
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
