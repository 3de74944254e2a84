/*
 * Loads a recommend list and splits it by numeric rp_id into two lists, one for entries matching
 * HOME_AD_ID and one for HOME_PRODUCT_ID, while also keeping the full list as received.
 */
package norvidor.protocal.product.request;

import com.google.gson.reflect.TypeToken;

import entity.Recommend;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class GetHomeadvertisementRequest extends HttpPostRequest {

    public static final int HOME_ID = 726;
    public static final int HOME_AD_ID = 727;
    public static final int HOME_PRODUCT_ID = 728;

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "GetRecommendList";
    }

    @Override
    public String getRequestURL() {
        return HTTP_PRODUCT;
    }




    public static class Result extends HttpPostResult {

        /** 返回数据列表 **/
        public List<Recommend> mRecommendList;

        public ArrayList<Recommend> mRecommendAdList = new ArrayList<Recommend>();
        public ArrayList<Recommend> mRecommendProductList = new ArrayList<Recommend>();

        /** 返回数据总条数 **/
        public String rec_num;
        @Override
        public void parseBody(JSONObject baseResponse) {
            try {
                rec_num = baseResponse.getString("rec_num");

                String recommendListJSON = baseResponse.getJSONArray("recommend_list").toString();
                mRecommendList = JsonBuilder.fromJson(recommendListJSON, new TypeToken<List<Recommend>>() {
                });
                if (mRecommendList!=null) {
                    // A null entry or a non-numeric rp_id throws inside the loop. The outer catch
                    // logs it, so items before it stay sorted and items after it are left out of
                    // both lists.
                    for (int i = 0 ; i< mRecommendList.size() ; i++){
                        Recommend recommend = mRecommendList.get(i);
                        int rpid = Integer.parseInt(recommend.getRp_id());
                        if (rpid==HOME_AD_ID) {
                            mRecommendAdList.add(recommend);
                        }

                        // These are two separate ifs, but the ids differ, so each entry lands in
                        // at most one list. Entries with any other id, such as HOME_ID, appear
                        // only in mRecommendList.
                        if (rpid==HOME_PRODUCT_ID) {
                            mRecommendProductList.add(recommend);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
