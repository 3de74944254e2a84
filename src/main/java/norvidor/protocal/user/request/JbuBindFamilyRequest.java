/*
 * Defines the JbuBindFamily call. The Result maps the whole response body to one Family, the same
 * parsing the add-member requests use.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Family;

import org.json.JSONObject;

/**
 * 个人中心：绑定成员
 */
public class JbuBindFamilyRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuBindFamily";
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
                // A failed conversion is caught and printed, so mFamily can be null after parsing
                // and callers must check it.
                mFamily = JsonBuilder.fromJson(jsonObject.toString(), Family.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
