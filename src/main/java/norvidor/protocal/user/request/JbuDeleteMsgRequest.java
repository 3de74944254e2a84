/*
 * Defines the JbuDeleteMsg call. Its final Result parses nothing, so the response body is dropped
 * and only the base class's state remains for callers to check.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 个人中心：删除家包部落消息
 */
public class JbuDeleteMsgRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuDeleteMsg";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static final class Result extends HttpPostResult {
        @Override
        public void parseBody(JSONObject jsonObject) {
        }
    }
}
