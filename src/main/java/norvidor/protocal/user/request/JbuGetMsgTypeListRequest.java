/*
 * Pairs the key "JbuGetMsgTypeList" with a Result that reads the body's msg_type_list array as a
 * list of MsgTypeBox.
 */
package norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.MsgTypeBox;

import org.json.JSONObject;

public class JbuGetMsgTypeListRequest extends HttpPostRequest
{

    @Override
    public String getKey()
    {
        return "JbuGetMsgTypeList";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }


    public static class Result extends HttpPostResult
    {
        public List<MsgTypeBox> mMsgTypeList;
        @Override
        public void parseBody(JSONObject body) {
            try {
                // getJSONArray throws when msg_type_list is absent or not an array, which leaves
                // mMsgTypeList null. Otherwise the array's text goes to JsonBuilder, and the
                // anonymous TypeToken carries the MsgTypeBox element type past erasure.
                mMsgTypeList = JsonBuilder.fromJson(body.getJSONArray(
                        "msg_type_list").toString(), new TypeToken<List<MsgTypeBox>>() {});
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }
}
