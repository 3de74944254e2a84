/*
 * Serializable base for all question kinds: display number, id used to match saved answers, title
 * and jumpTo (default empty); MODE_* constants pick view layouts.
 */
package com.norvidor.doctor.activity.question;

import java.io.Serializable;

/**
 * 父类
 */
public class Question implements Serializable{

	private static final long serialVersionUID = 1L;
	public static final int MODE_NEWLINE = 1;
	public static final int MODE_RIGHT = 2;
	public static final int MODE_LEFT = 3;
	public String showNO;
	public String id;
	public String title;
	public String jumpTo = "";
	
	public Question(String showNO, String id, String title) {
		this.showNO = showNO;
		this.id = id;
		this.title = title;
	}
}
