package com.norvidor.doctor.activity.personal.request;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.HttpMultiRequest;
import norvidor.protocal.base.HttpMultiResult;
import norvidor.protocal.ecard.request.EbAddFamilyRequest;
import norvidor.protocal.ecard.request.entity.EbAddFamilyEntity;

/**
 * Sends the caller-filled entity as one add-family request. Only the server's code and message are
 * copied back into the result.
 */
public class SaveAddLinkedMemberRequest extends HttpMultiRequest {

    public EbAddFamilyEntity entity;

    @Override
    public HttpMultiResult doBackGround() {
        MultiRequestResult multiRequestResult = new MultiRequestResult();
        try {

            //增加家庭成员
            EbAddFamilyRequest addRequest = new EbAddFamilyRequest();
            PostDataCreator<EbAddFamilyEntity> addPostDataCreator = new PostDataCreator<EbAddFamilyEntity>();

            EbAddFamilyRequest.Result ret = (EbAddFamilyRequest.Result)addRequestSync(addRequest,
                    addPostDataCreator.getPostData(addRequest.getKey(), entity));
            multiRequestResult.ret_code = ret.ret_code;
            multiRequestResult.ret_msg = ret.ret_msg;

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a null or mismatched response, sets ret_code to -1. ret_msg
            // keeps the constructor's timeout text.
            multiRequestResult.ret_code = -1;
        }
        return multiRequestResult;
    }


    public static class MultiRequestResult extends HttpMultiResult {

        public MultiRequestResult() {
            this.ret_code = -10000;
            this.ret_msg = "连接超时";
        }

    }

}
