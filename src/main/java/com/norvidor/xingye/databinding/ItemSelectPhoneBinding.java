/*
 * Binds the item_select_phone layout, a LinearLayout root holding one required TextView, to typed
 * fields. Both inflate overloads build the view tree and hand it to bind, which looks up the text
 * view and throws NullPointerException with the missing id's resource name when the view is
 * absent.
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

public final class ItemSelectPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhone;

  private ItemSelectPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching the view. Attachment happens below only when asked for, so attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_select_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPhoneBinding bind(@NonNull View rootView) {
    TextView tvPhone = ViewBindings.findChildViewById(rootView, R.id.tv_phone);
    if (tvPhone == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_phone);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ItemSelectPhoneBinding((LinearLayout) rootView, tvPhone);
  }
}
