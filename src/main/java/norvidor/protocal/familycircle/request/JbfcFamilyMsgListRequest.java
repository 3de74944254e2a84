/*
 * Describes the call keyed "JbfcFamilyMsgList"; Result.parseBody reads three integer counts and a
 * background image string, then maps the "family_msg_list" array into FamilyMsgExt objects.
 */
package norvidor.protocal.familycircle.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.family.FamilyMsgExt;

import org.json.JSONObject;

public class JbfcFamilyMsgListRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbfcFamilyMsgList";
    }

    public static class Result extends HttpPostResult {
        public List<FamilyMsgExt> mFamilyCircleMessages;
        public int total_count;
        public int myDeviceMeasureNum;
        public int familyDeviceMeasureNum;
        public String familyBgImg;

        @Override
        public void parseBody(JSONObject jsonResult) {
            try {
                // The scalar fields are read first with optInt and optString, which default to 0
                // or an empty string instead of throwing, so they keep their values even when the
                // list conversion below throws.
                total_count = jsonResult.optInt("total_count");
                myDeviceMeasureNum = jsonResult.optInt("myDeviceMeasureNum");
                familyDeviceMeasureNum = jsonResult.optInt("familyDeviceMeasureNum");
                familyBgImg = jsonResult.optString("familyBgImg");
                // optString returns the array's JSON text when the key exists; the anonymous
                // TypeToken subclass keeps the generic List<FamilyMsgExt> type available at
                // runtime.
                mFamilyCircleMessages = JsonBuilder.fromJson(jsonResult.optString("family_msg_list"),
                        new TypeToken<List<FamilyMsgExt>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
