/*
 * Chains appends and styling on one SpannableStringBuilder: append marks where its piece starts,
 * and each setter spans from that mark to the current end.
 */
package com.belvodor.lib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last.
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private int mStart;

        Builder(CharSequence text) {
            append(text);
        }

        public Builder append(CharSequence text) {
            mStart = mBuilder.length();
            // A null piece appends nothing but still moves mStart to the end, so a setter that
            // follows gets an empty span.
            mBuilder.append(text == null ? "" : text);
            return this;
        }

        public Builder setForegroundColor(@ColorInt int color) {
            // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this span.
            mBuilder.setSpan(new ForegroundColorSpan(color), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /** The piece reacts to taps once the TextView has a LinkMovementMethod. */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            mBuilder.setSpan(clickSpan, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            // This is the live builder, not a copy, so appending after create changes text already
            // handed out.
            return mBuilder;
        }
    }
}
