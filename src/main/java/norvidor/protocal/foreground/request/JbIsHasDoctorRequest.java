/*
 * Defines the POST action keyed JbIsHasDoctor. Its Result reads a single doctor_id integer from
 * the response body and keeps no other data.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JbIsHasDoctorRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        /**
         * Keeps 0 when doctor_id is absent or not numeric, because getInt throws and the catch
         * only prints the trace.
         */
        public int doctor_id = 0;

        @Override
        public void parseBody(JSONObject body) {
            try {
                doctor_id = body.getInt("doctor_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "JbIsHasDoctor";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }
}
