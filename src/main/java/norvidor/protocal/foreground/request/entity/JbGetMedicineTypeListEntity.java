/*
 * Holds the medicine type id sent with a medicine type list request.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetMedicineTypeListEntity extends RequestEntity {
    /**
     * Public, so it can be assigned directly as well as through setMed_type_id; it is null until
     * set.
     */
    public String med_type_id;

    public String getMed_type_id() {
        return this.med_type_id;
    }

    public void makeTest() {
    }

    public void setMed_type_id(String med_type_id) {
        this.med_type_id = med_type_id;
    }
}
