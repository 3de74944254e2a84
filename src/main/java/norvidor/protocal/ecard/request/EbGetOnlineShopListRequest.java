/*
 * Sends a POST request and parses the reply into a total count and an OnlineShop list drawn from
 * online_shop_list; createResult hands parseBody a fresh holder each time it is called.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.OnlineShop;

import org.json.JSONObject;

/**
 * 逸保服务-获取商家列表
 */
public class EbGetOnlineShopListRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        public List<OnlineShop> mOnlineShopList;
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject json) {
            try {

                total_count = json.getInt("total_count");
                // Runs only after total_count is parsed; a missing or non-array online_shop_list
                // throws here, leaving the count set but the list null.
                mOnlineShopList = JsonBuilder.fromJson(json.getJSONArray("online_shop_list").toString(), new TypeToken<List<OnlineShop>>() {
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "EbGetOnlineShopList";
    }
}
