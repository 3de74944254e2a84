/*
 * Holds one product record as plain string properties, filled through setters and read back
 * through getters. Most setters store their argument unchanged, but three groups change it on the
 * way in: eleven time-related setters store the result of DateUtil.dateFormat, three image-path
 * setters store the result of Img.addDomain, and setProduct_detail rewrites one fixed URL prefix
 * inside the detail text. Because the change happens when a value is set, getters hand back the
 * converted value and the raw input is not kept anywhere. Apart from those calls, no value is
 * parsed, range-checked or compared with another, so prices, counts and flags stay as whatever
 * text the caller gave.
 */
package entity;

import define.date.DateUtil;
import define.img.Img;

/**
 * There is no explicit constructor, so every field starts as null and a getter returns null until
 * its setter has run. Setters do not depend on one another and can be called in any order, each
 * touching only its own field.
 */
public class Product {
	/**
	 * Every property is a String, including counts, prices, rates and yes/no flags, so callers
	 * that need numbers or booleans must parse the text themselves and handle empty or non-numeric
	 * values.
	 */
	private String add_date;
	private String allow_belvodor;
	private String ass_item_id;
	private String ass_main_id;
	private String authorization_src;
	private String bad_count;
	private String brand_id;
	private String check_state;
	private String check_time;
	private String check_user_id;
	private String click_count;
	private String collection_id;
	private String comment_count;
	private String common_name;
	private String corr_product_code;
	private String corr_product_name;
	private String delivery_intro;
	private String down_time;
	private String fare_temp_id;
	private String fare_temp_name;
	private String first_up_time;
	private String free_fare_etime;
	private String free_fare_stime;
	private String fulloff_desc;
	private String fulloff_id;
	private String fulloff_img_src;
	private String fulloff_name;
	private String gift_count;
	private String give_integral;
	private String good_count;
	private String hot_count;
	/**
	 * Holds the value returned by Img.addDomain for the path given to setImg_src, not the path
	 * itself.
	 */
	private String img_src;
	private String import_tax_rate;
	private String invalid_date;
	private String is_collect;
	private String is_cross_border;
	private String is_cycle;
	private String is_drug;
	private String is_free_fare;
	private String is_in_store;
	private String is_on_sale;
	private String is_promotion;
	private String is_visible;
	private String manu_facturer;
	private String market_price;
	private String max_buy_num;
	private String min_buy_num;
	private String mobile_price;
	private String modify_index_time;
	private String modify_time;
	private String month_click_count;
	private String month_sale_count;
	private String normal_count;
	/**
	 * Unlike most other time fields here, the two notice times are stored exactly as given,
	 * without going through DateUtil.dateFormat.
	 */
	private String notice_btime;
	private String notice_etime;
	private String op_flag;
	private String out_product_id;
	private String product_brand;
	private String product_code;
	/**
	 * Holds the detail text after the prefix rewrite in setProduct_detail, so the text as first
	 * supplied cannot be read back from this object.
	 */
	private String product_detail;
	private String product_func;
	private String product_id;
	private String product_join_id;
	private String product_license;
	private String product_memo;
	private String product_name;
	private String product_spec;
	private String product_type_id;
	private String product_type_name_path;
	private String product_type_path;
	private String product_weight;
	private String promotion_bdate;
	private String promotion_edate;
	private String promotion_price;
	private String promotion_type;
	private String qr_code;
	private String rule_name;
	private String sale_price;
	private String sales_promotion;
	private String search_key;
	private String seo_key;
	private String seo_text;
	private String seo_title;
	private String service_intro;
	private String shop_addr;
	private String shop_id;
	private String shop_name;
	private String shop_notice;
	private String shop_type;
	private String sku_count;
	private String sort_no;
	private String stock_num;
	private String support_express;
	private String total_sale_count;
	private String type_name;
	private String up_time;
	private String virtual_stock_num;
	private String week_sale_count;

