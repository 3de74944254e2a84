/*
 * Sends a caller-built family-member change in one synchronous modify request and copies back only
 * the server's code and message. Any exception ends the run with ret_code -1 and the default
 * connection-timeout message.
 */
package com.norvidor.doctor.activity.personal.request;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.HttpMultiRequest;
import norvidor.protocal.base.HttpMultiResult;
import norvidor.protocal.ecard.request.EbModifyFamilyRequest;
import norvidor.protocal.ecard.request.entity.EbModifyFamilyEntity;

public class SaveUpdateLinkedMemberRequest extends HttpMultiRequest {

    /**
     * Sent exactly as the caller filled it; nothing is checked or added here.
     */
    public EbModifyFamilyEntity entity;

    @Override
    public HttpMultiResult doBackGround() {
        // Typed as the base result because only ret_code and ret_msg are set.
        HttpMultiResult multiRequestResult = new MultiRequestResult();
        try {

            // 修改家庭成员
            EbModifyFamilyRequest modRequest = new EbModifyFamilyRequest();
            PostDataCreator<EbModifyFamilyEntity> modPostDataCreator = new PostDataCreator<EbModifyFamilyEntity>();

            EbModifyFamilyRequest.Result ret = (EbModifyFamilyRequest.Result) addRequestSync(modRequest,
                    modPostDataCreator.getPostData(modRequest.getKey(), entity));
            multiRequestResult.ret_code = ret.ret_code;
            multiRequestResult.ret_msg = ret.ret_msg;

        } catch (Exception e) {
            e.printStackTrace();
            // -1 marks a local failure, unlike the -10000 default.
            multiRequestResult.ret_code = -1;
        }
        return multiRequestResult;
    }


    public static class MultiRequestResult extends HttpMultiResult {

        /**
         * Defaults are -10000 with a connection-timeout message until the server reply replaces
         * them.
         */
        public MultiRequestResult() {
            this.ret_code = -10000;
            this.ret_msg = "连接超时";
        }

    }

}
