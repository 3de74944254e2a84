/*
 * Request payload for a login call, carrying source_type, user_kind, user_name and pass_word in
 * public fields that the getters and setters read and write directly.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuUserLoginEntity extends RequestEntity {
    /**
     * Both ints default to 0 and both strings to empty, so an entity built without setters still
     * holds concrete values rather than nulls.
     */
    public int source_type = 0;
    public int user_kind = 0;
    public String user_name = "";
    public String pass_word = "";

    public String getPass_word() {
        return pass_word;
    }

    public int getSource_type() {
        return source_type;
    }

    public int getUser_kind() {
        return user_kind;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setUser_kind(int user_kind) {
        this.user_kind = user_kind;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public void makeTest() {

    }
}
