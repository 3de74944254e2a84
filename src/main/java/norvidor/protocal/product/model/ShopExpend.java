/*
 * Adds a product_list of Cart entries to the Shop entity, giving the per-shop grouping that
 * GetCartProductListRequest builds from its shop_list.
 */
package norvidor.protocal.product.model;

import entity.Cart;
import entity.Shop;

import java.util.List;

public class ShopExpend extends Shop {
    /** 商品列表 **/
    private List<Cart> product_list;

    public List<Cart> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<Cart> product_list) {
        this.product_list = product_list;
    }
}
