/*
 * Describes the call keyed "JbfcGetFamilyDetail"; Result.parseBody maps the whole response object
 * onto one FamilyC held in mFamilyDetail.
 */
package norvidor.protocal.familycircle.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.family.FamilyC;

import org.json.JSONObject;

public class JbfcGetFamilyDetailRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbfcGetFamilyDetail";
    }

    public static class Result extends HttpPostResult {
        public FamilyC mFamilyDetail;

        @Override
        public void parseBody(JSONObject jsonResult) {
            try {
                // Any exception from the mapping is printed and swallowed, so a failed parse
                // leaves mFamilyDetail null instead of reaching the caller.
                mFamilyDetail = JsonBuilder.fromJson(jsonResult.toString(), FamilyC.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
