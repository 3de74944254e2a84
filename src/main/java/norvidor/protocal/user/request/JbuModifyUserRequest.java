/*
 * Pairs the key "JbuModifyUser" with a Result that reads one integer, task_score, from the
 * response body.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuModifyUserRequest extends HttpPostRequest{

    @Override
    public String getKey() {

        return "JbuModifyUser";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public int task_score;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // A missing or non-integer task_score throws, is printed, and leaves task_score at
                // its default 0, which looks the same as a real zero.
                task_score = json.getInt("task_score");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
