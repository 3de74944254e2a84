/*
 * Extends Symptom with three long text fields, so one object carries the id and name inherited
 * from Symptom together with the overview, reason and diagnosis texts.
 */
package model;


/**
 * SymptomWithBLOBs: a symptom with its long texts (overview, reasons, diagnosis; HTML).
 */
public class SymptomWithBLOBs extends Symptom {
    /**
     * As a Symptom subclass it is also Serializable, so these fields are serialized along with the
     * inherited ones.
     */
    private String sym_overview;
    private String sym_reason;
    private String sym_diagnosis;

    public String getSym_overview() {
        return sym_overview;
    }

    public void setSym_overview(String sym_overview) {
        this.sym_overview = sym_overview;
    }

    public String getSym_reason() {
        return sym_reason;
    }

    public void setSym_reason(String sym_reason) {
        this.sym_reason = sym_reason;
    }

    public String getSym_diagnosis() {
        return sym_diagnosis;
    }

    public void setSym_diagnosis(String sym_diagnosis) {
        this.sym_diagnosis = sym_diagnosis;
    }

}
