/*
 * Defines the JbModifyAuthTpa call, posted to the same action endpoint as JbCheckAuthTpa. Its
 * Result reads nothing from the body, so callers get only the HttpPostResult base class's state.
 */
package norvidor.protocal.tpa.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 授权TPA
 */
public class JbModifyAuthTpaRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbModifyAuthTpa";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        @Override
        public void parseBody(JSONObject jsonObject) {

        }
    }
}
