/*
 * Wraps the views of the gs_keyboard layout so callers reach them as typed fields instead of
 * looking them up by id. inflate builds the layout, attaches it to a parent only when asked, then
 * hands the root to bind. bind finds each required child, checks that it is present and builds the
 * holder. bind can also be called directly on a view inflated elsewhere. The fields are set once
 * in the private constructor, so a holder exists only when every child was found.
 */
package com.norvidor.xingye.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class GsKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KeyboardView keyboardView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field
   * rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout keyboardViewLy;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSymbol;

  private GsKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull KeyboardView keyboardView,
      @NonNull RelativeLayout keyboardViewLy, @NonNull TextView tvLetter,
      @NonNull TextView tvNumber, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
    this.keyboardViewLy = keyboardViewLy;
    this.tvLetter = tvLetter;
    this.tvNumber = tvNumber;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GsKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GsKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would make it return
    // the parent rather than the inflated root. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.gs_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GsKeyboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Children are checked in the order written, so if both tv_letter and tv_symbol are absent the
    // error names tv_letter. rootView must be a RelativeLayout, or the casts below throw
    // ClassCastException.
    missingId: {
      id = R.id.keyboard_view;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      RelativeLayout keyboardViewLy = (RelativeLayout) rootView;

      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new GsKeyboardBinding((RelativeLayout) rootView, keyboardView, keyboardViewLy,
          tvLetter, tvNumber, tvSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
