/*
 * Binds the item_select_self_preservation layout, a ConstraintLayout root with a required
 * RecyclerView and a title text view, to typed fields. Either inflate overload builds the view
 * tree and passes it to bind. bind resolves both children in turn and throws NullPointerException
 * naming the first id it cannot find.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ItemSelectSelfPreservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSelection;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemSelectSelfPreservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSelection, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvSelection = rvSelection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSelfPreservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSelfPreservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. The view is added
    // afterwards when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_self_preservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSelfPreservationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. If
      // rv_selection is missing, tv_title is never looked up and the message names rv_selection.
      id = R.id.rv_selection;
      RecyclerView rvSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvSelection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemSelectSelfPreservationBinding((ConstraintLayout) rootView, rvSelection,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
