/*
 * Requests the current improvement plans together with a health state and a total count.
 * Result.parseBody stores each value through its setter in the order health state, count, list,
 * and callers use the getters afterwards. Only the list step can throw.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.MonthImprovePlan;

import org.json.JSONObject;

/**
 * ClassName : JbGetMonthImprovePlanListRequest <BR>
 * Description :获得当前改善计划列表<BR>
 */
@SuppressWarnings("ALL")
public class JbGetMonthImprovePlanListRequest extends HttpPostRequest {



    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetMonthImprovePlanList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        private int health_state;
        private int total_count;
        private List<MonthImprovePlan> mMonthImprovePlans;

        @Override
        public void parseBody(JSONObject o) {
            try {
                // optInt falls back to 0, so a missing health_state cannot be told apart from a
                // real state of 0.
                this.setHealth_state(o.optInt("health_state"));
                this.setTotal_count(o.optInt("total_count"));
                // Unlike the other list requests here, this uses optJSONArray, which returns null
                // when list is absent or not an array. toString then throws NullPointerException
                // and the catch prints it. health_state and total_count keep the values just set,
                // while mMonthImprovePlans stays null. For {"health_state":2,"total_count":1} the
                // Result ends as 2, 1 and null.
                this.setMonthImprovePlans(JsonBuilder.fromJson(o.optJSONArray(
                        "list").toString(),
                        new TypeToken<List<MonthImprovePlan>>() {
                        }));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        public int getHealth_state() {
            return health_state;
        }

        public List<MonthImprovePlan> getMonthImprovePlans() {
            return mMonthImprovePlans;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setHealth_state(int health_state) {
            this.health_state = health_state;
        }

        public void setMonthImprovePlans(
                List<MonthImprovePlan> mMonthImprovePlans) {
            this.mMonthImprovePlans = mMonthImprovePlans;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }
}
