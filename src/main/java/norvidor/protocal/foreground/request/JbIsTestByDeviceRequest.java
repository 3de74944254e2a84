/*
 * Defines the POST action keyed JbIsTestByDevice. Its Result reads six integer flags from the
 * response body, one per measurement type, each defaulting to 0.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JbIsTestByDeviceRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        public int weight_test = 0;
        public int blood_sugar_test = 0;
        public int blood_pressure_test = 0;
        public int uric_acid_test = 0;
        public int fetal_heart_test = 0; // 胎心测量仪测量
        public int blood_oxygen_test = 0; // 血氧仪测量

        @Override
        public void parseBody(JSONObject body) {
            try {
                // The first four keys use getInt and are read in order. If one is missing, the
                // fields before it are set and every later field, including the two optional ones,
                // stays 0.
                weight_test = body.getInt("weight_test");
                blood_sugar_test = body.getInt("blood_sugar_test");
                blood_pressure_test = body.getInt("blood_pressure_test");
                uric_acid_test = body.getInt("uric_acid_test");
                // optInt returns 0 for an absent key, so these two fields never trigger the catch.
                fetal_heart_test = body.optInt("fetal_heart_test");
                blood_oxygen_test = body.optInt("blood_oxygen_test");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "JbIsTestByDevice";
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
