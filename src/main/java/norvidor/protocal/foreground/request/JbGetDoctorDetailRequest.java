/*
 * Maps the whole JSON body onto one DoctorExt in its Result, next to the request key and URL.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.DoctorExt;

import org.json.JSONObject;

public class JbGetDoctorDetailRequest extends HttpPostRequest{
    @Override
    public String getKey() {
        return "JbGetDoctorDetail";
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
        public DoctorExt mDoctorExt;

        @Override
        public void parseBody(JSONObject body)
        {
            try {
                // Here the body itself is the doctor object, whereas the list requests pick out
                // doctor_list; on any exception the trace is printed and mDoctorExt stays null.
                mDoctorExt=JsonBuilder.fromJson(body.toString(), DoctorExt.class);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
