/*
 * Defines the POST action for family health evaluations, read from the evaluation_list array into
 * UserEvaluation items. It uses the same array key as JbGetUserFamilyEvalRequest but a different
 * model type.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.UserEvaluation;

import org.json.JSONObject;

public class JbGetUserFamilyHealthEvaluationRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        public List<UserEvaluation> mUserEvaluationList;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // The array is turned back into text so JsonBuilder can bind it through the
                // TypeToken, whose anonymous subclass keeps the List element type at runtime. If
                // anything fails, the list stays null.
                mUserEvaluationList = JsonBuilder.fromJson(body.getJSONArray("evaluation_list").toString()
                        , new TypeToken<List<UserEvaluation>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "JbGetUserFamilyHealthEvaluation";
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