	/**
	 * Takes the detail text, usually markup with embedded links, and stores a copy in which one
	 * fixed URL prefix is swapped for another. The argument must not be null, because replace is
	 * called on it directly and a null receiver throws NullPointerException before anything is
	 * stored. Text that does not contain the first prefix is stored unchanged.
	 */
	public void setProduct_detail(String product_detail) {
		// String.replace matches the literal text, not a pattern, and replaces every occurrence.
		// Example: detail text containing two image tags that both start with the first prefix
		// comes out with both tags pointing at the second prefix, while the path after the prefix
		// stays as it was.
		this.product_detail = product_detail.replace(
				"http://downloads.example/store/website",
				"http://images.example/store/website");
	}

	/**
	 * Each getter returns the field as stored. For the date, image and detail fields that is the
	 * converted value produced by the matching setter, not the caller's original input.
	 */
	public String getAdd_date() {
		return add_date;
	}

	public String getAllow_belvodor() {
		return allow_belvodor;
	}

	public String getAss_item_id() {
		return ass_item_id;
	}

	public String getAss_main_id() {
		return ass_main_id;
	}

	public String getAuthorization_src() {
		return authorization_src;
	}

	public String getBad_count() {
		return bad_count;
	}

	public String getBrand_id() {
		return brand_id;
	}

	public String getCheck_state() {
		return check_state;
	}

	public String getCheck_time() {
		return check_time;
	}

	public String getCheck_user_id() {
		return check_user_id;
	}

	public String getClick_count() {
		return click_count;
	}

	public String getCollection_id() {
		return collection_id;
	}

	public String getComment_count() {
		return comment_count;
	}

	public String getCommon_name() {
		return common_name;
	}

	public String getCorr_product_code() {
		return corr_product_code;
	}

	public String getCorr_product_name() {
		return corr_product_name;
	}

	public String getDelivery_intro() {
		return delivery_intro;
	}

	public String getDown_time() {
		return down_time;
	}

	public String getFare_temp_id() {
		return fare_temp_id;
	}

	public String getFare_temp_name() {
		return fare_temp_name;
	}

	public String getFirst_up_time() {
		return first_up_time;
	}

	public String getFree_fare_etime() {
		return free_fare_etime;
	}

	public String getFree_fare_stime() {
		return free_fare_stime;
	}

	public String getFulloff_desc() {
		return fulloff_desc;
	}

	public String getFulloff_id() {
		return fulloff_id;
	}

	public String getFulloff_img_src() {
		return fulloff_img_src;
	}

	public String getFulloff_name() {
		return fulloff_name;
	}

	public String getGift_count() {
		return gift_count;
	}

	public String getGive_integral() {
		return give_integral;
	}

	public String getGood_count() {
		return good_count;
	}

	public String getHot_count() {
		return hot_count;
	}

	public String getImg_src() {
		return img_src;
	}

	public String getImport_tax_rate() {
		return import_tax_rate;
	}

	public String getInvalid_date() {
		return invalid_date;
	}

