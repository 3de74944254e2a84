/*
 * Binds the message-list layout and exposes seven child views, including a PullDownView list and
 * two RelativeLayout sections, under a LinearLayout root. inflate inflates without attaching, adds
 * the root to parent only on request, and then hands it to bind. bind resolves the seven ids in
 * declaration order. It either returns a binding with every field filled or throws with the
 * resource name of the first missing id. After that the instance is only a set of final references
 * and keeps no other state.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class ActivityMyMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMessageText;

  @NonNull
  public final RelativeLayout layoutOpenNotify;

  @NonNull
  public final PullDownView messageListview;

  @NonNull
  public final TextView messsageTitlebar;

  @NonNull
  public final TextView textUnreadMessage;

  @NonNull
  public final TextView tvOpenNotify;

  @NonNull
  public final RelativeLayout viewMessage;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private ActivityMyMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMessageText, @NonNull RelativeLayout layoutOpenNotify,
      @NonNull PullDownView messageListview, @NonNull TextView messsageTitlebar,
      @NonNull TextView textUnreadMessage, @NonNull TextView tvOpenNotify,
      @NonNull RelativeLayout viewMessage) {
    this.rootView = rootView;
    this.btnMessageText = btnMessageText;
    this.layoutOpenNotify = layoutOpenNotify;
    this.messageListview = messageListview;
    this.messsageTitlebar = messsageTitlebar;
    this.textUnreadMessage = textUnreadMessage;
    this.tvOpenNotify = tvOpenNotify;
    this.viewMessage = viewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and then added by hand, so attachToParent
    // decides attachment alone. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageListBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The checks stop at the first miss. For example, if both tv_open_notify and view_message are
    // absent, only tv_open_notify is reported, because its check runs first and leaves the block
    // before view_message is tried.
    missingId: {
      id = R.id.btn_message_text;
      TextView btnMessageText = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageText == null) {
        break missingId;
      }

      id = R.id.layout_open_notify;
      RelativeLayout layoutOpenNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenNotify == null) {
        break missingId;
      }

      id = R.id.message_listview;
      // Assigning the generic result to a PullDownView casts it, so a view with this id of another
      // type throws ClassCastException here instead of being treated as missing.
      PullDownView messageListview = ViewBindings.findChildViewById(rootView, id);
      if (messageListview == null) {
        break missingId;
      }

      id = R.id.messsage_titlebar;
      TextView messsageTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (messsageTitlebar == null) {
        break missingId;
      }

      id = R.id.text_unread_message;
      TextView textUnreadMessage = ViewBindings.findChildViewById(rootView, id);
      if (textUnreadMessage == null) {
        break missingId;
      }

      id = R.id.tv_open_notify;
      TextView tvOpenNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNotify == null) {
        break missingId;
      }

      id = R.id.view_message;
      RelativeLayout viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      // Casting rootView requires the inflated layout's root to be a LinearLayout.
      return new ActivityMyMessageListBinding((LinearLayout) rootView, btnMessageText,
          layoutOpenNotify, messageListview, messsageTitlebar, textUnreadMessage, tvOpenNotify,
          viewMessage);
    }
    // id was set just before the failed check, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
