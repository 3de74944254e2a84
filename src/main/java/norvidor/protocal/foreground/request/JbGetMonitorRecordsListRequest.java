/*
 * Requests a list of MonitorRecordsOfWeek entries under the JbGetMonitorRecordsList action.
 * Result.parseBody takes only the list field of the response body and maps it into a typed list;
 * no count is read.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.MonitorRecordsOfWeek;

import org.json.JSONObject;

/**
 *获取某一体征数据的第N周的具体数据
 */
public class JbGetMonitorRecordsListRequest extends HttpPostRequest {



    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetMonitorRecordsList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        public List<MonitorRecordsOfWeek> mMonitorRecordsOfWeekList;

        @Override
        public void parseBody(JSONObject o) {
            try {
                // optString never throws, and a list array comes back as its JSON text for
                // JsonBuilder. A missing list still reaches fromJson instead of the catch, so the
                // result then depends on what JsonBuilder does with it.
                mMonitorRecordsOfWeekList = JsonBuilder.fromJson(o.optString("list"), new TypeToken<List<MonitorRecordsOfWeek>>() {});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
