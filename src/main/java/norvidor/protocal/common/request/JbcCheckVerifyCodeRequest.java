/*
 * POST request identified by the key JbcCheckVerifyCode. createResult yields a nested Result whose
 * parseBody reads nothing, so the result carries no fields beyond those of HttpPostResult.
 */
package norvidor.protocal.common.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbcCheckVerifyCodeRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbcCheckVerifyCode";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        @Override
        public void parseBody(JSONObject body) {

        }
    }
}
