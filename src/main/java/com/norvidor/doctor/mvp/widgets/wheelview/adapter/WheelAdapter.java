package com.norvidor.doctor.mvp.widgets.wheelview.adapter;

/**
 * indexOf maps an item back to the position that getItem accepts.
 */
public interface WheelAdapter <T>{

    /**
     * 获取对象
     * @param position
     * @return
     */
    T getItem(int position);

    /**
     * 获取所有的Item数量
     * @return
     */
    int getItemsCount();

    /**
     * 获取索引
     * @param item
     * @return
     */
    int indexOf(T item);
}
