/*
 * Reads total_count and the doctor_list array into its Result, mapping the array to DoctorExt
 * objects through JsonBuilder.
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

public class JbGetDoctorListRequest extends HttpPostRequest{

    @Override
    public String getKey() {
        return "JbGetDoctorList";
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
        public List<DoctorExt> mDoctorList;
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject body)
        {
        	try
            {
        		// Order matters: getInt throws on a missing count before the array is touched, so
        		// a body lacking total_count yields total_count 0 and mDoctorList null.
        		total_count = body.getInt("total_count");
        		mDoctorList = JsonBuilder.fromJson(body.getJSONArray("doctor_list").toString(), new TypeToken<List<DoctorExt>>() {});
			}
            catch (JSONException e)
            {
				e.printStackTrace();
			}
        }
    }

}
