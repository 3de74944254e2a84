/*
 * Supplies key and URL plus a Result that reads total_count and the doctor_list value from the
 * body and maps that value to a list of DoctorExt.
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

/**
 * 获取科室医生列表
 */
public class JbGetDeptDoctorListRequest extends HttpPostRequest{
    @Override
    public String getKey() {
        return "JbGetDeptDoctorList";
    }

    @Override
    public String getRequestURL()
    {
        return "https://api.example/action/";
    }
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }


    public static class Result extends HttpPostResult
    {
        public int total_count;
        //医生列表
        public List<DoctorExt> mDoctorExt;

        @Override
        public void parseBody(JSONObject body)
        {
            try {
                // optInt makes total_count 0 when the key is absent, without throwing, so the list
                // below is still parsed.
                total_count=body.optInt("total_count");

                    // optString returns the doctor_list array as JSON text when present, and the
                    // trailing toString returns that same string; any mapping exception leaves
                    // mDoctorExt null.
                    mDoctorExt=JsonBuilder.fromJson(body.optString("doctor_list").toString(),new TypeToken<List<DoctorExt>>(){});

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
