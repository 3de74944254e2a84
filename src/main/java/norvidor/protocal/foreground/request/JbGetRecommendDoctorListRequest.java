/*
 * Requests recommended doctors as DoctorExt entries plus a total count under the
 * JbGetRecommendDoctorList action. Result.parseBody reads total_count first and then the
 * doctor_list array.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.DoctorExt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName : JbGetRecommendDoctorListRequest <BR>
 * Description :获取推荐医生列表<BR>
 */
public class JbGetRecommendDoctorListRequest extends HttpPostRequest {



    @Override
    public BaseHttpResult createResult() {
        return new JbGetRecommendDoctorListRequest.Result();
    }

    @Override
    public String getKey() {
        return "JbGetRecommendDoctorList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }
    public static class Result extends HttpPostResult{
        public int total_count = 0;
        public List<DoctorExt> mDoctorList;
        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                total_count = jsonObject.getInt("total_count");
                // Only JSONException is caught here. A missing total_count or doctor_list is
                // therefore printed and swallowed, but any unchecked exception raised inside
                // JsonBuilder.fromJson leaves parseBody and reaches its caller. For
                // {"total_count":4} the count becomes 4 and mDoctorList stays null.
                mDoctorList = JsonBuilder.fromJson(jsonObject.getJSONArray("doctor_list").toString(), new TypeToken<List<DoctorExt>>() {});
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

}
