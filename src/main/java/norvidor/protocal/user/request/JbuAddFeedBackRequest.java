/*
 * Defines the JbuAddFeedBack call. Its Result parses nothing from the body, so success or failure
 * is read only from whatever the HttpPostResult base class records.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 个人中心：意见反馈
 */
public class JbuAddFeedBackRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuAddFeedBack";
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
