/*
 * Sends a card activation as one blocking background call. The caller sets the public fields, and
 * doBackGround copies them into an EbActiveCardEntity, posts that through addRequestSync, and
 * copies the chosen reply fields into a MultiRequestResult. Any exception on the way makes the
 * result report ret_code -1 instead of throwing.
 */
package com.norvidor.doctor.activity.ecard.request;

import android.text.TextUtils;

import entity.RegForm;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.HttpMultiRequest;
import norvidor.protocal.base.HttpMultiResult;
import norvidor.protocal.ecard.request.EbActiveCardRequest;
import norvidor.protocal.ecard.request.entity.EbActiveCardEntity;

import model.ImgUrl;

public class SaveEcardActivateRequest extends HttpMultiRequest {
    public int active_flag;
    public String mc_no;
    public String cvv2;
    public String pin;
    public String old_pw;//原保单密码
    public String old_pass_word;
    public String new_pw;//新保单密码
    public String new_pass_word;
    public String verify_code;//验证码
    public String email;
    public String bucket;// 七牛bucket
    public String identity_start_date;
    public String identity_end_date;
    public String identity_name;
    public List<ImgUrl> img_list;
    public String mobile_no;
    public RegForm reg_form;
    public String relationshipImg;

    public String qiniuPrefix;//七牛二级目录

    @Override
    public HttpMultiResult doBackGround() {
        MultiRequestResult result = new MultiRequestResult();
        // The caller's list is sent as it is.
        List<ImgUrl> img_list_upload = img_list;
        try {
            EbActiveCardRequest ebRequest = new EbActiveCardRequest();
            EbActiveCardEntity entity = new EbActiveCardEntity();
            entity.setActive_flag(active_flag);
            entity.setMc_no(mc_no);
            entity.setCvv2(cvv2);
            entity.setPin(pin);
            entity.setMobile_no(mobile_no);
            entity.setVerify_code(verify_code);
            // Email is always sent as null, whatever the email field holds.
            entity.setEmail(null);
            // The old_pw/new_pw pair is set only when old_pw is non-empty; otherwise the entity
            // keeps its own defaults for both. The old_pass_word/new_pass_word pair below is set
            // every time.
            if (!TextUtils.isEmpty(old_pw)) {
                entity.setOld_pw(old_pw);
                entity.setNew_pw(new_pw);

            }
            entity.setOld_pass_word(old_pass_word);
            entity.setNew_pass_word(new_pass_word);
            entity.setImg_list(img_list_upload);
            entity.setBucket(bucket);

            //七牛二级目录
            entity.setQiniuPrefix(qiniuPrefix);
            entity.setReg_form(reg_form);
            entity.setRelationshipImg(relationshipImg);
            entity.setIdentity_start_date(identity_start_date);
            entity.setIdentity_end_date(identity_end_date);
            entity.setIdentity_name(identity_name);
            // A reply of a different type throws a ClassCastException here, and a null reply fails
            // on the next line; both land in the catch.
            EbActiveCardRequest.Result ret = (EbActiveCardRequest.Result) addRequestSync(ebRequest, new PostDataCreator<EbActiveCardEntity>().getPostData(ebRequest.getKey(), entity));
            result.ret_code = ret.ret_code;
            result.ret_msg = ret.ret_msg;
            result.card_state = ret.card_state;
            result.mobile_no = ret.mobile_no;
            result.is_different_mobile = ret.is_different_mobile;
            result.activeTip = ret.activeTip;
        } catch (Exception e) {
            e.printStackTrace();
            // ret_msg keeps its empty default on failure. Fields copied before the exception stay
            // set.
            result.ret_code = -1;
        }
        return result;
    }

    /**
     * Adds the card state, the reply's mobile number, the different-mobile flag and the activation
     * tip to the base result.
     */
    public static class MultiRequestResult extends HttpMultiResult {
        public int card_state;
        public String mobile_no;
        public boolean is_different_mobile;
        public String activeTip;

        public MultiRequestResult() {
            // -10000 marks a result that no reply has filled in yet.
            ret_code = -10000;
            ret_msg = "";
        }
    }

}
