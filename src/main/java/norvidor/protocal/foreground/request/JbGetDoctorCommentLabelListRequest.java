/*
 * Builds a Result that reads total_count and the label_list array, mapping the array to
 * DoctorCommentLabel objects through JsonBuilder.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.DoctorCommentLabel;

import org.json.JSONObject;

/**
 * 获取医生标签列表
 */
public class JbGetDoctorCommentLabelListRequest extends HttpPostRequest
{

	@Override
	public String getKey()
	{
		return "JbGetDoctorCommentLabelList";
	}

	@Override
	public String getRequestURL()
	{
		return "https://api.example/action/";
	}

    public static class Result extends HttpPostResult
    {
        public int total_count;
        //医生标签列表
        public List<DoctorCommentLabel> mLabels;

        @Override
        public void parseBody(JSONObject body)
        {
            try {
                // total_count uses optInt, so an absent count becomes 0 without skipping the list;
                // label_list uses getJSONArray, which throws when the key is missing or not an
                // array, leaving mLabels null.
                total_count=body.optInt("total_count");
                //返回的医生标签列表的对象数组
                    mLabels=JsonBuilder.fromJson(body.getJSONArray("label_list").toString(),new TypeToken<List<DoctorCommentLabel>>(){});

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
}

	@Override
	public BaseHttpResult createResult()
	{
		return new Result();
	}

}
