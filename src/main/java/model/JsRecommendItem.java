/*
 * Carries one recommended item: subject and summary text, an image address, a target page address
 * and a start time, each stored and returned as set with no checks. JsRecommendItemExt extends it
 * and reads imgSrc through getImgSrc to tell GIF images apart.
 */
package model;

import java.io.Serializable;
import java.util.Date;

/**
 * JsRecommendItem 推荐位 (recommended item: banner, notice, advert) as the server exchanges it; field names are the JSON keys.
 */
public class JsRecommendItem implements Serializable {
    private String riSubject;
    private String riSummary;
    /**
     * JsRecommendItemExt.imgIsGif lower-cases this value and cuts it at the first '?' before
     * testing for ".gif", so "a.GIF?x=1" counts as a GIF.
     */
    private String imgSrc;
    private String pageSrc;
    private Date startTime;

    public String getRiSubject() {
        return riSubject;
    }

    public void setRiSubject(String riSubject) {
        this.riSubject = riSubject;
    }

    public String getRiSummary() {
        return riSummary;
    }

    public void setRiSummary(String riSummary) {
        this.riSummary = riSummary;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getPageSrc() {
        return pageSrc;
    }

    public void setPageSrc(String pageSrc) {
        this.pageSrc = pageSrc;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

}
