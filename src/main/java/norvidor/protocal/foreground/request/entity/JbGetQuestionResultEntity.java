/*
 * Holds the parameters of a question result request: a user id and a list of question numbers as
 * Strings.
 */
package norvidor.protocal.foreground.request.entity;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.RequestEntity;

public class JbGetQuestionResultEntity extends RequestEntity {
    private Integer get_user_id;
    /**
     * After construction this list is null; a caller that needs question numbers has to pass a
     * list to setQuestion_no.
     */
    private List<String> question_no;

    public JbGetQuestionResultEntity() {
        new ArrayList<>();
        this.question_no = null;
    }

    public Integer getGet_user_id() {
        return this.get_user_id;
    }

    public List<String> getQuestion_no() {
        return this.question_no;
    }

    public void makeTest() {
    }

    public void setGet_user_id(Integer get_user_id) {
        this.get_user_id = get_user_id;
    }

    /**
     * Stores the given list itself, so later changes to that list by the caller show up here.
     */
    public void setQuestion_no(List<String> question_no) {
        this.question_no = question_no;
    }
}
