/*
 * Sends a POST request and parses the reply into a total count and a list of Team objects from the
 * team_list array.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Team;

import org.json.JSONObject;

/**
 * 逸保服务-获取团队列表
 */
public class EbGetTeamListRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public List<Team> mTeam;
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject json) {
            try {

                // Parsed first; a missing count throws, skips team_list and leaves mTeam null and
                // total_count 0.
                total_count = json.getInt("total_count");
                // The TypeToken carries List<Team> past erasure.
                mTeam = JsonBuilder.fromJson(json.getJSONArray("team_list").toString(), new TypeToken<List<Team>>() {
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "EbGetTeamList";
    }
}
