/*
 * Defines the JbuGetFeedBackList call. Its Result reads total_count and converts the log_list
 * array into FeedBack entries.
 */
package norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.FeedBack;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人中心：获取历史意见反馈
 */
public class JbuGetFeedBackListRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuGetFeedBackList";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public List<FeedBack> mFeedBackList;
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // Unlike the opt variants, getInt and getJSONArray throw on absent keys. A missing
                // total_count skips the list parse, leaving total_count at 0 and mFeedBackList
                // null.
                total_count = jsonObject.getInt("total_count");
                JSONArray arr = jsonObject.getJSONArray("log_list");
                // The TypeToken keeps the List<FeedBack> element type for the conversion.
                mFeedBackList = JsonBuilder.fromJson(arr.toString(), new TypeToken<List<FeedBack>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
