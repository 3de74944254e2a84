/*
 * Request parameters for the case list query, with the same five fields as the progress query
 * entity: a card number, start and end time strings, and page and limit. Boxed fields stay null
 * until they are set.
 */
package norvidor.protocal.tpa.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * Description:个人渠道 查询案件列表
 */
public class TPAGetCasesEntity extends RequestEntity {

    private String cardNo;
    private String endTime;
    /**
     * The setters store values exactly as given, so the caller chooses the page numbering and the
     * page size.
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
