/*
 * Wraps the bloodsugar_table_item layout, whose root is a LinearLayout, and holds direct
 * references to its nine TextViews: eight numbered table cells and a date cell. Callers either
 * inflate the layout through one of the two inflate overloads or hand an already inflated view to
 * bind, and both routes end in bind. bind looks up every child by id once and stops at the first
 * one that is absent. The fields are final, so a list holder can set text on them repeatedly
 * without further lookups.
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

public final class BloodsugarTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTable1;

  @NonNull
  public final TextView textTable2;

  @NonNull
  public final TextView textTable3;

  @NonNull
  public final TextView textTable4;

  @NonNull
  public final TextView textTable5;

  @NonNull
  public final TextView textTable6;

  @NonNull
  public final TextView textTable7;

  @NonNull
  public final TextView textTable8;

  @NonNull
  public final TextView textTableDate;

  /**
   * Private, so instances come only from bind, after every child passed here has been found in the
   * view tree.
   */
  private BloodsugarTableItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textTable1,
      @NonNull TextView textTable2, @NonNull TextView textTable3, @NonNull TextView textTable4,
      @NonNull TextView textTable5, @NonNull TextView textTable6, @NonNull TextView textTable7,
      @NonNull TextView textTable8, @NonNull TextView textTableDate) {
    this.rootView = rootView;
    this.textTable1 = textTable1;
    this.textTable2 = textTable2;
    this.textTable3 = textTable3;
    this.textTable4 = textTable4;
    this.textTable5 = textTable5;
    this.textTable6 = textTable6;
    this.textTable7 = textTable7;
    this.textTable8 = textTable8;
    this.textTableDate = textTableDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodsugarTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and the caller must
    // attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodsugarTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from the parent
    // without attaching it. Attaching is done separately below so one path serves both cases. When
    // attachToParent is true, parent must be non-null or addView is called on null.
    View root = inflater.inflate(R.layout.bloodsugar_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodsugarTableItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, and the return is reached only when all nine were found. For example, if
    // text_table_5 is absent, the break leaves id equal to R.id.text_table_5 and the message names
    // that resource.
    missingId: {
      id = R.id.text_table_1;
      TextView textTable1 = ViewBindings.findChildViewById(rootView, id);
      if (textTable1 == null) {
        break missingId;
      }

      id = R.id.text_table_2;
      TextView textTable2 = ViewBindings.findChildViewById(rootView, id);
      if (textTable2 == null) {
        break missingId;
      }

      id = R.id.text_table_3;
      TextView textTable3 = ViewBindings.findChildViewById(rootView, id);
      if (textTable3 == null) {
        break missingId;
      }

      id = R.id.text_table_4;
      TextView textTable4 = ViewBindings.findChildViewById(rootView, id);
      if (textTable4 == null) {
        break missingId;
      }

      id = R.id.text_table_5;
      TextView textTable5 = ViewBindings.findChildViewById(rootView, id);
      if (textTable5 == null) {
        break missingId;
      }

      id = R.id.text_table_6;
      TextView textTable6 = ViewBindings.findChildViewById(rootView, id);
      if (textTable6 == null) {
        break missingId;
      }

      id = R.id.text_table_7;
      TextView textTable7 = ViewBindings.findChildViewById(rootView, id);
      if (textTable7 == null) {
        break missingId;
      }

      id = R.id.text_table_8;
      TextView textTable8 = ViewBindings.findChildViewById(rootView, id);
      if (textTable8 == null) {
        break missingId;
      }

      id = R.id.text_table_date;
      TextView textTableDate = ViewBindings.findChildViewById(rootView, id);
      if (textTableDate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new BloodsugarTableItemBinding((LinearLayout) rootView, textTable1, textTable2,
          textTable3, textTable4, textTable5, textTable6, textTable7, textTable8, textTableDate);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
