/*
 * Defines the JbuGetFamilyList call. Its Result reads total_count and converts the family_list
 * array into Family objects.
 */
package norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Family;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用药提醒:获取成员列表
 */
public class JbuGetFamilyListRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuGetFamilyList";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public List<Family> mFamilyList;
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // optInt falls back to 0 when total_count is absent, and this value is kept even
                // if the list conversion below fails.
                total_count = jsonObject.optInt("total_count");
                // optJSONArray gives null for a missing family_list. The toString call then
                // throws, the catch prints it, and mFamilyList stays null.
                JSONArray arr = jsonObject.optJSONArray("family_list");
                mFamilyList = JsonBuilder.fromJson(arr.toString(), new TypeToken<List<Family>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
