/*
 * Holds one page of IntegralListBean items together with a count and a has_more flag, and passes
 * itself as BaseGateResponse's type argument.
 */
package norvidor.protocal.base.restful.response;

import java.util.List;

import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.entity.IntegralListBean;

public class IntegralListResponse extends BaseGateResponse<IntegralListResponse> {

    /**
     * Set independently of items, so it need not equal items.size().
     */
    private int count;
    private boolean has_more;
    /**
     * Kept by reference; the getter hands out the same list, so changes made through it show in
     * this object.
     */
    private List<IntegralListBean> items;

    public int getCount() {
        return count;
    }

    public List<IntegralListBean> getItems() {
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

    public void setItems(List<IntegralListBean> items) {
        this.items = items;
    }
}
