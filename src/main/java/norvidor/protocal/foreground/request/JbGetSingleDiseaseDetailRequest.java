/*
 * Defines the JbGetSingleDiseaseDetail POST request and a Result that parses a total count plus
 * four lists: body, dept, symptom and medicine. Each list is read with getJSONArray, turned back
 * into JSON text and converted by JsonBuilder using a Gson TypeToken. The fields are public and
 * are filled only by parseBody.
 */
package norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Body;
import model.Dept;
import model.Medicine;
import model.Symptom;

import org.json.JSONObject;

/**
 * 获取疾病详情
 */
public class JbGetSingleDiseaseDetailRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetSingleDiseaseDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://service.example/action/";
    }

    public static class Result extends HttpPostResult {
        public int total_count = 0;
        public List<Body> mBodyList;
        public List<Dept> mDeptList;
        public List<Symptom> mSymptomList;
        public List<Medicine> mMedicineList;

        @Override
        public void parseBody(JSONObject jResult) {

            try {
                // getInt and getJSONArray throw when a key is missing or of the wrong type.
                // Because the steps share one try block, a missing dept_list leaves total_count
                // and mBodyList set and the symptom and medicine lists untouched.
                total_count = jResult.getInt("total_count");
                mBodyList = JsonBuilder.fromJson(jResult.getJSONArray("body_list").toString(), new TypeToken<List<Body>>() {
                });
                mDeptList = JsonBuilder.fromJson(jResult.getJSONArray("dept_list").toString(), new TypeToken<List<Dept>>() {
                });
                mSymptomList = JsonBuilder.fromJson(jResult.getJSONArray("symptom_list").toString(), new TypeToken<List<Symptom>>() {
                });
                mMedicineList = JsonBuilder.fromJson(jResult.getJSONArray("medicine_list").toString(), new TypeToken<List<Medicine>>() {
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
