/*
 * Request entity holding the single security id read from a login QR code, stored and returned
 * unchanged.
 */
package norvidor.protocal.user.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 校验扫码登录二维码
 */
public class JbuVerifyScanLoginQrCodeEntity extends RequestEntity {

	/** 二维码中的安全Id */
	public String securityId;

	public String getSecurityId() {
		return securityId;
	}

	public void setSecurityId(String securityId) {
		this.securityId = securityId;
	}

}
