/*
 * Sends a POST request and parses the reply into a total count and a Retailshop list from
 * retail_shop_list, the same array key and element type the other retail shop list requests read.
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
 * 逸保服务-按团队获取商家列表
 */
public class EbGetRetailShopByTeamIdRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        public List<Retailshop> mRetailshop;
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // Parsed before the list, so a failure here means the list is never read and stays
                // null.
                total_count = json.getInt("total_count");
                mRetailshop = JsonBuilder.fromJson(json.getJSONArray("retail_shop_list").toString(), new TypeToken<List<Retailshop>>() {
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public String getKey() {
        return "EbGetRetailShopByTeamId";
    }
}
