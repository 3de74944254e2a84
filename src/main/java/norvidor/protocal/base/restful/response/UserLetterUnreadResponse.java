/*
 * Holds the unread count as a primitive int, so a response without a data key reads as 0.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.RestfulResponse;

/**
 * 未读站内信数量
 */
public class UserLetterUnreadResponse extends RestfulResponse {

    /** 未读数 */
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
