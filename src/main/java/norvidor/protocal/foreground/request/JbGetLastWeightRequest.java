/*
 * Fetches the user's most recent weight record, parsing the whole response body into one Weight
 * through JsonBuilder.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Weight;

import org.json.JSONObject;

/**
 * 获取最后一次用户体重
 * 
 */
public class JbGetLastWeightRequest extends HttpPostRequest {

    public JbGetLastWeightRequest() {
    }

    @Override
    public String getKey() {
        return "JbGetLastWeight";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public Weight mWeight;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // Parse errors are caught and printed rather than thrown, so a failed response
                // leaves a Result whose mWeight is null.
                mWeight = JsonBuilder.fromJson(json.toString(), Weight.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

}
