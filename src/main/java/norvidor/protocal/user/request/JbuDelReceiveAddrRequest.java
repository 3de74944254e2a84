/*
 * Defines the JbuDelReceiveAddr call for deleting a delivery address. Its parseBody is empty, so
 * total_count keeps its initial 0 unless other code sets it.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 收货地址管理:删除收货地址
 */
public class JbuDelReceiveAddrRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuDelReceiveAddr";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        public int total_count = 0;

        @Override
        public void parseBody(JSONObject jsonObject) {

        }
    }
}
