/*
 * Fetches uric acid records under a date-based action key, mapping the response's generic "list"
 * array into UricAcid objects on its Result.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.UricAcid;

import org.json.JSONObject;

/**
 * 检索符合条件的尿酸数据
 * 
 */
public class JbGetLatestUricAcidByDateRequest extends HttpPostRequest {

    public JbGetLatestUricAcidByDateRequest() {
    }

    @Override
    public String getKey() {
        return "JbGetLatestUricAcidByDate";
    }

    @Override
    public BaseHttpResult createResult() {
        // Each call builds a new Result, so one response's list never overwrites another's.
        return new Result();
    }

    public static class Result extends HttpPostResult {

        /**
         * Null when the body lacks a "list" array or mapping fails; otherwise it holds one
         * UricAcid per array element, in the array's order.
         */
        public List<UricAcid> mUricAcid;

        @Override
        public void parseBody(JSONObject json) {
            try {
                mUricAcid = JsonBuilder.fromJson(json.getJSONArray("list").toString(),
                        new TypeToken<List<UricAcid>>() {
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
