/*
 * Defines the TPAGetCaseProgress call. The request names its action key and endpoint, and its
 * Result converts the body's case_list array into TPACase objects. Parsing matches
 * TPAGetCasesRequest.
 */
package norvidor.protocal.tpa.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.TPACase;

import org.json.JSONObject;

/**
 * 个人渠道: 查询案件进展详情
 */
public class TPAGetCaseProgressRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "TPAGetCaseProgress";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public List<TPACase> mTpaCaseList;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // getJSONArray throws when case_list is missing or is not an array; the catch then
                // prints the trace and mTpaCaseList stays null.
                mTpaCaseList = JsonBuilder.fromJson(jsonObject.getJSONArray("case_list").toString(), new TypeToken<List<TPACase>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
