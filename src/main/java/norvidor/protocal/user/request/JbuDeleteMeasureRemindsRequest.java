/*
 * Defines the JbuDeleteMeasureReminds call, with the endpoint taken from the base class. parseBody
 * is empty, so no data from the reply is kept on the Result.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 测量提醒：删除测量提醒
 */
public class JbuDeleteMeasureRemindsRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuDeleteMeasureReminds";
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
