/*
 * Defines the JbCheckAuthTpa call. getKey and getRequestURL name the action and its endpoint, and
 * createResult supplies a Result. That Result's parseBody reads the auth_tpa flag, two counters
 * and a per-member list of counts from the response. MemberCountEntity is the element type that
 * the member_list text is converted into.
 */
package norvidor.protocal.tpa.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 授权TPA
 */
public class JbCheckAuthTpaRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbCheckAuthTpa";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public Integer auth_tpa;

        /*按成员数量统计的总数量*/
        public Integer total_count;

        /*按成员数量统计的已处理数量*/
        public Integer deal_count;

        public List<MemberCountEntity> member_list; /*@see MemberCountEntity*/

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // optInt yields 0 for an absent or non-numeric key, so once parsing runs these
                // Integer fields hold 0 rather than null.
                auth_tpa = jsonObject.optInt("auth_tpa");
                total_count = jsonObject.optInt("total_count");
                deal_count = jsonObject.optInt("deal_count");

                // member_list is read as text and converted by JsonBuilder. The TypeToken subclass
                // keeps the generic element type MemberCountEntity, which erasure would otherwise
                // drop.
                member_list = JsonBuilder.fromJson(jsonObject.optString("member_list"), new TypeToken<List<MemberCountEntity>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class MemberCountEntity {
        private Integer total_count;
        private Integer user_id;

        public Integer getTotal_count() {
            return total_count;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }
    }
}
