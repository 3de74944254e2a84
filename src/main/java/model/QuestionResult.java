/*
 * Pairs a question number with the answer the user gave; both are plain strings with no check, so
 * any question number and any answer, null included, is stored as given.
 */
package model;

import java.io.Serializable;

/**
 * QuestionResult: the user's answer to one question of a questionnaire.
 */
public class QuestionResult implements Serializable {
    private String question_no;
    private String user_answer;

    public String getQuestion_no() {
        return question_no;
    }

    public void setQuestion_no(String question_no) {
        this.question_no = question_no;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

}
