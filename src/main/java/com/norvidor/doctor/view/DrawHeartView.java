/*
 * Draws a chart on a white background: a light-red fine grid, a red coarse grid, and the integers
 * in list as four black vertical traces side by side. Callers set screenWidth and screenHeight,
 * which onMeasure reports as the view's size and onDraw uses to derive the cell size, and pass the
 * samples in through setList. The grid and traces get a non-zero size only when screenHeight is
 * greater than screenWidth; otherwise every cell size stays zero. DrawShape is a separate routine
 * that paints four fixed sample shapes onto whatever canvas it is given.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawHeartView extends View {
    public int screenHeight=0;
    public int screenWidth=0;
    /**
     * Samples to plot; with the empty default every trace loop runs zero times, so only the grid
     * is drawn.
     */
    private List<Integer> list=new ArrayList<Integer>();
    /**
     * One paint shared by all grid lines and traces; onDraw sets its color before each group.
     */
    Paint paint;
    ShapeDrawable mShapeDrawable = null;

    public DrawHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        this.paint = new Paint();      //创建画笔
        this.paint.setAntiAlias( true );    //打开去锯齿开关
        this.paint.setStyle( Paint.Style.FILL );  //设置填充效果
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size from super is replaced by screenWidth by screenHeight, so the view measures 0
        // by 0 until both setters have been called.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //设置该View的宽高
        setMeasuredDimension(screenWidth, screenHeight);
    }


    //创建形状
    public void  DrawShape(Canvas canvas) {
        //创建矩形
        mShapeDrawable =new ShapeDrawable(new RectShape());
        // Each shape gets a new ShapeDrawable stored in mShapeDrawable, so after the call the
        // field holds the last, gradient-filled one.
        mShapeDrawable.getPaint().setColor(Color.RED);
        Rect current=new Rect(5,250,55,280);
        mShapeDrawable.setBounds(current);
        mShapeDrawable.draw(canvas);
        //创建椭圆
        mShapeDrawable =new ShapeDrawable(new OvalShape());
        mShapeDrawable.getPaint().setColor(Color.GREEN);
        mShapeDrawable.setBounds(70,250,150,280);
        mShapeDrawable.draw(canvas);
        //创建梯形
        Path path=new Path();
        path.moveTo(155, 110);  //定位开始点
        path.lineTo(195, 110);
        path.lineTo(180, 150);
        path.lineTo(170, 150);
        path.close();
        // The path is given in a 150 by 150 reference box, which PathShape scales to the 100 by
        // 110 bounds set below.
        mShapeDrawable =new ShapeDrawable(new PathShape(path,150,150));
        mShapeDrawable.getPaint().setColor(Color.BLUE);
        mShapeDrawable.setBounds(100,170,200,280);
        mShapeDrawable.draw(canvas);
        //矩形渐变
        mShapeDrawable =new ShapeDrawable(new RectShape());
        // With null positions the five colors are spread evenly from (0,0) to (100,100), and
        // REPEAT tiles the gradient beyond that span.
        Shader mShader=new LinearGradient(0, 0, 100, 100, new int[] { Color.RED, Color.GREEN,Color.BLUE,Color.YELLOW ,Color.LTGRAY},
                null, Shader.TileMode.REPEAT); // 一个材质,打造出一个线性梯度沿著一条线。
        mShapeDrawable.getPaint( ).setShader(mShader);
        mShapeDrawable.setBounds(250,250,280,280);
        mShapeDrawable.draw(canvas);
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);  //初始的画布，背景色是白色的。
        int width=0,height=0,gridHeight=0,gridWidth=0;
        // The grid is 38 cells tall and 26 wide, plus a 4 px margin. Example: screenHeight 1904
        // gives gridHeight 1900/38 = 50, gridWidth 10, height 1904 and width 1304.
        if(screenHeight>screenWidth){
            gridHeight=( screenHeight-4)/38;
            gridWidth=gridHeight/5;
            height=gridHeight*38+4;
            width=gridHeight*26+4;
        }

        paint.setColor(Color.rgb(255,180, 180));
        if (gridWidth > 0) {
            // Fine lines start one gridWidth past the margin, and every fifth is skipped because
            // it falls on a coarse line: with gridWidth 10 the fifth is at x = 54 = 4 + 50.
            for (int i = gridWidth+4, j = 0; i <width; i += gridWidth) {
                if (++j % 5 != 0) {
                    canvas.drawLine(i, 4, i, height, paint);
                }
            }
            for (int i = gridWidth+4, j = 0; i < height; i += gridWidth) {
                if (++j % 5 != 0) {
                    canvas.drawLine(4, i, width, i, paint);
                }
            }
        }
        paint.setColor(Color.RED);       //设置画笔颜色
        if (gridHeight > 0) {
            // Coarse lines are drawn every gridHeight from the margin, up to and including width
            // and height.
            for (int i = 4; i <=width; i += gridHeight) {
                canvas.drawLine(i, 4, i, height, paint);
            }
            for (int i = 4; i <= height; i += gridHeight) {
                canvas.drawLine(4, i, width, i, paint);
            }
        }
        //数据分四段，每段画成一条竖向曲线
        int listSize=list.size();
        // Each quarter covers listSize/4 samples, rounded down.
        int listSize4=listSize/4;
        int listSize2=2*listSize4;
        int listSize3=3*listSize4;
        //相邻两个点之间的纵向间距
        float singleHeight=gridHeight*38/(float)listSize4;
        paint.setColor(Color.BLACK);
        for(int i=0;i<listSize4;i=i+1){
            // Each segment joins sample i to i+1, so a quarter's last segment reaches the next
            // quarter's first sample. The baseline is x = 9 gridHeight + 4, and a value moves left
            // by value*gridWidth/4.25: 85 with gridWidth 10 shifts 200 px, four coarse cells.
            canvas.drawLine( 9*gridHeight+4-Integer.valueOf(list.get(i)).intValue()*(float)gridWidth/4.25f, height-i*singleHeight, 9*gridHeight+4-Integer.valueOf(list.get(i+1)).intValue()*(float)gridWidth/4.25f, height-(i+1)*singleHeight,paint);
        }

        // Later quarters move their baseline 6 cells right each time (15, 21, 27 gridHeight), and
        // subtracting the quarter's start index restarts y at the bottom.
        for(int i=listSize4;i<listSize2;i=i+1){
            canvas.drawLine( 15*gridHeight+4-Integer.valueOf(list.get(i)).intValue()*(float)gridWidth/4.25f, height-(i-listSize4)*singleHeight, 15*gridHeight+4-Integer.valueOf(list.get(i+1)).intValue()*(float)gridWidth/4.25f, height-(i+1-listSize4)*singleHeight,paint);
        }
        for(int i=listSize2;i<listSize3;i++){
            canvas.drawLine( 21*gridHeight+4-Integer.valueOf(list.get(i)).intValue()*(float)gridWidth/4.25f, height-(i-listSize2)*singleHeight, 21*gridHeight+4-Integer.valueOf(list.get(i+1)).intValue()*(float)gridWidth/4.25f, height-(i+1-listSize2)*singleHeight,paint);
        }
        // Running to listSize-1 makes the last quarter also take the leftover samples when the
        // size is not a multiple of four.
        for(int i=listSize3;i<listSize-1;i++){
            canvas.drawLine( 27*gridHeight+4-Integer.valueOf(list.get(i)).intValue()*(float)gridWidth/4.25f, height-(i-listSize3)*singleHeight, 27*gridHeight+4-Integer.valueOf(list.get(i+1)).intValue()*(float)gridWidth/4.25f, height-(i+1-listSize3)*singleHeight,paint);
        }
    }

    public DrawHeartView(Context context) {
        super(context);
        init();
    }

    public List<Integer> getList() {
        return list;
    }

    public void setList(List<Integer> list) {
        // Stores the caller's list itself, not a copy, and does not invalidate, so the data shows
        // on the next redraw.
        this.list = list;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        // Only read on the next measure and draw; this setter requests neither.
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

}
