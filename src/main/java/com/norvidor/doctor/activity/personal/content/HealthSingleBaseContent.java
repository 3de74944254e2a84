/*
 * Base class for single-reading health screens. It holds a delete listener that subclasses fire
 * from their delete button, plus scale constants; the blood-sugar screen uses START_DEGREE and
 * MAX_DEGREE as the start angle and sweep of its dial.
 */
package com.norvidor.doctor.activity.personal.content;

import android.content.Context;
import android.view.ViewGroup;

import com.norvidor.doctor.activity.base.BaseViewContent;

public abstract class HealthSingleBaseContent extends BaseViewContent {
    public static final int START_DEGREE = 60;
    public static final int MAX_DEGREE = 240;

    public static final int MAX_SPORTS = 8000;

    public static final int MAX_WEIGHT = 80;

    public static final int MAX_BLOOD_SUGAR_MMOL = 40;
    public static final int MAX_BLOOD_SUGAR_MG = 80;

    /**
     * May be null; subclasses check for null before calling it.
     */
    protected ClickDeleteListener mClickDeleteListener;

    public HealthSingleBaseContent(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }

    public void setClickDeleteListener(ClickDeleteListener clickDeleteListener) {
        mClickDeleteListener = clickDeleteListener;
    }

    public interface ClickDeleteListener{
        void onActionDelete();
    }
}
