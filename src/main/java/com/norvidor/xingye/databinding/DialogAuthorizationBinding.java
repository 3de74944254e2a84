/*
 * Inflates the dialog_authorization layout and binds its RelativeLayout root to two TextViews
 * (buttonCancel, buttonOk), a LinearLayout and a CheckBox. Both inflate overloads lead to bind.
 * bind looks up the four children in order and calls the private constructor only after every
 * lookup has returned a view. The first missing id aborts with an exception.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogAuthorizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  /**
   * noMore holds the LinearLayout found by R.id.no_more. noMoreCheckbox is found separately by id,
   * and nothing here requires it to sit inside noMore.
   */
  @NonNull
  public final LinearLayout noMore;

  @NonNull
  public final CheckBox noMoreCheckbox;

  private DialogAuthorizationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView buttonOk, @NonNull LinearLayout noMore,
      @NonNull CheckBox noMoreCheckbox) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.noMore = noMore;
    this.noMoreCheckbox = noMoreCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, since
    // there is no parent to create them. The view is also not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.no_more;
      LinearLayout noMore = ViewBindings.findChildViewById(rootView, id);
      if (noMore == null) {
        break missingId;
      }

      // no_more_checkbox is looked up last, so if both no_more and no_more_checkbox are missing,
      // the error names no_more.
      id = R.id.no_more_checkbox;
      CheckBox noMoreCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (noMoreCheckbox == null) {
        break missingId;
      }

      return new DialogAuthorizationBinding((RelativeLayout) rootView, buttonCancel, buttonOk,
          noMore, noMoreCheckbox);
    }
    // This line is reached only through a break, so id is one of the four R.id values assigned
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
