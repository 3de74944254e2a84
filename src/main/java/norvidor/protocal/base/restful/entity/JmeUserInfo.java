/*
 * Holds one member's profile: user and group ids, member number and name, mobile number, company,
 * birthday, sex and height. Each accessor reads or writes one field with no validation or
 * conversion.
 */
package norvidor.protocal.base.restful.entity;

/**
 * 加盟用户信息
 */
public class JmeUserInfo {

    /**
     * jbuUserId : 22
     * jmeGroupId : 9
     * memberNo : null
     * birthDay : 2016-10-09
     * userSex : 1
     * userHeight : 172
     * id : 14
     */

    private int jbuUserId;
    private int jmeGroupId;
    /**
     * Typed as Object because the sample value is null. Any value can be stored, so a caller must
     * check the runtime type before casting the result of getMemberNo.
     */
    private Object memberNo;
    /**
     * memberName, mobileNo and companyName have no sample values and stay null until their setters
     * are called.
     */
    private String memberName;
    private String mobileNo;
    private String companyName;
    /**
     * The birthday is kept as text, as in the sample's "yyyy-MM-dd", and is never parsed here.
     */
    private String birthDay;
    /**
     * Sex is a raw int code, and this class does not map it to any meaning.
     */
    private int userSex;
    /**
     * Height is a plain int such as the sample's 172; no unit conversion or range check is done.
     */
    private int userHeight;
    private int id;

    public String getBirthDay() {
        return birthDay;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getId() {
        return id;
    }

    public int getJbuUserId() {
        return jbuUserId;
    }

    public int getJmeGroupId() {
        return jmeGroupId;
    }

    public String getMemberName() {
        return memberName;
    }

    public Object getMemberNo() {
        return memberNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getUserHeight() {
        return userHeight;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJbuUserId(int jbuUserId) {
        this.jbuUserId = jbuUserId;
    }

    public void setJmeGroupId(int jmeGroupId) {
        this.jmeGroupId = jmeGroupId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberNo(Object memberNo) {
        this.memberNo = memberNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setUserHeight(int userHeight) {
        this.userHeight = userHeight;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }
}
