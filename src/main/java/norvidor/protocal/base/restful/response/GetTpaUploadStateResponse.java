/*
 * Plain holder of upload-state values with getters and setters. Unlike most classes beside it, it
 * extends no base response class.
 */
package norvidor.protocal.base.restful.response;

public class GetTpaUploadStateResponse {
    private int firstFlag;
    /**
     * Begin and end are kept as strings; nothing here parses them or checks that begin comes
     * before end.
     */
    private String beginDate;
    private String endDate;
    private String alarmHint;
    private String reminderHint;
    /**
     * A plain int with no range check, so a negative value is stored as given.
     */
    private int remainingMinutes;
    public String getAlarmHint() {
        return alarmHint;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getFirstFlag() {
        return firstFlag;
    }

    public int getRemainingMinutes() {
        return remainingMinutes;
    }

    public String getReminderHint() {
        return reminderHint;
    }

    public void setAlarmHint(String alarmHint) {
        this.alarmHint = alarmHint;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFirstFlag(int firstFlag) {
        this.firstFlag = firstFlag;
    }

    public void setRemainingMinutes(int remainingMinutes) {
        this.remainingMinutes = remainingMinutes;
    }

    public void setReminderHint(String reminderHint) {
        this.reminderHint = reminderHint;
    }
}
