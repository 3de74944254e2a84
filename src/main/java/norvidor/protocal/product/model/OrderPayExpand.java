/*
 * Extends the OrderPay entity with a list of OrderExpand entries. GetPayOrderDetailRequest can
 * then turn a whole pay-detail response into one object.
 */
package norvidor.protocal.product.model;

import entity.OrderPay;

import java.io.Serializable;
import java.util.List;

public class OrderPayExpand extends OrderPay implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<OrderExpand> order_list;

    public List<OrderExpand> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderExpand> order_list) {
        this.order_list = order_list;
    }
}
