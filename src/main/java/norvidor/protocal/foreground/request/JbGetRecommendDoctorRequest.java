/*
 * Requests one recommended doctor's details under the JbGetRecommendDoctor action.
 * Result.parseBody maps the entire response body onto a DoctorExt.
 */
package norvidor.protocal.foreground.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.DoctorExt;

import org.json.JSONObject;

/**
 * ClassName : JbGetRecommendDoctorRequest <BR>
 * Description :获取推荐医生详情<BR>
 */
public class JbGetRecommendDoctorRequest extends HttpPostRequest {



    @Override
    public BaseHttpResult createResult() {
        return new JbGetRecommendDoctorRequest.Result();
    }

    @Override
    public String getKey() {
        return "JbGetRecommendDoctor";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        public DoctorExt mDoctorExt;

        @Override
        public void parseBody(JSONObject body) {
            try{
                // Any exception is caught and printed. A failed mapping leaves mDoctorExt null on
                // a new Result, and the caller receives no error.
                mDoctorExt = JsonBuilder.fromJson(body.toString(),DoctorExt.class);

            }catch(Exception e){
                e.printStackTrace();
            }

        }
    }
}
