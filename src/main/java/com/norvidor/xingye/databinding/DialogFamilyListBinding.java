/*
 * Binds the dialog_family_list layout, a ScrollView holding the family list view and a close text
 * view. The fields are filled once in the private constructor. Only bind calls it, and only after
 * both lookups succeed, so no instance exists with a missing view.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.ListViewWithSrollView;
import com.norvidor.xingye.R;

public final class DialogFamilyListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListViewWithSrollView lvFamilyList;

  @NonNull
  public final TextView tvClose;

  private DialogFamilyListBinding(@NonNull ScrollView rootView,
      @NonNull ListViewWithSrollView lvFamilyList, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.lvFamilyList = lvFamilyList;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params from the
    // parent's type without adding it yet. The addView below performs the attach, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lv_family_list;
      // Lookups run in field order, lv_family_list before tv_close; if both are missing, the
      // exception names lv_family_list.
      ListViewWithSrollView lvFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (lvFamilyList == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after both children were
      // found.
      return new DialogFamilyListBinding((ScrollView) rootView, lvFamilyList, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
