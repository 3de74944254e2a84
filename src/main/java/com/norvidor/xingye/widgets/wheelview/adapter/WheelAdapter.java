package com.norvidor.xingye.widgets.wheelview.adapter;

/**
 * Items of a {@link com.norvidor.xingye.widgets.wheelview.view.WheelView}; indexOf maps an item
 * back to the position that getItem accepts.
 */
public interface WheelAdapter<T> {

    T getItem(int index);

    int getItemsCount();

    int indexOf(T o);
}