	public String getIs_collect() {
		return is_collect;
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

	public String getIs_in_store() {
		return is_in_store;
	}

	public String getIs_on_sale() {
		return is_on_sale;
	}

	public String getIs_promotion() {
		return is_promotion;
	}

	public String getIs_visible() {
		return is_visible;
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

	public String getModify_index_time() {
		return modify_index_time;
	}

	public String getModify_time() {
		return modify_time;
	}

	public String getMonth_click_count() {
		return month_click_count;
	}

	public String getMonth_sale_count() {
		return month_sale_count;
	}

	public String getNormal_count() {
		return normal_count;
	}

	public String getNotice_btime() {
		return notice_btime;
	}

	public String getNotice_etime() {
		return notice_etime;
	}

	public String getOp_flag() {
		return op_flag;
	}

	public String getOut_product_id() {
		return out_product_id;
	}

	public String getProduct_brand() {
		return product_brand;
	}

	public String getProduct_code() {
		return product_code;
	}

	/**
	 * Returns the rewritten text held since the last setProduct_detail call, or null if that
	 * setter has never run.
	 */
	public String getProduct_detail() {
		return product_detail;
	}

	public String getProduct_func() {
		return product_func;
	}

	public String getProduct_id() {
		return product_id;
	}

	public String getProduct_join_id() {
		return product_join_id;
	}

	public String getProduct_license() {
		return product_license;
	}

	public String getProduct_memo() {
		return product_memo;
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

	public String getProduct_type_name_path() {
		return product_type_name_path;
	}

	public String getProduct_type_path() {
		return product_type_path;
	}

	public String getProduct_weight() {
		return product_weight;
	}

	public String getPromotion_bdate() {
		return promotion_bdate;
	}

	public String getPromotion_edate() {
		return promotion_edate;
	}

	public String getPromotion_price() {
		return promotion_price;
	}

	public String getPromotion_type() {
		return promotion_type;
	}

	public String getQr_code() {
		return qr_code;
	}

	public String getRule_name() {
		return rule_name;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getSales_promotion() {
		return sales_promotion;
	}

	public String getSearch_key() {
		return search_key;
	}

	public String getSeo_key() {
		return seo_key;
	}

	public String getSeo_text() {
		return seo_text;
	}

	public String getSeo_title() {
		return seo_title;
	}

	public String getService_intro() {
		return service_intro;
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

	public String getShop_notice() {
		return shop_notice;
	}

	public String getShop_type() {
		return shop_type;
	}

	public String getSku_count() {
		return sku_count;
	}

	public String getSort_no() {
		return sort_no;
	}

	public String getStock_num() {
		return stock_num;
	}

	public String getSupport_express() {
		return support_express;
	}

	public String getTotal_sale_count() {
		return total_sale_count;
	}

	public String getType_name() {
		return type_name;
	}

	public String getUp_time() {
		return up_time;
	}

	public String getVirtual_stock_num() {
		return virtual_stock_num;
	}

	public String getWeek_sale_count() {
		return week_sale_count;
	}

	/**
	 * Setters without a conversion call store the reference they are given, so an empty string, a
	 * null or a malformed value is kept as is.
	 */
	public void setAdd_date(String add_date) {
		this.add_date = add_date;
	}

	public void setAllow_belvodor(String allow_belvodor) {
		this.allow_belvodor = allow_belvodor;
	}

	public void setAss_item_id(String ass_item_id) {
		this.ass_item_id = ass_item_id;
	}

	public void setAss_main_id(String ass_main_id) {
		this.ass_main_id = ass_main_id;
	}

	/**
	 * Stores the result of Img.addDomain for the given path rather than the path itself;
	 * setFulloff_img_src and setImg_src follow the same rule.
	 */
	public void setAuthorization_src(String authorization_src) {
		this.authorization_src = Img.addDomain(authorization_src);
	}

	public void setBad_count(String bad_count) {
		this.bad_count = bad_count;
	}

	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}

	public void setCheck_state(String check_state) {
		this.check_state = check_state;
	}

	/**
	 * Builds a new DateUtil on each call and stores what its dateFormat method returns, so
	 * getCheck_time yields the formatted form. The other ten date setters in this class repeat the
	 * same two steps for their own fields.
	 */
	public void setCheck_time(String check_time) {
		// The formatter lives only in a local variable, so Product keeps no formatter state
		// between calls.
		DateUtil dateUtil = new DateUtil();
		this.check_time = dateUtil.dateFormat(check_time);
	}

	public void setCheck_user_id(String check_user_id) {
		this.check_user_id = check_user_id;
	}

	public void setClick_count(String click_count) {
		this.click_count = click_count;
	}

	public void setCollection_id(String collection_id) {
		this.collection_id = collection_id;
	}

	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}

	public void setCommon_name(String common_name) {
		this.common_name = common_name;
	}

	public void setCorr_product_code(String corr_product_code) {
		this.corr_product_code = corr_product_code;
	}

	public void setCorr_product_name(String corr_product_name) {
		this.corr_product_name = corr_product_name;
	}

	public void setDelivery_intro(String delivery_intro) {
		this.delivery_intro = delivery_intro;
	}

	/**
	 * Stored through DateUtil.dateFormat, like check_time.
	 */
	public void setDown_time(String down_time) {
		DateUtil dateUtil = new DateUtil();
		this.down_time = dateUtil.dateFormat(down_time);
	}

	public void setFare_temp_id(String fare_temp_id) {
		this.fare_temp_id = fare_temp_id;
	}

	public void setFare_temp_name(String fare_temp_name) {
		this.fare_temp_name = fare_temp_name;
	}

	/**
	 * Stored through DateUtil.dateFormat, so getFirst_up_time returns the formatted text.
	 */
	public void setFirst_up_time(String first_up_time) {
		DateUtil dateUtil = new DateUtil();
		this.first_up_time = dateUtil.dateFormat(first_up_time);
	}

	/**
	 * The end of the free-fare window goes through DateUtil.dateFormat. It is not compared with
	 * the start set by setFree_fare_stime, so the two may be given in either order.
	 */
	public void setFree_fare_etime(String free_fare_etime) {
		DateUtil dateUtil = new DateUtil();
		this.free_fare_etime = dateUtil.dateFormat(free_fare_etime);
	}

	/**
	 * Start of the free-fare window, formatted through DateUtil.dateFormat when it is set.
	 */
	public void setFree_fare_stime(String free_fare_stime) {
		DateUtil dateUtil = new DateUtil();
		this.free_fare_stime = dateUtil.dateFormat(free_fare_stime);
	}

	public void setFulloff_desc(String fulloff_desc) {
		this.fulloff_desc = fulloff_desc;
	}

	public void setFulloff_id(String fulloff_id) {
		this.fulloff_id = fulloff_id;
	}

	/**
	 * Stores the result of Img.addDomain for the given path.
	 */
	public void setFulloff_img_src(String fulloff_img_src) {
		this.fulloff_img_src = Img.addDomain(fulloff_img_src);
	}

	public void setFulloff_name(String fulloff_name) {
		this.fulloff_name = fulloff_name;
	}

	public void setGift_count(String gift_count) {
		this.gift_count = gift_count;
	}

	public void setGive_integral(String give_integral) {
		this.give_integral = give_integral;
	}

	public void setGood_count(String good_count) {
		this.good_count = good_count;
	}

	public void setHot_count(String hot_count) {
		this.hot_count = hot_count;
	}

	/**
	 * Stores the result of Img.addDomain, so getImg_src returns that processed path.
	 */
	public void setImg_src(String img_src) {
		this.img_src = Img.addDomain(img_src);
	}

	public void setImport_tax_rate(String import_tax_rate) {
		this.import_tax_rate = import_tax_rate;
	}

	/**
	 * Formatted through DateUtil.dateFormat when it is set.
	 */
	public void setInvalid_date(String invalid_date) {
		DateUtil dateUtil = new DateUtil();
		this.invalid_date = dateUtil.dateFormat(invalid_date);
	}

	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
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

	public void setIs_in_store(String is_in_store) {
		this.is_in_store = is_in_store;
	}

	public void setIs_on_sale(String is_on_sale) {
		this.is_on_sale = is_on_sale;
	}

	public void setIs_promotion(String is_promotion) {
		this.is_promotion = is_promotion;
	}

	public void setIs_visible(String is_visible) {
		this.is_visible = is_visible;
	}

	public void setManu_facturer(String manu_facturer) {
		this.manu_facturer = manu_facturer;
	}

	/**
	 * Prices are kept as text with no numeric or sign check, so market_price, sale_price,
	 * mobile_price and promotion_price are not compared with one another here.
	 */
	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	/**
	 * The maximum is not checked against the value from setMin_buy_num, so a maximum smaller than
	 * the minimum is stored without complaint.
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

	/**
	 * Formatted through DateUtil.dateFormat when it is set.
	 */
	public void setModify_index_time(String modify_index_time) {
		DateUtil dateUtil = new DateUtil();
		this.modify_index_time = dateUtil.dateFormat(modify_index_time);
	}

	/**
	 * Formatted through DateUtil.dateFormat when it is set.
	 */
	public void setModify_time(String modify_time) {
		DateUtil dateUtil = new DateUtil();
		this.modify_time = dateUtil.dateFormat(modify_time);
	}

	public void setMonth_click_count(String month_click_count) {
		this.month_click_count = month_click_count;
	}

	public void setMonth_sale_count(String month_sale_count) {
		this.month_sale_count = month_sale_count;
	}

	public void setNormal_count(String normal_count) {
		this.normal_count = normal_count;
	}

	/**
	 * Stored verbatim, with no DateUtil call, unlike check_time and the other formatted times.
	 */
	public void setNotice_btime(String notice_btime) {
		this.notice_btime = notice_btime;
	}

	/**
	 * Stored verbatim; it is not compared with notice_btime.
	 */
	public void setNotice_etime(String notice_etime) {
		this.notice_etime = notice_etime;
	}

	public void setOp_flag(String op_flag) {
		this.op_flag = op_flag;
	}

	public void setOut_product_id(String out_product_id) {
		this.out_product_id = out_product_id;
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

	public void setProduct_join_id(String product_join_id) {
		this.product_join_id = product_join_id;
	}

	public void setProduct_license(String product_license) {
		this.product_license = product_license;
	}

	public void setProduct_memo(String product_memo) {
		this.product_memo = product_memo;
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

	public void setProduct_type_name_path(String product_type_name_path) {
		this.product_type_name_path = product_type_name_path;
	}

	public void setProduct_type_path(String product_type_path) {
		this.product_type_path = product_type_path;
	}

	public void setProduct_weight(String product_weight) {
		this.product_weight = product_weight;
	}

	/**
	 * Formatted through DateUtil.dateFormat when it is set.
	 */
	public void setPromotion_bdate(String promotion_bdate) {
		DateUtil dateUtil = new DateUtil();
		this.promotion_bdate = dateUtil.dateFormat(promotion_bdate);
	}

	/**
	 * Formatted through DateUtil.dateFormat; it is not checked against promotion_bdate.
	 */
	public void setPromotion_edate(String promotion_edate) {
		DateUtil dateUtil = new DateUtil();
		this.promotion_edate = dateUtil.dateFormat(promotion_edate);
	}

	public void setPromotion_price(String promotion_price) {
		this.promotion_price = promotion_price;
	}

	public void setPromotion_type(String promotion_type) {
		this.promotion_type = promotion_type;
	}

	public void setQr_code(String qr_code) {
		this.qr_code = qr_code;
	}

	public void setRule_name(String rule_name) {
		this.rule_name = rule_name;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setSales_promotion(String sales_promotion) {
		this.sales_promotion = sales_promotion;
	}

	public void setSearch_key(String search_key) {
		this.search_key = search_key;
	}

	public void setSeo_key(String seo_key) {
		this.seo_key = seo_key;
	}

	public void setSeo_text(String seo_text) {
		this.seo_text = seo_text;
	}

	public void setSeo_title(String seo_title) {
		this.seo_title = seo_title;
	}

	public void setService_intro(String service_intro) {
		this.service_intro = service_intro;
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

	public void setShop_notice(String shop_notice) {
		this.shop_notice = shop_notice;
	}

	public void setShop_type(String shop_type) {
		this.shop_type = shop_type;
	}

	public void setSku_count(String sku_count) {
		this.sku_count = sku_count;
	}

	public void setSort_no(String sort_no) {
		this.sort_no = sort_no;
	}

	/**
	 * Stock is text, so a negative or empty value is kept as given.
	 */
	public void setStock_num(String stock_num) {
		this.stock_num = stock_num;
	}

	public void setSupport_express(String support_express) {
		this.support_express = support_express;
	}

	public void setTotal_sale_count(String total_sale_count) {
		this.total_sale_count = total_sale_count;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	/**
	 * Formatted through DateUtil.dateFormat when it is set.
	 */
	public void setUp_time(String up_time) {
		DateUtil dateUtil = new DateUtil();
		this.up_time = dateUtil.dateFormat(up_time);
	}

	public void setVirtual_stock_num(String virtual_stock_num) {
		this.virtual_stock_num = virtual_stock_num;
	}

	/**
	 * Stored verbatim, like the other count fields.
	 */
	public void setWeek_sale_count(String week_sale_count) {
		this.week_sale_count = week_sale_count;
	}
}
