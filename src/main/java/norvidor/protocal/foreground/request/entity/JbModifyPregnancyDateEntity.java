/*
 * Carries a due-date change for one pregnancy record, naming the record, the person examined and
 * the operation note, on top of what RequestEntity supplies. The due date stays an unparsed string
 * and both ids are boxed, so any of them may be null.
 */
package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

public class JbModifyPregnancyDateEntity extends RequestEntity {
    /**预产期*/
    private String due_date;

    /**用户jbu_user_id(孕检人)*/
    private Integer jbu_user_id;
    /**系统自定义*/
    private Integer pregnancy_id;
    /**操作方式*/
    private String remark;

    public String getDue_date() {
        return due_date;
    }

    public Integer getJbu_user_id() {
        return jbu_user_id;
    }

    public Integer getPregnancy_id() {
        return pregnancy_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public void setJbu_user_id(Integer jbu_user_id) {
        this.jbu_user_id = jbu_user_id;
    }

    public void setPregnancy_id(Integer pregnancy_id) {
        this.pregnancy_id = pregnancy_id;
    }

    /**
     * Stores the operation-mode text unchanged; no set of allowed values is checked.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
