/*
 * Submits an additional-card application in the background. Local image paths in img_list are
 * first scaled and uploaded to get remote URLs. The card fields and the first two image URLs are
 * then sent through a synchronous EbOpAdditionalCardRequest. The caller fills the public fields
 * before the request runs and reads the outcome from the returned MultiRequestResult, whose
 * ret_code becomes -1 on a server error or any exception.
 */
package com.norvidor.doctor.activity.personal.request;

import android.graphics.Bitmap;

import com.welveto.utils.BitmapUtils;
import com.welveto.utils.FileUploadUtils;
import com.norvidor.doctor.MainAppLike;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.HttpMultiRequest;
import norvidor.protocal.base.HttpMultiResult;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.ecard.request.EbOpAdditionalCardRequest;
import norvidor.protocal.ecard.request.entity.EbOpAdditionalCardEntity;
import norvidor.protocal.result.UploadFileResult;

import model.ImgUrl;

public class SaveSupplementApplyforRequest extends HttpMultiRequest {
    public static final String UPLOAD_URL = "https://upload.example/UploadServiceNetgate/uploadFile";
    public List<ImgUrl> img_list;
    public String img_url;
    public Double cardBalance;
    public String mcNO;
    public int memberId;
    public String mobilePhone;
    public String receive_addr_id;
    public String verify_code;
    public String remark;
    public int cardId;
    public String attachmentURLs;


    @Override
    public HttpMultiResult doBackGround() {
        MultiRequestResult result = new MultiRequestResult();
        try {
            // Collects the URLs to send. It stays unused when MainAppLike.mQiniuEnable is true,
            // and img_list is then sent as given.
            List<ImgUrl> imgUrls = new ArrayList<>();
            if (!MainAppLike.mQiniuEnable) {//如果没有开启七牛，则走自己的接口上传
                if (null != img_list) {//先上传本地图片，再保存补卡信息
                    int imgNum = img_list.size();
                    for (int i = 0; i < imgNum; i++) {
                        ImgUrl imgUrl = img_list.get(i);
                        String src = imgUrl.getImg_src();
                        if (src != null) {
                            // Entries that already hold an http or https address are kept as they
                            // are; any other non-null source is treated as a local file path.
                            if (src.startsWith("http")) {
                                imgUrls.add(imgUrl);
                            } else {
                                // The bitmap is limited to 1280 by 1280 before upload; if decoding
                                // gives null the entry is dropped, so imgUrls can end up shorter
                                // than img_list.
                                Bitmap bitmap = BitmapUtils.getScaledBitmap(src, 1280, 1280);
                                if (bitmap != null) {
                                    String response = FileUploadUtils.uploadBitmap(UPLOAD_URL, bitmap);
                                    UploadFileResult uploadFileResult = new UploadFileResult();
                                    uploadFileResult.parse(response);
                                    imgUrl = new ImgUrl();
                                    // Only the first URL from the upload response is kept, in a
                                    // new ImgUrl that replaces the local entry.
                                    imgUrl.setImg_src(uploadFileResult.mFileUrlList.get(0));
                                    imgUrls.add(imgUrl);
                                    bitmap.recycle();
                                }

                            }
                        }
                    }
                }
            }
            EbOpAdditionalCardRequest cardRequest = new EbOpAdditionalCardRequest();
            EbOpAdditionalCardEntity cardEntity = new EbOpAdditionalCardEntity();
            cardEntity.setCardId(cardId);
            cardEntity.setMcNO(mcNO);
            cardEntity.setMemberId(memberId);
            cardEntity.setCardBalance(cardBalance);
            cardEntity.setMobilePhone(mobilePhone);
            cardEntity.setReceive_addr_id(receive_addr_id);
            cardEntity.setVerify_code(verify_code);
            if (!MainAppLike.mQiniuEnable) {
                img_list = imgUrls;
            }
            // The request is sent only when at least two images are present. The attachments are
            // joined with '@', so URLs a and b become "a@b", and any images after the second are
            // not sent.
            if (img_list.size() > 1) {
                cardEntity.setAttachmentURLs(img_list.get(0).getImg_src() + "@" + img_list.get(1).getImg_src());
                result.mResult = (HttpPostResult) addRequestSync(cardRequest,
                        new PostDataCreator<EbOpAdditionalCardEntity>().getPostData(cardRequest.getKey(),
                                cardEntity));
            }
            // A non-zero server ret_code is reported in the combined result as -1, together with
            // the server message.
            if (result.mResult.ret_code != 0) {
                result.ret_code = -1;
                result.ret_msg = result.mResult.ret_msg;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.ret_code = -1;
        }
        return result;
    }

    public static class MultiRequestResult extends HttpMultiResult {
        public HttpPostResult mResult;
    }
}
