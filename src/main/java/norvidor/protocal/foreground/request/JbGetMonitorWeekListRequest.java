/*
 * Requests the weeks that hold monitor data, as MonitorWeek entries, under the
 * JbGetMonitorWeekList action. The request side only names the key and the endpoint.
 * Result.parseBody reads the list field into mMonitorWeek.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.MonitorWeek;

import org.json.JSONObject;

/**
 * Title: 体征数据每一周以及每一周所做体征数量 </p>
 */
public class JbGetMonitorWeekListRequest extends HttpPostRequest {



    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetMonitorWeekList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        public List<MonitorWeek> mMonitorWeek;


        @Override
        public void parseBody(JSONObject o) {
            try {
                // The list is handled as in the records list: optString turns the array into JSON
                // text for JsonBuilder. Any exception is printed and leaves mMonitorWeek
                // unchanged.
                mMonitorWeek = JsonBuilder.fromJson(o.optString("list"), new TypeToken<List<MonitorWeek>>() {});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
