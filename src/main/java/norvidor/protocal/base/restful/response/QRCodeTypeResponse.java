/*
 * Holds a QR-code type lookup: a numeric code and type, a code number, a message, a name and a
 * swipe amount. It has only getters and setters and passes itself to BaseGateResponse.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.BaseGateResponse;

public class QRCodeTypeResponse extends BaseGateResponse<QRCodeTypeResponse> {

    private int code;
    private String codeNumber;
    private String message;
    private String rsName;
    /**
     * The amount is a string, so callers must parse it; nothing here checks its format.
     */
    private String swipeAmount;
    /**
     * A plain int; no set of allowed values is defined or checked here.
     */
    private int type;

    public int getCode() {
        return code;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getRsName() {
        return rsName;
    }

    public String getSwipeAmount() {
        return swipeAmount;
    }

    public int getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRsName(String rsName) {
        this.rsName = rsName;
    }

    public void setSwipeAmount(String swipeAmount) {
        this.swipeAmount = swipeAmount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
