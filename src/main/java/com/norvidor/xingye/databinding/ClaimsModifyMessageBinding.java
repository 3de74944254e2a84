/*
 * Binds the claims_modify_message screen: a LinearLayout root holding a titlebar with back button
 * and title, an EditText for the message, a clear icon, a time selector, a save control, a tips
 * line and an upload area. The inflate overloads create the view and pass it to bind, which
 * resolves all nine children by id in a fixed order. If one is missing, bind stops and throws with
 * that id's name. Each found view is typed to its declared class: two ImageViews, four TextViews,
 * an EditText, a LinearLayout and a RelativeLayout.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ClaimsModifyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearData;

  @NonNull
  public final ImageView commBack;

  @NonNull
  public final TextView commTitle;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final LinearLayout homePhotographUploading;

  @NonNull
  public final TextView saveMessgae;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView tvTips;

  private ClaimsModifyMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearData,
      @NonNull ImageView commBack, @NonNull TextView commTitle, @NonNull EditText editMessage,
      @NonNull LinearLayout homePhotographUploading, @NonNull TextView saveMessgae,
      @NonNull TextView selectTime, @NonNull RelativeLayout titlebar, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clearData = clearData;
    this.commBack = commBack;
    this.commTitle = commTitle;
    this.editMessage = editMessage;
    this.homePhotographUploading = homePhotographUploading;
    this.saveMessgae = saveMessgae;
    this.selectTime = selectTime;
    this.titlebar = titlebar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsModifyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsModifyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent, but attaching happens only below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.claims_modify_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsModifyMessageBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order and break on the first null, leaving id at that child.
    // If edit_message is absent, id is R.id.edit_message and the five later lookups never run.
    missingId: {
      id = R.id.clear_data;
      // findChildViewById is generic, so its result is cast to the type of the variable it is
      // assigned to. A view with this id but a different class throws ClassCastException here, not
      // a missing-view error.
      ImageView clearData = ViewBindings.findChildViewById(rootView, id);
      if (clearData == null) {
        break missingId;
      }

      id = R.id.comm_back;
      ImageView commBack = ViewBindings.findChildViewById(rootView, id);
      if (commBack == null) {
        break missingId;
      }

      id = R.id.comm_title;
      TextView commTitle = ViewBindings.findChildViewById(rootView, id);
      if (commTitle == null) {
        break missingId;
      }

      id = R.id.edit_message;
      EditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.home_photograph_uploading;
      // homePhotographUploading is a container, not a text field, so callers add to or toggle it
      // as a group.
      LinearLayout homePhotographUploading = ViewBindings.findChildViewById(rootView, id);
      if (homePhotographUploading == null) {
        break missingId;
      }

      id = R.id.save_messgae;
      TextView saveMessgae = ViewBindings.findChildViewById(rootView, id);
      if (saveMessgae == null) {
        break missingId;
      }

      id = R.id.select_time;
      TextView selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // The titlebar is kept as its own RelativeLayout even though commBack and commTitle are
      // resolved directly from the root too.
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the argument order must match the constructor, since several
      // parameters share the TextView type and a swap would still compile.
      return new ClaimsModifyMessageBinding((LinearLayout) rootView, clearData, commBack,
          commTitle, editMessage, homePhotographUploading, saveMessgae, selectTime, titlebar,
          tvTips);
    }
    // The resource name of the missing id is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
