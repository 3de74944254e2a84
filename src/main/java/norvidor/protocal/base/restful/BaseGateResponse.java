/*
 * Generic response envelope with a message, a numeric result code and a typed data payload; rc 0
 * means success.
 */
package norvidor.protocal.base.restful;

import java.io.Serializable;

public class BaseGateResponse<T> implements Serializable {

    private String msg;
    private int rc;
    private T data;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getRc() {
        return rc;
    }

    public boolean isSuccess() {
        // An rc missing from the parsed JSON keeps its default of 0 and so counts as success.
        return rc == 0;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }
}
