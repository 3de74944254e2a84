/*
 * Holds the result of a bar-code status query as plain fields with getters and setters. It passes
 * its own class as BaseGateResponse's type argument, and no method here checks or converts any
 * value.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.BaseGateResponse;

public class BarCodeStatusResponse extends BaseGateResponse<BarCodeStatusResponse> {

    /**
     * The numeric status is kept apart from the message text; nothing here maps one to the other.
     */
    private int code;
    private String codeNumber;
    private String message;
    /**
     * cost and cash are doubles, so sums of them can carry binary rounding error.
     */
    private double cost;
    private double cash;

    public double getCash() {
        return cash;
    }

    public int getCode() {
        return code;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public double getCost() {
        return cost;
    }

    public String getMessage() {
        return message;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
