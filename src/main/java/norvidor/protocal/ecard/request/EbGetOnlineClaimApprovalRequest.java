/*
 * Sends a POST request and parses the reply into a total count and an Approval list read from
 * approval_list; any parse failure is printed and leaves whatever fields were already set.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Approval;

import org.json.JSONObject;

/**
 * 逸保服务-获取保单理赔批准信息列表
 */
public class EbGetOnlineClaimApprovalRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public List<Approval> mApprovalList;
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject json) {
            try {

                total_count = json.getInt("total_count");
                // Turns the array back into text so JsonBuilder can map it, with the TypeToken
                // keeping the List<Approval> element type.
                mApprovalList = JsonBuilder.fromJson(json.getJSONArray("approval_list").toString(), new TypeToken<List<Approval>>() {
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "EbGetOnlineClaimApproval";
    }
}
