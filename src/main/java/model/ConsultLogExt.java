/*
 * Adds a head thumbnail and a nickname to ConsultLog; the thumbnail setter trims its input, then
 * stores whatever Img.addJBDomain returns for it.
 */
package model;

import define.img.Img;

public class ConsultLogExt extends ConsultLog {
	private String head_thumb;
	private String nick_name;

	public void setHead_thumb(String head_thumb) {
		head_thumb = head_thumb == null ? null : head_thumb.trim();
		this.head_thumb = Img.addJBDomain(head_thumb);
	}

	public String getHead_thumb() {
		return head_thumb;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

}
