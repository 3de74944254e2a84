/*
 * Mutable holder for six text attributes of an agent, filled through setters and read back through
 * matching getters, with no checks and no derived values.
 */
package model.msgpush;

public class AgentPushInfo {
    /**
     * Every field is a String that stays null until its setter runs; each setter stores the
     * reference exactly as passed, so empty or blank text is kept as it is.
     */
    private String agtAddress;
    private String agtId;
    private String agtName;
    private String agtNo;
    private String codeNo;
    private String shortName;

    public String getAgtAddress() {
        return agtAddress;
    }

    public String getAgtId() {
        return agtId;
    }

    public String getAgtName() {
        return agtName;
    }

    public String getAgtNo() {
        return agtNo;
    }

    public String getCodeNo() {
        return codeNo;
    }

    public String getShortName() {
        return shortName;
    }

    public void setAgtAddress(String agtAddress) {
        this.agtAddress = agtAddress;
    }

    public void setAgtId(String agtId) {
        this.agtId = agtId;
    }

    public void setAgtName(String agtName) {
        this.agtName = agtName;
    }

    public void setAgtNo(String agtNo) {
        this.agtNo = agtNo;
    }

    public void setCodeNo(String codeNo) {
        this.codeNo = codeNo;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
