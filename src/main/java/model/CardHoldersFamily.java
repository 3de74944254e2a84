/*
 * Holds one family member linked to a card holder as a mutable bean. Gson fills it from JSON, and
 * a multi-type list adapter renders it, taking the row layout from familyType through getItemType.
 * Getters and setters move each field in and out, and four of the setters trim their text. A few
 * helpers turn the numeric gender and id type into display text or a flag. equals and hashCode
 * both cover every field, so two instances match only when all of their values match.
 */
package model;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Implements MultiItemEntity so that a multi-type RecyclerView adapter from the
 * BaseRecyclerViewAdapterHelper library can ask each entry for its view type. Implements
 * Serializable so the bean can go through Java serialization along with the values it holds.
 */
public class CardHoldersFamily implements Serializable, MultiItemEntity {
    /**
     * Boxed, so a value missing from the JSON stays null. Code that unboxes getMemberId() or any
     * other Integer getter must check for null first, as isIdentityCard and getGenderTextByNumber
     * do.
     */
    private Integer memberId;

    /**
     * Stored apart from memberId, and nothing here keeps the two in step; equals compares each one
     * on its own.
     */
    private String smemberId;

    /**
     * Stored exactly as given, unlike mcId, whose setter trims it.
     */
    private String mcNO;

    private String mcId;
    private String memberName;

    /**
     * Shown through getGenderTextByNumber: 1 becomes "男", 2 becomes "女", and null or any other
     * number becomes an empty string.
     */
    private Integer gender;

    private Integer relationship;

    /**
     * Display text kept apart from the numeric relationship. setRelationship does not update it,
     * and nothing here derives one from the other.
     */
    private String relationShipString;
    /**
     * Only the value 1 makes isIdentityCard return true.
     */
    private Integer idType;

    private String identityNo;

    /**
     * Kept as a String, unlike the Date fields, and never parsed here.
     */
    private String startRelationTime;
    /**
     * The Date passed in is stored and later returned as the same object. Changing it from outside
     * therefore also changes this member and its hashCode; the same holds for regTime and
     * modifiedTime.
     */
    private Date birthday;

    private Integer regWays;

    private Date regTime;

    private Integer modifiedWays;

    private Date modifiedTime;

    private String memberNo;

    private Integer memberState;

    private Integer cardId;

    private Integer can_delete;

    /**
     * Held as plain text rather than a Date, so its format is whatever the caller or JSON
     * supplies.
     */
    private String hire_date;

    private String img_src1;

    private String img_src2;


    /**
     * Defaults to false and takes part in equality, so an edited copy with this flag set no longer
     * equals the unedited one.
     */
    private boolean modify; //主卡成员信息是否修改

    /**
     * Boxed and may be null, unlike newCheckState, which is a primitive with a default.
     */
    private Integer check_state; //成员审核状态
    /**
     * Primitive, so it can't be null. An instance never given a value reports -99 rather than 0,
     * and that value still enters equals and hashCode. When Gson builds an object through the
     * implicit no-argument constructor and the JSON lacks this key, the field initializer's value
     * remains.
     */
    private int newCheckState = -99;//新的审核状态
    /**
     * Starts false; it is compared in equals like every other field.
     */
    private boolean newCanModify=false;
    private String checkStateString; //成员审核状态String

