/*
 * Request entity holding a mobile number plus send_type and auth_type codes, each public with a
 * getter and setter, and a separate mcNo string reached through camel-case accessors. mobile_no
 * starts empty and both codes start at 1. mcNo has no initializer, so it stays null until setMcNo
 * is called; makeTest does nothing.
 */
package norvidor.protocal.common.request.entity;

import norvidor.protocal.base.RequestEntity;

@SuppressWarnings("unused")
public class JbcSendVerifyCodeEntity extends RequestEntity {

    public String mobile_no = "";

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public int getSend_type() {
        return send_type;
    }

    public void setSend_type(int send_type) {
        this.send_type = send_type;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public int send_type = 1;
    public int auth_type = 1;

    @Override
    public void makeTest() {

    }


    public void setMcNo(String mcNo) {
        this.mcNo = mcNo;
    }

    public String getMcNo() {
        return mcNo;
    }

    public String mcNo;

}
