/*
 * Defines a POST request whose response holds nothing this class reads. parseBody ignores the
 * body, so the Result keeps only what HttpPostResult itself holds, and getKey gives the fixed
 * name.
 */
package norvidor.protocal.pay.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbpTouchPayOpenRequest extends HttpPostRequest {
    public static class Result extends HttpPostResult {
        @Override
        public void parseBody(JSONObject o) {
           
        }
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbpTouchPayOpen";
    }
}
