/*
 * Carries the payment-level data of an order as text fields that are set and read through paired
 * accessors, with no logic linking one field to another. setAdd_time, setExpired_time and
 * setPay_time each create a new DateUtil and store what its dateFormat returns, so their getters
 * give the formatted form, not the input. Every other setter stores its argument unchanged, and
 * unset fields read as null. No call order is required, and nothing here computes totals or checks
 * that amounts agree.
 */
package entity;

import define.date.DateUtil;

public class OrderPay
{
    /**
     * Money fields are strings, so a value like "12.50" stays exactly as the caller wrote it.
     * Adding two of them needs a parse, since joining "12.50" and "3.00" as strings would give
     * "12.503.00".
     */
    private String acc_money;
    private String add_time;
    private String coupon_money;
    private String delivery_type;
    private String eb_money;
    private String eb_pay_money;
    /**
     * expired_minute and expired_time are set independently: setting one never updates the other,
     * and only expired_time goes through date formatting.
     */
    private String expired_minute;
    private String expired_time;
    private String fulloff_money;
    private String import_tax_money;
    private String integral_money;
    private String invoice_title;
    private String mobile_no;
    private String order_count;
    private String order_money;
    private String order_no;
    private String order_pay_id;
    /**
     * order_state, pay_state, service_state and total_state are stored as given, with no check
     * against a fixed set of values.
     */
    private String order_state;
    private String order_type;
    private String pay_state;
    private String pay_time;
    private String pay_type;
    private String pay_type_name;
    private String service_state;
    private String total_money;
    private String total_state;
    private String trans_money;
    private String use_coupon;
    private String use_integral;
    private String user_id;
    private String vip_no;
    /**
     * The counters are held as text and set one by one, and this class keeps no relation between
     * order_count and the wait_*_count fields.
     */
    private String wait_comment_count;
    private String wait_confirm_count;
    private String wait_pay_count;
    private String wait_send_count;

    /**
     * Getters return the stored field unchanged, which for the three date fields is the already
     * formatted value.
     */
    public String getAcc_money()
    {
        return acc_money;
    }

    /**
     * Returns the dateFormat output captured when setAdd_time ran, or null if setAdd_time was
     * never called.
     */
    public String getAdd_time()
    {
        return add_time;
    }

    public String getCoupon_money()
    {
        return coupon_money;
    }

    public String getDelivery_type()
    {
        return delivery_type;
    }

    public String getEb_money()
    {
        return eb_money;
    }

    public String getEb_pay_money()
    {
        return eb_pay_money;
    }

    public String getExpired_minute()
    {
        return expired_minute;
    }

    public String getExpired_time()
    {
        return expired_time;
    }

    public String getFulloff_money()
    {
        return fulloff_money;
    }

    public String getImport_tax_money()
    {
        return import_tax_money;
    }

    public String getIntegral_money()
    {
        return integral_money;
    }

    public String getInvoice_title()
    {
        return invoice_title;
    }

    public String getMobile_no()
    {
        return mobile_no;
    }

    public String getOrder_count()
    {
        return order_count;
    }

    public String getOrder_money()
    {
        return order_money;
    }

    public String getOrder_no()
    {
        return order_no;
    }

    public String getOrder_pay_id()
    {
        return order_pay_id;
    }

    public String getOrder_state()
    {
        return order_state;
    }

    public String getOrder_type()
    {
        return order_type;
    }

    public String getPay_state()
    {
        return pay_state;
    }

    public String getPay_time()
    {
        return pay_time;
    }

    public String getPay_type()
    {
        return pay_type;
    }

    public String getPay_type_name()
    {
        return pay_type_name;
    }

    public String getService_state()
    {
        return service_state;
    }

    public String getTotal_money()
    {
        return total_money;
    }

    public String getTotal_state()
    {
        return total_state;
    }

    public String getTrans_money()
    {
        return trans_money;
    }

    public String getUse_coupon()
    {
        return use_coupon;
    }

    public String getUse_integral()
    {
        return use_integral;
    }

    public String getUser_id()
    {
        return user_id;
    }

    public String getVip_no()
    {
        return vip_no;
    }

    public String getWait_comment_count()
    {
        return wait_comment_count;
    }

    public String getWait_confirm_count()
    {
        return wait_confirm_count;
    }

    public String getWait_pay_count()
    {
        return wait_pay_count;
    }

