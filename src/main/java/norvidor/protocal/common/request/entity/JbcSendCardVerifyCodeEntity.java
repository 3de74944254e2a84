/*
 * Request entity holding an mc_no string plus send_type and auth_type codes, each public with a
 * getter and setter. mc_no starts empty, both codes start at 1 until set, and makeTest does
 * nothing.
 */
package norvidor.protocal.common.request.entity;

import norvidor.protocal.base.RequestEntity;

@SuppressWarnings("unused")
public class JbcSendCardVerifyCodeEntity extends RequestEntity {

    public String mc_no = "";

    public String getMc_no() {
        return mc_no;
    }

    public void setMc_no(String mc_no) {
        this.mc_no = mc_no;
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

}
