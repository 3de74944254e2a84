/*
 * Binds the layout dialog_sign_success, a ConstraintLayout root with an ImageView and a TextView
 * whose IDs are imageView6 and textView6. The inflate overloads differ only in whether a parent
 * supplies LayoutParams and receives the root. Both end in bind, which is also usable directly on
 * a root inflated elsewhere.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogSignSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView6;

  private DialogSignSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater so that bind receives the
    // inflated root itself; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Both children were found by now; the cast requires the root itself to be a
      // ConstraintLayout.
      return new DialogSignSuccessBinding((ConstraintLayout) rootView, imageView6, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
