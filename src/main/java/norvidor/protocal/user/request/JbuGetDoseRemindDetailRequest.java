/*
 * Defines the JbuGetDoseRemindDetail call, using the base class's endpoint. Its Result maps the
 * whole response body to one DoseRemind through JsonBuilder.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.DoseRemind;

import org.json.JSONObject;

/**
 * 个人中心：服药提醒详情
 */
public class JbuGetDoseRemindDetailRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuGetDoseRemindDetail";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public DoseRemind mDoseRemind;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // The body itself is the reminder, not a nested key. A conversion error is printed
                // and leaves mDoseRemind null.
                mDoseRemind = JsonBuilder.fromJson(jsonObject.toString(), DoseRemind.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
