/*
 * Registers a linked family member in the background by first uploading each local ID image and
 * then posting the entity once the image URLs are set on it. Uploads and the add call run one
 * after another on the same thread, so the entity's image fields are filled before it is
 * serialized. Any exception at any step ends the run with ret_code -1 and the default message.
 */
package com.norvidor.doctor.activity.personal.request;

import android.graphics.Bitmap;

import com.welveto.utils.BitmapUtils;
import com.welveto.utils.FileUploadUtils;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.HttpMultiRequest;
import norvidor.protocal.base.HttpMultiResult;
import norvidor.protocal.ecard.request.EbAddFamilyRequest;
import norvidor.protocal.ecard.request.entity.EbAddFamilyEntity;
import norvidor.protocal.result.UploadFileResult;

/**
 * Uploads the local ID images (filePaths) into the entity's img_src1/img_src2, then sends it as one
 * add-family request. Only the server's code and message are copied back into the result.
 */
public class SaveAddLinkedMemberRequest extends HttpMultiRequest {

    /**
     * Supplied by the caller before the run; its img_src1 and img_src2 are overwritten here from
     * upload results.
     */
    public EbAddFamilyEntity entity;
    public List<String> filePaths;

    @Override
    public HttpMultiResult doBackGround() {
        MultiRequestResult multiRequestResult = new MultiRequestResult();
        try {
            //先上传证件图片
            for (int i = 0; i < filePaths.size(); i++) {
                // Each image is scaled with 1280 by 1280 bounds before upload and recycled right
                // after, since only the returned URL is kept.
                Bitmap bitmap = BitmapUtils.getScaledBitmap(filePaths.get(i), 1280, 1280);
                UploadFileResult uploadFileResult = new UploadFileResult();
                uploadFileResult.parse(FileUploadUtils.uploadBitmap(SaveSupplementApplyforRequest.UPLOAD_URL, bitmap));
                bitmap.recycle();
                // Index 0 fills img_src1 and every later index writes img_src2, so with three
                // paths the third URL is the one that remains.
                if (i == 0) {
                    // Only the first URL of the upload result is used; an empty list throws and
                    // the run ends in the catch with ret_code -1.
                    entity.setImg_src1(uploadFileResult.mFileUrlList.get(0));
                } else {
                    entity.setImg_src2(uploadFileResult.mFileUrlList.get(0));
                }
            }

            //增加家庭成员
            EbAddFamilyRequest addRequest = new EbAddFamilyRequest();
            PostDataCreator<EbAddFamilyEntity> addPostDataCreator = new PostDataCreator<EbAddFamilyEntity>();

            // addRequestSync blocks until the server answers, and the result is cast to the
            // add-family result type.
            EbAddFamilyRequest.Result ret = (EbAddFamilyRequest.Result)addRequestSync(addRequest,
                    addPostDataCreator.getPostData(addRequest.getKey(), entity));
            multiRequestResult.ret_code = ret.ret_code;
            multiRequestResult.ret_msg = ret.ret_msg;

        } catch (Exception e) {
            e.printStackTrace();
            // -1 marks a local failure, distinct from the -10000 default that stands when nothing
            // overwrites it.
            multiRequestResult.ret_code = -1;
        }
        return multiRequestResult;
    }


    public static class MultiRequestResult extends HttpMultiResult {

        /**
         * Starts with -10000 and a connection-timeout message, which the caller sees unless the
         * run overwrites them.
         */
        public MultiRequestResult() {
            this.ret_code = -10000;
            this.ret_msg = "连接超时";
        }

    }

}
