/*
 * Pairs the key "JbuGetMsgList" with a Result holding total_count and the MsgBox entries of the
 * body's msg_list array.
 */
package norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.MsgBox;

import org.json.JSONObject;

public class JbuGetMsgListRequest extends HttpPostRequest
{

    @Override
    public String getKey()
    {
        return "JbuGetMsgList";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }


    public static class Result extends HttpPostResult
    {
        public List<MsgBox> mMsgBoxList;
        public int total_count = 0;
        @Override
        public void parseBody(JSONObject body) {
            // The count is read before the array. A missing total_count therefore also leaves
            // mMsgBoxList null, while a missing msg_list still leaves total_count set. The
            // TypeToken subclass keeps the MsgBox element type for JsonBuilder.
            try {
                total_count = body.getInt("total_count");
                mMsgBoxList = JsonBuilder.fromJson(body.getJSONArray(
                        "msg_list").toString(), new TypeToken<List<MsgBox>>() {});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
