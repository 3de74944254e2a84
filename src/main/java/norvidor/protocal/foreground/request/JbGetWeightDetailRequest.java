/*
 * Defines the POST action for one weight record, binding the whole response body to a single
 * Weight.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Weight;

import org.json.JSONObject;

public class JbGetWeightDetailRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        public Weight mWeight;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // If binding throws, the trace is printed and mWeight stays null, so callers
                // should check for null.
                mWeight = JsonBuilder.fromJson(body.toString(), Weight.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        // This action name is what separates the call, since the endpoint is shared with the other
        // actions.
        return "JbGetWeightDetail";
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
