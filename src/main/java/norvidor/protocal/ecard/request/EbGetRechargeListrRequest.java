/*
 * Sends a POST request and parses the reply into a total count and a list of Recharge records
 * taken from the recharge_list array.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Recharge;

import org.json.JSONObject;

/**
 * 逸保服务-获取充值列表
 */
public class EbGetRechargeListrRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public List<Recharge> mRechargeList;
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject json) {
            try {

                // getInt throws on a missing or non-numeric count, so the catch then leaves
                // total_count at 0 and mRechargeList null.
                total_count = json.getInt("total_count");
                // The TypeToken subclass carries List<Recharge> past erasure.
                mRechargeList = JsonBuilder.fromJson(json.getJSONArray("recharge_list").toString(), new TypeToken<List<Recharge>>() {
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "EbGetRechargeList";
    }
}
