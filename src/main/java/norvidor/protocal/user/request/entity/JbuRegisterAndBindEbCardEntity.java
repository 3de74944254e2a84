/*
 * Request payload for a register-and-bind call, holding an e-card password, a card number, a
 * mobile number, a verification code and an account password. Each value lives in a public field
 * that its getter and setter also read and write, so both routes see the same value.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuRegisterAndBindEbCardEntity extends RequestEntity {
    /**
     * Every field starts as an empty string rather than null, so reading a value that was never
     * set still yields a string.
     */
    public String eb_pass_word = "";
    public String mc_no = "";
    public String mobile_no = "";
    public String verify_code = "";
    public String pass_word = "";

    public String getEb_pass_word() {
        return eb_pass_word;
    }

    public String getMc_no() {
        return mc_no;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getPass_word() {
        return pass_word;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setEb_pass_word(String eb_pass_word) {
        this.eb_pass_word = eb_pass_word;
    }

    public void setMc_no(String mc_no) {
        this.mc_no = mc_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    @Override
    public void makeTest() {

    }
}
