/*
 * Defines the JbuBindEbCard call, whose Result carries the details of a bound card and a set of
 * 0/1 flags for follow-up steps. parseBody builds a second Result from the body with stringToBean
 * and copies every field into this one.
 */
package norvidor.protocal.user.request;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostRequest;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuBindEbCardRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuBindEbCard";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    /**
     * The commented flags use 0 for not needed and 1 for needed. Before parsing, needIdentityNo
     * and canModifyMobile start at 1 and isNormal starts at 0.
     */
    public static class Result extends HttpPostResult {
        public int issuer;
        public String mobile_no;
        public int have_cvv2;
        public int customer_type;
        public String insuranceCompany;
        public String card_no;
        //0不需要上传附件1需要上传附件
        public int needUserImages;
        //0不需要电子签名1需要电子签名
        public int needSignature;
        //0不需要上传表单1需要上传表单
        public int needRegForm;
        public int unitId;
        // 每家银行承保公司都不一样
        public String agtId;
        public String agtName;

        // 0不需要选择关系  1 需要
        public int needRelationshipImg;

        public String pin;

        public int needIdentityNo = 1; //0:不需要身份证拍摄，1：需要身份证拍摄

        // 0:不需要修改和绑定手机号 1:需要修改预留手机号或者需要绑定手机号
        public int canModifyMobile = 1;

        public int needFaceCheck;

        public int idType;

        public String mcId;

        public String name;

        public int isNormal = 0;

        @Override
        public void parseBody(JSONObject jsonObject) {
            // The parsed copy is a separate object, so each field must be copied back by hand. All
            // 21 declared fields are copied; a field added to the class without a matching line
            // here keeps its initial value.
            Result result = HttpPostRequest.stringToBean(jsonObject.toString(), Result.class);
            this.issuer = result.issuer;
            this.mobile_no = result.mobile_no;
            this.have_cvv2 = result.have_cvv2;
            this.customer_type = result.customer_type;
            this.insuranceCompany = result.insuranceCompany;
            this.card_no = result.card_no;
            this.needUserImages = result.needUserImages;
            this.needSignature = result.needSignature;
            this.needRegForm = result.needRegForm;
            this.unitId = result.unitId;
            this.agtId = result.agtId;
            this.agtName = result.agtName;
            this.needRelationshipImg = result.needRelationshipImg;
            this.pin = result.pin;
            // These two assignments replace the initial value of 1 with whatever the parsed object
            // holds.
            this.needIdentityNo = result.needIdentityNo;
            this.canModifyMobile = result.canModifyMobile;
            this.needFaceCheck = result.needFaceCheck;
            this.idType = result.idType;
            this.mcId = result.mcId;
            this.name = result.name;
            this.isNormal = result.isNormal;
        }
    }
}
