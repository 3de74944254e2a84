/*
 * Health information article with identity, type, linked id, title, images, author, source,
 * summary, body, keywords, view count, publish time, state and advertising placement fields.
 * Setters for the title, author, source, head image, keywords, body and linked id trim their
 * input; infoId, summary, adImg and the numeric and date fields are stored as given.
 * HealthyInfoAndRecommend extends it.
 */
package model;

import java.util.Date;

//健康资讯信息
public class HealthyInfo{
	 /**
     * 健康资讯表
     */
    private String infoId;//资讯id
    private Integer  infoType;//资讯类型：1-新闻资讯；2-专家论坛； 4-父女； 5-重疾急症 6-健康生活； 7-养生美容
    private String  hId;// 关联药品id，资讯内容中的id
    private String infoTitle;//资讯标题
    private String infoHeadImg;//资讯配图.
    private String infoAuthor;//作者
    private String infoSource;//资讯来源
    private String summary;//摘要
    private String infoContent;//资讯内容
    private String infoKeyWords;//关键字
    /**
     * Boxed count, so a freshly built object holds null rather than 0, and incrementing it
     * directly throws NullPointerException.
     */
    private Integer clickCount;// 浏览量
    /**
     * The getter returns this same Date object, so a caller that mutates it changes the stored
     * publish time.
     */
    private Date postTime;//发布时间
    private Integer infoState;//状态 :101-待发布；1-已发布，2-已修改
    private Integer adPosition;// 广告位1，首页焦点，2业务推广,3精品推荐
    private String adImg;// 广告图
    private Integer  adHotInfo;// 热门资讯1.首页 2.后台
	public Integer getAdHotInfo() {
		return adHotInfo;
	}
	public String getAdImg() {
		return adImg;
	}
	public Integer getAdPosition() {
		return adPosition;
	}
	public Integer getClickCount() {
		return clickCount;
	}
	public String getInfoAuthor() {
		return infoAuthor;
	}
	public String getInfoContent() {
		return infoContent;
	}
	public String getInfoHeadImg() {
		return infoHeadImg;
	}
	public String getInfoId() {
		return infoId;
	}
	public String getInfoKeyWords() {
		return infoKeyWords;
	}
	public String getInfoSource() {
		return infoSource;
	}
	public Integer getInfoState() {
		return infoState;
	}
	public String getInfoTitle() {
		return infoTitle;
	}
	public Integer getInfoType() {
		return infoType;
	}
	public Date getPostTime() {
		return postTime;
	}
	public String getSummary() {
		return summary;
	}
	public String gethId() {
		return hId;
	}
	public void setAdHotInfo(Integer adHotInfo) {
		this.adHotInfo = adHotInfo;
	}
	public void setAdImg(String adImg) {
		this.adImg = adImg;
	}
	public void setAdPosition(Integer adPosition) {
		this.adPosition = adPosition;
	}
	public void setClickCount(Integer clickCount) {
		this.clickCount = clickCount;
	}
	public void setInfoAuthor(String infoAuthor) {
		this.infoAuthor = infoAuthor==null?null:infoAuthor.trim();
	}
	public void setInfoContent(String infoContent) {
		// trim removes only leading and trailing whitespace; e.g. "\n line one\n line two \n"
		// becomes "line one\n line two", and the inner line break stays.
		this.infoContent = infoContent==null?null:infoContent.trim();
	}
	public void setInfoHeadImg(String infoHeadImg) {
		this.infoHeadImg = infoHeadImg==null?null:infoHeadImg.trim();
	}
	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}
	public void setInfoKeyWords(String infoKeyWords) {
		this.infoKeyWords = infoKeyWords==null?null:infoKeyWords.trim();
	}
	public void setInfoSource(String infoSource) {
		this.infoSource = infoSource==null?null:infoSource.trim();
	}
	public void setInfoState(Integer infoState) {
		this.infoState = infoState;
	}
	public void setInfoTitle(String infoTitle) {
		this.infoTitle = infoTitle==null?null:infoTitle.trim();
	}
	public void setInfoType(Integer infoType) {
		this.infoType = infoType;
	}
	public void setPostTime(Date postTime) {
		this.postTime = postTime;
	}
	public void setSummary(String summary) {
		// Stored untrimmed, unlike the other text setters of this class, so a summary keeps any
		// surrounding spaces.
		this.summary = summary;
	}
	public void sethId(String hId) {
		this.hId = hId==null?null:hId.trim();
	}

}
