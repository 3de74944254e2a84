/*
 * Adds the maker's address and five long text fields to the fields it inherits from Medicine, so
 * one object carries both the list data and the full detail. The texts are stored as given, and
 * the class neither parses nor escapes the HTML.
 */
package model;


/**
 * MedicineWithBLOBs: a medicine with its long texts (specification, components, indications, usage, taboos; HTML).
 */
public class MedicineWithBLOBs extends Medicine {
    /**
     * Plain address text; the class comment does not list it among the HTML texts.
     */
    private String factory_addr;
    /**
     * Raw HTML, per the class comment, so showing it as plain text would display the tags.
     */
    private String med_spec;
    private String med_component;
    private String med_action;
    private String med_usage;
    private String med_taboo;

    public String getFactory_addr() {
        return factory_addr;
    }

    public void setFactory_addr(String factory_addr) {
        this.factory_addr = factory_addr;
    }

    public String getMed_spec() {
        return med_spec;
    }

    public void setMed_spec(String med_spec) {
        this.med_spec = med_spec;
    }

    public String getMed_component() {
        return med_component;
    }

    public void setMed_component(String med_component) {
        this.med_component = med_component;
    }

    public String getMed_action() {
        return med_action;
    }

    public void setMed_action(String med_action) {
        this.med_action = med_action;
    }

    public String getMed_usage() {
        return med_usage;
    }

    public void setMed_usage(String med_usage) {
        this.med_usage = med_usage;
    }

    public String getMed_taboo() {
        return med_taboo;
    }

    public void setMed_taboo(String med_taboo) {
        this.med_taboo = med_taboo;
    }

}
