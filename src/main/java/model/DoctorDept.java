package model;

import java.io.Serializable;

/**
 * DoctorDept 科室 (doctor department) as the server exchanges it; field names are the JSON keys.
 */
public class DoctorDept implements Serializable {
    private Integer doctor_dept_id;
    private String dept_name;

    public Integer getDoctor_dept_id() {
        return doctor_dept_id;
    }

    public void setDoctor_dept_id(Integer doctor_dept_id) {
        this.doctor_dept_id = doctor_dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

}
