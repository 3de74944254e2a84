/*
 * Describes the call keyed "JbfcFamilyRole"; Result.parseBody reads a total count and maps the
 * "family_role_list" array into FamilyRole objects, both through strict getters.
 */
package norvidor.protocal.familycircle.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.family.FamilyRole;

import org.json.JSONObject;

public class JbfcFamilyRoleRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbfcFamilyRole";
    }


    public static class Result extends HttpPostResult {
        public int total_count;
        public List<FamilyRole> mFamilyRoleList;

        @Override
        public void parseBody(JSONObject jsonResult) {
            try {
                // getInt throws when "total_count" is missing or not numeric, which also skips the
                // list, leaving total_count at 0 and mFamilyRoleList null. The same happens when
                // getJSONArray finds no array.
                total_count = jsonResult.getInt("total_count");
                mFamilyRoleList = JsonBuilder.fromJson(jsonResult.getJSONArray("family_role_list").toString(),
                        new TypeToken<List<FamilyRole>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
