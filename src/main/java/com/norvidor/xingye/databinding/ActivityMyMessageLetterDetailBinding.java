/*
 * Wraps the letter-detail layout, whose root is a LinearLayout, and exposes its four TextViews as
 * final fields. Both inflate overloads end in bind. bind looks up each required id in a fixed
 * order and builds the object only when every lookup succeeds; otherwise it throws, naming the
 * first id it could not find.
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

public final class ActivityMyMessageLetterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLetterSee;

  @NonNull
  public final TextView letterContent;

  @NonNull
  public final TextView letterSubject;

  @NonNull
  public final TextView letterTime;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityMyMessageLetterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLetterSee, @NonNull TextView letterContent,
      @NonNull TextView letterSubject, @NonNull TextView letterTime) {
    this.rootView = rootView;
    this.btnLetterSee = btnLetterSee;
    this.letterContent = letterContent;
    this.letterSubject = letterSubject;
    this.letterTime = letterTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageLetterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageLetterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false so the inflater can take layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_message_letter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageLetterDetailBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only the path where
    // all four views are found reaches the return.
    missingId: {
      id = R.id.btn_letter_see;
      TextView btnLetterSee = ViewBindings.findChildViewById(rootView, id);
      if (btnLetterSee == null) {
        break missingId;
      }

      id = R.id.letter_content;
      TextView letterContent = ViewBindings.findChildViewById(rootView, id);
      if (letterContent == null) {
        break missingId;
      }

      id = R.id.letter_subject;
      TextView letterSubject = ViewBindings.findChildViewById(rootView, id);
      if (letterSubject == null) {
        break missingId;
      }

      id = R.id.letter_time;
      TextView letterTime = ViewBindings.findChildViewById(rootView, id);
      if (letterTime == null) {
        break missingId;
      }

      // The cast means the layout's root must be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMyMessageLetterDetailBinding((LinearLayout) rootView, btnLetterSee,
          letterContent, letterSubject, letterTime);
    }
    // Example: if letter_content is absent, id still holds R.id.letter_content, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
