/*
 * Submits a photo claim in one background call: callers set the public fields, the run maps each
 * onto a new EbAddPhotoClaimEntity, posts it synchronously and copies back the case id, case
 * number, message, hint and turntable flag. The image list is handed over as the same list object,
 * not rebuilt. Failures while converting the area or invoice type text, or in the request itself,
 * are caught and give ret_code -1 with the other result fields left at their defaults.
 */
package com.norvidor.doctor.activity.personal.request;

import android.text.TextUtils;

import com.welveto.utils.GsonHelper;

import java.util.HashMap;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.HttpMultiRequest;
import norvidor.protocal.base.HttpMultiResult;
import norvidor.protocal.ecard.request.EbAddPhotoClaimRequest;
import norvidor.protocal.ecard.request.entity.EbAddPhotoClaimEntity;

import model.ImgUrl;

/**
 * 保存拍照理赔的请求
 *
 */
public class SaveAddPhotoClaimRequest extends HttpMultiRequest {

    public String cardId;
    public String caseId;
    public String bucket;
    public String qiniuPrefix;
    public String applicantName;
    /**
     * A boxed Double, so it can be null and is passed to the entity as is.
     */
    public Double declaredAmount;
    public String applyTime;
    public String mobileNo;
    public String address;
    public String accountNo;
    public String accountName;
    public String accountBank;
    /**
     * Holds JSON text that is turned into a HashMap by GsonHelper when the entity is built.
     */
    public String area;
    public int bucketType;
    public int chronicDiseaseFlag = 0;    //慢病标记
    public List<ImgUrl> img_list;
    public Integer insurerRelation;
    public String accidentName;
    public Integer accidentIdentityType;
    public String accidentIdentityNo;
    public String transferIDNo;
    public Integer transferIDType;
    public String unitId;
    public String unitName;
    public String relation_id;
    public String agentOrganizationId;
    public String agentOrganizationName;
    public String signImageUrl;
    /**
     * Kept as text and parsed to an integer only when non-empty; a value such as "abc" throws
     * NumberFormatException and the run returns ret_code -1.
     */
    public String invoiceType;

    @Override
    public HttpMultiResult doBackGround() {
        MultiRequestResult multiRequestResult = new MultiRequestResult();
        // req_list is the same list object as img_list, so later changes by the caller would show
        // in the entity.
        List<ImgUrl> req_list = img_list;
        try {
            EbAddPhotoClaimRequest addRequest = new EbAddPhotoClaimRequest();
            PostDataCreator<EbAddPhotoClaimEntity> addPostDataCreator = new PostDataCreator<EbAddPhotoClaimEntity>();

            EbAddPhotoClaimEntity entity = new EbAddPhotoClaimEntity();
            entity.setCardId(cardId);
            entity.setCaseId(caseId);
            entity.setBucket(bucket);
            entity.setQiniuPrefix(qiniuPrefix);
            entity.setApplicantName(applicantName);
            entity.setDeclaredAmount(declaredAmount);
            entity.setApplyTime(applyTime);
            entity.setMobileNo(mobileNo);
            entity.setAddress(address);
            entity.setAccountNo(accountNo);
            entity.setAccountName(accountName);
            entity.setAccountBank(accountBank);
            entity.setImg_list(req_list);
            // Set directly on the field rather than through a setter, unlike the other values.
            entity.relation_id = relation_id;
            entity.setInsurerRelation(insurerRelation);
            entity.setAccidentName(accidentName);
            entity.setAccidentIdentityType(accidentIdentityType);
            entity.setAccidentIdentityNo(accidentIdentityNo);
            entity.setTransferIDNo(transferIDNo);
            entity.setTransferIDType(transferIDType);
            entity.setUnitId(unitId);
            entity.setUnitName(unitName);
            entity.setBucketType(bucketType);
            entity.setChronicDiseaseFlag(chronicDiseaseFlag);
            entity.setAgentOrganizationId(agentOrganizationId);
            entity.setAgentOrganizationName(agentOrganizationName);
            // The map returned by GsonHelper is cast to a raw HashMap to match the entity's
            // setter.
            entity.setArea((HashMap) GsonHelper.stringToHashMap(area));
            entity.setSignImageUrl(signImageUrl);
            // For null or empty invoiceType the setter is not called and the entity keeps whatever
            // default it has.
            if (!TextUtils.isEmpty(invoiceType)) {
                entity.setInvoiceType(Integer.parseInt(invoiceType));
            }
            EbAddPhotoClaimRequest.Result ret = (EbAddPhotoClaimRequest.Result)addRequestSync(addRequest,
                    addPostDataCreator.getPostData(addRequest.getKey(), entity));
            multiRequestResult.ret_code = ret.ret_code;
            multiRequestResult.ret_msg = ret.ret_msg;
            // These are copied only when the call returns; if it throws, mCaseId, mCaseNo and
            // mMessage stay null.
            multiRequestResult.mCaseId = ret.caseId;
            multiRequestResult.mCaseNo = ret.caseNo;
            multiRequestResult.mMessage = ret.message;
            multiRequestResult.hint = ret.hint;
            multiRequestResult.photo_claim_turntable = ret.photo_claim_turntable;

        } catch (Exception e) {
            e.printStackTrace();
            multiRequestResult.ret_code = -1;
        }
        return multiRequestResult;
    }

    public static class MultiRequestResult extends HttpMultiResult {

        public String mCaseId;
        public String mCaseNo;
        public String mMessage;
        /**
         * Starts as an empty string so it is non-null when the run fails before the server's hint
         * is copied.
         */
        public String hint = ""; // 理赔指引
        /**
         * False by default, and stays false when the request fails.
         */
        public boolean photo_claim_turntable;

        /**
         * Defaults are -10000 and a connection-timeout message until the server result replaces
         * them.
         */
        public MultiRequestResult() {
            this.ret_code = -10000;
            this.ret_msg = "连接超时";
        }
    }

}
