/*
 * Holds how one swipe-menu button looks. SwipeMenuListView reads it when it builds a row's
 * buttons, and sums the widths to get the menu's size.
 */
package com.norvidor.doctor.view.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a SwipeMenu: background, width in pixels, title, title size in pixels and
 * title colour.
 */
public class SwipeMenuItem {
    private final Context mContext;
    private Drawable background;
    /**
     * In pixels. Left at 0, the button takes no room, and a menu whose widths are all 0 cannot be
     * swiped open.
     */
    private int width;
    private String title;
    /**
     * In pixels. A value of 0 keeps the TextView's default text size.
     */
    private int titleSize;
    private int titleColor;

    public SwipeMenuItem(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
