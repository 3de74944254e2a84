/*
 * Defines the POST action keyed JbModifyPregnancyDate. Unlike the other modify requests, its
 * Result binds the whole response body into a PregnancyInfo object.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.PregnancyInfo;

import org.json.JSONObject;

public class JbModifyPregnancyDateRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        public PregnancyInfo mPregnancyInfo;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // A binding failure prints the trace and leaves mPregnancyInfo null, so callers
                // should check it before use.
                mPregnancyInfo = JsonBuilder.fromJson(body.toString(), PregnancyInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        // Action name for this call; the endpoint below is the same one shared by every request
        // here.
        return "JbModifyPregnancyDate";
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
