/*
 * Describes the call keyed "JbfcGetMsgDetail"; Result.parseBody maps the whole response onto one
 * FamilyMsgDetailExt, which callers read through getFamilyMsgDetailExt.
 */
package norvidor.protocal.familycircle.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.family.FamilyMsgDetailExt;

import org.json.JSONObject;

public class JbfcGetMsgDetailRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbfcGetMsgDetail";
    }

    public static class Result extends HttpPostResult {
        private FamilyMsgDetailExt mFamilyMsgDetailExt;

        @Override
        public void parseBody(JSONObject jsonResult) {
            try {
                // On a mapping exception the trace is printed and the field stays null, so
                // getFamilyMsgDetailExt can return null.
                mFamilyMsgDetailExt = JsonBuilder.fromJson(jsonResult.toString(), FamilyMsgDetailExt.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * There is no setter, so only parseBody fills this value.
         */
        public FamilyMsgDetailExt getFamilyMsgDetailExt() {
            return mFamilyMsgDetailExt;
        }
    }
}
