/*
 * Describes the call keyed "JbfcMyBeInvitedList"; Result.parseBody reads a total count and maps
 * the "invite_list" array into FamilyInvite objects held in mBeInviteds.
 */
package norvidor.protocal.familycircle.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.family.FamilyInvite;

import org.json.JSONObject;

public class JbfcMyBeInvitedListRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbfcMyBeInvitedList";
    }

    public static class Result extends HttpPostResult {
        public List<FamilyInvite> mBeInviteds;
        public int total_count;

        @Override
        public void parseBody(JSONObject jsonResult) {
            try {
                // optInt gives 0 when "total_count" is absent, and this line cannot throw for a
                // bad value.
                total_count = jsonResult.optInt("total_count");
                // getJSONArray throws when "invite_list" is absent or not an array. total_count
                // was read first, so it keeps its value while mBeInviteds stays null.
                mBeInviteds = JsonBuilder.fromJson(jsonResult.getJSONArray("invite_list").toString(),
                        new TypeToken<List<FamilyInvite>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
