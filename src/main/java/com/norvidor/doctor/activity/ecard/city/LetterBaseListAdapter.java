/*
 * Flattens an already sorted list into rows, putting a generated letter row in front of each run
 * of items that share a first letter, and serves those rows as two view types. setContainerList
 * rebuilds the row list and the letter-to-position map together, so the positions getIndex returns
 * are positions in the same list that getCount and getView use. Subclasses supply the letter-row
 * factory, the text to group by, the test that tells letter rows apart, and the two row views.
 */
package com.norvidor.doctor.activity.ecard.city;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带字母分组的列表适配器：setContainerList 在首字母变化处插入字母行（由 create 生成），
 * 并记录每个字母对应的索引，供 LetterListView 的字母条跳转。
 */
public abstract class LetterBaseListAdapter<T> extends LetterBaseAdapter
{

    private static final int TYPE_LETTER = 0;
    private static final int TYPE_CONTAINER = 1;

    /**
     * 含字母行的展示数据
     */
    protected List<T> list = new ArrayList<T>();

    /**
     * 字母 -> 该字母行在 list 中的索引（同一字母出现多次时取最后一次）
     */
    private final Map<Character, Integer> letterIndex = new HashMap<Character, Integer>();

    /**
     * 生成字母行
     */
    public abstract T create(char letter);

    /**
     * 用于取首字母的文字
     */
    public abstract String getItemString(T t);

    /**
     * 是否字母行
     */
    public abstract boolean isLetter(T t);

    public abstract View getLetterView(int position, View view, ViewGroup parent);

    public abstract View getContainerView(int position, View view, ViewGroup parent);

    /**
     * 设置数据（调用方已排序），在首字母变化处插入字母行
     */
    public final void setContainerList(List<T> dataList)
    {
        list.clear();
        letterIndex.clear();
        char last = 0;
        for (T t : dataList)
        {
            char letter = getLetter(getItemString(t), last);
            if (letter != last)
            {
                // The index is recorded before the add, so it points at the letter row itself. For
                // example, "Anqing" then "Beijing" gives rows [A, Anqing, B, Beijing] with A=0 and
                // B=2.
                letterIndex.put(letter, list.size());
                list.add(create(letter));
                last = letter;
            }
            list.add(t);
        }
    }

    /**
     * 文字首字的拼音首字母（大写）；多音字优先取与上一行相同的读音；非字母归到 FOOTER
     */
    private char getLetter(String text, char last)
    {
        if (TextUtils.isEmpty(text))
        {
            return FOOTER;
        }
        char first = text.charAt(0);
        // A character with several readings returns several entries; preferring the one whose
        // letter matches last keeps it in the current group instead of opening a new one.
        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(first);
        // Pinyin4j returns null for characters that have no Hanyu reading, such as Latin letters
        // or digits, and then the character itself decides the group.
        if (pinyins == null || pinyins.length == 0)
        {
            return toLetter(first);
        }
        for (String pinyin : pinyins)
        {
            if (!TextUtils.isEmpty(pinyin) && toLetter(pinyin.charAt(0)) == last)
            {
                return last;
            }
        }
        return toLetter(pinyins[0].charAt(0));
    }

    private static char toLetter(char c)
    {
        char upper = Character.toUpperCase(c);
        // Anything outside A to Z after upper-casing, for example '3', goes to FOOTER.
        return upper >= 'A' && upper <= 'Z' ? upper : FOOTER;
    }

    @Override
    public boolean hideLetterNotMatch()
    {
        // Returning false keeps the position hint visible even for letters that have no group.
        return false;
    }

    @Override
    public int getIndex(char letter)
    {
        // HEADER always jumps to the first row, whether or not any item maps to it.
        if (letter == HEADER)
        {
            return 0;
        }
        Integer index = letterIndex.get(letter);
        // -1 tells LetterListView not to scroll.
        return index == null ? -1 : index;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public int getViewTypeCount()
    {
        return 2;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Letter rows and item rows get separate view types, so a recycled row of one kind is
        // never handed to the other's getView.
        return isLetter(list.get(position)) ? TYPE_LETTER : TYPE_CONTAINER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (getItemViewType(position) == TYPE_LETTER)
        {
            return getLetterView(position, convertView, parent);
        }
        return getContainerView(position, convertView, parent);
    }
}
