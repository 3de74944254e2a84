/*
 * Holds one order record as flat String fields: identifiers, state codes, money amounts, recipient
 * address parts, invoice, delivery and express details, and several timestamps. Most accessors
 * store and return values untouched, but the setters for add_time, expired_time, pay_time,
 * receive_time and trans_time each build a DateUtil and store its dateFormat output instead of the
 * input. Amounts and states are never cross-checked or derived from one another, so every total
 * must be set explicitly, and a value read from one Order and set on another is formatted again if
 * it is one of those five times.
 */
package entity;

import define.date.DateUtil;

public class Order {
    /**
     * All fields are Strings, so money, rates, integral counts and state codes arrive and leave as
     * text; parse them before doing arithmetic or comparisons.
     */
    private String order_source;
    /**
     * One of five time fields that hold DateUtil.dateFormat output instead of the raw text handed
     * to the setter.
     */
    private String receive_time;
    private String receive_name;
    private String coupon_id;
    private String eb_money;
    private String receive_mobile_no;
    private String coupon_no;
    private String receive_addr_id;
    private String guest_text;
    /**
     * The discount-style amounts (fulloff, coupon, integral, eb and import tax) are separate
     * strings; none of them is subtracted from or added to order_money here.
     */
    private String fulloff_money;
    private String shop_id;
    private String use_integral;
    private String receive_addr;
    private String import_tax_money;
    private String order_state;
    private String invoice_text;
    private String shop_addr;
    private String pay_type;
    private String coupon_money;
    /**
     * total_money is stored on its own; nothing in this class computes it from order_money,
     * trans_money or the discounts.
     */
    private String total_money;
    private String source_remark;
    private String order_no;
    private String receive_user_tel;
    private String total_state;
    private String expired_time;
    private String shop_name;
    private String integral_money;
    private String city_name;
    private String order_id;
    private String order_pay_id;
    private String order_type;
    private String pay_state;
    private String inner_remark;
    private String invoice_title;
    private String delivery_type;
    private String pay_time;
    /**
     * Unlike the five formatted time fields, comment_time keeps the exact text given to its
     * setter.
     */
    private String comment_time;
    private String add_time;
    private String county_name;
    private String max_discount_rate;
    private String comment_state;
    private String street_name;
    private String order_money;
    private String province_name;
    private String service_state;
    private String user_id;
    private String guest_remark;
    private String trans_money;
    private String delivery_state;
    private String express_company;
    /**
     * Express company and number are independent strings; nothing links a number to a company or
     * to delivery_state.
     */
    private String express_number;
    private String trans_time;
    private String vip_no;
    private String order_ip;

