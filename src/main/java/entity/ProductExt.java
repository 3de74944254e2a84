/*
 * Holds a second, narrower product record: medicine-style descriptive text plus a few price, stock
 * and promotion values, all as strings with getter/setter pairs. The only setter that changes its
 * input is setImg_src, which stores the result of Img.addDomain. Every other value, promotion
 * dates included, is stored exactly as given.
 */
package entity;

import define.img.Img;

/**
 * There is no constructor and no link to Product, so every field starts as null and any value
 * shared with Product must be copied across by the caller.
 */
public class ProductExt {
	private String adaptation_disease;
	private String attentive_matter;
	private String component;
	private String dosage_form;
	private String img_src;
	private String manu_facturer;
	private String mobile_price;
	private String mutual_effect;
	private String pharmacological_action;
	private String product_license;
	private String product_name;
	private String product_spec;
	private String product_taboo;
	private String product_usage;
	/**
	 * Kept as raw text: unlike Product's setters for the same names, these do not go through
	 * DateUtil.dateFormat, so the two classes can hold the same date in different forms.
	 */
	private String promotion_bdate;
	private String promotion_edate;
	private String promotion_price;
	private String sale_price;
	private String stock_num;
	private String store_method;
	private String untoward_effect;
	private String validity_period;

	public String getAdaptation_disease() {
		return adaptation_disease;
	}

	public String getAttentive_matter() {
		return attentive_matter;
	}

	public String getComponent() {
		return component;
	}

	public String getDosage_form() {
		return dosage_form;
	}

	public String getImg_src() {
		return img_src;
	}

	public String getManu_facturer() {
		return manu_facturer;
	}

	public String getMobile_price() {
		return mobile_price;
	}

	public String getMutual_effect() {
		return mutual_effect;
	}

	public String getPharmacological_action() {
		return pharmacological_action;
	}

	public String getProduct_license() {
		return product_license;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getProduct_spec() {
		return product_spec;
	}

	public String getProduct_taboo() {
		return product_taboo;
	}

	public String getProduct_usage() {
		return product_usage;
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

	public String getSale_price() {
		return sale_price;
	}

	public String getStock_num() {
		return stock_num;
	}

	public String getStore_method() {
		return store_method;
	}

	public String getUntoward_effect() {
		return untoward_effect;
	}

	public String getValidity_period() {
		return validity_period;
	}

	public void setAdaptation_disease(String adaptation_disease) {
		this.adaptation_disease = adaptation_disease;
	}

	public void setAttentive_matter(String attentive_matter) {
		this.attentive_matter = attentive_matter;
	}

	public void setComponent(String component) {
		this.component = component;
	}

	public void setDosage_form(String dosage_form) {
		this.dosage_form = dosage_form;
	}

	/**
	 * Stores the result of Img.addDomain for the given path, matching Product.setImg_src, so
	 * getImg_src does not return the caller's original string.
	 */
	public void setImg_src(String img_src) {
		this.img_src = Img.addDomain(img_src);
	}

	public void setManu_facturer(String manu_facturer) {
		this.manu_facturer = manu_facturer;
	}

	public void setMobile_price(String mobile_price) {
		this.mobile_price = mobile_price;
	}

	public void setMutual_effect(String mutual_effect) {
		this.mutual_effect = mutual_effect;
	}

	public void setPharmacological_action(String pharmacological_action) {
		this.pharmacological_action = pharmacological_action;
	}

	public void setProduct_license(String product_license) {
		this.product_license = product_license;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setProduct_spec(String product_spec) {
		this.product_spec = product_spec;
	}

	public void setProduct_taboo(String product_taboo) {
		this.product_taboo = product_taboo;
	}

	public void setProduct_usage(String product_usage) {
		this.product_usage = product_usage;
	}

	/**
	 * Stored verbatim, with no date formatting.
	 */
	public void setPromotion_bdate(String promotion_bdate) {
		this.promotion_bdate = promotion_bdate;
	}

	public void setPromotion_edate(String promotion_edate) {
		this.promotion_edate = promotion_edate;
	}

	public void setPromotion_price(String promotion_price) {
		this.promotion_price = promotion_price;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setStock_num(String stock_num) {
		this.stock_num = stock_num;
	}

	public void setStore_method(String store_method) {
		this.store_method = store_method;
	}

	public void setUntoward_effect(String untoward_effect) {
		this.untoward_effect = untoward_effect;
	}

	/**
	 * Validity period is free text; no date or number check is done.
	 */
	public void setValidity_period(String validity_period) {
		this.validity_period = validity_period;
	}
}
