/*
 * Free-input question carrying the unit label, input width, editType (1 text, 2 integer, 3
 * decimal) and a Question MODE_* layout mode for EditQuestionView.
 */
package com.norvidor.doctor.activity.question;

/**
 * 输入问题
 */
public class EditQuestion extends Question {
	private static final long serialVersionUID = 1L;
	public String unit;
	public int editWidth;
	public int editType;
	public int showMode;
	
	public EditQuestion(String showNO, String id, String title, 
			String unit, int editWidth, int editType, int showMode) 
	{
		super(showNO, id, title);
		this.unit = unit;
		this.editWidth = editWidth;
		this.editType = editType;
		this.showMode = showMode;
	}
}