    private String check_remark; //成员审核状态备注
    /**
     * Starts true, so an instance built without this key in its JSON keeps true rather than the
     * boolean default of false.
     */
    private boolean checkAddPhotoClaim=true; //是否检测 需要添加照片、证件和本人照片说明
    /**
     * Primitive int read through getIsMedicineInsurance; it is 0 until set.
     */
    private int  isMedicineInsurance ;
    private String medicineInsuranceProvince;
    @Nullable
    private String medicineInsuranceCity;
    /**
     * Kept by reference. equals compares it element by element in order through List.equals, so
     * the same images in a different order make two members unequal.
     */
    private List<String> relationImgSrcs;
    private String workingCity;
    private boolean pass;
    private String authorizationImgUrl;
    private boolean hideIdTypeAndBirday=false;
    /**
     * A separate list from relationImgSrcs, and equality checks both of them.
     */
    private List<String> familyRelationImgSrcs;
    /**
     * Public and without a setter, so callers assign it directly. getItemType returns it to the
     * multi-item adapter, and with no initializer it is 0 until assigned.
     */
    public int familyType;
    /**
     * Gson reads and writes this field under the snake_case key in the annotation instead of its
     * field name. The next three fields do the same with their own keys.
     */
    @SerializedName("mobile_no")
    private String mobileNo;
    @SerializedName("unit_name")
    private String unitName;
    @SerializedName("children_school")
    private String childrenSchool;
    @SerializedName("class_name")
    private String className;
    /**
     * The accessors are named isEbaoFamily and setEbaoFamily, but Gson works on fields, so it
     * matches JSON against this field name and not the accessor name.
     */
    private boolean isEbaoFamily;

    public boolean isHideIdTypeAndBirday() {
        return hideIdTypeAndBirday;
    }

    public void setHideIdTypeAndBirday(boolean hideIdTypeAndBirday) {
        this.hideIdTypeAndBirday = hideIdTypeAndBirday;
    }

    public String getAuthorizationImgUrl() {
        return authorizationImgUrl;
    }

    public void setAuthorizationImgUrl(String authorizationImgUrl) {
        this.authorizationImgUrl = authorizationImgUrl;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public String getWorkingCity() {
        return workingCity;
    }

    public void setWorkingCity(String workingCity) {
        this.workingCity = workingCity;
    }

    public List<String> getRelationImgSrcs() {
        return relationImgSrcs;
    }

    public void setRelationImgSrcs(List<String> relationImgSrcs) {
        this.relationImgSrcs = relationImgSrcs;
    }

    public void setMedicineInsuranceCity(String medicineInsuranceCity) {
        this.medicineInsuranceCity = medicineInsuranceCity;
    }

    public int getIsMedicineInsurance() {
        return isMedicineInsurance;
    }

    public void setIsMedicineInsurance(int isMedicineInsurance) {
        this.isMedicineInsurance = isMedicineInsurance;
    }

    public String getMedicineInsuranceProvince() {
        return medicineInsuranceProvince;
    }

    public void setMedicineInsuranceProvince(String medicineInsuranceProvince) {
        this.medicineInsuranceProvince = medicineInsuranceProvince;
    }

    public String getMedicineInsuranceCity() {
        return medicineInsuranceCity;
    }


    public boolean isCheckAddPhotoClaim() {
        return checkAddPhotoClaim;
    }


    public void setCheckAddPhotoClaim(boolean checkAddPhotoClaim) {
        this.checkAddPhotoClaim = checkAddPhotoClaim;
    }

    public Integer getMemberId() {
        return memberId;
    }


    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }


    public String getSmemberId() {
        return smemberId;
    }


    public void setSmemberId(String smemberId) {
        this.smemberId = smemberId;
    }


    public String getMcNO() {
        return mcNO;
    }


    public void setMcNO(String mcNO) {
        this.mcNO = mcNO;
    }


    public String getMcId() {
        return mcId;
    }


    public void setMcId(String mcId) {
        // Trims surrounding whitespace, so " 42 " is stored as "42", and passes null through
        // instead of throwing. setMemberName, setIdentityNo and setMemberNo do the same. The other
        // String setters store text unchanged.
        this.mcId = mcId == null ? null : mcId.trim();
    }


    public String getMemberName() {
        return memberName;
    }


    public void setMemberName(String memberName) {
        // Trimming happens only in the setter. Gson writes fields directly, so a name deserialized
        // from JSON keeps any spaces it arrived with.
        this.memberName = memberName == null ? null : memberName.trim();
    }


    public Integer getGender() {
        return gender;
    }


    /**
     * Checks for null before calling the static overload, because passing a null Integer would
     * unbox and throw. A null gender therefore yields an empty string.
     */
    public String getGenderTextByNumber() {
        if (gender != null) {
            return getGenderTextByNumber(gender);
        }
        return "";

    }


