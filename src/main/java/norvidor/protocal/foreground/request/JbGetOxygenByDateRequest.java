/*
 * Requests a list of Oxygen readings with a total count under the JbGetOxygenByDate action. Result
 * is final and keeps its data private. parseBody writes through setters, count first and then
 * list, and callers read the data through getters.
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
 * ClassName : JbGetOxygenByDateRequest <BR>
 * Description :血氧分时查询接口<BR>
 */
@SuppressWarnings("ALL")
public class JbGetOxygenByDateRequest extends HttpPostRequest {



    @Override
    public BaseHttpResult createResult() {
        return new JbGetOxygenByDateRequest.Result();
    }

    @Override
    public String getKey() {
        return "JbGetOxygenByDate";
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

                // The explicit default makes a missing total_count store 0 instead of throwing, so
                // the list step always runs.
                setTotal_count(o.optInt("total_count", 0));
                // The list array arrives as text via optString and is mapped to Oxygen entries. If
                // JsonBuilder throws, setOxygenList is skipped: the earlier list stays in place
                // while the count has already been updated.
                setOxygenList(JsonBuilder.fromJson(o.optString("list").toString(),new TypeToken<List<Oxygen>>() {}));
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
