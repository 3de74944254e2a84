package entity;

import java.io.Serializable;

/**
 * Recommend 推荐商品 (recommended product of a recommend position rp_id) as the server exchanges it; field names are the JSON keys.
 */
public class Recommend implements Serializable {
    private String rp_id;
    private String rp_name;
    private String ri_type;
    private String ri_subject;
    private String product_id;
    private String product_name;
    private String img_src;
    private String page_src;
    private String sale_price;
    private String mobile_price;
    private String promotion_price;

    public String getRp_id() {
        return rp_id;
    }

    public void setRp_id(String rp_id) {
        this.rp_id = rp_id;
    }

    public String getRp_name() {
        return rp_name;
    }

    public void setRp_name(String rp_name) {
        this.rp_name = rp_name;
    }

    public String getRi_type() {
        return ri_type;
    }

    public void setRi_type(String ri_type) {
        this.ri_type = ri_type;
    }

    public String getRi_subject() {
        return ri_subject;
    }

    public void setRi_subject(String ri_subject) {
        this.ri_subject = ri_subject;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public String getPage_src() {
        return page_src;
    }

    public void setPage_src(String page_src) {
        this.page_src = page_src;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getMobile_price() {
        return mobile_price;
    }

    public void setMobile_price(String mobile_price) {
        this.mobile_price = mobile_price;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

}
