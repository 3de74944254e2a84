/*
 * Request parameters for changing TPA authorization, carrying a single nullable Integer auth_tpa
 * value.
 */
package norvidor.protocal.tpa.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * Description:授权TPA
 */
public class JbModifyAuthTpaEntity extends RequestEntity {

    private Integer auth_tpa;

    public Integer getAuth_tpa() {
        return auth_tpa;
    }

    public void setAuth_tpa(Integer auth_tpa) {
        this.auth_tpa = auth_tpa;
    }
}
