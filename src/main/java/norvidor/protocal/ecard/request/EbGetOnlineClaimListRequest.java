/*
 * Sends a POST request and parses the reply into a total count and an OnlineClaim list from the
 * oc_list array, using the same OnlineClaim type as the claim detail request.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.OnlineClaim;

import org.json.JSONObject;

/**
 * 逸保服务-获取保单理赔列表
 */
public class EbGetOnlineClaimListRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public List<OnlineClaim> mOnlineClaimList;
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject json) {
            try {

                // total_count is parsed first, so if it is absent getInt throws, oc_list is never
                // read, and the result keeps 0 and a null list.
                total_count = json.getInt("total_count");
                mOnlineClaimList = JsonBuilder.fromJson(json.getJSONArray("oc_list").toString(), new TypeToken<List<OnlineClaim>>() {
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "EbGetOnlineClaimList";
    }
}
