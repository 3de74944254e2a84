package norvidor.protocal.user.request.entity;

import java.util.Date;

import norvidor.protocal.base.RequestEntity;

/**
 * Every field starts null and no setter validates or converts, so each getter returns exactly what
 * was last set, null included.
 */
public class JbuModifyUserEntity extends RequestEntity {
	public String real_name = null;
	public String nick_name = null;
	public String head_thumb = null;
	/**
	 * Province, city and county ids are set independently. Nothing here keeps them consistent with
	 * each other or with user_addr.
	 */
	public Integer province_id = null;
	public Integer city_id = null;
	public Integer county_id = null;
	public String user_addr = null;
	public String user_sex = null;
	/**
	 * birth_day keeps the caller's Date reference, so later changes to that Date also change this
	 * request.
	 */
	public Date birth_day = null;
	public String marital_state = null;
	public String user_sign = null;
	/**
	 * Height and weight are nullable Float values, and no range check is applied to them.
	 */
	public Float user_height = null;
	public Float user_weight = null;
	public Integer user_degree = null;
	public Integer work_property = null;

	public Date getBirth_day() {
		return birth_day;
	}

	public Integer getCity_id() {
		return city_id;
	}

	public Integer getCounty_id() {
		return county_id;
	}

	public String getHead_thumb() {
		return head_thumb;
	}

	public String getMarital_state() {
		return marital_state;
	}

	public String getNick_name() {
		return nick_name;
	}

	public Integer getProvince_id() {
		return province_id;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getUser_addr() {
		return user_addr;
	}

	public Integer getUser_degree() {
		return user_degree;
	}

	public Float getUser_height() {
		return user_height;
	}

	public String getUser_sex() {
		return user_sex;
	}

	public String getUser_sign() {
		return user_sign;
	}

	public Float getUser_weight() {
		return user_weight;
	}

	public Integer getWork_property() {
		return work_property;
	}

	@Override
	public void makeTest() {
		
		
	}

	public void setBirth_day(Date birth_day) {
		this.birth_day = birth_day;
	}

	public void setCity_id(Integer city_id) {
		this.city_id = city_id;
	}

	public void setCounty_id(Integer county_id) {
		this.county_id = county_id;
	}

	public void setHead_thumb(String head_thumb) {
		this.head_thumb = head_thumb;
	}

	public void setMarital_state(String marital_state) {
		this.marital_state = marital_state;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setProvince_id(Integer province_id) {
		this.province_id = province_id;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setUser_addr(String user_addr) {
		this.user_addr = user_addr;
	}

	public void setUser_degree(Integer user_degree) {
		this.user_degree = user_degree;
	}

	public void setUser_height(Float user_height) {
		this.user_height = user_height;
	}

	public void setUser_sex(String user_sex) {
		this.user_sex = user_sex;
	}

	public void setUser_sign(String user_sign) {
		this.user_sign = user_sign;
	}

	public void setUser_weight(Float user_weight) {
		this.user_weight = user_weight;
	}

	public void setWork_property(Integer work_property) {
		this.work_property = work_property;
	}

}
