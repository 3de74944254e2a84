/*
 * Saves a hospitalization record by either modifying an existing one or adding a new one, chosen
 * by whether hospitalize_id is set. Both branches copy the same descriptive fields, the image list
 * and deal_state onto their entity; only modify sends the record id and image ids to delete, and
 * only add sends the member id and reads back a task score. Each branch posts synchronously,
 * copies the server's code and message into MultiRequestResult, and any exception leaves ret_code
 * at -1.
 */
package com.norvidor.doctor.activity.personal.request;

import android.text.TextUtils;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.HttpMultiRequest;
import norvidor.protocal.base.HttpMultiResult;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.foreground.request.JbAddHospitalizeRequest;
import norvidor.protocal.foreground.request.JbModifyHospitalizeRequest;
import norvidor.protocal.foreground.request.entity.JbAddHospitalizeEntity;
import norvidor.protocal.foreground.request.entity.JbModifyHospitalizeEntity;

import model.ImgUrl;

public class SaveHospitalizeMultiRequest extends HttpMultiRequest {

    public String hospitalize_id;
    public int member_user_id;
    public List<ImgUrl> img_list;
    public String hospital_name;
    public String hos_dept;
    public String disease_name;
    public String dose_desc;
    public String hos_date;
    public String out_date;
    public List<String> del_img_ids;
    /**
     * These boxed Integers may be null and are passed to the entity unchanged.
     */
    public Integer hospitalize_type;
    public Integer hospitalize_from;
    /**
     * divisional_case_no is not placed on either entity by this run.
     */
    public String divisional_case_no;                        // 分案号
    public Integer deal_state;                        // 处理情况

    @Override
    public HttpMultiResult doBackGround() {
        MultiRequestResult multiRequestResult = new MultiRequestResult();
        List<ImgUrl> req_list = img_list;
        try {
            // A null or empty hospitalize_id goes to the add branch; any non-empty id, such as
            // "7", goes to modify.
            if (!TextUtils.isEmpty(hospitalize_id)) {
                JbModifyHospitalizeRequest modRequest = new JbModifyHospitalizeRequest();
                PostDataCreator<JbModifyHospitalizeEntity> modPostDataCreator = new PostDataCreator<JbModifyHospitalizeEntity>();

                JbModifyHospitalizeEntity entity = new JbModifyHospitalizeEntity();
                entity.setHospitalize_id(hospitalize_id);
                entity.setHospitalize_type(hospitalize_type);
                entity.setHospital_name(hospital_name);
                entity.setHos_dept(hos_dept);
                entity.setDisease_name(disease_name);
                entity.setDose_desc(dose_desc);
                entity.setHos_date(hos_date);
                entity.setOut_date(out_date);
                entity.setHospitalize_from(hospitalize_from);
                // Deleted image ids are sent only when modifying an existing record.
                entity.setDel_img_ids(del_img_ids);
                entity.setImg_list(req_list);
                // deal_state is sent on both branches, so a null value is passed through on
                // either.
                entity.setDeal_state(deal_state);
                // The modify answer is read as a base HttpPostResult, so task_score stays 0 here.
                HttpPostResult ret = (HttpPostResult)addRequestSync(modRequest, modPostDataCreator.getPostData(modRequest.getKey(), entity));
                multiRequestResult.ret_code = ret.ret_code;
                multiRequestResult.ret_msg = ret.ret_msg;
            }
            else {
                JbAddHospitalizeRequest addRequest = new JbAddHospitalizeRequest();
                PostDataCreator<JbAddHospitalizeEntity> addPostDataCreator = new PostDataCreator<JbAddHospitalizeEntity>();

                JbAddHospitalizeEntity entity = new JbAddHospitalizeEntity();
                // member_user_id applies only to new records; as an int it is 0 if never set.
                entity.setMember_user_id(member_user_id);
                entity.setHospital_name(hospital_name);
                entity.setHos_dept(hos_dept);
                entity.setDisease_name(disease_name);
                entity.setDose_desc(dose_desc);
                entity.setHos_date(hos_date);
                entity.setHospitalize_type(hospitalize_type);
                entity.setOut_date(out_date);
                entity.setHospitalize_from(hospitalize_from);
                entity.setImg_list(req_list);
                entity.setDeal_state(deal_state);
                JbAddHospitalizeRequest.Result ret = (JbAddHospitalizeRequest.Result)addRequestSync(addRequest, addPostDataCreator.getPostData(addRequest.getKey(), entity));
                multiRequestResult.ret_code = ret.ret_code;
                multiRequestResult.ret_msg = ret.ret_msg;
                // Only the add response carries a task score.
                multiRequestResult.task_score = ret.task_score;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // -1 marks a local failure, separate from the -10000 default.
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
