package com.norvidor.doctor.common;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Small text effects on TextViews: underline, strikethrough, a coloured range.
 */
public class TextEffectManager {

    private TextEffectManager() {
    }

    /** Underlines the view's text. */
    public static void makeUnderLine(TextView textView) {
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
        textView.invalidate();
    }

    /** Shows text struck through (e.g. an original price). */
    public static void makeStrikethrough(TextView textView, String text) {
        textView.setText(text);
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
        textView.invalidate();
    }

    /** Shows text with the characters from start to end (exclusive) in color. */
    public static void makeTextColor(TextView textView, String text, int start, int end, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        builder.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
