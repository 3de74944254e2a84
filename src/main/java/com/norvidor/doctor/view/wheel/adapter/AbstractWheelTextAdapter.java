/*
 * Supplies the views of a wheel picker: getItem and getEmptyItem create or reuse a view, find its
 * TextView, set the item's text from the subclass's getItemText, and then configureTextView styles
 * it by how far the item is from currentIndex. The wheel must call setCurrentIndex before it asks
 * for views, or every item is styled as a distant one. The colour, size and padding setters only
 * store values, which are read each time a view is configured, so a change shows on views bound
 * after it. Default colour, size, centring, single line and padding apply only to plain TextView
 * items, so inflated layouts keep their own styling.
 */
package com.norvidor.doctor.view.wheel.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welveto.ResolutionUtils;

/**
 * Base of the wheel adapters: makes a TextView (or inflates itemResource and finds the text view
 * itemTextResource) for each item and styles it by its distance from the wheel's current item.
 * Text sizes given to setTextSize are pixels; setCurTextSize/setOtherTextSize take sizes of the
 * 720-wide design, scaled as ResolutionUtils scales text.
 */
public abstract class AbstractWheelTextAdapter {
    /** Item resource id meaning "make a plain TextView". */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    /**
     * As a text id, this means the item view itself is the TextView; as an item resource, getView
     * returns no view for it.
     */
    protected static final int NO_RESOURCE = 0;
    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int DEFAULT_TEXT_SIZE_SP = 18;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    /**
     * Zero means unset: configureTextView falls back from the cur/other sizes to textSize, and
     * then to the default sp size.
     */
    private int textSize;
    private int curTextSize;
    private int otherTextSize;
    private int[] textColors;
    /**
     * -1 means the 10dp default padding is used.
     */
    private int itemPadding = -1;
    /**
     * -1 means there is no current item, so every item is styled at distance 2.
     */
    private int currentIndex = -1;

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this(context, itemResource, NO_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /** Text size in pixels for every item. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Colours by distance from the current item: [0] current, [1] next to it, [2] the rest. */
    public void setTextColors(int[] textColors) {
        this.textColors = textColors;
    }

    public void setCurTextSize(int curTextSize) {
        this.curTextSize = curTextSize;
    }

    public void setOtherTextSize(int otherTextSize) {
        this.otherTextSize = otherTextSize;
    }

    public void setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
    }

    /** Current item's text size in pixels. */
    public int getTextSizeBig() {
        // A size of zero or less means unset, and the shared textSize is used instead; for
        // example, if getScaleTextSize returned 1.5, a curTextSize of 36 would give 54 pixels.
        return curTextSize > 0 ? scaled(curTextSize) : textSize;
    }

    /** Other items' text size in pixels. */
    public int getTextSizeSmall() {
        return otherTextSize > 0 ? scaled(otherTextSize) : textSize;
    }

    private static int scaled(int designSize) {
        // The cast truncates, so 25 at scale 1.5 gives 37, not 38.
        return (int) (designSize * ResolutionUtils.getScaleTextSize());
    }

    /** Set by the wheel before it asks for item views. */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes give no view, and so does every index when the count is zero.
        if (index >= 0 && index < getItemsCount()) {
            if (convertView == null) {
                convertView = getView(itemResourceId, parent);
            }
            TextView textView = getTextView(convertView, itemTextResourceId);
            if (textView != null) {
                CharSequence text = getItemText(index);
                // Null text is shown as empty, so a reused view never keeps the previous item's
                // text.
                textView.setText(text == null ? "" : text);
                configureTextView(textView, index);
            }
            return convertView;
        }
        return null;
    }

    /** A blank item shown above the first and below the last item. */
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getView(itemResourceId, parent);
        }
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            textView.setText("");
            // Index -1 forces distance 2, so blank items take the farthest colour and the small
            // size.
            configureTextView(textView, -1);
        }
        return convertView;
    }

    protected void configureTextView(TextView view, int index) {
        // For example, with currentIndex 5, index 4 gives distance 1 and index 9 gives distance 4,
        // which the min below maps to the last colour.
        int distance = (index < 0 || currentIndex < 0) ? 2 : Math.abs(index - currentIndex);
        if (textColors != null && textColors.length > 0) {
            // Distances past the array's end use its last entry, so a one-colour array colours
            // every item alike.
            view.setTextColor(textColors[Math.min(distance, textColors.length - 1)]);
        } else if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
            view.setTextColor(DEFAULT_TEXT_COLOR);
        }
        // If only one of the two sizes is set, the other falls back to textSize in its getter.
        if (curTextSize > 0 || otherTextSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, distance == 0 ? getTextSizeBig() : getTextSizeSmall());
        } else if (textSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP);
        }
        if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
            view.setGravity(Gravity.CENTER);
            view.setLines(1);
            // For example, at density 2 the default padding is 20 pixels above and below.
            int padding = itemPadding >= 0 ? itemPadding
                    : (int) (10 * context.getResources().getDisplayMetrics().density);
            view.setPadding(0, padding, 0, padding);
        }
    }

    private TextView getTextView(View view, int textResource) {
        if (view == null) {
            return null;
        }
        // Without a text id, the item view must itself be a TextView; otherwise no text is set and
        // the view is returned as it is.
        if (textResource == NO_RESOURCE && view instanceof TextView) {
            return (TextView) view;
        } else if (textResource != NO_RESOURCE) {
            View text = view.findViewById(textResource);
            return text instanceof TextView ? (TextView) text : null;
        }
        return null;
    }

    private View getView(int resource, ViewGroup parent) {
        switch (resource) {
            case NO_RESOURCE:
                return null;
            case TEXT_VIEW_ITEM_RESOURCE:
                return new TextView(context);
            default:
                return inflater.inflate(resource, parent, false);
        }
    }
}
