/*
 * Carries the data for a photo-based claim: patient and applicant identity, policy number, invoice
 * total, photo list, image storage settings, payout bank account and the seconded-unit invoice
 * details. It extends RequestEntity and only holds state. Every method is a plain getter or setter
 * with no checks or conversion, so values stay exactly as set. Most fields are public and also
 * have accessors. invoiceType, area and the unit fields are private and reachable only through
 * their accessors, while relation_id is public with no accessors at all.
 */
package norvidor.protocal.ecard.request.entity;

import java.util.HashMap;
import java.util.List;

import norvidor.protocal.base.RequestEntity;

import model.ImgUrl;

/**
 * Public fields can be assigned directly, bypassing the setters. Both routes write the same field,
 * so either may be used.
 */
public class EbAddPhotoClaimEntity extends RequestEntity {

	public String caseId;							//自定义id
	public String cardId; 							//保单号
	public String applicantName;					//申请人姓名
	public String accidentIdentityNo;				//患者证件号码
	public String accidentName; 					//出险人
	/**
	 * Boxed Integer, so it stays null until set, unlike the int fields, which default to 0.
	 */
	public Integer accidentIdentityType;				//患者证件类型(1-身份证、2-户口簿、3-护照、5-港澳居民来往内地通行证、6-台湾同胞来往内地通行证、9 -港澳居民来往内地通行证、10-台湾居民来往内地通行证)
	/**
	 * Also a nullable Integer. This class defines no codes for it, so its values come from whoever
	 * fills the request.
	 */
	public Integer insurerRelation;					//患者与投保人关系
	public String mobileNo;							//申请人电话号码
	/**
	 * Nullable Double. The setter stores the amount unchanged, with no rounding or sign check.
	 */
	public Double declaredAmount; 					//申请发票总金额
	/**
	 * A primitive int defaults to 0, which is neither listed code. A caller must set 1 or 2
	 * explicitly.
	 */
	public int chronicDiseaseFlag; 					//是否慢性病,1：是 2：否
	public String address;	  						//申请人地址
	public String applyTime;						//申请时间
	/**
	 * setImg_list stores the caller's list reference, so later changes to that list also show up
	 * here.
	 */
	public List<ImgUrl> img_list;					//发票拍照图片信息数组
	public String qiniuPrefix;
	public String bucket;
	public int bucketType;	//1:七牛公有，2：七牛私有
	/**
	 * Private, so it can only be read and written through getInvoiceType and setInvoiceType. Left
	 * unset, it is 0, outside both listed codes.
	 */
	private int invoiceType;//1:门急诊发票，2：住院发票
	public String accountBank;
	public String accountName;
	public String accountNo;

	//for haiwai
	public String transferIDNo;
	/**
	 * Nullable Integer that pairs with transferIDNo. Both stay null unless set.
	 */
	public Integer transferIDType;

	//借调单位发票信息
	private String unitName;                 //非空     借调单位名称
	private String unitId;                   //非空     借调单位Id
	private String agentOrganizationName;    //非空     经办机构_借用单位名称
	private String agentOrganizationId;      //非空     经办机构_借用单位组织编码_导入理算系统
	private String signImageUrl;      ///非空   影像件存放路径(路径的xml)

	/**
	 * Private map held by reference. setArea keeps the caller's map and getArea returns that same
	 * instance.
	 */
	private HashMap<String,String> area;//所在地
	/**
	 * Has no getter or setter, so it is only used as a public field.
	 */
	public String relation_id;



	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

	public void setBucketType(int bucketType) {
		this.bucketType = bucketType;
	}

	public String getQiniuPrefix() {
		return qiniuPrefix;
	}

	public int getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(int invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getBucket() {
		return bucket;
	}

	public int getBucketType() {
		return bucketType;
	}

	public void setQiniuPrefix(String qiniuPrefix) {
		this.qiniuPrefix = qiniuPrefix;
	}

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getApplicantName() {
		return applicantName;
	}

	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}

	public String getAccidentIdentityNo() {
		return accidentIdentityNo;
	}

	public void setAccidentIdentityNo(String accidentIdentityNo) {
		this.accidentIdentityNo = accidentIdentityNo;
	}

	public String getAccidentName() {
		return accidentName;
	}

	public void setAccidentName(String accidentName) {
		this.accidentName = accidentName;
	}

	public Integer getAccidentIdentityType() {
		return accidentIdentityType;
	}

	public void setAccidentIdentityType(Integer accidentIdentityType) {
		this.accidentIdentityType = accidentIdentityType;
	}

	public Integer getInsurerRelation() {
		return insurerRelation;
	}

	public void setInsurerRelation(Integer insurerRelation) {
		this.insurerRelation = insurerRelation;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public Double getDeclaredAmount() {
		return declaredAmount;
	}

	public void setDeclaredAmount(Double declaredAmount) {
		this.declaredAmount = declaredAmount;
	}

	public int getChronicDiseaseFlag() {
		return chronicDiseaseFlag;
	}

	public void setChronicDiseaseFlag(int chronicDiseaseFlag) {
		this.chronicDiseaseFlag = chronicDiseaseFlag;

	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public List<ImgUrl> getImg_list() {
		return img_list;
	}

	public void setImg_list(List<ImgUrl> img_list) {
		this.img_list = img_list;
	}

	public HashMap<String, String> getArea() {
		return area;
	}

	public void setArea(HashMap<String, String> area) {
		this.area = area;
	}

	public String getAccountBank() {
		return accountBank;
	}

	public void setAccountBank(String accountBank) {
		this.accountBank = accountBank;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getTransferIDNo() {
		return transferIDNo;
	}

	public void setTransferIDNo(String transferIDNo) {
		this.transferIDNo = transferIDNo;
	}

	public Integer getTransferIDType() {
		return transferIDType;
	}

	public void setTransferIDType(Integer transferIDType) {
		this.transferIDType = transferIDType;
	}

	public String getUnitId() {
		return unitId;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getAgentOrganizationId() {
		return agentOrganizationId;
	}

	public void setAgentOrganizationId(String agentOrganizationId) {
		this.agentOrganizationId = agentOrganizationId;
	}

	public String getAgentOrganizationName() {
		return agentOrganizationName;
	}

	public void setAgentOrganizationName(String agentOrganizationName) {
		this.agentOrganizationName = agentOrganizationName;
	}

	public String getSignImageUrl() {
		return signImageUrl;
	}

	public void setSignImageUrl(String signImageUrl) {
		this.signImageUrl = signImageUrl;
	}

	
	
}
