/*
 * Holds a drawable resource id and a text as a mutable pair, with value equality over both fields.
 */
package com.norvidor.xingye.entity;

import androidx.annotation.DrawableRes;

import java.util.Objects;

/**
 * One menu entry: its icon and its text. The text also names the screen it opens (see
 * ActivityUtils.goToActivity).
 */
public class MenuItem {

    @DrawableRes
    private int src;

    private String text;

    public MenuItem(@DrawableRes int src, String text) {
        this.src = src;
        this.text = text;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuItem)) return false;
        MenuItem menuItem = (MenuItem) o;
        // Objects.equals makes two items with null text compare equal; instanceof also accepts
        // subclasses.
        return src == menuItem.src && Objects.equals(text, menuItem.text);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items hash alike; since both
        // fields have setters, change neither while the item is a key in a hashed collection.
        return Objects.hash(src, text);
    }
}
