/*
 * Sends a POST request and maps the whole reply object onto one Team, the type the team list
 * request returns as elements.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Team;

import org.json.JSONObject;

/**
 * 逸保服务-获取团队详情
 */
public class EbGetTeamDetailRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        public Team mTeamObj;

        @Override
        public void parseBody(JSONObject json) {
            try {

                // Mapping errors are printed and swallowed, leaving mTeamObj null for the caller
                // to check.
                mTeamObj = JsonBuilder.fromJson(json.toString(), Team.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "EbGetTeamDetail";
    }
}
