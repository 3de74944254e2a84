/*
 * Describes the call keyed "JbfcGetFamilyList"; Result.parseBody takes the total count and maps
 * the "family_list" array into a list of FamilyC.
 */
package norvidor.protocal.familycircle.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.family.FamilyC;

import org.json.JSONObject;

public class JbfcGetFamilyListRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbfcGetFamilyList";
    }


    public static class Result extends HttpPostResult {
        public List<FamilyC> mFcFamily;
        public int total_count;

        @Override
        public void parseBody(JSONObject jsonResult) {
            try {
                // optInt gives 0 for a missing or non-numeric count, so total_count cannot tell an
                // absent field from a real zero.
                total_count = jsonResult.optInt("total_count");
                // Passes a TypeToken so the generic element type FamilyC is available at runtime;
                // on an exception mFcFamily stays null.
                mFcFamily = JsonBuilder.fromJson(jsonResult.optString("family_list"), new TypeToken<List<FamilyC>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
