/*
 * Requests the list of pregnancy records with a total count under the JbGetPregnancyDataList
 * action. Result.parseBody reads total_count and the list field into two public fields.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.PregnancyStateInfo;

import org.json.JSONObject;

/**
 * Title: 拉取怀孕记录列表</p>
 */
public class JbGetPregnancyDataListRequest extends HttpPostRequest {


    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetPregnancyDataList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        public List<PregnancyStateInfo> mPregnancyStateInfoList;
        /**
         * This field is boxed, so it is null until parseBody runs. After that it always holds a
         * number, because optInt never throws and returns 0 for a missing count.
         */
        public Integer total_count;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                total_count = jsonObject.optInt("total_count");
                // The list travels as optString text. A mapping failure is caught after
                // total_count has already been stored.
                mPregnancyStateInfoList = JsonBuilder.fromJson(jsonObject.optString("list"),new TypeToken<List<PregnancyStateInfo>>(){});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
