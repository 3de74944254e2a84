package com.norvidor.customized;

/**
 * Names of the main tabs a customized card sets ("tab_title_key" of its other_attrs).
 */
public class CustomerTabName {

    private String special_service_tab;
    private String family_circle_tab;
    private String insurance_tab;

    public String getSpecial_service_tab() {
        return special_service_tab;
    }

    public String getFamily_circle_tab() {
        return family_circle_tab;
    }

    public String getInsurance_tab() {
        return insurance_tab;
    }
}
