/*
 * Requests the reminder entries of an improvement plan with a total count under the
 * JbGetRemindDetail action. The final Result keeps both values private. parseBody fills them
 * through setters, count before list, and callers read them through getters.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.model.RemindDetail;

import org.json.JSONObject;

/**
 * ClassName : JbGetRemindDetailRequest <BR>
 * Description : 获得改善计划提醒列表<BR>
 */
public class JbGetRemindDetailRequest extends HttpPostRequest {



    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetRemindDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static final class Result extends HttpPostResult {

        private List<RemindDetail> mRemindDetailList;
        private int total_count;

        @Override
        public void parseBody(JSONObject o) {
            try {
                // optInt stores 0 for a missing total_count and never throws, so the list step
                // always runs.
                setTotal_count(o.optInt("total_count"));
                // optString gives the list array as JSON text, and toString returns that same
                // string. When JsonBuilder throws, the trace is printed and setRemindDetailList is
                // never called, so the list keeps its previous value while total_count already
                // holds the new count. A body {"total_count":5,"list":[...]} with five mappable
                // entries yields 5 and a five-item list.
                setRemindDetailList(JsonBuilder.fromJson(o.optString("list").toString(),
                        new TypeToken<List<RemindDetail>>() {}));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public List<RemindDetail> getRemindDetailList() {
            return mRemindDetailList;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setRemindDetailList(List<RemindDetail> mRemindDetailList) {
            this.mRemindDetailList = mRemindDetailList;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }
}
