/*
 * Pairs the key "JbuGetMsgDetail" with a Result that maps the whole JSON body onto a single MsgBox
 * through JsonBuilder.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.MsgBox;

import org.json.JSONObject;

public class JbuGetMsgDetailRequest extends HttpPostRequest
{

    @Override
    public String getKey()
    {
        return "JbuGetMsgDetail";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }


    public static class Result extends HttpPostResult
    {
        public MsgBox mMsgBox;
        @Override
        public void parseBody(JSONObject body) {
            // The full body, not a nested member, is the source of the MsgBox. On any exception
            // mMsgBox stays null and the trace is printed.
            try {
                mMsgBox = JsonBuilder.fromJson(body.toString(), MsgBox.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
