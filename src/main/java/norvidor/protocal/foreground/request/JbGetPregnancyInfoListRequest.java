/*
 * Requests pregnancy health information entries as a list under the JbGetPregnancyInfoList action.
 * Result.parseBody reads only the list field into mPregnancyInfos, and no count is kept.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.PregnancyHealthInfo;

import org.json.JSONObject;

/**
 * Title:妊娠健康百科</p>
 */
public class JbGetPregnancyInfoListRequest extends HttpPostRequest {




    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetPregnancyInfoList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        public List<PregnancyHealthInfo> mPregnancyInfos;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // Any exception from JsonBuilder is printed and swallowed, which leaves
                // mPregnancyInfos null on a new Result. Callers must check for null before
                // iterating.
                mPregnancyInfos = JsonBuilder.fromJson(jsonObject.optString("list"),new TypeToken<List<PregnancyHealthInfo>>(){});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
