/*
 * Request payload for submitting a complaint or praise. It carries a target id, several int rating
 * fields, free-text content and an operation type, all through getter and setter pairs.
 */
package norvidor.protocal.ecard.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 *@note	投诉/表扬
 */
public class EbOpEvaluateEntity  extends RequestEntity {
	public String coId;
	/**
	 * The int rating fields default to 0 when not set. Their setters store any int with no range
	 * check.
	 */
	public int comment;		//总体
	public int environment;		//环境
	public int goods;		//器材
	/**
	 * opFamiliar is private while its sibling ratings are public, so outside code reads and writes
	 * it only through getOpFamiliar and setOpFamiliar.
	 */
	private int opFamiliar ;
	public int server ;
	/**
	 * uetContent stays null until set.
	 */
	public String uetContent;		//内容
	/**
	 * setUetId stores any int. Nothing in this class restricts it to the two values named beside
	 * the field.
	 */
	public int uetId;		//操作类型1投诉;2表扬
	
	public String getCoId() {
		return coId;
	}
	public int getComment() {
		return comment;
	}
	public int getEnvironment() {
		return environment;
	}
	public int getGoods() {
		return goods;
	}
	public int getOpFamiliar() {
		return opFamiliar;
	}
	public int getServer() {
		return server;
	}
	public String getUetContent() {
		return uetContent;
	}
	public int getUetId() {
		return uetId;
	}
	public void setCoId(String coId) {
		this.coId = coId;
	}
	public void setComment(int comment) {
		this.comment = comment;
	}
	public void setEnvironment(int environment) {
		this.environment = environment;
	}
	public void setGoods(int goods) {
		this.goods = goods;
	}
	public void setOpFamiliar(int opFamiliar) {
		this.opFamiliar = opFamiliar;
	}
	public void setServer(int server) {
		this.server = server;
	}
	public void setUetContent(String uetContent) {
		this.uetContent = uetContent;
	}
	public void setUetId(int uetId) {
		this.uetId = uetId;
	}
	
	
}
