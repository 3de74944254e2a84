/*
 * Mutable request entity holding a card number, phone, two pairs of password fields, email, cvv2,
 * identity dates and holder name, an image list, a storage prefix and bucket, a verify code, a pin
 * and a registration form. Every getter returns its field as stored and every setter overwrites it
 * with no checks, so the object is filled piece by piece by whoever builds the request.
 */
package norvidor.protocal.ecard.request.entity;

import entity.RegForm;

import java.util.List;

import norvidor.protocal.base.RequestEntity;

import model.ImgUrl;

public class EbActiveCardEntity extends RequestEntity{
	private String mc_no;
	private String mobile_no;
	private String new_pass_word;
	private String old_pass_word;
	private String email;
	private String cvv2;
	private String identity_start_date;
	private String identity_end_date;
	/**
	 * A primitive int, so an entity that never had setActive_flag called carries 0, not an empty
	 * value.
	 */
	private int active_flag;//激活标志
	private String new_pw;  //新密码
	private String old_pw;  //旧密码
	private String identity_name;//证件持有人
	/**
	 * Null until set; setImg_list stores the caller's list itself, so later changes to that list
	 * show up here.
	 */
	private List<ImgUrl> img_list;  //图片集合
	private String qiniuPrefix;
	private String bucket;
	private String verify_code;//验证码
	private String pin;
	/**
	 * Held by reference like img_list; edits to the RegForm after setReg_form are visible through
	 * this entity.
	 */
	private RegForm reg_form;
	private String relationshipImg;//关系证明图片, comma-joined
	
	
	/**
	 * Getters hand back the stored value directly; String and object fields are null until their
	 * setters run.
	 */
	public int getActive_flag() {
		return active_flag;
	}
	public String getBucket() {
		return bucket;
	}
	public String getCvv2() {
		return cvv2;
	}
	public String getEmail() {
		return email;
	}
	public String getIdentity_end_date() {
		return identity_end_date;
	}
	public String getIdentity_name() {
		return identity_name;
	}

	public String getIdentity_start_date() {
		return identity_start_date;
	}
	public List<ImgUrl> getImg_list() {
		return img_list;
	}
	public String getMc_no() {
		return mc_no;
	}
	public String getMobile_no() {
		return mobile_no;
	}
	public String getNew_pass_word() {
		return new_pass_word;
	}
	public String getNew_pw() {
		return new_pw;
	}
	public String getOld_pass_word() {
		return old_pass_word;
	}
	public String getOld_pw() {
		return old_pw;
	}
	public String getPin() {
		return pin;
	}
	public String getQiniuPrefix() {
		return qiniuPrefix;
	}
	public RegForm getReg_form() {
		return reg_form;
	}
	public String getVerify_code() {
		return verify_code;
	}
	/**
	 * Setters overwrite without validation and accept null, so the last value written is the one
	 * held.
	 */
	public void setActive_flag(int active_flag) {
		this.active_flag = active_flag;
	}
	public void setBucket(String bucket) {
		this.bucket = bucket;
	}
	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setIdentity_end_date(String identity_end_date) {
		this.identity_end_date = identity_end_date;
	}
	public void setIdentity_name(String identity_name) {
		this.identity_name = identity_name;
	}
	public void setIdentity_start_date(String identity_start_date) {
		this.identity_start_date = identity_start_date;
	}
	public void setImg_list(List<ImgUrl> img_list) {
		this.img_list = img_list;
	}
	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}
	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}
	public void setNew_pass_word(String new_pass_word) {
		this.new_pass_word = new_pass_word;
	}
	public void setNew_pw(String new_pw) {
		this.new_pw = new_pw;
	}
	public void setOld_pass_word(String old_pass_word) {
		this.old_pass_word = old_pass_word;
	}
	public void setOld_pw(String old_pw) {
		this.old_pw = old_pw;
	}
	public void setPin(String pin) {
		this.pin = pin;
	}
	/**
	 * qiniuPrefix and bucket are set independently; nothing here checks that both are present
	 * together.
	 */
	public void setQiniuPrefix(String qiniuPrefix) {
		this.qiniuPrefix = qiniuPrefix;
	}
	public void setReg_form(RegForm reg_form) {
		this.reg_form = reg_form;
	}
	public void setRelationshipImg(String relationshipImg) {
		this.relationshipImg = relationshipImg;
	}
	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
}
