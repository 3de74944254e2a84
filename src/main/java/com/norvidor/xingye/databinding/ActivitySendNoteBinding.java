/*
 * Exposes the three TextViews of the activity_send_note layout, named btnOk, feedbackNull and
 * feedbackText, under a LinearLayout root. inflate creates the tree detached, adds it to the
 * parent only if asked, and hands it to bind. bind finds the three children by ID and returns an
 * instance holding them, or throws naming the ID that was not found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivitySendNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView feedbackNull;

  @NonNull
  public final TextView feedbackText;

  private ActivitySendNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView feedbackNull, @NonNull TextView feedbackText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.feedbackNull = feedbackNull;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attaching, so the caller receives a detached root to
    // install where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only informs layout params, and addView below
    // is the single place the root joins it.
    View root = inflater.inflate(R.layout.activity_send_note, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here, since parent is not
      // checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the ID whose view
    // was null.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.feedback_null;
      TextView feedbackNull = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNull == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      // All three lookups succeeded at this point; the cast requires the root passed to bind to be
      // a LinearLayout.
      return new ActivitySendNoteBinding((LinearLayout) rootView, btnOk, feedbackNull,
          feedbackText);
    }
    // For example, a layout lacking feedback_null throws "Missing required view with ID:
    // com.norvidor.xingye:id/feedback_null".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
