/*
 * Describes the call keyed "JbfcGetMsgReminds"; its Result reads three integer counts from the
 * response and exposes each through a getter and a setter.
 */
package norvidor.protocal.familycircle.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbfcGetMsgRemindsRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbfcGetMsgReminds";
    }

    public static class Result extends HttpPostResult {

        private int measure_count;
        private int comment_count;
        private int invited_count;

        @Override
        public void parseBody(JSONObject jsonResult) {
            try {
                // All three reads use optInt, so an absent or non-numeric key gives 0 instead of
                // an exception.
                measure_count = jsonResult.optInt("measure_count");
                comment_count = jsonResult.optInt("comment_count");
                // The JSON key read here is "invite_count", while the field and its accessors say
                // invited_count; a response carrying only "invited_count" leaves this at 0.
                invited_count = jsonResult.optInt("invite_count");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public int getComment_count() {
            return comment_count;
        }

        /**
         * Returns the value parsed from the "invite_count" key.
         */
        public int getInvited_count() {
            return invited_count;
        }

        public int getMeasure_count() {
            return measure_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public void setInvited_count(int invited_count) {
            this.invited_count = invited_count;
        }

        public void setMeasure_count(int measure_count) {
            this.measure_count = measure_count;
        }
    }
}
