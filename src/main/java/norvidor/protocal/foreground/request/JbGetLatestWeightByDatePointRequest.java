/*
 * Requests weight records under its own action key; Result converts the response's "weight_list"
 * array into a List of Weight objects.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Weight;

import org.json.JSONObject;

/**
 * 根据时间点类型获取体重列表
 * 
 */
public class JbGetLatestWeightByDatePointRequest extends HttpPostRequest {

    public JbGetLatestWeightByDatePointRequest() {
    }

    @Override
    public String getKey() {
        // This key is the only thing telling this request apart from the date and period weight
        // requests, which share its URL and parsing.
        return "JbGetLatestWeightByDatePoint";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        /**
         * Null if "weight_list" is absent, not an array, or fails to map, since parseBody catches
         * and prints every exception; empty if the array has no elements.
         */
        public List<Weight> mWeightList;

        @Override
        public void parseBody(JSONObject json) {
            try {
                mWeightList = JsonBuilder.fromJson(json.getJSONArray("weight_list").toString(),
                        new TypeToken<List<Weight>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

}
