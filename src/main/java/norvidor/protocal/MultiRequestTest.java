/*
 * Shows how an HttpMultiRequest subclass chains calls. doBackGround runs on the request's own
 * thread, builds a login entity, sends it with the blocking addRequestSync and stores the reply in
 * a MultiRequestResult. The base class then posts that result to the main thread.
 */
package norvidor.protocal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import norvidor.protocal.base.BaseHttpRequest;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpMultiRequest;
import norvidor.protocal.base.HttpMultiResult;
import norvidor.protocal.user.request.JbuUserLoginRequest;
import norvidor.protocal.user.request.entity.JbuUserLoginEntity;

import org.json.JSONObject;

/**
 * 基于多个接口的逻辑示例
 * 1.后台线程运行
 * 2.各个接口请求同步；
 *
 */
public class MultiRequestTest extends HttpMultiRequest{

	/**
	 * Hex-encodes the MD5 digest of str. Each byte is masked with 0xff so negative values print as
	 * two hex digits, and single digits are left-padded, e.g. byte 0x0A gives "a" then "0a"; 16
	 * digest bytes yield 32 characters. Returns "" if MD5 is unavailable.
	 */
	public static final String md5(String str) {

		// 生成一个MD5加密计算摘要

		MessageDigest md;

		try {

			md = MessageDigest.getInstance("MD5");

			// 计算md5函数

			md.update(str.getBytes());

			byte[] b = md.digest();

			StringBuffer buf = new StringBuffer();

			for (int offset = 0, bufferLen = b.length; offset < bufferLen; offset++) {

				String hex = Integer.toHexString(b[offset] & 0xff);

				while (hex.length() < 2) {

					hex = "0" + hex;

				}

				buf.append(hex);

			}

			return buf.toString();

		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();

			return "";

		}

	}

	@Override
	public  HttpMultiResult doBackGround() {
		MultiRequestResult result = new MultiRequestResult();
		BaseHttpRequest loginRequest = new JbuUserLoginRequest();
		JbuUserLoginEntity entity = new JbuUserLoginEntity();
		entity.setSource_type(0);
		entity.setUser_kind(0);
		entity.setUser_name("13800000000");
		entity.setPass_word(md5("PASSWORD_PLACEHOLDER"));
		PostDataCreator<JbuUserLoginEntity> creator = new PostDataCreator<JbuUserLoginEntity>();
		String key = loginRequest.getKey();
		// getPostData(key, model) returns only the body JSON; the key does not change the result.
		JSONObject postData = creator.getPostData(key, entity);
		// Blocks this worker thread; null here means the request failed or was interrupted.
		result.mLoginResult = addRequestSync(loginRequest, postData);
		return result;

	}

	public static class MultiRequestResult extends HttpMultiResult{
		public BaseHttpResult mLoginResult;
	}
}
