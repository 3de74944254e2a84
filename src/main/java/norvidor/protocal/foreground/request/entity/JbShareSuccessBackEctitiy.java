/*
 * Carries the share type reported after a share succeeds; share_type is a primitive int, so it
 * reads 0 until set.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbShareSuccessBackEctitiy extends RequestEntity {
	public int getShare_type() {
		return share_type;
	}

	public void setShare_type(int share_type) {
		this.share_type = share_type;
	}

	public int share_type; //分享类型
}
