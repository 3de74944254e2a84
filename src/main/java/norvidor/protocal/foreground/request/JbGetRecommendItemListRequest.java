/*
 * Requests a list of recommended items under the JbGetRecommendItemList action. Result.parseBody
 * maps the list array into mRecommendList. Unlike the other list results here, it replaces the
 * list with an empty one when parsing fails.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.JsRecommendItemExt;

import org.json.JSONObject;

/**
 * 获得推荐条目列表
 */
public class JbGetRecommendItemListRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new JbGetRecommendItemListRequest.Result();
    }

    @Override
    public String getKey() {
        return "JbGetRecommendItemList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        public List<JsRecommendItemExt> mRecommendList;
        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // getJSONArray throws when list is missing or not an array, which sends control to
                // the catch.
                mRecommendList = JsonBuilder.fromJson(jsonObject.getJSONArray("list").toString(),
                        new TypeToken<List<JsRecommendItemExt>>() {});
            } catch (Exception e) {
                e.printStackTrace();
                // After any failure the field holds an empty list, not null. A successful call
                // still stores whatever JsonBuilder returns.
                mRecommendList = new ArrayList<>();
            }
        }
    }
}
