/*
 * Holds the id of the oxygen record whose detail is requested, kept as a String and null until
 * set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetOxygenDetailEntity extends RequestEntity {
    private String oxygen_id;

    public String getOxygen_id() {
        return this.oxygen_id;
    }

    public void setOxygen_id(String oxygen_id) {
        this.oxygen_id = oxygen_id;
    }
}
