/*
 * Requests a list of Oxygen readings and their total count under the JbGetOxygenList action. Apart
 * from the key, it parses the same way as JbGetOxygenByDateRequest. Result.parseBody sets the
 * count before the list, and callers read both through getters.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Oxygen;

import org.json.JSONObject;

/**
 * ClassName : JbGetOxygenListRequest <BR>
 * Description :血氧列表<BR>
 */
@SuppressWarnings("ALL")
public class JbGetOxygenListRequest extends HttpPostRequest {



    @Override
    public BaseHttpResult createResult() {
        return new JbGetOxygenListRequest.Result();
    }

    @Override
    public String getKey() {
        return "JbGetOxygenList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static final class Result extends HttpPostResult {

        private List<Oxygen> mOxygenList;
        private int total_count;

        @Override
        public void parseBody(JSONObject o) {
            try {
                // optInt with a default of 0 cannot throw. A body lacking total_count still goes
                // on to the list and reports a count of 0.
                setTotal_count(o.optInt("total_count", 0));
                // optString hands the list array to JsonBuilder as JSON text. For
                // {"total_count":3,"list":[a,b,c]} the Result reports 3 and a three-item list. The
                // count is taken as sent and is never compared with the list size.
                setOxygenList(JsonBuilder.fromJson(o.optString("list").toString(),new TypeToken<List<Oxygen>>(){}));


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public List<Oxygen> getOxygenList() {
            return mOxygenList;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setOxygenList(List<Oxygen> mOxygenList) {
            this.mOxygenList = mOxygenList;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }
}
