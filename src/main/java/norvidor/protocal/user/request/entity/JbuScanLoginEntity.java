/*
 * Request payload with a boxed action code and a security id, both private and reached only
 * through the getters and setters.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbuScanLoginEntity extends RequestEntity{

    /**
     * Boxed, so it stays null until setAction is called.
     */
    private Integer action;

    private String securityId;

    public Integer getAction() {
        return action;
    }

    public String getSecurityId() {
        return securityId;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }
}
