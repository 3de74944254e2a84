/*
 * Holds a QR-code lookup result: two image strings, a code number, a numeric code, a message, a
 * time and a success flag, each with a getter and setter. It passes itself as BaseGateResponse's
 * type argument.
 */
package norvidor.protocal.base.restful.response;

import com.google.gson.annotations.SerializedName;

import norvidor.protocal.base.restful.BaseGateResponse;

public class QRCodeInfoResponse extends BaseGateResponse<QRCodeInfoResponse> {

    /**
     * Both images are plain strings; nothing here decodes them.
     */
    private String barCodeImage;
    private int code;
    private String codeNumber;
    private String message;
    private String qrCodeImage;
    /**
     * Gson's SerializedName maps the JSON key "success" onto this field. Renaming the field keeps
     * that mapping, but changing the annotation value changes which key fills it.
     */
    @SerializedName("success")
    private boolean successCode;
    /**
     * Kept as text and never parsed into a date or time.
     */
    private String time;


    public String getBarCodeImage() {
        return barCodeImage;
    }

    public int getCode() {
        return code;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getQrCodeImage() {
        return qrCodeImage;
    }

    public String getTime() {
        return time;
    }

    /**
     * The accessor name follows the field, not the JSON key "success".
     */
    public boolean isSuccessCode() {
        return successCode;
    }

    public void setBarCodeImage(String barCodeImage) {
        this.barCodeImage = barCodeImage;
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

    public void setQrCodeImage(String qrCodeImage) {
        this.qrCodeImage = qrCodeImage;
    }

    public void setSuccessCode(boolean successCode) {
        this.successCode = successCode;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