    /**
     * Getters return fields as stored, with no copy, default or formatting at read time, and
     * return null if the matching setter never ran.
     */
    public String getAdd_time() {
        return add_time;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getComment_state() {
        return comment_state;
    }

    public String getComment_time() {
        return comment_time;
    }

    public String getCounty_name() {
        return county_name;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getCoupon_no() {
        return coupon_no;
    }

    public String getDelivery_state() {
        return delivery_state;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public String getEb_money() {
        return eb_money;
    }

    /**
     * Returns the expiry time, which was already formatted at set time; nothing here compares it
     * with the current time.
     */
    public String getExpired_time() {
        return expired_time;
    }

    public String getExpress_company() {
        return express_company;
    }

    public String getExpress_number() {
        return express_number;
    }

    public String getFulloff_money() {
        return fulloff_money;
    }

    public String getGuest_remark() {
        return guest_remark;
    }

    public String getGuest_text() {
        return guest_text;
    }

    public String getImport_tax_money() {
        return import_tax_money;
    }

    public String getInner_remark() {
        return inner_remark;
    }

    public String getIntegral_money() {
        return integral_money;
    }

    public String getInvoice_text() {
        return invoice_text;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public String getMax_discount_rate() {
        return max_discount_rate;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_ip() {
        return order_ip;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_pay_id() {
        return order_pay_id;
    }

    public String getOrder_source() {
        return order_source;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getPay_state() {
        return pay_state;
    }

    /**
     * pay_time, like add_time, comes back in the form dateFormat produced rather than as the text
     * that was passed in.
     */
    public String getPay_time() {
        return pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getReceive_addr() {
        return receive_addr;
    }

    public String getReceive_addr_id() {
        return receive_addr_id;
    }

    public String getReceive_mobile_no() {
        return receive_mobile_no;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public String getReceive_user_tel() {
        return receive_user_tel;
    }

    public String getService_state() {
        return service_state;
    }

    public String getShop_addr() {
        return shop_addr;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getSource_remark() {
        return source_remark;
    }

    public String getStreet_name() {
        return street_name;
    }

    /**
     * Returns total_money exactly as set, even when it disagrees with the component amounts.
     */
    public String getTotal_money() {
        return total_money;
    }

    public String getTotal_state() {
        return total_state;
    }

    public String getTrans_money() {
        return trans_money;
    }

    /**
     * Returns trans_time in the form dateFormat produced when it was set.
     */
    public String getTrans_time() {
        return trans_time;
    }

    public String getUse_integral() {
        return use_integral;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVip_no() {
        return vip_no;
    }

    /**
     * Builds a fresh DateUtil on each call and replaces the argument with its dateFormat result
     * before assigning; if dateFormat throws, the previous add_time is kept.
     */
    public void setAdd_time(String add_time) {
        DateUtil dateUtil = new DateUtil();
        add_time = dateUtil.dateFormat(add_time);
        this.add_time = add_time;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setComment_state(String comment_state) {
        this.comment_state = comment_state;
    }

    /**
     * Assigns the argument unchanged, so getComment_time returns whatever text arrived, in
     * whatever format, unlike getAdd_time or getPay_time.
     */
    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    /**
     * Stored as given, with no numeric validation and no update to total_money or order_money.
     */
    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public void setCoupon_no(String coupon_no) {
        this.coupon_no = coupon_no;
    }

    public void setDelivery_state(String delivery_state) {
        this.delivery_state = delivery_state;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public void setEb_money(String eb_money) {
        this.eb_money = eb_money;
    }

    /**
     * Same DateUtil.dateFormat step as setAdd_time; the formatted expiry is stored, and it is not
     * compared against add_time or pay_time.
     */
    public void setExpired_time(String expired_time) {
        DateUtil dateUtil = new DateUtil();
        expired_time = dateUtil.dateFormat(expired_time);
        this.expired_time = expired_time;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public void setFulloff_money(String fulloff_money) {
        this.fulloff_money = fulloff_money;
    }

    public void setGuest_remark(String guest_remark) {
        this.guest_remark = guest_remark;
    }

    public void setGuest_text(String guest_text) {
        this.guest_text = guest_text;
    }

    public void setImport_tax_money(String import_tax_money) {
        this.import_tax_money = import_tax_money;
    }

    public void setInner_remark(String inner_remark) {
        this.inner_remark = inner_remark;
    }

    public void setIntegral_money(String integral_money) {
        this.integral_money = integral_money;
    }

    public void setInvoice_text(String invoice_text) {
        this.invoice_text = invoice_text;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public void setMax_discount_rate(String max_discount_rate) {
        this.max_discount_rate = max_discount_rate;
    }

    /**
     * order_id and order_no are stored separately; setting one never fills in the other.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_ip(String order_ip) {
        this.order_ip = order_ip;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_pay_id(String order_pay_id) {
        this.order_pay_id = order_pay_id;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    /**
     * State codes such as order_state, pay_state and delivery_state are independent strings; this
     * class enforces no allowed values and no transitions between them.
     */
    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setPay_state(String pay_state) {
        this.pay_state = pay_state;
    }

    /**
     * Formats through DateUtil.dateFormat like the other time setters; pay_state is left
     * untouched, so setting a pay time does not mark the order as paid.
     */
    public void setPay_time(String pay_time) {
        DateUtil dateUtil = new DateUtil();
        pay_time = dateUtil.dateFormat(pay_time);
        this.pay_time = pay_time;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    /**
     * The full address string is stored separately from the province, city, county and street
     * names and is not rebuilt from them.
     */
    public void setReceive_addr(String receive_addr) {
        this.receive_addr = receive_addr;
    }

    public void setReceive_addr_id(String receive_addr_id) {
        this.receive_addr_id = receive_addr_id;
    }

    /**
     * Phone numbers are stored as text without format checks, so leading zeros and symbols are
     * kept.
     */
    public void setReceive_mobile_no(String receive_mobile_no) {
        this.receive_mobile_no = receive_mobile_no;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    /**
     * receive_time goes through DateUtil.dateFormat before it is stored, the same as the add,
     * expiry, pay and trans_time setters.
     */
    public void setReceive_time(String receive_time) {
        DateUtil dateUtil = new DateUtil();
        receive_time = dateUtil.dateFormat(receive_time);
        this.receive_time = receive_time;
    }

    public void setReceive_user_tel(String receive_user_tel) {
        this.receive_user_tel = receive_user_tel;
    }

    public void setService_state(String service_state) {
        this.service_state = service_state;
    }

    public void setShop_addr(String shop_addr) {
        this.shop_addr = shop_addr;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setSource_remark(String source_remark) {
        this.source_remark = source_remark;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    /**
     * Plain assignment; the caller is responsible for keeping it consistent with the component
     * amounts.
     */
    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setTotal_state(String total_state) {
        this.total_state = total_state;
    }

    public void setTrans_money(String trans_money) {
        this.trans_money = trans_money;
    }

    /**
     * Same dateFormat step as the other four time setters; a fresh DateUtil is created on each
     * call, so no DateUtil instance is shared between calls.
     */
    public void setTrans_time(String trans_time) {
        DateUtil dateUtil = new DateUtil();
        trans_time = dateUtil.dateFormat(trans_time);
        this.trans_time = trans_time;
    }

    public void setUse_integral(String use_integral) {
        this.use_integral = use_integral;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Last setter; vip_no is stored as given, like every field outside the five formatted times.
     */
    public void setVip_no(String vip_no) {
        this.vip_no = vip_no;
    }
}