    public String getWait_send_count()
    {
        return wait_send_count;
    }

    public void setAcc_money(String acc_money)
    {
        this.acc_money = acc_money;
    }

    /**
     * Each call uses its own DateUtil instance, and none is kept in a field of this class.
     */
    public void setAdd_time(String date)
    {
        // Feeding getAdd_time back into this setter, as when copying one OrderPay into another,
        // formats an already formatted string again. The result then depends on how dateFormat
        // treats its own output.
        this.add_time = new DateUtil().dateFormat(date);
    }

    public void setCoupon_money(String coupon_money)
    {
        this.coupon_money = coupon_money;
    }

    public void setDelivery_type(String delivery_type)
    {
        this.delivery_type = delivery_type;
    }

    public void setEb_money(String eb_money)
    {
        this.eb_money = eb_money;
    }

    public void setEb_pay_money(String eb_pay_money)
    {
        this.eb_pay_money = eb_pay_money;
    }

    public void setExpired_minute(String expired_minute)
    {
        this.expired_minute = expired_minute;
    }

    /**
     * Formatted the same way as add_time, while expired_minute is not touched here.
     */
    public void setExpired_time(String date)
    {
        this.expired_time = new DateUtil().dateFormat(date);
    }

    public void setFulloff_money(String fulloff_money)
    {
        this.fulloff_money = fulloff_money;
    }

    public void setImport_tax_money(String import_tax_money)
    {
        this.import_tax_money = import_tax_money;
    }

    public void setIntegral_money(String integral_money)
    {
        this.integral_money = integral_money;
    }

    public void setInvoice_title(String invoice_title)
    {
        this.invoice_title = invoice_title;
    }

    public void setMobile_no(String mobile_no)
    {
        this.mobile_no = mobile_no;
    }

    public void setOrder_count(String order_count)
    {
        this.order_count = order_count;
    }

    public void setOrder_money(String order_money)
    {
        this.order_money = order_money;
    }

    public void setOrder_no(String order_no)
    {
        this.order_no = order_no;
    }

    public void setOrder_pay_id(String order_pay_id)
    {
        this.order_pay_id = order_pay_id;
    }

    public void setOrder_state(String order_state)
    {
        this.order_state = order_state;
    }

    public void setOrder_type(String order_type)
    {
        this.order_type = order_type;
    }

    public void setPay_state(String pay_state)
    {
        this.pay_state = pay_state;
    }

    /**
     * The stored text is dateFormat's result, so whatever dateFormat does with null or empty input
     * decides what getPay_time later returns.
     */
    public void setPay_time(String date)
    {
        this.pay_time = new DateUtil().dateFormat(date);
    }

    public void setPay_type(String pay_type)
    {
        this.pay_type = pay_type;
    }

    public void setPay_type_name(String pay_type_name)
    {
        this.pay_type_name = pay_type_name;
    }

    public void setService_state(String service_state)
    {
        this.service_state = service_state;
    }

    /**
     * total_money is stored as passed and is never recomputed from order_money, trans_money,
     * coupon_money or the other amounts.
     */
    public void setTotal_money(String total_money)
    {
        this.total_money = total_money;
    }

    public void setTotal_state(String total_state)
    {
        this.total_state = total_state;
    }

    public void setTrans_money(String trans_money)
    {
        this.trans_money = trans_money;
    }

    public void setUse_coupon(String use_coupon)
    {
        this.use_coupon = use_coupon;
    }

    public void setUse_integral(String use_integral)
    {
        this.use_integral = use_integral;
    }

    public void setUser_id(String user_id)
    {
        this.user_id = user_id;
    }

    public void setVip_no(String vip_no)
    {
        this.vip_no = vip_no;
    }

    public void setWait_comment_count(String wait_comment_count)
    {
        this.wait_comment_count = wait_comment_count;
    }

    public void setWait_confirm_count(String wait_confirm_count)
    {
        this.wait_confirm_count = wait_confirm_count;
    }

    public void setWait_pay_count(String wait_pay_count)
    {
        this.wait_pay_count = wait_pay_count;
    }

    /**
     * Like the other counters, wait_send_count takes any string, null included, without checking
     * that it is a number.
     */
    public void setWait_send_count(String wait_send_count)
    {
        this.wait_send_count = wait_send_count;
    }
}
