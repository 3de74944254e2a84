/*
 * A compound view that pairs a ProgressView, counting finished days, with a caption giving the
 * target day count. setFinishedDay pushes the current value, the maximum and the label into the
 * ProgressView and redraws it; setFrontColor forwards the bar colour.
 */
package com.norvidor.doctor.activity.personal.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvidor.doctor.view.ProgressView;
import com.norvidor.xingye.R;

public final class ProgressLayout extends RelativeLayout {

    ProgressView mProgressView;
    TextView mTvFinishedTargeDay;
    int       mFrontColor;

    public ProgressLayout(Context context) {
        super(context);
        init(context);
    }

    public ProgressLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot true, so the inflated views become this layout's children and
        // findViewById works on it directly.
        LayoutInflater.from(context).inflate(R.layout.layout_measure_progress, this, true);
        // The progress view id comes from norvidor.protocal.R, not the app's R.
        mProgressView = findViewById(norvidor.protocal.R.id.progress);
        mTvFinishedTargeDay = findViewById(R.id.tv_finished_target_day);
    }

    public void setFinishedDay(int curValue, int maxValue) {
        //如果无目标则目标和完成天数相等
        if (maxValue <= 0) maxValue = curValue;
        String strMaxValue = String.valueOf(maxValue);
        mTvFinishedTargeDay.setText("目标" + strMaxValue + "天");

        // The maximum is set before the current value, and invalidate then requests a redraw with
        // all three values applied.
        mProgressView.setMaxValue(maxValue);
        mProgressView.setCurValue(curValue);
        mProgressView.setText(String.valueOf(curValue));
        mProgressView.invalidate();
    }

    public void setFrontColor(int frontColor) {
        // The colour is kept in mFrontColor as well as being passed to the ProgressView.
        mFrontColor = frontColor;
        mProgressView.setFrontColor(frontColor);
    }
}
