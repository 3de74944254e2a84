/*
 * Defines the JbAddWeight POST call. The nested Result maps the JSON reply onto a Weight object
 * held in its public mWeight field.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Weight;

import org.json.JSONObject;

public class JbAddWeightRequest extends HttpPostRequest {

    @Override
    public String getRequestURL() {
        return "https://api.health.example/action/";
    }

    @Override
    public String getKey() {
        return "JbAddWeight";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        public Weight mWeight;

        @Override
        public void parseBody(JSONObject body) {
            // The whole body object is turned back into a string before mapping. On any exception
            // the trace is printed and mWeight stays null, so callers must check it before use.
            try {
                mWeight = JsonBuilder.fromJson(body.toString(), Weight.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
