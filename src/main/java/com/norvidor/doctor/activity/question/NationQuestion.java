/*
 * Nation-choice question with fixed defaults; NationQuestionView reads only editWidth, as the
 * width of its choice button.
 */
package com.norvidor.doctor.activity.question;

/**
 * 民族选择问题
 */
public class NationQuestion extends Question{
	private static final long serialVersionUID = 1L;
	public int showMode  = MODE_NEWLINE;
	public int editWidth  = 200;
	public NationQuestion(String showNO, String id, String title) {
		super(showNO, id, title);
	}
}
