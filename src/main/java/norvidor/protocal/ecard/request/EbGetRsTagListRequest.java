/*
 * Sends a POST request and parses the reply into a total count and a list of RsTag entries taken
 * from the tag_list array.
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
 * 逸保服务-获取商家检索标签列表
 */
public class EbGetRsTagListRequest extends HttpPostRequest {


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

                // getInt fails on a missing or non-numeric total_count, which skips tag_list and
                // leaves mRsTag null.
                total_count = json.getInt("total_count");
                // The TypeToken keeps the List<RsTag> element type for JsonBuilder.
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
