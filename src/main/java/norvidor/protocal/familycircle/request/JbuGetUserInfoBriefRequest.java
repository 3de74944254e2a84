/*
 * Describes the call keyed "JbuGetUserInfoBrief"; Result.parseBody maps the whole response object
 * onto one UserInfoBrief kept in the public userInfo field.
 */
package norvidor.protocal.familycircle.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.UserInfoBrief;

import org.json.JSONObject;

public class JbuGetUserInfoBriefRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbuGetUserInfoBrief";
    }

    public static class Result extends HttpPostResult {

        public UserInfoBrief userInfo;
        @Override
        public void parseBody(JSONObject jsonResult) {
            try {
                // The whole object is turned back into text with toString and mapped; any
                // exception is printed, and userInfo stays null.
                userInfo = JsonBuilder.fromJson(jsonResult.toString(), UserInfoBrief.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
