/*
 * Pairs the key "JbuGetUserInfo" with a Result that maps the whole JSON body onto a User through
 * JsonBuilder.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.User;

import org.json.JSONObject;

public class JbuGetUserInfoRequest extends HttpPostRequest{

    @Override
    public String getKey() {
        return "JbuGetUserInfo";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public User mUser;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // JbuNewLoginRequest builds its User the same way from the full body. Here too,
                // any exception is printed and mUser stays null.
                mUser = JsonBuilder.fromJson(json.toString(), User.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
