/*
 * Holds a page of detail records in a gateway response: a count, a has_more flag and a list of
 * WealthDetailBean items. It names itself as BaseGateResponse's type argument. The list is stored
 * by reference as given and stays null until it is set.
 */
package norvidor.protocal.base.restful.response;

import java.util.List;

import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.entity.WealthDetailBean;

/**
 * Description :         福币流水详情返回参数
 */
@SuppressWarnings("unused")
public class WealthDetailResponse extends BaseGateResponse<WealthDetailResponse> {

    /**
     * count : 总条数
     * has_more : 是否有更多 true是
     * items : 福币数据
     */

    private int count;
    private boolean has_more;
    private List<WealthDetailBean> items;

    public int getCount() {
        return count;
    }

    public List<WealthDetailBean> getItems() {
        return items;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setItems(List<WealthDetailBean> items) {
        this.items = items;
    }
}
