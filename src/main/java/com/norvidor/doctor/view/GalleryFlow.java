/*
 * Gallery that tilts each child about its vertical axis and moves it in depth, according to how
 * far its center is from the gallery's center, for a cover-flow look. Every constructor enables
 * static transformations, so the gallery asks getChildStaticTransformation for a matrix for each
 * child when drawing. onSizeChanged caches the center that method compares against, and the two
 * setters change the limits used on later frames.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

public class GalleryFlow extends Gallery{
    private Camera mCamera = new Camera();//重要变化工具类
    private int mMaxRotationAngle = 60;//最大的旋转角度
    private int mMaxZoom = 150;//最大的缩放比
    /**
     * Horizontal center of the content area, set in onSizeChanged; it stays 0 until the first size
     * change.
     */
    private int mCoveflowCenter;//中间位置

    public GalleryFlow(Context context) {
        super(context);
        this.setStaticTransformationsEnabled(true);
    }

    public GalleryFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setStaticTransformationsEnabled(true);
    }

    public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setStaticTransformationsEnabled(true);
    }
    /**
     *
     * 函数功能说明: 获取Coveflow的中心点X
     *
     */
    private int getCenterOfCoverflow() {
        // Example: width 720 with 20 px padding on each side gives 680/2 + 20 = 360.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }

    /**
     * 函数功能说明: 获取每个子view的中心点X
     */
    private static int getCenterOfView(View view) {
        return view.getLeft() + view.getWidth() / 2;
    }

    /**
     * 函数功能说明: 重写的函数，系统绘制view执行此方法
     * @param t 变换类
     */
    @Override
    public boolean getChildStaticTransformation(View child, Transformation t) {
        super.getChildStaticTransformation(child, t);
        final int childCenter = getCenterOfView(child);
        final int childWidth = child.getWidth();
        // Clears whatever super wrote, so only the matrix built here applies.
        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        if (childCenter == mCoveflowCenter) {//中间的view旋转角度为0
            transformImageBitmap(child, t, 0);
        } else {
            // The angle is the child's offset from the center, measured in child widths, times the
            // maximum; it is positive for children left of center. Example: width 200 and 100 px
            // to the left give 0.5*60 = 30, while 400 px gives 120, which is clamped to 60.
            int rotationAngle = (int) (((float) (mCoveflowCenter - childCenter) / childWidth) * getMaxRotationAngle());//获取旋转角度
            if (Math.abs(rotationAngle) > getMaxRotationAngle()) {//如果超过最大旋转角度，把旋转角度改到最大的角度值
                rotationAngle = (rotationAngle < 0) ? (-getMaxRotationAngle()) : (getMaxRotationAngle());
            }
            transformImageBitmap(child, t, rotationAngle);//核心转换
        }
        // Returning true makes the gallery apply t to the child.
        return true;
    }
    /**
     *
     * 函数功能说明: 根据角度对view做缩放
     *
     * @param child 每个孩子
     * @param t   变化工具类
     * @param rotationAngle  旋转角度
     */
    private void transformImageBitmap(View child, Transformation t, int rotationAngle) {
        // Saving and restoring the camera makes each child start from an untransformed camera.
        mCamera.save();
        final Matrix imageMatrix = t.getMatrix();
        // The pivot comes from layout params, so children need explicit pixel sizes for it to fall
        // at their center.
        final int imageHeight = child.getLayoutParams().height;
        final int imageWidth = child.getLayoutParams().width;
        final int rotation = Math.abs(rotationAngle);
        // 角度越小离摄像机越近，view越大
        mCamera.translate(0.0f, 0.0f, (float) (getMaxZoom() *( rotation) / 100 - 50));
        mCamera.rotateY(rotationAngle);
        mCamera.getMatrix(imageMatrix);
        // The pre- and post-translation move the pivot to the child's center, so it turns about
        // its middle rather than its top-left corner.
        imageMatrix.preTranslate(-(imageWidth / 2.0f), -(imageHeight / 2.0f));
        imageMatrix.postTranslate((imageWidth / 2.0f), (imageHeight / 2.0f));
        mCamera.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Recomputed on each resize because the center depends on the current width and padding.
        mCoveflowCenter = getCenterOfCoverflow();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 函数功能说明: 获取最大旋转角度
     */
    public int getMaxRotationAngle() {
        return mMaxRotationAngle;
    }

    /**
     * 函数功能说明: 获取最大放大比例
     */
    public int getMaxZoom() {
        return mMaxZoom;
    }

    /**
     * 函数功能说明: 设置最大旋转角度
     */
    public void setMaxRotationAngle(int maxRotationAngle) {
        // Takes effect at the next child transformation; nothing is invalidated here.
        mMaxRotationAngle = maxRotationAngle;
    }

    /**
     * 函数功能说明: 设置最大放大比例
     * @param maxZoom 最大比例
     */
    public void setMaxZoom(int maxZoom) {
        mMaxZoom = maxZoom;
    }
}
