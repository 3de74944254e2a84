/*
 * Holds one Serializable record with product, price, store, description and timestamp fields.
 * Every public field also has a getter and setter, so code may read or write either way and both
 * reach the same value. The store fields are private and reachable only through their accessors.
 */
package norvidor.protocal.foreground.request;

import java.io.Serializable;
import java.util.Date;

public class Knowledge implements Serializable {

	/**
	 * This is Integer rather than int, so product_id is null until set, and unboxing it then
	 * throws NullPointerException.
	 */
	public Integer product_id;
	public String mobile_price; 
	/**
	 * isFavorite is a primitive int, so it defaults to 0 and can never be null, unlike the boxed
	 * totalSaleCount.
	 */
	public int	isFavorite;
	public Integer totalSaleCount ;
	public int getIsFavorite() {
		return isFavorite;
	}
	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}
	public Integer getTotalSaleCount() {
		return totalSaleCount;
	}
	public void setTotalSaleCount(Integer totalSaleCount) {
		this.totalSaleCount = totalSaleCount;
	}
	public String getMobile_price() {
		return mobile_price;
	}
	public String getPromotion_price() {
		return promotion_price;
	}
	public void setMobile_price(String mobile_price) {
		this.mobile_price = mobile_price;
	}
	public void setPromotion_price(String promotion_price) {
		this.promotion_price = promotion_price;
	}

	/**
	 * These store fields are private, so code outside the class can reach them only through the
	 * accessors below.
	 */
	private String store_id;
	private String store_name;
	private String store_icon;
	private String store_cover;
	private String store_url;
	
	
	public String getStore_id() {
		return store_id;
	}
	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}
	public String getStore_name() {
		return store_name;
	}
	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	public String getStore_icon() {
		return store_icon;
	}
	public void setStore_icon(String store_icon) {
		this.store_icon = store_icon;
	}
	public String getStore_cover() {
		return store_cover;
	}
	public void setStore_cover(String store_cover) {
		this.store_cover = store_cover;
	}
	public String getStore_url() {
		return store_url;
	}
	public void setStore_url(String store_url) {
		this.store_url = store_url;
	}

	public Integer getProduct_id() {
		return product_id;
	}
	public void setProduct_id(Integer product_id) {
		this.product_id = product_id;
	}
	
	public String getImg_src() {
		return img_src;
	}
	public String getIntro() {
		return intro;
	}
	public String getName() {
		return name;
	}
	
	public Integer getType() {
		return type;
	}
	public void setImg_src(String img_src) {
		this.img_src = img_src;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public void setType(Integer type) {
		this.type = type;
	}

	public String img_src;
	public String intro;
	public String name;
	public Integer type;
	public String sub_id;
	public String getSub_id() {
		return sub_id;
	}
	public void setSub_id(String sub_id) {
		this.sub_id = sub_id;
	}

	
	/**
	 * Returns the stored Date reference itself, so changing the returned Date also changes this
	 * record.
	 */
	public Date getPosttime() {
		return posttime;
	}
	public void setPosttime(Date posttime) {
		this.posttime = posttime;
	}

	
	
	   public Date posttime;
	   public String promotion_price;
	
	
}
