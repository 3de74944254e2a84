/*
 * Holds typed references to the checkbox and the name text view of the relation_edit_item layout,
 * under a RelativeLayout root. inflate produces the tree and passes it to bind. bind finds both
 * children by id before it constructs the binding, and it throws if either one is absent.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class RelationEditItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final TextView relationName;

  private RelationEditItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemCheckbox, @NonNull TextView relationName) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.relationName = relationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the explicit addView that follows does
    // the attaching. A null parent therefore works only with attachToParent false.
    View root = inflater.inflate(R.layout.relation_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationEditItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // item_checkbox is looked up first. If it is missing the exception names it and relation_name
    // is never looked up, and if it is found but relation_name is missing, relation_name is
    // reported.
    missingId: {
      id = R.id.item_checkbox;
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.relation_name;
      TextView relationName = ViewBindings.findChildViewById(rootView, id);
      if (relationName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and the cast is reached only after both lookups
      // succeed.
      return new RelationEditItemBinding((RelativeLayout) rootView, itemCheckbox, relationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
