/*
 * Requests the detail of a monitor record under the JbGetMonitorRecordsDetail action against the
 * shared endpoint. Result.parseBody maps the whole response body onto one MonitorRecords object.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.MonitorRecords;

import org.json.JSONObject;

/**
 * Title: 获取血压心率体征数据index </p>
 */
@SuppressWarnings("ALL")
public class JbGetMonitorRecordsDetailRequest extends HttpPostRequest {



    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetMonitorRecordsDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        public MonitorRecords mMonitorRecords;


        @Override
        public void parseBody(JSONObject o) {
            try {
                // Any mapping failure is caught and printed. Callers then see mMonitorRecords
                // still null rather than an exception.
                mMonitorRecords = JsonBuilder.fromJson(o.toString(), MonitorRecords.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
