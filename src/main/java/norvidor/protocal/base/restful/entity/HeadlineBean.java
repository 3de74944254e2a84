/*
 * Plain data holder for one headline article, with snake_case fields and matching getter and
 * setter pairs. Nothing checks or converts values, so created_at stays a raw string, and unset
 * fields are null, 0 or false.
 */
package norvidor.protocal.base.restful.entity;

public class HeadlineBean {

	private int article_id;

	private String article_title;

	private String article_url;

	private String brief_intro;

	private String created_at;

	private int headline_type;

	private String img_src;

	private String label_name;

	/**
	 * isRead is the only camelCase field and stays false until setRead is called.
	 */
	private boolean isRead;

	public int getArticle_id() {
		return article_id;
	}

	public void setArticle_id(int article_id) {
		this.article_id = article_id;
	}

	public String getArticle_title() {
		return article_title;
	}

	public void setArticle_title(String article_title) {
		this.article_title = article_title;
	}

	public String getArticle_url() {
		return article_url;
	}

	public void setArticle_url(String article_url) {
		this.article_url = article_url;
	}

	public String getBrief_intro() {
		return brief_intro;
	}

	public void setBrief_intro(String brief_intro) {
		this.brief_intro = brief_intro;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public int getHeadline_type() {
		return headline_type;
	}

	public void setHeadline_type(int headline_type) {
		this.headline_type = headline_type;
	}

	public String getImg_src() {
		return img_src;
	}

	public void setImg_src(String img_src) {
		this.img_src = img_src;
	}

	public String getLabel_name() {
		return label_name;
	}

	public void setLabel_name(String label_name) {
		this.label_name = label_name;
	}

	/**
	 * The boolean uses is/set naming, so JavaBeans-style introspection sees a property named read.
	 */
	public boolean isRead() {
		return isRead;
	}

	public void setRead(boolean read) {
		this.isRead = read;
	}
}
