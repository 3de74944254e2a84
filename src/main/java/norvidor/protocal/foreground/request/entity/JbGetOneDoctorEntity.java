/*
 * Holds the parameters of a request for one doctor: a consult type and a doctor type, both ints.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbGetOneDoctorEntity extends RequestEntity {
    /**
     * Public fields, so they can be set directly as well as through the setters.
     */
    public int consult_type;
    /**
     * Both fields read as 0 until set: consult_type by the int default, doctor_type by this
     * explicit initializer.
     */
    public int doctor_type = 0;

    public int getConsult_type() {
        return this.consult_type;
    }

    public int getDoctor_type() {
        return this.doctor_type;
    }

    public void makeTest() {
    }

    public void setConsult_type(int consult_type) {
        this.consult_type = consult_type;
    }

    public void setDoctor_type(int doctor_type) {
        this.doctor_type = doctor_type;
    }
}
