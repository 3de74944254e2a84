/*
 * Collects the URLs of uploaded files from a response body: each element of the fileNameList array
 * adds its fileUrl string to mFileUrlList, in array order.
 */
package norvidor.protocal.result;

import java.util.ArrayList;

import norvidor.protocal.base.HttpPostResult;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上传文件结果
 */
public class UploadFileResult extends HttpPostResult {

    public ArrayList<String> mFileUrlList = new ArrayList<String>();

    @Override
    public void parseBody(JSONObject jsonObject) {
        try {
            // A missing key or a bad element throws, and the catch keeps whatever URLs were
            // already added.
            JSONArray arr = jsonObject.getJSONArray("fileNameList");
            if (arr != null) {
                int length = arr.length();
                for (int i = 0; i < length; i++) {
                    JSONObject image = arr.getJSONObject(i);
                    String url = image.getString("fileUrl");
                    mFileUrlList.add(url);
                }
            }
        } catch (Exception e) {

        }
    }
}
