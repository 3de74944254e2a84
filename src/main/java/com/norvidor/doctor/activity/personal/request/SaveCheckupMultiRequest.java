/*
 * Saves a checkup record by modifying an existing one or adding a new one, the choice made on
 * whether checkup_id is set. The modify branch sends the id, the edited fields, the image list and
 * the ids of images to delete; the add branch sends the member id with the fields and images and
 * also reads back a task score. Both post synchronously and fill the same MultiRequestResult, and
 * any exception gives ret_code -1.
 */
package com.norvidor.doctor.activity.personal.request;

import android.text.TextUtils;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.HttpMultiRequest;
import norvidor.protocal.base.HttpMultiResult;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.request.JbAddCheckupRequest;
import norvidor.protocal.foreground.request.JbModifyCheckupRequest;
import norvidor.protocal.foreground.request.entity.JbAddCheckupEntity;
import norvidor.protocal.foreground.request.entity.JbModifyCheckupEntity;

import model.ImgUrl;

public class SaveCheckupMultiRequest extends HttpMultiRequest {

    public String checkup_id;
    public int member_user_id;
    public List<ImgUrl> img_list;
    public String org_name;
    public String checkup_type;
    public String checkup_date;
    public List<String> del_img_ids;

    @Override
    public HttpMultiResult doBackGround() {
        MultiRequestResult multiRequestResult = new MultiRequestResult();
        List<ImgUrl> req_list = img_list;
        try {
            // A null or empty checkup_id takes the add branch; any non-empty value, for example
            // "12", takes the modify branch.
            if (!TextUtils.isEmpty(checkup_id)) {
                JbModifyCheckupRequest modRequest = new JbModifyCheckupRequest();
                PostDataCreator<JbModifyCheckupEntity> modPostDataCreator = new PostDataCreator<JbModifyCheckupEntity>();

                JbModifyCheckupEntity entity = new JbModifyCheckupEntity();
                entity.setCheckup_id(checkup_id);
                entity.setOrg_name(org_name);
                entity.setCheckup_type(checkup_type);
                entity.setCheckup_date(checkup_date);
                // del_img_ids is only sent when modifying; it is ignored on add.
                entity.setDel_img_ids(del_img_ids);
                entity.setImg_list(req_list);
                // The modify response is read only as a base HttpPostResult, so task_score stays 0
                // on this branch.
                HttpPostResult ret = (HttpPostResult)addRequestSync(modRequest, modPostDataCreator.getPostData(modRequest.getKey(), entity));
                multiRequestResult.ret_code = ret.ret_code;
                multiRequestResult.ret_msg = ret.ret_msg;
            }
            else {
                JbAddCheckupRequest addRequest = new JbAddCheckupRequest();
                PostDataCreator<JbAddCheckupEntity> addPostDataCreator = new PostDataCreator<JbAddCheckupEntity>();

                JbAddCheckupEntity entity = new JbAddCheckupEntity();
                // member_user_id is only used on add; as an int it is 0 if the caller never sets
                // it.
                entity.setMember_user_id(member_user_id);
                entity.setOrg_name(org_name);
                entity.setCheckup_type(checkup_type);
                entity.setCheckup_date(checkup_date);
                entity.setImg_list(req_list);
                JbAddCheckupRequest.Result ret = (JbAddCheckupRequest.Result)addRequestSync(addRequest, addPostDataCreator.getPostData(addRequest.getKey(), entity));
                multiRequestResult.ret_code = ret.ret_code;
                multiRequestResult.ret_msg = ret.ret_msg;
                // Only the add response carries a task score.
                multiRequestResult.task_score = ret.task_score;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A local failure gives -1, unlike the -10000 that stands if nothing ran.
            multiRequestResult.ret_code = -1;
        }
        return multiRequestResult;
    }

    public static class MultiRequestResult extends HttpMultiResult {

        public int task_score;

        /**
         * Defaults are -10000, an empty message and a score of 0.
         */
        public MultiRequestResult() {
            this.ret_code = -10000;
            this.ret_msg = "";
            this.task_score = 0;
        }

    }

}
