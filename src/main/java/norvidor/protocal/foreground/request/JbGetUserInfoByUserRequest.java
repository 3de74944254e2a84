/*
 * Defines the POST action for a user's info, binding the whole response body, rather than a nested
 * key, to a single User object.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.User;

import org.json.JSONObject;

public class JbGetUserInfoByUserRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        public User mUser;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // Any exception during binding is printed and swallowed, so mUser stays null and
                // callers must check it before use.
                mUser = JsonBuilder.fromJson(body.toString(), User.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "JbGetUserInfoByUser";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }
}
