/*
 * Defines the POST action keyed JbModifyHospitalize. Its Result ignores the response body and
 * stores no data of its own.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbModifyHospitalizeRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        /**
         * Nothing is read, so callers have only what the HttpPostResult base class carries to go
         * on.
         */
        @Override
        public void parseBody(JSONObject body) {
        }
    }

    @Override
    public String getKey() {
        return "JbModifyHospitalize";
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
