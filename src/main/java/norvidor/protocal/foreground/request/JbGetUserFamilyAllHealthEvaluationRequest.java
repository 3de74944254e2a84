/*
 * Defines the POST action for a family's health evaluations. getKey names the action,
 * getRequestURL gives the endpoint it shares with its sibling requests, and createResult supplies
 * the Result whose parseBody turns the body into a list.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.UserAllEvaluation;

import org.json.JSONObject;

public class JbGetUserFamilyAllHealthEvaluationRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        public List<UserAllEvaluation> mUserAllEvaluationList;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // getJSONArray throws when health_list is absent or not an array, so the catch
                // prints the trace and leaves mUserAllEvaluationList null; callers need to check
                // for null before use.
                mUserAllEvaluationList = JsonBuilder.fromJson(body.getJSONArray("health_list").toString(), new TypeToken<List<UserAllEvaluation>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "JbGetUserFamilyAllHealthEvaluation";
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
