/*
 * Defines the POST action for weight records by date; its Result holds the records together with
 * the total_count the server reports.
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

public class JbGetWeightByDateRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        public List<Weight> mWeightList;
        public int total_count = 0;
        @Override
        public void parseBody(JSONObject body) {
            try {
                // Order matters on failure. If total_count is missing, getInt throws before the
                // list is read, so the result keeps 0 and a null list. If only weight_list is
                // missing, the count is set but the list stays null.
                total_count = body.getInt("total_count");
                mWeightList = JsonBuilder.fromJson(body.getJSONArray("weight_list").toString(), new TypeToken<List<Weight>>() {
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "JbGetWeightByDate";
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
