/*
 * Defines the POST action for a weight list. Its parsing matches JbGetWeightByDateRequest, reading
 * a total_count and a weight_list array; only the action key differs.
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

public class JbGetWeightListRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        public List<Weight> mWeightList;

        /**
         * Stays 0 when total_count is missing, because getInt throws and the catch skips both
         * assignments.
         */
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject body) {
            try {
                total_count = body.getInt("total_count");
                // Reached only after total_count parsed, so a missing weight_list leaves the count
                // set and the list null.
                mWeightList = JsonBuilder.fromJson(body.getJSONArray("weight_list").toString(), new TypeToken<List<Weight>>() {
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "JbGetWeightList";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }
}
