/*
 * Sends a POST request and parses its reply into a total count plus a list of McartPolicyEntity
 * objects taken from the policy_list array; createResult supplies the holder that parseBody fills.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.McartPolicyEntity;

import org.json.JSONObject;

/**
 * 逸保服务-获取保单列表
 */
public class EbGetMcartPolicyListRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public List<McartPolicyEntity> mMcartPolicyEntity;
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject json) {
            try {

                // getInt throws when total_count is missing, which skips the list, so both fields
                // keep their defaults (0 and null).
                total_count = json.getInt("total_count");
                // The anonymous TypeToken keeps List<McartPolicyEntity> at runtime.
                mMcartPolicyEntity = JsonBuilder.fromJson(json.getJSONArray("policy_list").toString(), new TypeToken<List<McartPolicyEntity>>() {});
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    public String getKey() {
        return "EbGetMcartPolicyList";
    }
}
