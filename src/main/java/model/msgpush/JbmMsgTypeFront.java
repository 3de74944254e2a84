/*
 * Adds three display values to the message type record: the last message text, its time as text
 * and a message count, all set by callers and not computed here.
 */
package model.msgpush;

public class JbmMsgTypeFront extends JbmMsgType {
    private String msgLast;
    private String msgLastTime;
    /**
     * msgCount is a primitive int and reads 0 until set.
     */
    private int msgCount;

    public int getMsgCount() {
        return msgCount;
    }

    public String getMsgLast() {
        return msgLast;
    }

    public String getMsgLastTime() {
        return msgLastTime;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setMsgLast(String msgLast) {
        this.msgLast = msgLast;
    }

    public void setMsgLastTime(String msgLastTime) {
        this.msgLastTime = msgLastTime;
    }
}
