/*
 * Holds one shopping-cart line as flat String fields covering the item, its shop, pricing,
 * promotion window and coupon. Nearly every accessor is a plain get or set, but four setters
 * rewrite their input before storing it: the two image setters pass it through Img.addDomain and
 * the two promotion date setters through DateUtil.dateFormat. Getters then return the rewritten
 * text, so the order in which fields are set does not matter, yet a value read from one Cart and
 * set on another goes through that rewriting again.
 */
package entity;

import define.date.DateUtil;
import define.img.Img;

public class Cart {
    /**
     * Every field is a String, including prices, counts, rates and the is_ flags, so callers must
     * parse them before doing arithmetic or comparisons; plain setters store null as null.
     */
    private String activity_id;
    private String activity_type;
    private String cart_id;
    private String brand_id;
    private String product_spec;
    /**
     * Holds the Img.addDomain result, never the raw argument given to its setter.
     */
    private String fulloff_img_src;
    private String customer_identify;
    private String main_product_id;
    private String sku_name;
    /**
     * Prices are kept as separate, unrelated strings; nothing in this class derives deal_price or
     * promotion_price from market_price or sale_price.
     */
    private String market_price;
    private String product_id;
    private String product_type_path;
    private String is_cross_border;
    private String deal_price;
    private String sku_id;
    /**
     * Flags such as is_on_sale and is_visible are strings, so a check must compare text rather
     * than test a boolean.
     */
    private String is_on_sale;
    private String is_visible;
    /**
     * The maximum and minimum purchase counts are stored independently; this class does not check
     * that the minimum is at most the maximum.
     */
    private String max_buy_num;
    private String sale_price;
    /**
     * Holds DateUtil.dateFormat output rather than the text passed to the setter; promotion_edate
     * follows the same rule.
     */
    private String promotion_bdate;
    private String product_code;
    private String is_cycle;
    private String user_id;
    private String is_free_fare;
    private String fulloff_name;
    private String shop_name;
    private String product_weight;
    private String manu_facturer;
    private String is_activity_finish;
    private String min_buy_num;
    private String is_post;
    private String coupon_no;
    private String sale_num;
    private String coupon_id;
    private String import_tax_rate;
    private String shop_is_drug;
    private String promotion_price;
    /**
     * Like fulloff_img_src, this holds the Img.addDomain result.
     */
    private String img_src;
    private String shop_id;
    private String stock_num;
    private String product_name;
    private String promotion_edate;
    private String product_func;
    private String is_drug;
    private String shop_addr;
    private String product_is_cycle;
    private String product_type_id;
    private String mobile_price;
    private String product_brand;

