/*
 * Describes one medication plan for a family member as a request: product, dose amount and unit,
 * interval, start date, mode, SMS flag and a list of dose times. Most scalars have defaults
 * (dose_num and dose_interval 1, sms_notice and dose_mode 0, text fields empty), while
 * dose_remind_id and family_id start null.
 */
package norvidor.protocal.user.request.entity;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.RequestEntity;

/**
 * 编辑用药计划
 */
public class JbuOpDoseRemindEntity extends RequestEntity {

	/**
	 * 用药计划ID
	 */
	public String dose_remind_id;
	/**
	 * 家成员user_id
	 */
	public String family_id;
	/**
	 * 产品名称
	 */
	public String product_name = "";
	/**
	 * 图片URL
	 */
	public String img_src = "";

	/**
	 * 服用剂量
	 */
	public int dose_num = 1;
	/**
	 * 单位名称
	 */
	public String unit_name = "";
	/**
	 * 服用间隔时长
	 */
	public int dose_interval = 1;

	/**
	 * 说明
	 */
	public String dose_remark = "";
	/**
	 * 是否短信提醒
	 */
	public int sms_notice = 0;

	/**
	 * 用药时间
	 */
	public List<String> dose_time = new ArrayList<String>();
	/**
	 * 开始时间
	 */
	public String start_date = "";

	/**
	 * 用药模式
	 */
	public int dose_mode = 0;

	/**
	 * dose_interval is a primitive int starting at 1; nothing here checks its range, so zero or
	 * negative values are stored as given.
	 */
	public int getDose_interval() {
		return dose_interval;
	}

	public int getDose_mode() {
		return dose_mode;
	}

	/**
	 * dose_num also starts at 1 and is never null because it is a primitive int.
	 */
	public int getDose_num() {
		return dose_num;
	}

	public String getDose_remark() {
		return dose_remark;
	}

	/**
	 * Returns null until assigned, since dose_remind_id has no initializer.
	 */
	public String getDose_remind_id() {
		return dose_remind_id;
	}

	/**
	 * 用药时间
	 */
	public List<String> getDose_time() {
		// Returns the live list rather than a copy, so adding times through it changes this
		// request directly.
		return dose_time;
	}

	/**
	 * family_id has no default, so this returns null until setFamily_id runs.
	 */
	public String getFamily_id() {
		return family_id;
	}

	/**
	 * 图片URL
	 */
	public String getImg_src() {
		return img_src;
	}

	public String getProduct_name() {
		return product_name;
	}

	/**
	 * 是否短信提醒
	 */
	public int getSms_notice() {
		return sms_notice;
	}

	/**
	 * 开始时间
	 */
	public String getStart_date() {
		return start_date;
	}

	/**
	 * 单位名称
	 */
	public String getUnit_name() {
		return unit_name;
	}

	@Override
	public void makeTest() {
		

	}

	public void setDose_interval(int dose_interval) {
		this.dose_interval = dose_interval;
	}

	/**
	 * 用药模式
	 */
	public void setDose_mode(int dose_mode) {
		this.dose_mode = dose_mode;
	}

	public void setDose_num(int dose_num) {
		this.dose_num = dose_num;
	}

	/**
	 * 说明
	 */
	public void setDose_remark(String dose_remark) {
		this.dose_remark = dose_remark;
	}

	public void setDose_remind_id(String dose_remind_id) {
		this.dose_remind_id = dose_remind_id;
	}

	/**
	 * 用药时间
	 */
	public void setDose_time(List<String> dose_time) {
		// Stores the caller's list reference as is; passing null replaces the default empty list,
		// after which getDose_time returns null.
		this.dose_time = dose_time;
	}

	public void setFamily_id(String family_id) {
		this.family_id = family_id;
	}

	/**
	 * 图片URL
	 */
	public void setImg_src(String img_src) {
		this.img_src = img_src;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	/**
	 * 是否短信提醒
	 */
	public void setSms_notice(int sms_notice) {
		// Takes a plain int, so any value is stored; the default stays 0 if this is never called.
		this.sms_notice = sms_notice;
	}

	/**
	 * 开始时间
	 */
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}

}