    /**
     * Inverse of the static getGenderTextByNumber: "男" gives 1, "女" gives 2, and any other text
     * gives 0, including null or a match padded with spaces. Calling equals on the literal keeps
     * null input from throwing.
     */
    public static int getGenderByText(String text) {
        if ("男".equals(text)) {
            return 1;
        } else if ("女".equals(text)) {
            return 2;
        }
        return 0;
    }

    /**
     * Numbers other than 1 and 2 map to an empty string. So 0, which getGenderByText returns for
     * unknown text, goes to "" and back to 0.
     */
    public static String getGenderTextByNumber(int gender) {
        if (gender == 1) {
            return "男";
        } else if (gender == 2) {
            return "女";
        }
        return "";
    }


    public void setGender(Integer gender) {
        this.gender = gender;
    }


    public Integer getRelationship() {
        return relationship;
    }


    public void setRelationship(Integer relationship) {
        this.relationship = relationship;
    }

    public String getRelationShipString() {
        return relationShipString;
    }

    public void setRelationShipString(String relationShipString) {
        this.relationShipString = relationShipString;
    }


    public Integer getIdType() {
        return idType;
    }

    /**
     * The null check comes first because comparing a null Integer with 1 would unbox and throw.
     * Null, and every value other than 1, give false.
     */
    public boolean isIdentityCard() {
        if (idType != null && idType == 1) {
            return true;
        }
        return false;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }


