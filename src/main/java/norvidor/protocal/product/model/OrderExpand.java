package norvidor.protocal.product.model;

/**
 * 订单
 */
public class OrderExpand {

}
