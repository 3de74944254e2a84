/*
 * Describes one recorded fetal heart monitoring session tied to a pregnancy: the device, the
 * length, the average rate, the rate series, the user's notes, and the uploaded recording's
 * address and size. Every field is private and null until set.
 */
package norvidor.protocal.foreground.request.entity;

import java.math.BigDecimal;

import norvidor.protocal.base.RequestEntity;

// 录入胎心监护
public class JbAddMonitorRecordsEntity extends RequestEntity {

	private String monitor_dev_no ; //监护仪设备号
	/**
	 * Whole seconds, so a 20-minute session is set as 1200.
	 */
	private Integer rec_duration ; //录制时长，单位为秒
	private Integer heart_rate_avg ; //平均胎心率
	/**
	 * The rate series travels as a single string and is not parsed here, so the caller must
	 * serialize the list before setting it.
	 */
	private String heart_rate_json ; //胎心率列表
	private String feeling_log ; //感受记录
	private Integer pregnancy_id ; //关联的孕期信息主键
	private String file_url ; //录制文件地址
	/**
	 * BigDecimal keeps the size exact. Its unit is not fixed by this class.
	 */
	private BigDecimal file_size ; //文件大小
	
	public String getMonitor_dev_no() {
		return monitor_dev_no;
	}
	public void setMonitor_dev_no(String monitor_dev_no) {
		this.monitor_dev_no = monitor_dev_no;
	}
	public Integer getRec_duration() {
		return rec_duration;
	}
	public void setRec_duration(Integer rec_duration) {
		this.rec_duration = rec_duration;
	}
	public Integer getHeart_rate_avg() {
		return heart_rate_avg;
	}
	public void setHeart_rate_avg(Integer heart_rate_avg) {
		this.heart_rate_avg = heart_rate_avg;
	}
	public String getHeart_rate_json() {
		return heart_rate_json;
	}
	public void setHeart_rate_json(String heart_rate_json) {
		this.heart_rate_json = heart_rate_json;
	}
	public String getFeeling_log() {
		return feeling_log;
	}
	public void setFeeling_log(String feeling_log) {
		this.feeling_log = feeling_log;
	}
	public Integer getPregnancy_id() {
		return pregnancy_id;
	}
	public void setPregnancy_id(Integer pregnancy_id) {
		this.pregnancy_id = pregnancy_id;
	}
	public String getFile_url() {
		return file_url;
	}
	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}
	public BigDecimal getFile_size() {
		return file_size;
	}
	public void setFile_size(BigDecimal file_size) {
		this.file_size = file_size;
	}
	
}
