/*
 * Base list adapter for auto-size screens that sends requests through its hosting base activity,
 * inflates rows without scaling and colours keyword matches in titles.
 */
package com.norvidor.doctor.activity.base;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norvidor.protocal.base.BaseHttpRequest;

import org.json.JSONObject;

public abstract class YiBaoBaseAutoSizeAdapter extends BaseAdapter {

    protected Context mContext;

    public YiBaoBaseAutoSizeAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only a YiBaoBaseActivity or YiBaoBaseAutoSizeActivity context sends the request; any other
     * context drops it.
     */
    public void addRequest(BaseHttpRequest httpRequest, JSONObject rootJonObject) {
        if (mContext != null){
            if (mContext instanceof YiBaoBaseActivity) {
                ((YiBaoBaseActivity)mContext).addRequest(httpRequest, rootJonObject);
            } else if (mContext instanceof YiBaoBaseAutoSizeActivity) {
                ((YiBaoBaseAutoSizeActivity)mContext).addRequest(httpRequest, rootJonObject);
            }
        }
    }

    public CharSequence highlightKeyWord(String title, String key) {
        try {
            SpannableString builder = new SpannableString(title);

            // The key is used as a regex, so "a.c" matches "abc", a null key becomes "null", and a
            // malformed key falls through to the return below. Example: title "blood test" with
            // key "test" colours characters 6 to 10.
            Pattern p = Pattern.compile("" + key);
            Matcher m = p.matcher(title);
            while (m.find()) {
                if (title.contains(m.group())) {
                    builder.setSpan(new ForegroundColorSpan(Color.rgb( 0x00, 0x99, 0xff)), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            return builder;
        } catch (Exception e) {
        }
        // An invalid pattern yields the title without highlighting; a null title yields empty text.
        return title != null ? title : "";
    }

    /**
     * Unlike YiBaoBaseAdapter.createView, this applies no resolution scaling; the view is not
     * attached to parent.
     */
    public View createView(int resourceId, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(resourceId, parent, false);
    }

}
