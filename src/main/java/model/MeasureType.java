package model;

import java.io.Serializable;

/**
 * MeasureType 测量类型: one kind of measurement a reminder can be set for.
 */
public class MeasureType implements Serializable {
    private Integer measure_type;
    private String measure_name;

    public Integer getMeasure_type() {
        return measure_type;
    }

    public void setMeasure_type(Integer measure_type) {
        this.measure_type = measure_type;
    }

    public String getMeasure_name() {
        return measure_name;
    }

    public void setMeasure_name(String measure_name) {
        this.measure_name = measure_name;
    }

}
