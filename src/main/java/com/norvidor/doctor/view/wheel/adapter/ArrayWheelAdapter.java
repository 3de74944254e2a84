/*
 * Shows each array element as a wheel item: CharSequence elements are used as they are, keeping
 * any styling, other elements go through toString, and null elements show as empty text.
 */
package com.norvidor.doctor.view.wheel.adapter;

import android.content.Context;

/**
 * Wheel adapter over an array; each item shows its element's toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    private final Object[] items;

    public ArrayWheelAdapter(Context context, Object[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            Object item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item == null ? "" : item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // A null array counts as empty, so the wheel shows no items.
        return items == null ? 0 : items.length;
    }
}
