/*
 * Carries the questionnaire results of one account member as a list of QuestionResult, with an
 * empty makeTest override.
 */
package norvidor.protocal.foreground.request.entity;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.RequestEntity;

import model.QuestionResult;

public class JbUploadQuestionResultEntity extends RequestEntity {
	public int getMember_user_id() {
		return member_user_id;
	}
	public void setMember_user_id(int member_user_id) {
		this.member_user_id = member_user_id;
	}
	public List<QuestionResult> getResult_list() {
		return result_list;
	}
	/**
	 * Replaces the list with the caller's reference and makes no copy.
	 */
	public void setResult_list(List<QuestionResult> result_list) {
		this.result_list = result_list;
	}
	/**
	 * Defaults to 0, which the field comment defines as the main account.
	 */
	public int member_user_id = 0; //家庭成员id (0为主账户)
	/**
	 * Starts as an empty list, so results can be added without a null check.
	 */
	public List<QuestionResult> result_list = new ArrayList<QuestionResult>(); //问卷结果列表
	
	@Override
	public void makeTest() {
		
	} 
	
}
