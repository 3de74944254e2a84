/*
 * Fetches the list of medicine types together with a total count. The request object only supplies
 * the action key and the endpoint. Result.parseBody reads total_count and the type_list array from
 * the response body into public fields.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.MedicineType;

import org.json.JSONObject;

/**
 * Title: 获取药品类型列表request </p>
 */
public class JbGetMedicineTypeListRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new JbGetMedicineTypeListRequest.Result();
    }

    @Override
    public String getKey() {
        return "JbGetMedicineTypeList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }
    public static class Result extends HttpPostResult{
        public int total_count = 0;
        public List<MedicineType> mMedicineTypeList;
        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // getInt throws when total_count is absent, which jumps to the catch before
                // type_list is read. A body of {"type_list":[]} therefore leaves total_count at 0
                // and mMedicineTypeList null.
                total_count = jsonObject.getInt("total_count");
                // The TypeToken keeps the List<MedicineType> element type for JsonBuilder. A
                // missing type_list makes getJSONArray throw after total_count has already been
                // set.
                mMedicineTypeList = JsonBuilder.fromJson(jsonObject.getJSONArray("type_list").toString(), new TypeToken<List<MedicineType>>() {});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
