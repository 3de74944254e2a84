/*
 * Describes the call keyed "JbfcGetFamilyMemberCount"; its Result reads the integer fields
 * "family_member_count" and "remind_measure_count" and offers a getter and a setter for each.
 */
package norvidor.protocal.familycircle.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbfcGetFamilyMemberCountRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbfcGetFamilyMemberCount";
    }

    public static class Result extends HttpPostResult {

        private int family_member_count;
        private int remind_measure_count;

        @Override
        public void parseBody(JSONObject jsonResult) {
            try {
                // Both reads use optInt, so a missing, null or non-numeric value becomes 0; for
                // example {"family_member_count":"3"} still yields 3, because optInt converts
                // numeric strings.
                family_member_count = jsonResult.optInt("family_member_count");
                remind_measure_count = jsonResult.optInt("remind_measure_count");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public int getFamily_member_count() {
            return family_member_count;
        }

        public int getRemind_measure_count() {
            return remind_measure_count;
        }

        /**
         * The setters overwrite the parsed counts on this object only; they do not touch the
         * response.
         */
        public void setFamily_member_count(int family_member_count) {
            this.family_member_count = family_member_count;
        }

        public void setRemind_measure_count(int remind_measure_count) {
            this.remind_measure_count = remind_measure_count;
        }
    }
}
