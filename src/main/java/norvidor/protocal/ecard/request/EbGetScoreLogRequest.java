/*
 * Sends a POST request and parses the reply into a total score and a list of LogScore entries from
 * the log_list array.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.LogScore;

import org.json.JSONObject;

/**
 * 逸保服务-获取积分日志记录
 */
public class EbGetScoreLogRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public List<LogScore> mLogScoreList;
        /**
         * Holds the reply's total_score field, not an item count like the other list requests.
         */
        public int total_score = 0;

        @Override
        public void parseBody(JSONObject json) {
            try {

                // A missing total_score makes getInt throw before log_list is read, so the result
                // keeps 0 and a null list.
                total_score = json.getInt("total_score");
                mLogScoreList = JsonBuilder.fromJson(json.getJSONArray("log_list").toString(), new TypeToken<List<LogScore>>() {
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "EbGetScoreLog";
    }
}
