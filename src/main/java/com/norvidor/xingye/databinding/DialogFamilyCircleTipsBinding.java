/*
 * Binds the dialog_family_circle_tips layout: a RelativeLayout root that also serves as the tip
 * background field, plus the tip text view. bind casts the root first and then looks up the single
 * text child, so layoutTipBack and rootView are the same object.
 */
package com.norvidor.xingye.databinding;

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

public final class DialogFamilyCircleTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTipBack;

  @NonNull
  public final TextView tvFamilyCircleTips;

  private DialogFamilyCircleTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTipBack, @NonNull TextView tvFamilyCircleTips) {
    this.rootView = rootView;
    this.layoutTipBack = layoutTipBack;
    this.tvFamilyCircleTips = tvFamilyCircleTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyCircleTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyCircleTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by a manual addView after inflation, so the binding's root is the
    // inflated view, not the parent.
    View root = inflater.inflate(R.layout.dialog_family_circle_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyCircleTipsBinding bind(@NonNull View rootView) {
    // The root layout itself doubles as the tip background.
    RelativeLayout layoutTipBack = (RelativeLayout) rootView;

    // Because the root cast above runs first, a root of another type fails with ClassCastException
    // before the text view is looked up.
    int id;
    missingId: {
      id = R.id.tv_family_circle_tips;
      TextView tvFamilyCircleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCircleTips == null) {
        break missingId;
      }

      return new DialogFamilyCircleTipsBinding((RelativeLayout) rootView, layoutTipBack,
          tvFamilyCircleTips);
    }
    // Reachable only when tv_family_circle_tips is absent, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
