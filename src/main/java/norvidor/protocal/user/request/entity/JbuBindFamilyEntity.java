/*
 * Request entity for binding to a family, carrying family id, mobile number and verification code
 * as public fields with plain accessors.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * [绑定家庭]
 */
public  class JbuBindFamilyEntity extends RequestEntity{

    /**
     * family_id is a primitive int, so it defaults to 0 rather than null when never set.
     */
    public int family_id;
    public String mobile_no;
    public String verify_code;

    public int getFamily_id() {
        return family_id;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
