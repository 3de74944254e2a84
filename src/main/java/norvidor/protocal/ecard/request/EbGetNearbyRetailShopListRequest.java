/*
 * Sends a POST request and parses the reply into a total count and a list of Retailshop objects
 * from the retail_shop_list array; createResult gives parseBody its holder.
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

public class EbGetNearbyRetailShopListRequest extends HttpPostRequest {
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

                // Read before the list: with {"total_count":2} but no retail_shop_list,
                // total_count becomes 2, getJSONArray throws, and mRetailshopList stays null.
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
        return "EbGetNearbyRetailShopList";
    }
}
