package model;

import java.io.Serializable;

/**
 * OnlineClaimDetail: one invoice line of an online claim (disease name) as the server exchanges it.
 */
public class OnlineClaimDetail implements Serializable {
    private String diseaseName;

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

}
