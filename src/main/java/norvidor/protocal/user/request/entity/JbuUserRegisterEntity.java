/*
 * Request payload for registration, holding user_kind, user_name, register_info, pass_word and
 * verify_code as public fields with matching getters and setters.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuUserRegisterEntity extends RequestEntity {
    /**
     * user_kind starts at 3, not the 0 used by JbuUserLoginEntity, so a caller who never calls
     * setUser_kind keeps 3. The string fields start empty rather than null.
     */
    public int user_kind = 3;
    public String user_name = "";
    public String register_info = "";
    public String pass_word = "";
    public String verify_code = "";

    public String getPass_word() {
        return pass_word;
    }

    public String getRegister_info() {
        return register_info;
    }

    public int getUser_kind() {
        return user_kind;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public void setRegister_info(String register_info) {
        this.register_info = register_info;
    }

    public void setUser_kind(int user_kind) {
        this.user_kind = user_kind;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    @Override
    public void makeTest() {

    }
}
