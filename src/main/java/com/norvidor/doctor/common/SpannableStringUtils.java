/*
 * Text and styles are staged in the Builder's fields. Each append or create first flushes the
 * staged piece: it appends the piece to one SpannableStringBuilder, spans the staged styles over
 * exactly that range, then resets the styles. For example,
 * getBuilder("a").setBold().append("bc").create() gives "abc" with only "a" bold.
 */
package com.norvidor.doctor.common;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each style setter applies to the piece last given to
 * getBuilder or append.
 */
public class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        private boolean hasForegroundColor;
        /**
         * -1 means no size change; any other value, including 0, becomes a RelativeSizeSpan.
         */
        private float proportion = -1;
        private boolean isBold;
        private ClickableSpan clickSpan;

        private Builder(CharSequence text) {
            this.text = text == null ? "" : text;
        }

        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /** Scales the current piece's text size by the given factor. */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder setBold() {
            this.isBold = true;
            return this;
        }

        /** Makes the current piece clickable; the TextView needs LinkMovementMethod. */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public Builder append(CharSequence text) {
            applyLast();
            this.text = text == null ? "" : text;
            return this;
        }

        /**
         * Returns the same builder each time, so an append after create keeps extending the text
         * create already returned.
         */
        public SpannableStringBuilder create() {
            applyLast();
            return mBuilder;
        }

        private void applyLast() {
            // text is null only after a flush, so a second create straight after create adds
            // nothing.
            if (text == null) {
                return;
            }
            int start = mBuilder.length();
            mBuilder.append(text);
            int end = mBuilder.length();
            // Exclusive on both ends, so text inserted next to a piece later does not take on its
            // style.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasForegroundColor) {
                mBuilder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (proportion != -1) {
                mBuilder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
            }
            if (isBold) {
                mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (clickSpan != null) {
                mBuilder.setSpan(clickSpan, start, end, flag);
            }
            // Resetting every style means a style applies to one piece only and must be set again
            // for the next.
            text = null;
            hasForegroundColor = false;
            proportion = -1;
            isBold = false;
            clickSpan = null;
        }
    }
}
