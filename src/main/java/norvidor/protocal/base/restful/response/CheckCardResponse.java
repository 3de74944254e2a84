/*
 * Carries three boolean flags and an image string from a card check, each with a getter and
 * setter. It passes itself as BaseGateResponse's type argument and adds no logic.
 */
package norvidor.protocal.base.restful.response;

import norvidor.protocal.base.restful.BaseGateResponse;

public class CheckCardResponse extends BaseGateResponse<CheckCardResponse> {

    /**
     * Fields keep their underscore names, and the boolean getters add the is prefix, giving names
     * such as isNeed_identity_img.
     */
    private boolean need_identity_img;
    private boolean need_identity_reg;
    private boolean need_signature_img;
    /**
     * Stored as received; nothing here decodes or validates the string.
     */
    private String signature_img;

    public String getSignature_img() {
        return signature_img;
    }

    public boolean isNeed_identity_img() {
        return need_identity_img;
    }

    public boolean isNeed_identity_reg() {
        return need_identity_reg;
    }

    public boolean isNeed_signature_img() {
        return need_signature_img;
    }

    public void setNeed_identity_img(boolean need_identity_img) {
        this.need_identity_img = need_identity_img;
    }

    public void setNeed_identity_reg(boolean need_identity_reg) {
        this.need_identity_reg = need_identity_reg;
    }

    public void setNeed_signature_img(boolean need_signature_img) {
        this.need_signature_img = need_signature_img;
    }

    public void setSignature_img(String signature_img) {
        this.signature_img = signature_img;
    }
}
