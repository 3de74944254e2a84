/*
 * Request payload carrying a card number and a password for an unbind call. Each value sits in a
 * public field shared with its getter and setter, and both start as empty strings, not null.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuUnbindCardEntity extends RequestEntity {
    public String mc_no = "";
    public String pass_word = "";

    public String getMc_no() {
        return mc_no;
    }

    public String getPass_word() {
        return pass_word;
    }

    public void setMc_no(String mc_no) {
        this.mc_no = mc_no;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    @Override
    public void makeTest() {

    }
}
