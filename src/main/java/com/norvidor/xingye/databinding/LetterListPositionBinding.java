/*
 * Binds the letter_list_position layout, whose root is a single TextView with no bound children.
 * Inflation goes through bind, which rejects a null view and casts the root to TextView for
 * getRoot.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.xingye.R;

public final class LetterListPositionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LetterListPositionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterListPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterListPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.letter_list_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterListPositionBinding bind(@NonNull View rootView) {
    // A null root would otherwise slip through the cast, since casting null succeeds, and end up
    // in the non-null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView, or a subclass of it, throws a ClassCastException here.
    return new LetterListPositionBinding((TextView) rootView);
  }
}