    public String getIdentityNo() {
        return identityNo;
    }


    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo == null ? null : identityNo.trim();
    }


    public Date getBirthday() {
        return birthday;
    }


    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }


    public Integer getRegWays() {
        return regWays;
    }


    public void setRegWays(Integer regWays) {
        this.regWays = regWays;
    }


    public Date getRegTime() {
        return regTime;
    }


    public void setRegTime(Date regTime) {
        this.regTime = regTime;
    }


    public Integer getModifiedWays() {
        return modifiedWays;
    }


    public void setModifiedWays(Integer modifiedWays) {
        this.modifiedWays = modifiedWays;
    }


    public Date getModifiedTime() {
        return modifiedTime;
    }


    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }


    public String getMemberNo() {
        return memberNo;
    }


    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo == null ? null : memberNo.trim();
    }


    public Integer getMemberState() {
        return memberState;
    }


    public void setMemberState(Integer memberState) {
        this.memberState = memberState;
    }


    public Integer getCardId() {
        return cardId;
    }


    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }


    public Integer getCan_delete() {
        return can_delete;
    }


    public void setCan_delete(Integer can_delete) {
        this.can_delete = can_delete;
    }


    public String getHire_date() {
        return hire_date;
    }


    public void setHire_date(String hire_date) {
        this.hire_date = hire_date;
    }


    public String getImg_src1() {
        return img_src1;
    }


    public void setImg_src1(String img_src1) {
        this.img_src1 = img_src1;
    }


    public String getImg_src2() {
        return img_src2;
    }


    public void setImg_src2(String img_src2) {
        this.img_src2 = img_src2;
    }


    public boolean isModify() {
        return modify;
    }


    public void setModify(boolean modify) {
        this.modify = modify;
    }


    public Integer getCheck_state() {
        return check_state;
    }


    public void setCheck_state(Integer check_state) {
        this.check_state = check_state;
    }

    public int getNewCheckState() {
        return newCheckState;
    }

    public void setNewCheckState(int newCheckState) {
        this.newCheckState = newCheckState;
    }

    public boolean isNewCanModify() {
        return newCanModify;
    }

    public void setNewCanModify(boolean newCanModify) {
        this.newCanModify = newCanModify;
    }

    public String getCheckStateString() {
        return checkStateString;
    }


    public void setCheckStateString(String checkStateString) {
        this.checkStateString = checkStateString;
    }


    public String getCheck_remark() {
        return check_remark;
    }


    public void setCheck_remark(String check_remark) {
        this.check_remark = check_remark;
    }

    public List<String> getFamilyRelationImgSrcs() {
        return familyRelationImgSrcs;
    }

    public void setFamilyRelationImgSrcs(List<String> familyRelationImgSrcs) {
        this.familyRelationImgSrcs = familyRelationImgSrcs;
    }

    @Override
    public int getItemType() {
        // Returns familyType unchanged, so an adapter sees 0 for any member whose type was never
        // assigned.
        return familyType;
    }

    public String getStartRelationTime() {
        return startRelationTime;
    }

    public void setStartRelationTime(String startRelationTime) {
        this.startRelationTime = startRelationTime;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getChildrenSchool() {
        return childrenSchool;
    }

    public void setChildrenSchool(String childrenSchool) {
        this.childrenSchool = childrenSchool;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isEbaoFamily() {
        return isEbaoFamily;
    }

    public void setEbaoFamily(boolean ebaoFamily) {
        isEbaoFamily = ebaoFamily;
    }

    /**
     * Compares every field: primitives with != and boxed or reference fields with a null-safe
     * equals. Two nulls count as equal, and a null never equals a set value. It uses instanceof
     * rather than a class comparison, so subclass instances pass the type check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof CardHoldersFamily)) return false;

        CardHoldersFamily that = (CardHoldersFamily) o;

        if (isModify() != that.isModify()) return false;
        if (getNewCheckState() != that.getNewCheckState()) return false;
        if (isNewCanModify() != that.isNewCanModify()) return false;
        if (isCheckAddPhotoClaim() != that.isCheckAddPhotoClaim()) return false;
        if (getIsMedicineInsurance() != that.getIsMedicineInsurance()) return false;
        if (isPass() != that.isPass()) return false;
        if (isHideIdTypeAndBirday() != that.isHideIdTypeAndBirday()) return false;
        if (getItemType() != that.getItemType()) return false;
        if (isEbaoFamily() != that.isEbaoFamily()) return false;
        // Boxed values are compared with equals, not ==, so two distinct Integer objects holding
        // 1000 still match.
        if (getMemberId() != null ? !getMemberId().equals(that.getMemberId()) : that.getMemberId() != null)
            return false;
        if (getSmemberId() != null ? !getSmemberId().equals(that.getSmemberId()) : that.getSmemberId() != null)
            return false;
        if (getMcNO() != null ? !getMcNO().equals(that.getMcNO()) : that.getMcNO() != null) return false;
        if (getMcId() != null ? !getMcId().equals(that.getMcId()) : that.getMcId() != null) return false;
        if (getMemberName() != null ? !getMemberName().equals(that.getMemberName()) : that.getMemberName() != null)
            return false;
        if (getGender() != null ? !getGender().equals(that.getGender()) : that.getGender() != null) return false;
        if (getRelationship() != null ? !getRelationship().equals(that.getRelationship()) : that.getRelationship() != null)
            return false;
        if (getRelationShipString() != null ? !getRelationShipString().equals(that.getRelationShipString()) : that.getRelationShipString() != null)
            return false;
        if (getIdType() != null ? !getIdType().equals(that.getIdType()) : that.getIdType() != null) return false;
        if (getIdentityNo() != null ? !getIdentityNo().equals(that.getIdentityNo()) : that.getIdentityNo() != null)
            return false;
        // Date.equals compares the millisecond instant, so two Date objects for the same moment
        // match.
        if (getBirthday() != null ? !getBirthday().equals(that.getBirthday()) : that.getBirthday() != null)
            return false;
        if (getRegWays() != null ? !getRegWays().equals(that.getRegWays()) : that.getRegWays() != null) return false;
        if (getRegTime() != null ? !getRegTime().equals(that.getRegTime()) : that.getRegTime() != null) return false;
        if (getModifiedWays() != null ? !getModifiedWays().equals(that.getModifiedWays()) : that.getModifiedWays() != null)
            return false;
        if (getModifiedTime() != null ? !getModifiedTime().equals(that.getModifiedTime()) : that.getModifiedTime() != null)
            return false;
        if (getMemberNo() != null ? !getMemberNo().equals(that.getMemberNo()) : that.getMemberNo() != null)
            return false;
        if (getMemberState() != null ? !getMemberState().equals(that.getMemberState()) : that.getMemberState() != null)
            return false;
        if (getCardId() != null ? !getCardId().equals(that.getCardId()) : that.getCardId() != null) return false;
        if (getCan_delete() != null ? !getCan_delete().equals(that.getCan_delete()) : that.getCan_delete() != null)
            return false;
        if (getHire_date() != null ? !getHire_date().equals(that.getHire_date()) : that.getHire_date() != null)
            return false;
        if (getImg_src1() != null ? !getImg_src1().equals(that.getImg_src1()) : that.getImg_src1() != null)
            return false;
        if (getImg_src2() != null ? !getImg_src2().equals(that.getImg_src2()) : that.getImg_src2() != null)
            return false;
        if (getCheck_state() != null ? !getCheck_state().equals(that.getCheck_state()) : that.getCheck_state() != null)
            return false;
        if (getCheckStateString() != null ? !getCheckStateString().equals(that.getCheckStateString()) : that.getCheckStateString() != null)
            return false;
        if (getCheck_remark() != null ? !getCheck_remark().equals(that.getCheck_remark()) : that.getCheck_remark() != null)
            return false;
        if (getMedicineInsuranceProvince() != null ? !getMedicineInsuranceProvince().equals(that.getMedicineInsuranceProvince()) : that.getMedicineInsuranceProvince() != null)
            return false;
        if (getMedicineInsuranceCity() != null ? !getMedicineInsuranceCity().equals(that.getMedicineInsuranceCity()) : that.getMedicineInsuranceCity() != null)
            return false;
        // List.equals needs the same size and equal elements at each index.
        if (getRelationImgSrcs() != null ? !getRelationImgSrcs().equals(that.getRelationImgSrcs()) : that.getRelationImgSrcs() != null)
            return false;
        if (getStartRelationTime() != null ? !getStartRelationTime().equals(that.getStartRelationTime()) : that.getStartRelationTime() != null)
            return false;
        if (getWorkingCity() != null ? !getWorkingCity().equals(that.getWorkingCity()) : that.getWorkingCity() != null)
            return false;
        if (getAuthorizationImgUrl() != null ? !getAuthorizationImgUrl().equals(that.getAuthorizationImgUrl()) : that.getAuthorizationImgUrl() != null)
            return false;
        if (getFamilyRelationImgSrcs() != null ? !getFamilyRelationImgSrcs().equals(that.getFamilyRelationImgSrcs()) : that.getFamilyRelationImgSrcs() != null)
            return false;
        if (getMobileNo() != null ? !getMobileNo().equals(that.getMobileNo()) : that.getMobileNo() != null)
            return false;
        if (getUnitName() != null ? !getUnitName().equals(that.getUnitName()) : that.getUnitName() != null)
            return false;
        if (getChildrenSchool() != null ? !getChildrenSchool().equals(that.getChildrenSchool()) : that.getChildrenSchool() != null)
            return false;
        // The last field's comparison is returned directly instead of going through another if.
        return getClassName() != null ? getClassName().equals(that.getClassName()) : that.getClassName() == null;
    }

    /**
     * Folds every field that equals compares into a 31-multiplier chain in a fixed order. Null
     * adds 0, and a boolean adds 1 or 0, so equal instances always hash alike. Because every field
     * feeds the hash, a setter call changes it, so an instance must not be modified while it is a
     * HashMap key or sits in a HashSet.
     */
    @Override
    public int hashCode() {
        // Starts from memberId's hash, which is 5 for Integer 5 or 0 when null. Each following
        // line multiplies by 31 and adds the next field's hash, so with smemberId null the second
        // step gives 5 * 31 + 0 = 155.
        int result = getMemberId() != null ? getMemberId().hashCode() : 0;
        result = 31 * result + (getSmemberId() != null ? getSmemberId().hashCode() : 0);
        result = 31 * result + (getMcNO() != null ? getMcNO().hashCode() : 0);
        result = 31 * result + (getMcId() != null ? getMcId().hashCode() : 0);
        result = 31 * result + (getMemberName() != null ? getMemberName().hashCode() : 0);
        result = 31 * result + (getGender() != null ? getGender().hashCode() : 0);
        result = 31 * result + (getRelationship() != null ? getRelationship().hashCode() : 0);
        result = 31 * result + (getRelationShipString() != null ? getRelationShipString().hashCode() : 0);
        result = 31 * result + (getIdType() != null ? getIdType().hashCode() : 0);
        result = 31 * result + (getIdentityNo() != null ? getIdentityNo().hashCode() : 0);
        result = 31 * result + (getBirthday() != null ? getBirthday().hashCode() : 0);
        result = 31 * result + (getRegWays() != null ? getRegWays().hashCode() : 0);
        result = 31 * result + (getRegTime() != null ? getRegTime().hashCode() : 0);
        result = 31 * result + (getModifiedWays() != null ? getModifiedWays().hashCode() : 0);
        result = 31 * result + (getModifiedTime() != null ? getModifiedTime().hashCode() : 0);
        result = 31 * result + (getMemberNo() != null ? getMemberNo().hashCode() : 0);
        result = 31 * result + (getMemberState() != null ? getMemberState().hashCode() : 0);
        result = 31 * result + (getCardId() != null ? getCardId().hashCode() : 0);
        result = 31 * result + (getCan_delete() != null ? getCan_delete().hashCode() : 0);
        result = 31 * result + (getHire_date() != null ? getHire_date().hashCode() : 0);
        result = 31 * result + (getImg_src1() != null ? getImg_src1().hashCode() : 0);
        result = 31 * result + (getImg_src2() != null ? getImg_src2().hashCode() : 0);
        result = 31 * result + (isModify() ? 1 : 0);
        result = 31 * result + (getCheck_state() != null ? getCheck_state().hashCode() : 0);
        // The primitive is added raw, so the default of -99 contributes -99 directly. Int overflow
        // from the repeated multiplications wraps around, as Java int arithmetic does.
        result = 31 * result + getNewCheckState();
        result = 31 * result + (isNewCanModify() ? 1 : 0);
        result = 31 * result + (getCheckStateString() != null ? getCheckStateString().hashCode() : 0);
        result = 31 * result + (getCheck_remark() != null ? getCheck_remark().hashCode() : 0);
        result = 31 * result + (isCheckAddPhotoClaim() ? 1 : 0);
        result = 31 * result + getIsMedicineInsurance();
        result = 31 * result + (getMedicineInsuranceProvince() != null ? getMedicineInsuranceProvince().hashCode() : 0);
        result = 31 * result + (getMedicineInsuranceCity() != null ? getMedicineInsuranceCity().hashCode() : 0);
        result = 31 * result + (getRelationImgSrcs() != null ? getRelationImgSrcs().hashCode() : 0);
        result = 31 * result + (getStartRelationTime() != null ? getStartRelationTime().hashCode() : 0);
        result = 31 * result + (getWorkingCity() != null ? getWorkingCity().hashCode() : 0);
        result = 31 * result + (isPass() ? 1 : 0);
        result = 31 * result + (getAuthorizationImgUrl() != null ? getAuthorizationImgUrl().hashCode() : 0);
        result = 31 * result + (isHideIdTypeAndBirday() ? 1 : 0);
        result = 31 * result + (getFamilyRelationImgSrcs() != null ? getFamilyRelationImgSrcs().hashCode() : 0);
        // Includes familyType through getItemType, matching the getItemType check in equals.
        result = 31 * result + getItemType();
        result = 31 * result + (getMobileNo() != null ? getMobileNo().hashCode() : 0);
        result = 31 * result + (getUnitName() != null ? getUnitName().hashCode() : 0);
        result = 31 * result + (getChildrenSchool() != null ? getChildrenSchool().hashCode() : 0);
        result = 31 * result + (getClassName() != null ? getClassName().hashCode() : 0);
        result = 31 * result + (isEbaoFamily() ? 1 : 0);
        return result;
    }
}
