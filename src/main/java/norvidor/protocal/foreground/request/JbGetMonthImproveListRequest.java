/*
 * Requests this month's improvement entries with a completion rate and a total count. The request
 * part supplies the key and the endpoint. Result.parseBody fills three private fields through
 * their setters, and callers read them back through the matching getters. The fields are set in
 * the order rate, count, list, so a failure in the list step leaves the first two already filled.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.MonthImproveProcess;

import org.json.JSONObject;

/**
 * ClassName : JbGetMonthImproveListRequest <BR>
 * Description : 获得本月改善计划列表<BR>
 */
@SuppressWarnings("ALL")
public class JbGetMonthImproveListRequest extends HttpPostRequest {



    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetMonthImproveList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        /**
         * This is read with optDouble, so a response without finish_rate stores NaN rather than 0.
         * NaN is unequal even to itself, so test it with Double.isNaN before use.
         */
        private double finish_rate; // 完成率
        /**
         * optInt yields 0 when total_count is missing or not numeric. A 0 here can mean an absent
         * field as well as an empty month.
         */
        private int total_count; // 总条数
        private List<MonthImproveProcess> mMonthImproveProcesses;

        @Override
        public void parseBody(JSONObject o) {
            try {
                setFinish_rate(o.optDouble("finish_rate"));
                setTotal_count(o.optInt("total_count"));
                // optString gives the list array as JSON text, and toString on that String returns
                // it unchanged. A body such as {"finish_rate":0.5,"total_count":2,"list":[...]}
                // ends with rate 0.5, count 2 and the mapped list.
                setMonthImproveProcesses(JsonBuilder.fromJson(o.optString("list").toString(),
                        new TypeToken<List<MonthImproveProcess>>() {}));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public double getFinish_rate() {
            return finish_rate;
        }

        public List<MonthImproveProcess> getMonthImproveProcesses() {
            return mMonthImproveProcesses;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setFinish_rate(double finish_rate) {
            this.finish_rate = finish_rate;
        }

        public void setMonthImproveProcesses(
                List<MonthImproveProcess> mMonthImproveProcesses) {
            this.mMonthImproveProcesses = mMonthImproveProcesses;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }
}
