package norvidor.protocal.foreground.request.entity;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.RequestEntity;

import model.ImgUrl;

/**设置社区固定配送物品*/
public class JbAddRegularDeliveryEntity extends RequestEntity {

	/**亲情账户id*/
	public int family_id = -1;
	
	/**配送周期*/
	public int delivery_cycle = 1;
	
	/**周期单位，0=月，1=周，2=日，注意需要与delivery_cycle 的值关联*/
	public int cycle_unit = 1;
	
	/**配送日期*/
	public int delivery_day = 15;
	
	/**订单件数*/
	public int order_num = 1;

	/**收货地址Id*/
	public int receive_addr_id = -1;
    
	/**订单留言*/
	public String remark = null;
	
	/**物品图片列表*/
	public List<ImgUrl> album_list = new ArrayList<ImgUrl>();

	/**地区id*/
	public int area_id = -1;
	
	/**省名称*/
	public String province_name = null;
	
	/**城市名称*/
	public String city_name = null;
	
	/**区/县名称*/
	public String county_name = null;
	
	/**收货地址*/
	public String receive_addr = null;
	
	/**收货人手机号*/
	public String mobile_no = null;
	
	/**收货人姓名*/
	public String receive_name = null;

	/**收货人固话*/
	public String user_tel = null;

	/**
	 * 构造函数
	 */
	public JbAddRegularDeliveryEntity() {
		// The ids family_id, receive_addr_id and area_id start at -1 and the address strings start
		// at null; nothing here checks that they were set before sending.
		super();
	}

	/**
	 * @return the album_list
	 */
	public List<ImgUrl> getAlbum_list() {
		// Returns the live list, so items a caller adds to it become part of this entity.
		return album_list;
	}

	/**
	 * @return the area_id
	 */
	public int getArea_id() {
		return area_id;
	}

	/**
	 * @return the city_name
	 */
	public String getCity_name() {
		return city_name;
	}

	/**
	 * @return the county_name
	 */
	public String getCounty_name() {
		return county_name;
	}

	/**
	 * @return the cycle_unit
	 */
	public int getCycle_unit() {
		// cycle_unit is 0 for months, 1 for weeks and 2 for days. Change it together with
		// delivery_cycle, or the interval changes meaning.
		return cycle_unit;
	}

	/**
	 * @return the delivery_cycle
	 */
	public int getDelivery_cycle() {
		// delivery_cycle counts units of cycle_unit. The defaults 1 and 1 mean every week; 2 with
		// cycle_unit 0 means every two months.
		return delivery_cycle;
	}

	/**
	 * @return the delivery_day
	 */
	public int getDelivery_day() {
		// delivery_day defaults to 15.
		return delivery_day;
	}

	/**
	 * @return the family_id
	 */
	public int getFamily_id() {
		return family_id;
	}

	/**
	 * @return the mobile_no
	 */
	public String getMobile_no() {
		return mobile_no;
	}

	/**
	 * @return the order_num
	 */
	public int getOrder_num() {
		// order_num defaults to one item.
		return order_num;
	}

	/**
	 * @return the province_name
	 */
	public String getProvince_name() {
		return province_name;
	}

	/**
	 * @return the receive_addr
	 */
	public String getReceive_addr() {
		return receive_addr;
	}

	/**
	 * @return the receive_addr_id
	 */
	public int getReceive_addr_id() {
		return receive_addr_id;
	}

	/**
	 * @return the receive_name
	 */
	public String getReceive_name() {
		return receive_name;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @return the user_tel
	 */
	public String getUser_tel() {
		return user_tel;
	}

	public void makeTest() {
	}

	/**
	 * @param album_list the album_list to set
	 */
	public void setAlbum_list(List<ImgUrl> album_list) {
		// Stores the caller's list reference without copying it. Passing null replaces the default
		// empty list.
		this.album_list = album_list;
	}

	/**
	 * @param area_id the area_id to set
	 */
	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}

	/**
	 * @param city_name the city_name to set
	 */
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	/**
	 * @param county_name the county_name to set
	 */
	public void setCounty_name(String county_name) {
		this.county_name = county_name;
	}

	/**
	 * @param cycle_unit the cycle_unit to set
	 */
	public void setCycle_unit(int cycle_unit) {
		// Any int is accepted; only 0, 1 and 2 have a defined meaning.
		this.cycle_unit = cycle_unit;
	}

	/**
	 * @param delivery_cycle the delivery_cycle to set
	 */
	public void setDelivery_cycle(int delivery_cycle) {
		this.delivery_cycle = delivery_cycle;
	}

	/**
	 * @param delivery_day the delivery_day to set
	 */
	public void setDelivery_day(int delivery_day) {
		this.delivery_day = delivery_day;
	}

	/**
	 * @param family_id the family_id to set
	 */
	public void setFamily_id(int family_id) {
		this.family_id = family_id;
	}

	/**
	 * @param mobile_no the mobile_no to set
	 */
	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	/**
	 * @param order_num the order_num to set
	 */
	public void setOrder_num(int order_num) {
		this.order_num = order_num;
	}

	/**
	 * @param province_name the province_name to set
	 */
	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	/**
	 * @param receive_addr the receive_addr to set
	 */
	public void setReceive_addr(String receive_addr) {
		this.receive_addr = receive_addr;
	}

	/**
	 * @param receive_addr_id the receive_addr_id to set
	 */
	public void setReceive_addr_id(int receive_addr_id) {
		this.receive_addr_id = receive_addr_id;
	}

	/**
	 * @param receive_name the receive_name to set
	 */
	public void setReceive_name(String receive_name) {
		this.receive_name = receive_name;
	}

	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @param user_tel the user_tel to set
	 */
	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}
	
}
