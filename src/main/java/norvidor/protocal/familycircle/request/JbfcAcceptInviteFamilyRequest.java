/*
 * Describes the call keyed "JbfcAcceptInviteFamily": getKey returns that fixed string,
 * createResult returns a fresh Result on each call, and Result.parseBody maps the whole response
 * object onto one FamilyC.
 */
package norvidor.protocal.familycircle.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.family.FamilyC;

import org.json.JSONObject;

public class JbfcAcceptInviteFamilyRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new JbfcAcceptInviteFamilyRequest.Result();
    }

    @Override
    public String getKey() {
        return "JbfcAcceptInviteFamily";
    }


    public static class Result extends HttpPostResult {
        public FamilyC mFcFamily;

        @Override
        public void parseBody(JSONObject jsonResult) {
            try {
                // The entire response object is turned back into text and mapped, not a nested
                // key; on any exception the trace is printed and mFcFamily stays null.
                mFcFamily = JsonBuilder.fromJson(jsonResult.toString(),FamilyC.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
