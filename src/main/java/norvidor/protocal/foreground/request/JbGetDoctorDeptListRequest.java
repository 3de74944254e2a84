/*
 * Supplies a Result that reads total_count and dept_list from the body and maps dept_list to
 * DoctorDept objects, together with the request key and URL.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.DoctorDept;

import org.json.JSONObject;

/**
 * 获取科室列表
 */
public class JbGetDoctorDeptListRequest extends HttpPostRequest{
    @Override
    public String getKey() {
        return "JbGetDoctorDeptList";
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
        //科室列表
        public List<DoctorDept> mDoctorDept;

        @Override
        public void parseBody(JSONObject body)
        {
            try {
                // optInt returns 0 for an absent or non-numeric count and never throws, so the
                // list parse below always runs.
                total_count=body.optInt("total_count");

                // optString yields the array's JSON text, which JsonBuilder maps using the
                // TypeToken to keep the List<DoctorDept> element type; a mapping exception is
                // printed and mDoctorDept stays null.
                mDoctorDept=JsonBuilder.fromJson(body.optString("dept_list"),new TypeToken<List<DoctorDept>>(){});


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
