/*
 * Request for cases whose images have errors, sent to HTTP_JBT_USER_SERVER_NEW. Its Result parses
 * a result code, a message, an image domain prefix and the case_list array as CaseInfo objects.
 */
package norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import norvidor.protocal.JsonBuilder;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import model.tpa.CaseInfo;

import org.json.JSONObject;

/**
 * 获取案件图片错误
 */
public class EbGetCaseImageErrorRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "EbGetCaseImageError";
	}
	@Override
	public String getRequestURL() {
		return HTTP_JBT_USER_SERVER_NEW;
	}
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult{
		public int code;				//int		结果代码
		public String message;          //String	操作消息结果
		public String qiniuPrefix;	//String	七牛域名前缀
		public List<CaseInfo> caseInfoList;	//錯誤案件列表

		@Override
		public void parseBody(JSONObject json) {
			// All four reads are required and share one try block, so a missing qiniuPrefix leaves
			// caseInfoList null even when case_list is present. code defaults to 0 here, not to -1
			// as in EbAddPhotoClaimRequest.
			try {
				code = json.getInt("code");
				message = json.getString("message");
				qiniuPrefix = json.getString("qiniuPrefix");
				caseInfoList = JsonBuilder.fromJson(json.getJSONArray("case_list").toString(), new TypeToken<List<CaseInfo>>() {});

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
