/*
 * Fetches the user's most recent uric acid reading; Result.parseBody maps the entire response body
 * onto a single UricAcid.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.UricAcid;

import org.json.JSONObject;

/**
 * 获取最后一次用户尿酸
 * 
 */
public class JbGetLastUricAcidRequest extends HttpPostRequest {

    public JbGetLastUricAcidRequest() {
    }

    @Override
    public String getKey() {
        return "JbGetLastUricAcid";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public UricAcid mUricAcid;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // The body is mapped as a whole rather than through a nested key, so UricAcid's
                // fields are filled from the top-level response keys; on failure mUricAcid stays
                // null.
                mUricAcid = JsonBuilder.fromJson(json.toString(), UricAcid.class);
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
