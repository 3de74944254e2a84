/*
 * Reads total_count and the doctor_list value into its Result, mapping doctor_list to DoctorExt
 * objects, next to the request key and URL.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.DoctorExt;

import org.json.JSONObject;

public class JbGetFollowDoctorListRequest extends HttpPostRequest
{

    @Override
    public String getKey() {
        return "JbGetFollowDoctorList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult
    {
        public List<DoctorExt> mDoctorExts;
        public int total_count;

        @Override
        public void parseBody(JSONObject body)
        {
            try {
                // optInt gives 0 for an absent count and never throws, so doctor_list is still
                // read when total_count is missing.
                total_count=body.optInt("total_count");
                    // optString returns the array as JSON text, and the extra toString returns the
                    // same string; a failed mapping leaves mDoctorExts null.
                    mDoctorExts=JsonBuilder.fromJson(body.optString("doctor_list").toString(),new TypeToken<List<DoctorExt>>(){});
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
