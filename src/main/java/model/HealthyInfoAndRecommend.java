/*
 * Adds per-view extras to HealthyInfo: a page source, favorite and read markers, and a recommend
 * code.
 */
package model;

/**
 * 继承实体
 */
public class HealthyInfoAndRecommend extends HealthyInfo {

	private String pageSrc;

	/**
	 * isFavorite is an int and isReaded a boolean, so unset they read as 0 and false, while
	 * isRecommend stays null.
	 */
	private int isFavorite;

	private boolean isReaded;
	
	 private Integer  isRecommend;//专家推荐 1不推荐2推荐
	
	public int getIsFavorite() {
		return isFavorite;
	}

	public Integer getIsRecommend() {
		return isRecommend;
	}

	public String getPageSrc() {
		return pageSrc;
	}

	public boolean isReaded() {
		return isReaded;
	}

	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}

	public void setIsRecommend(Integer isRecommend) {
		this.isRecommend = isRecommend;
	}

	public void setPageSrc(String pageSrc) {
		this.pageSrc = pageSrc;
	}

	public void setReaded(boolean isReaded) {
		this.isReaded = isReaded;
	}
	

}
