/*
 * Centers a button's left compound icon (or the right one when there is no left) together with its
 * text. Before the normal drawing it shrinks the content area to their combined width and shifts
 * the canvas right.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class DrawableLeftCenterButton extends AppCompatButton{

	public DrawableLeftCenterButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void getTopCanvas(Canvas canvas) {
		Drawable drawableLeft[]=getCompoundDrawables(); //首先获得textView上的Drawable(四个方向上的Drawable都要获得，没有给０)
		Drawable icon=drawableLeft[0]==null?drawableLeft[2]:drawableLeft[0]; 
		//计算图标的位置(图标总宽+空格的宽度)
		Paint paint=getPaint();
		String text=getText().toString();
		float width=paint.measureText(text);
		float distance=icon.getIntrinsicWidth()+getCompoundDrawablePadding();
		// Example: a 300 px button with 100 px text and a 40 px icon plus a 10 px gap gets right
		// padding 150 and a 75 px shift.
		setPadding(0, 0, (int)(getWidth()-(width+distance)),0);
		float Canvas_distance=(getWidth()-(distance+width))/2;
		canvas.translate(Canvas_distance, 0);//让画布整体在X轴上移动
	}
	/**
	 * 函数工能说明: 重写onDraw方法
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// Has to come before super.onDraw so the shift applies to the icon and text.
		getTopCanvas(canvas);
		super.onDraw(canvas);
	}
}
