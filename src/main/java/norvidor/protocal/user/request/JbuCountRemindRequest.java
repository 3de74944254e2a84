/*
 * Defines the JbuCountRemind call. Its Result reads three counts from the body: a total, the
 * measurement reminder count and the dose reminder count, exposed through getters and setters.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 个人中心：服药提醒和测量提醒数量
 */
public class JbuCountRemindRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuCountRemind";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        /**
         * The fields start at 0 and keep that value if parsing never runs.
         */
        private int total_count;
        private int measure_remind_count;
        private int dose_remind_count;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // optInt with a default of 0 covers absent or non-numeric keys, so each count is
                // set on its own; a body holding only dose_remind_count 3 yields 0, 0 and 3. The
                // total is read as sent, not summed from the other two counts.
                total_count = jsonObject.optInt("total_count", 0);
                measure_remind_count = jsonObject.optInt("measure_remind_count", 0);
                dose_remind_count = jsonObject.optInt("dose_remind_count", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public int getDose_remind_count() {
            return dose_remind_count;
        }

        public int getMeasure_remind_count() {
            return measure_remind_count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setDose_remind_count(int dose_remind_count) {
            this.dose_remind_count = dose_remind_count;
        }

        public void setMeasure_remind_count(int measure_remind_count) {
            this.measure_remind_count = measure_remind_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }
}
