/*
 * Holds one order line as plain text fields. Setters fill the fields and getters read them back,
 * with no validation or conversion between fields and no required call order. A field whose setter
 * was never called reads as null. Only the image source is changed on the way in: setImg_src
 * stores what Img.addDomain returns, so getImg_src can differ from the argument.
 */
package entity;

import define.img.Img;

public class OrderItem
{
    /**
     * Every field is a String, including those whose names suggest amounts, counts, rates and
     * flags. Any parsing or arithmetic happens in the caller, and a malformed value is stored
     * without complaint.
     */
    private String allow_belvodor;
    private String coupon_name;
    private String coupon_no;
    private String coupon_price;
    private String deal_price;
    /**
     * Unlike the other fields, img_src never holds the raw argument of its setter but the value
     * Img.addDomain returned for it.
     */
    private String img_src;
    private String import_tax_rate;
    private String is_cross_border;
    private String is_on_sale;
    private String is_visible;
    private String item_state;
    private String manu_facturer;
    private String market_price;
    private String order_item_id;
    private String product_code;
    private String product_id;
    private String product_name;
    private String product_spec;
    private String product_type_name;
    private String product_unit;
    /**
     * sale_num and stock_num are text as well, so comparing them needs a numeric parse first,
     * since string order ranks "10" before "9".
     */
    private String sale_num;
    private String sale_price;
    private String sku_id;
    private String sku_name;
    private String stock_num;

    /**
     * Each getter returns its field exactly as stored, or null if the matching setter was never
     * called.
     */
    public String getAllow_belvodor()
    {
        return allow_belvodor;
    }

    public String getCoupon_name()
    {
        return coupon_name;
    }

    public String getCoupon_no()
    {
        return coupon_no;
    }

    public String getCoupon_price()
    {
        return coupon_price;
    }

    public String getDeal_price()
    {
        return deal_price;
    }

    /**
     * Returns the value Img.addDomain produced at set time, not the string that was passed to
     * setImg_src.
     */
    public String getImg_src()
    {
        return img_src;
    }

    public String getImport_tax_rate()
    {
        return import_tax_rate;
    }

    public String getIs_cross_border()
    {
        return is_cross_border;
    }

    public String getIs_on_sale()
    {
        return is_on_sale;
    }

    public String getIs_visible()
    {
        return is_visible;
    }

    public String getItem_state()
    {
        return item_state;
    }

    public String getManu_facturer()
    {
        return manu_facturer;
    }

    public String getMarket_price()
    {
        return market_price;
    }

    public String getOrder_item_id()
    {
        return order_item_id;
    }

    public String getProduct_code()
    {
        return product_code;
    }

    public String getProduct_id()
    {
        return product_id;
    }

    public String getProduct_name()
    {
        return product_name;
    }

    public String getProduct_spec()
    {
        return product_spec;
    }

    public String getProduct_type_name()
    {
        return product_type_name;
    }

    public String getProduct_unit()
    {
        return product_unit;
    }

    public String getSale_num()
    {
        return sale_num;
    }

    public String getSale_price()
    {
        return sale_price;
    }

    public String getSku_id()
    {
        return sku_id;
    }

    public String getSku_name()
    {
        return sku_name;
    }

    public String getStock_num()
    {
        return stock_num;
    }

    /**
     * Each plain setter overwrites its field with the argument as given, null included, and a
     * later call replaces the earlier value.
     */
    public void setAllow_belvodor(String allow_belvodor)
    {
        this.allow_belvodor = allow_belvodor;
    }

    public void setCoupon_name(String coupon_name)
    {
        this.coupon_name = coupon_name;
    }

    public void setCoupon_no(String coupon_no)
    {
        this.coupon_no = coupon_no;
    }

    public void setCoupon_price(String coupon_price)
    {
        this.coupon_price = coupon_price;
    }

    public void setDeal_price(String deal_price)
    {
        this.deal_price = deal_price;
    }

    /**
     * Passing a value from getImg_src back in, for instance when copying one item into another,
     * runs Img.addDomain a second time on an already processed string rather than on the original
     * source.
     */
    public void setImg_src(String src)
    {
        // The argument goes to Img.addDomain on every call, so whatever that method does with null
        // or empty input decides what is stored here.
        this.img_src = Img.addDomain(src);
    }

    public void setImport_tax_rate(String import_tax_rate)
    {
        this.import_tax_rate = import_tax_rate;
    }

    public void setIs_cross_border(String is_cross_border)
    {
        this.is_cross_border = is_cross_border;
    }

    public void setIs_on_sale(String is_on_sale)
    {
        this.is_on_sale = is_on_sale;
    }

    public void setIs_visible(String is_visible)
    {
        this.is_visible = is_visible;
    }

    public void setItem_state(String item_state)
    {
        this.item_state = item_state;
    }

    public void setManu_facturer(String manu_facturer)
    {
        this.manu_facturer = manu_facturer;
    }

    public void setMarket_price(String market_price)
    {
        this.market_price = market_price;
    }

    public void setOrder_item_id(String order_item_id)
    {
        this.order_item_id = order_item_id;
    }

    public void setProduct_code(String product_code)
    {
        this.product_code = product_code;
    }

    public void setProduct_id(String product_id)
    {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name)
    {
        this.product_name = product_name;
    }

    public void setProduct_spec(String product_spec)
    {
        this.product_spec = product_spec;
    }

    public void setProduct_type_name(String product_type_name)
    {
        this.product_type_name = product_type_name;
    }

    public void setProduct_unit(String product_unit)
    {
        this.product_unit = product_unit;
    }

    public void setSale_num(String sale_num)
    {
        this.sale_num = sale_num;
    }

    public void setSale_price(String sale_price)
    {
        this.sale_price = sale_price;
    }

    public void setSku_id(String sku_id)
    {
        this.sku_id = sku_id;
    }

    public void setSku_name(String sku_name)
    {
        this.sku_name = sku_name;
    }

    /**
     * stock_num, like the rest, is stored without range or format checks, so a negative or
     * non-numeric string is accepted.
     */
    public void setStock_num(String stock_num)
    {
        this.stock_num = stock_num;
    }
}
