package com.norvidor.doctor.activity.page;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.norvidor.doctor.data.MessageTypeListHelper;

/**
 * The red unread dots of the personal page: one beside "messages", one beside the online service.
 * The app carries no online-service SDK of its own, so the online service's unread messages are
 * the unread in-app messages that MessageTypeListHelper holds.
 */
public class UnreadMessageDotHelper {

    private static final int DOT_COLOR = Color.parseColor("#FF3B30");

    private UnreadMessageDotHelper() {
    }

    private static void setDotStyle(ImageView dot) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(DOT_COLOR);
        dot.setImageDrawable(drawable);
    }

    public static void setMessageUnReadDotStyle(ImageView dot) {
        setDotStyle(dot);
    }

    public static void setOnLineServerUnReadDotStyle(ImageView dot) {
        setDotStyle(dot);
    }

    /**
     * Shows the dot when the count is above zero and hides it otherwise.
     */
    public static void showMessageCount(ImageView dot, int unreadCount) {
        dot.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }

    public static void showOnlineServerUnReadMsg(ImageView dot) {
        showMessageCount(dot, MessageTypeListHelper.getInstance().getUnreadMsgCount());
    }

    public static void showOnLineServerUnReadMsg(Context context, ImageView dot) {
        showOnlineServerUnReadMsg(dot);
    }
}
