/*
 * Holds a sign-in state record: ids, a flag, a count and two time strings. It has only getters and
 * setters and passes itself as BaseGateResponse's type argument.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.BaseGateResponse;

public class SignStateResponse extends BaseGateResponse<SignStateResponse> {


    /**
     * Both timestamps are plain strings; no parsing or ordering check is done here.
     */
    private String created_at;
    private int id;
    private String last_time;
    /**
     * An int flag whose values are neither defined nor checked in this class.
     */
    private int sign_flag;
    /**
     * The count is held as an int and is not derived from the other fields.
     */
    private int signin_count;
    private int user_id;

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public String getLast_time() {
        return last_time;
    }

    public int getSign_flag() {
        return sign_flag;
    }

    public int getSignin_count() {
        return signin_count;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public void setSign_flag(int sign_flag) {
        this.sign_flag = sign_flag;
    }

    public void setSignin_count(int signin_count) {
        this.signin_count = signin_count;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
