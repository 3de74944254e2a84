/*
 * Date question with fixed defaults; DateQuestionView reads only editWidth, as the width of its
 * date button.
 */
package com.norvidor.doctor.activity.question;

/**
 * 日期问题
 */
public class DateQuestion extends Question{
	private static final long serialVersionUID = 1L;
	public int showMode  = MODE_NEWLINE;
	public int editWidth  = 200;
	public DateQuestion(String showNO, String id, String title) {
		super(showNO, id, title);
	}
}
