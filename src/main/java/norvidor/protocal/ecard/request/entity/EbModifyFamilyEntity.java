/*
 * Request payload for editing a family member's details. It holds identity, demographic,
 * relationship and card fields plus two image sources. Some fields are public and some private,
 * but every field also has a getter and setter pair.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

public class EbModifyFamilyEntity extends RequestEntity {
	/**
	 * This primitive int defaults to 0 when never set, so getMemberId cannot distinguish "unset"
	 * from an id of 0.
	 */
	private int memberId;
    /**
     * This String is a separate field from the int memberId above. Setting one never updates the
     * other.
     */
    private String smemberId;
    public String	memberName ;
    public String	identityNo ;
    /**
     * The Integer fields here start as null. Unboxing getGender, getIdType or getRelationship into
     * an int before their setters run throws a NullPointerException.
     */
    public Integer	gender ;
    public String	birthday ;
    public Integer	idType ;
    public Integer	relationship ;
    public String	mcNO ;
    /**
     * The two image fields are private, unlike the public fields above. Code outside the class
     * reaches them only through getImg_src1/setImg_src1 and getImg_src2/setImg_src2.
     */
    private String	img_src1 ;
    private String	img_src2 ;
	
	public String getBirthday() {
		return birthday;
	}
	public Integer getGender() {
		return gender;
	}
	public Integer getIdType() {
		return idType;
	}
	public String getIdentityNo() {
		return identityNo;
	}
	public String getImg_src1() {
		return img_src1;
	}
	public String getImg_src2() {
		return img_src2;
	}
	public String getMcNO() {
		return mcNO;
	}
	public int getMemberId() {
		return memberId;
	}
	public String getMemberName() {
		return memberName;
	}
	public Integer getRelationship() {
		return relationship;
	}
	public String getSmemberId() {
		return smemberId;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setGender(Integer gender) {
		this.gender = gender;
	}
	public void setIdType(Integer idType) {
		this.idType = idType;
	}
	public void setIdentityNo(String identityNo) {
		this.identityNo = identityNo;
	}
	public void setImg_src1(String img_src1) {
		this.img_src1 = img_src1;
	}
	public void setImg_src2(String img_src2) {
		this.img_src2 = img_src2;
	}
	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}
	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public void setRelationship(Integer relationship) {
		this.relationship = relationship;
	}
	public void setSmemberId(String smemberId) {
		this.smemberId = smemberId;
	}

}
