/*
 * Holds a single-choice question: option labels, the IDs reported for them by index, column count
 * and option width.
 */
package com.norvidor.doctor.activity.question;

import java.util.List;

/**
 * 选择项问题
 */
public class CheckQuestion extends Question {
	private static final long serialVersionUID = 1L;
	public int numCloums;							//列数
	public List<String> checkArray;					//check的条件
	public List<Integer> checkIDArray;				//check的条件对应的ID
	public int checkWidth;

	public CheckQuestion(String showNO, String id, String title,
			int numCloums,int checkWidth,
			List<String> checkArray,
			List<Integer> checkIDArray) {
		super(showNO, id, title);
		this.numCloums = numCloums;
		this.checkArray = checkArray;
		this.checkIDArray = checkIDArray;
		this.checkWidth = checkWidth;
	}

	/**
	 * Returns the label at index, or an empty string when the list is null or the index is out of
	 * range, where the thrown exception is caught.
	 */
	public String getCondition(int index) {
		try {
			if(checkArray != null)
				return checkArray.get(index);
		} catch (Exception e) {
			return "";
		}
		return "";
	}
	
	public int getCount() {
		if(checkArray != null)
			return checkArray.size();
		else 
			return 0;
	}
}
