/*
 * Defines the POST action for a family's evaluation list; createResult supplies a Result whose
 * parseBody reads the evaluation_list array into UserEvaluate objects.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.UserEvaluate;

import org.json.JSONException;
import org.json.JSONObject;

public class JbGetUserFamilyEvalRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        public List<UserEvaluate> mUserEvaluateList;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // Only JSONException is caught here. A missing evaluation_list leaves the list
                // null, while an unchecked exception thrown by JsonBuilder.fromJson passes on to
                // whoever called parseBody.
                mUserEvaluateList = JsonBuilder.fromJson(body.getJSONArray("evaluation_list").toString(),
                        new TypeToken<List<UserEvaluate>>() {
                        });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        // The URL is the same across these request classes, so this key and the Result type are
        // what set this action apart.
        return "JbGetUserFamilyEval";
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
