/*
 * Sends a POST request and maps the whole reply object, not a nested key, onto one OnlineClaim.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.OnlineClaim;

import org.json.JSONObject;

/**
 * 逸保服务-获取索赔单详情
 */
public class EbGetOnlineClaimDetailRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        public OnlineClaim mOnlineClaim;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // The full JSONObject is turned back into text for JsonBuilder; if mapping throws,
                // the stack trace is printed and mOnlineClaim stays null.
                mOnlineClaim = JsonBuilder.fromJson(json.toString(), OnlineClaim.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "EbGetOnlineClaimDetail";
    }
}
