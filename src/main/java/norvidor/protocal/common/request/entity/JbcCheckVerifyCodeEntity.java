/*
 * Request entity holding a mobile number, a verify code and an auth type as public fields with
 * matching getters and setters. The strings start empty rather than null, auth_type starts at 0,
 * and makeTest is a no-op.
 */
package norvidor.protocal.common.request.entity;

import norvidor.protocal.base.RequestEntity;

@SuppressWarnings("unused")
public class JbcCheckVerifyCodeEntity extends RequestEntity {

    public String mobile_no = "";

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public String verify_code = "";
    public int auth_type = 0;

    @Override
    public void makeTest() {

    }

}
