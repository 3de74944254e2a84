/*
 * Holds protocol constants, including the list of interface keys whose requests need encryption.
 */
package norvidor.protocal.base;

import java.util.ArrayList;
import java.util.List;

public class HttpConstant {
	public static final String JBT_IDENDIFY_CODE = "IDENTIFY_CODE_PLACEHOLDER";

	/**
	 * 需要加密处理的接口key
	 */
	public static List<String> needEncryptKeyList;
	static{
		// Filled once when the class loads; the list is a plain ArrayList behind a public field,
		// so it can still be changed at runtime.
		needEncryptKeyList = new ArrayList<String>();
		needEncryptKeyList.add("JbuVerifyImageLogin");
		
		needEncryptKeyList.add("EbActiveCard");
		needEncryptKeyList.add("EbGetCardConfigInfo");
		needEncryptKeyList.add("EbGetMcartInfo");
		needEncryptKeyList.add("EbCheckPhotoClaim");
		needEncryptKeyList.add("EbGetFamilyList");
		needEncryptKeyList.add("JbcSendVerifyCode");
	}
}
