// Stand-in for UltimateBarX (com.zackratos.ultimatebarx): the status bar settings a caller fills in.
package com.zackratos.ultimatebarx.ultimatebarx.bean;

import android.graphics.Color;

public class BarConfig {

    private int color = Color.TRANSPARENT;
    private int colorRes = 0;
    private int drawableRes = 0;
    private int lvlColor = Color.BLACK;
    private boolean light = false;
    private boolean fitWindow = true;

    public int getColor() { return color; }

    public void setColor(int color) {
        this.color = color;
        this.colorRes = 0;
        this.drawableRes = 0;
    }

    public int getColorRes() { return colorRes; }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
        this.drawableRes = 0;
    }

    public int getDrawableRes() { return drawableRes; }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
        this.colorRes = 0;
    }

    /** Colour used instead of a light-background colour where the system cannot draw dark icons. */
    public int getLvlColor() { return lvlColor; }

    public void setLvlColor(int lvlColor) { this.lvlColor = lvlColor; }

    /** Dark status bar icons for a light background. */
    public boolean getLight() { return light; }

    public boolean isLight() { return light; }

    public void setLight(boolean light) { this.light = light; }

    /** Whether the content is laid out below the status bar rather than behind it. */
    public boolean getFitWindow() { return fitWindow; }

    public void setFitWindow(boolean fitWindow) { this.fitWindow = fitWindow; }

    /** Draws the content behind a see-through status bar. */
    public BarConfig transparent() {
        setColor(Color.TRANSPARENT);
        fitWindow = false;
        return this;
    }

    public BarConfig copy() {
        BarConfig copy = new BarConfig();
        copy.color = color;
        copy.colorRes = colorRes;
        copy.drawableRes = drawableRes;
        copy.lvlColor = lvlColor;
        copy.light = light;
        copy.fitWindow = fitWindow;
        return copy;
    }
}
