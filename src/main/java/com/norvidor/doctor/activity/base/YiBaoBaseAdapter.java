/*
 * Base list adapter that sends requests through its hosting base activity, inflates row layouts
 * with resolution scaling and colours keyword matches in titles.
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

import com.welveto.ResolutionUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import norvidor.protocal.base.BaseHttpRequest;

import org.json.JSONObject;

public abstract class YiBaoBaseAdapter extends BaseAdapter {

    protected Context mContext;

    public YiBaoBaseAdapter(Context context) {
        mContext = context;
    }

    /**
     * Forwards the request to whichever base activity hosts the adapter; any other context, or a
     * null one, drops the request with no notice.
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

    /**
     * Inflates without attaching to parent, as adapter rows must be, then passes the view to
     * ResolutionUtils.scale.
     */
    public View createView(int resourceId, ViewGroup parent) { // 自动适配
        View convertView = LayoutInflater.from(mContext).inflate(resourceId, parent, false);
        ResolutionUtils.scale(convertView);
        return convertView;
    }

    /**
     *  高亮查询key
     */
    public CharSequence highlightKeyWord(String title, String key) {
        try {
            SpannableString builder = new SpannableString(title);

            // The key is a regular expression, so "." matches any character, and an invalid key
            // such as "(" throws into the fallback. A null key becomes the literal text "null".
            // Example: title "heart rate" with key "rat" colours characters 6 to 9.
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
        // An invalid pattern returns the title without highlighting; a null title returns an
        // empty string, so the caller shows no text at all.
        return title != null ? title : "";
    }
}
