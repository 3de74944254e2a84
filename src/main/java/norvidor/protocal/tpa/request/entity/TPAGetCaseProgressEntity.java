/*
 * Request parameters for the case progress query: a card number, a start time and an end time kept
 * as plain strings, and page and limit paging values. The fields use boxed types, so any field
 * left unset stays null.
 */
package norvidor.protocal.tpa.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * Description:个人渠道:TPAGetCaseProgress
 */
public class TPAGetCaseProgressEntity extends RequestEntity {

    private String cardNo;
    private String endTime;
    /**
     * Paging pair; neither value is checked here, so any Integer, including null, is accepted.
     */
    private Integer limit;
    private Integer page;
    private String startTime;

    public String getCardNo() {
        return cardNo;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getPage() {
        return page;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
