/*
 * Sends a POST request and maps the entire reply object onto a single Retailshop, the same type
 * the retail shop list requests return in bulk.
 */
package norvidor.protocal.ecard.request;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Retailshop;

import org.json.JSONObject;

/**
 * 逸保服务-获取商家详情
 */
public class EbGetRetailShopDetailRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        public Retailshop mRetailshopObj;

        @Override
        public void parseBody(JSONObject json) {
            try {

                // If mapping fails the exception is only printed, so callers must expect
                // mRetailshopObj to be null.
                mRetailshopObj = JsonBuilder.fromJson(json.toString(), Retailshop.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "EbGetRetailShopDetail";
    }
}
