/*
 * Abstract BaseAdapter base that fixes header and footer marker characters and declares the lookup
 * from a clicked letter to a list position.
 */
package com.norvidor.doctor.activity.ecard.city;

import android.widget.BaseAdapter;

public abstract class LetterBaseAdapter extends BaseAdapter
{

    /**
     * 开头附加字符
     */
    protected final static char HEADER = '+';

    /**
     * 结尾附加字符
     */
    protected final static char FOOTER = '#';

    /**
     * 当输入的字符没找到对应的索引时是否隐藏字母列表
     */
    public abstract boolean hideLetterNotMatch();

    /**
     * 返回点击字符对应的索引
     */
    public abstract int getIndex(char letter);
}
