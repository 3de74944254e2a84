/*
 * Carries one delivery address as a request: region ids and names, street address, recipient name,
 * phone numbers, zip code, default flag and add time. The constructor fills in starting values, so
 * most getters return something non-null before any setter runs.
 */
package norvidor.protocal.user.request.entity;

import java.util.Date;

import norvidor.protocal.base.RequestEntity;

/**
 * 增加用户收货地址
 * */
public class JbuOpReceiveAddrEntity extends RequestEntity {

	/**
	 * The constructor does not touch add_time, so it stays null until setAdd_time.
	 */
	private Date add_time;
	private Integer area_id;
	private Integer city_id;
	private String city_name;
	private Integer county_id;
	private String county_name;
	private Short is_default;
	private String mobile_no;
	private Integer province_id;
	private String province_name;
	private String receive_addr;
	/**
	 * 收货地址id
	 */
	public String receive_addr_id;
	/**
	 * 收货人姓名
	 */
	public String receive_name = "";
	/**
	 * user_tel and zip_code are private, so the setters are the only way to change their
	 * constructor values.
	 */
	private String user_tel;
	private String zip_code;

	public JbuOpReceiveAddrEntity() {
		// The area, province and city ids start at -1 rather than null, and the province and city
		// names at the empty string; getProvince_id on a new instance returns -1.
		this.area_id = -1;
		this.province_id = -1;
		this.province_name = "";
		this.city_id = -1;
		this.city_name = "";
		// County is the exception: both county_id and county_name start null, so readers of those
		// two must handle null.
		this.county_id = null;
		this.county_name = null;
		// Street address, mobile number, telephone and zip code start empty rather than null.
		this.receive_addr = "";
		this.mobile_no = "";
		this.user_tel = "";
		this.zip_code = "";
		// 0 is an int constant, which Java narrows to short and boxes to Short here.
		this.is_default = 0;
	}

	public Date getAdd_time() {
		return add_time;
	}

	public Integer getArea_id() {
		return area_id;
	}

	public Integer getCity_id() {
		return city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public Integer getCounty_id() {
		return county_id;
	}

	public String getCounty_name() {
		return county_name;
	}

	public Short getIs_default() {
		return is_default;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public Integer getProvince_id() {
		return province_id;
	}

	public String getProvince_name() {
		return province_name;
	}

	public String getReceive_addr() {
		return receive_addr;
	}

	/**
	 * receive_addr_id has no default and the constructor leaves it null, so this returns null
	 * until set.
	 */
	public String getReceive_addr_id() {
		return receive_addr_id;
	}

	/**
	 * receive_name is the only other public field; it starts as the empty string.
	 */
	public String getReceive_name() {
		return receive_name;
	}

	public String getUser_tel() {
		return user_tel;
	}

	public String getZip_code() {
		return zip_code;
	}

	@Override
	public void makeTest() {
		

	}

	public void setAdd_time(Date add_time) {
		this.add_time = add_time;
	}

	public void setArea_id(Integer area_id) {
		this.area_id = area_id;
	}

	public void setCity_id(Integer city_id) {
		this.city_id = city_id;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setCounty_id(Integer county_id) {
		this.county_id = county_id;
	}

	public void setCounty_name(String county_name) {
		this.county_name = county_name;
	}

	public void setIs_default(Short is_default) {
		// Replaces the default 0 and also accepts null.
		this.is_default = is_default;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setProvince_id(Integer province_id) {
		this.province_id = province_id;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	public void setReceive_addr(String receive_addr) {
		this.receive_addr = receive_addr;
	}

	public void setReceive_addr_id(String receive_addr_id) {
		this.receive_addr_id = receive_addr_id;
	}

	public void setReceive_name(String receive_name) {
		this.receive_name = receive_name;
	}

	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}

	public void setZip_code(String zip_code) {
		this.zip_code = zip_code;
	}

}
