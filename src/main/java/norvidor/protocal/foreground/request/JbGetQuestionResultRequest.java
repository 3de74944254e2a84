/*
 * Requests question answer details as QuestionResult entries plus a total count under the
 * JbGetQuestionResult action. Result.parseBody reads total_count and the result_list array into
 * public fields, using getters that throw.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.QuestionResult;

import org.json.JSONObject;

/**
 * 获取问题答案详情列表接口
 */
public class JbGetQuestionResultRequest extends HttpPostRequest {



    @Override
    public BaseHttpResult createResult() {
        return new JbGetQuestionResultRequest.Result();
    }

    @Override
    public String getKey() {
        return "JbGetQuestionResult";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }
    public static class Result extends HttpPostResult{
        public int total_count = 0;
        public List<QuestionResult> mAnswerList;
        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // Without total_count nothing is parsed and the defaults remain, 0 and null. With
                // total_count but no result_list, the count is set and mAnswerList stays null.
                total_count = jsonObject.getInt("total_count");
                mAnswerList = JsonBuilder.fromJson(jsonObject.getJSONArray("result_list").toString(), new TypeToken<List<QuestionResult>>() {});
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

}