    /**
     * Getters return the stored field directly, with no copying, defaults or formatting on read.
     */
    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getCart_id() {
        return cart_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_no() {
        return coupon_no;
    }

    public String getCustomer_identify() {
        return customer_identify;
    }

    public String getDeal_price() {
        return deal_price;
    }

    /**
     * Returns the text already rewritten by Img.addDomain in the setter, or null if the setter was
     * never called.
     */
    public String getFulloff_img_src() {
        return fulloff_img_src;
    }

    public String getFulloff_name() {
        return fulloff_name;
    }

    /**
     * Same as the other image getter: the value was converted at set time, not here.
     */
    public String getImg_src() {
        return img_src;
    }

    public String getImport_tax_rate() {
        return import_tax_rate;
    }

    public String getIs_activity_finish() {
        return is_activity_finish;
    }

    public String getIs_cross_border() {
        return is_cross_border;
    }

    public String getIs_cycle() {
        return is_cycle;
    }

    public String getIs_drug() {
        return is_drug;
    }

    public String getIs_free_fare() {
        return is_free_fare;
    }

    public String getIs_on_sale() {
        return is_on_sale;
    }

    public String getIs_post() {
        return is_post;
    }

    public String getIs_visible() {
        return is_visible;
    }

    public String getMain_product_id() {
        return main_product_id;
    }

    public String getManu_facturer() {
        return manu_facturer;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getMax_buy_num() {
        return max_buy_num;
    }

    public String getMin_buy_num() {
        return min_buy_num;
    }

    public String getMobile_price() {
        return mobile_price;
    }

    public String getProduct_brand() {
        return product_brand;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getProduct_func() {
        return product_func;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_is_cycle() {
        return product_is_cycle;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_spec() {
        return product_spec;
    }

    public String getProduct_type_id() {
        return product_type_id;
    }

    public String getProduct_type_path() {
        return product_type_path;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    /**
     * Returns the dateFormat result computed when the setter ran, so reading it repeatedly does no
     * further parsing.
     */
    public String getPromotion_bdate() {
        return promotion_bdate;
    }

    /**
     * Mirrors getPromotion_bdate for the end of the promotion window.
     */
    public String getPromotion_edate() {
        return promotion_edate;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public String getSale_num() {
        return sale_num;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getShop_addr() {
        return shop_addr;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_is_drug() {
        return shop_is_drug;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getStock_num() {
        return stock_num;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Setters from here on assign the argument unchanged unless noted, so an empty or null value
     * simply overwrites whatever was there.
     */
    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_no(String coupon_no) {
        this.coupon_no = coupon_no;
    }

    public void setCustomer_identify(String customer_identify) {
        this.customer_identify = customer_identify;
    }

    public void setDeal_price(String deal_price) {
        this.deal_price = deal_price;
    }

    /**
     * Replaces the parameter with the result of Img.addDomain before assigning it, so whatever
     * addDomain returns for null or empty input is what gets stored.
     */
    public void setFulloff_img_src(String fulloff_img_src) {
        fulloff_img_src = Img.addDomain(fulloff_img_src);
        this.fulloff_img_src = fulloff_img_src;
    }

    public void setFulloff_name(String fulloff_name) {
        this.fulloff_name = fulloff_name;
    }

    /**
     * Same conversion as setFulloff_img_src; passing in a value already returned by getImg_src
     * runs it through addDomain a second time.
     */
    public void setImg_src(String img_src) {
        img_src = Img.addDomain(img_src);
        this.img_src = img_src;
    }

    public void setImport_tax_rate(String import_tax_rate) {
        this.import_tax_rate = import_tax_rate;
    }

    public void setIs_activity_finish(String is_activity_finish) {
        this.is_activity_finish = is_activity_finish;
    }

    public void setIs_cross_border(String is_cross_border) {
        this.is_cross_border = is_cross_border;
    }

    public void setIs_cycle(String is_cycle) {
        this.is_cycle = is_cycle;
    }

    public void setIs_drug(String is_drug) {
        this.is_drug = is_drug;
    }

    public void setIs_free_fare(String is_free_fare) {
        this.is_free_fare = is_free_fare;
    }

    public void setIs_on_sale(String is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public void setIs_post(String is_post) {
        this.is_post = is_post;
    }

    public void setIs_visible(String is_visible) {
        this.is_visible = is_visible;
    }

    public void setMain_product_id(String main_product_id) {
        this.main_product_id = main_product_id;
    }

    public void setManu_facturer(String manu_facturer) {
        this.manu_facturer = manu_facturer;
    }

    /**
     * Stored as given with no numeric check, so a non-numeric price is accepted here and only
     * fails where something parses it.
     */
    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    /**
     * Stored as given, independent of min_buy_num.
     */
    public void setMax_buy_num(String max_buy_num) {
        this.max_buy_num = max_buy_num;
    }

    public void setMin_buy_num(String min_buy_num) {
        this.min_buy_num = min_buy_num;
    }

    public void setMobile_price(String mobile_price) {
        this.mobile_price = mobile_price;
    }

    public void setProduct_brand(String product_brand) {
        this.product_brand = product_brand;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public void setProduct_func(String product_func) {
        this.product_func = product_func;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_is_cycle(String product_is_cycle) {
        this.product_is_cycle = product_is_cycle;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_spec(String product_spec) {
        this.product_spec = product_spec;
    }

    public void setProduct_type_id(String product_type_id) {
        this.product_type_id = product_type_id;
    }

    public void setProduct_type_path(String product_type_path) {
        this.product_type_path = product_type_path;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    /**
     * Creates a new DateUtil on every call and stores its dateFormat output in place of the
     * argument; any exception dateFormat throws propagates and leaves the old value in place.
     */
    public void setPromotion_bdate(String promotion_bdate) {
        DateUtil dateUtil = new DateUtil();
        promotion_bdate = dateUtil.dateFormat(promotion_bdate);
        this.promotion_bdate = promotion_bdate;
    }

    /**
     * Same handling as setPromotion_bdate, applied to the end date; the two dates are formatted
     * independently and never compared.
     */
    public void setPromotion_edate(String promotion_edate) {
        DateUtil dateUtil = new DateUtil();
        promotion_edate = dateUtil.dateFormat(promotion_edate);
        this.promotion_edate = promotion_edate;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    /**
     * Kept as plain text like the other prices; setting it does not touch deal_price,
     * promotion_price or mobile_price.
     */
    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setShop_addr(String shop_addr) {
        this.shop_addr = shop_addr;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_is_drug(String shop_is_drug) {
        this.shop_is_drug = shop_is_drug;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    /**
     * The stock count is stored as text, with no bound against max_buy_num or min_buy_num.
     */
    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    /**
     * Last plain setter; user_id is stored as given, like every field apart from the two image
     * fields and the two promotion date fields.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
