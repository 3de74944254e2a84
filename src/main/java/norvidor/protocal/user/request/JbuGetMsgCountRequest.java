/*
 * Pairs the key "JbuGetMsgCount" with a Result holding two integer counts read from the JSON body.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JbuGetMsgCountRequest extends HttpPostRequest
{

    @Override
    public String getKey()
    {
        return "JbuGetMsgCount";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }


    public static class Result extends HttpPostResult
    {
        public int total_count;
        public int unread_count;
        @Override
        public void parseBody(JSONObject body) {
            // total_count is read first. If it is missing or not an integer, the exception skips
            // unread_count too, and both fields stay at the default 0.
            try {
                total_count = body.getInt("total_count");
                unread_count = body.getInt("unread_count");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
