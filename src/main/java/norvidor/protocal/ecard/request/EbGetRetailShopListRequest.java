/*
 * Sends a POST request and parses the reply into a total count and a list of Retailshop objects
 * from retail_shop_list, keeping both in public fields for the caller.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.Retailshop;

import org.json.JSONObject;

/**
 * 逸保服务-获取商家列表
 */
public class EbGetRetailShopListRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public List<Retailshop> mRetailshopList;
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject json) {
            try {

                // The count is stored as sent and never compared with the number of parsed shops;
                // a missing count throws and skips the list.
                total_count = json.getInt("total_count");
                mRetailshopList = JsonBuilder.fromJson(json.getJSONArray("retail_shop_list").toString(), new TypeToken<List<Retailshop>>() {
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "EbGetRetailShopList";
    }
}
