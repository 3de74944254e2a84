/*
 * Request payload for submitting an online claim. It carries a claim id, card number, member id,
 * remark, a postal flag and a list of claim detail items.
 */
package norvidor.protocal.ecard.request.entity;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.RequestEntity;

import model.OnlineClaimDetail;

/**
 *@note	提交申请
 */
public class EbOpOnlineClaimEntity  extends RequestEntity {
	/**
	 * onlineClaimId and is_post start at -1 rather than null, so their Integer getters return -1
	 * until set.
	 */
	public Integer onlineClaimId = -1;//* 申请理赔id
	public String	mcNO ="";// 电子卡号
	/**
	 * memberId starts as null and getMemberId returns it unchanged. This differs from the
	 * additional-card payload, whose getter turns null into 0.
	 */
	public Integer memberId =null ;// 成员id
	public String	remark =null ;// 申请说明
	//* 理赔明细
	public List<OnlineClaimDetail> ocd_list = new ArrayList<OnlineClaimDetail>();
	public Integer	is_post = -1;// 是否需要邮寄，默认-1
	
	
	public Integer getIs_post() {
		return is_post;
	}
	public String getMcNO() {
		return mcNO;
	}
	public Integer getMemberId() {
		return memberId;
	}
	public List<OnlineClaimDetail> getOcd_list() {
		return ocd_list;
	}
	public Integer getOnlineClaimId() {
		return onlineClaimId;
	}
	public String getRemark() {
		return remark;
	}
	public void setIs_post(Integer is_post) {
		this.is_post = is_post;
	}
	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}
	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
	public void setOcd_list(List<OnlineClaimDetail> ocd_list) {
		this.ocd_list = ocd_list;
	}
	public void setOnlineClaimId(Integer onlineClaimId) {
		this.onlineClaimId = onlineClaimId;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * The body is empty, so calling it leaves every field as it was.
	 */
	public void makeTest() {		
		
	}
}
