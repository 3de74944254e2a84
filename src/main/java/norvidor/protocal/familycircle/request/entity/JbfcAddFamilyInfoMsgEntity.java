/*
 * Carries a family-circle post: title, content, a type code and an optional linked item given by
 * id, title, URL and image. Every field is independent, and nothing here checks that the corr_*
 * fields are set together or that msg_type holds a known code.
 */
package norvidor.protocal.familycircle.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 分享到亲情圈
 */
public class JbfcAddFamilyInfoMsgEntity extends RequestEntity {

	/** 留言 */
	public String msg_title;
	/** 内容 */
	public String msg_content;
	/** 动态类型，21：健康资讯 */
	public Integer msg_type;
	/** 关联Id */
	public String corr_id;
	/** 关联标题 */
	public String corr_title;
	/** 关联地址 */
	public String corr_url;
	/** 图片 */
	public String img_src;

	public String getMsg_title() {
		return msg_title;
	}

	public void setMsg_title(String msg_title) {
		this.msg_title = msg_title;
	}

	public String getMsg_content() {
		return msg_content;
	}

	public void setMsg_content(String msg_content) {
		this.msg_content = msg_content;
	}

	public Integer getMsg_type() {
		return msg_type;
	}

	/**
	 * Accepts null as well as any code; in JSON written by JsonBuilder a null type is left out
	 * entirely.
	 */
	public void setMsg_type(Integer msg_type) {
		this.msg_type = msg_type;
	}

	public String getCorr_id() {
		return corr_id;
	}

	public void setCorr_id(String corr_id) {
		this.corr_id = corr_id;
	}

	public String getCorr_title() {
		return corr_title;
	}

	public void setCorr_title(String corr_title) {
		this.corr_title = corr_title;
	}

	public String getCorr_url() {
		return corr_url;
	}

	public void setCorr_url(String corr_url) {
		this.corr_url = corr_url;
	}

	public String getImg_src() {
		return img_src;
	}

	public void setImg_src(String img_src) {
		this.img_src = img_src;
	}

}
