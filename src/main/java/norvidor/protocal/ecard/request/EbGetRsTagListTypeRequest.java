/*
 * Sends a POST request and parses the reply the same way as the plain tag list request: a total
 * count plus RsTag entries from tag_list.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.RsTag;

import org.json.JSONObject;

/**
 * 逸保服务-获取商家检索标签列表，按分类
 */
public class EbGetRsTagListTypeRequest extends HttpPostRequest {


    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public List<RsTag> mRsTag;
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject json) {
            try {

                // Read ahead of the list; if it throws, the catch prints the trace and both fields
                // keep their defaults.
                total_count = json.getInt("total_count");
                // Turns the array back into text so JsonBuilder can map it to List<RsTag>.
                mRsTag = JsonBuilder.fromJson(json.getJSONArray("tag_list").toString(), new TypeToken<List<RsTag>>() {
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "EbGetRsTagList";
    }
}
