/*
 * Defines the JbuGetFamilyDetail call. Its Result maps the entire response body to a single
 * Family, the same mapping the add and bind member requests use.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Family;

import org.json.JSONObject;

/**
 * 个人中心：获取成员详情
 */
public class JbuGetFamilyDetailRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuGetFamilyDetail";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public Family mFamily;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // If conversion throws, the trace is printed and mFamily stays null, so check it
                // before use.
                mFamily = JsonBuilder.fromJson(jsonObject.toString(), Family.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
