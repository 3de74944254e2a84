/*
 * Binds the item_self_preservation layout, a CardView root with six required children, to typed
 * fields. Those children are a Barrier, two ConstraintLayouts, a delete image, a name text view
 * and a TextDrawableView. The inflate overloads create the tree and pass it to bind. bind resolves
 * the children one after another and throws NullPointerException naming the first id it cannot
 * find, so a returned binding has all six fields set.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.TextDrawableView;
import com.norvidor.xingye.R;

public final class ItemSelfPreservationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier bDelete;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clUpper;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextDrawableView tvRelationship;

  private ItemSelfPreservationBinding(@NonNull CardView rootView, @NonNull Barrier bDelete,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clUpper,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatTextView tvName,
      @NonNull TextDrawableView tvRelationship) {
    this.rootView = rootView;
    this.bDelete = bDelete;
    this.clItem = clItem;
    this.clUpper = clUpper;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
    this.tvRelationship = tvRelationship;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfPreservationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfPreservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. Attachment is done manually
    // below, and attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_self_preservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfPreservationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The six lookups run in declaration order, starting with b_delete. A layout lacking
      // iv_delete passes three lookups, breaks with id set to iv_delete, and skips tv_name and
      // tv_relationship.
      id = R.id.b_delete;
      Barrier bDelete = ViewBindings.findChildViewById(rootView, id);
      if (bDelete == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.cl_upper;
      ConstraintLayout clUpper = ViewBindings.findChildViewById(rootView, id);
      if (clUpper == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      TextDrawableView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; any other root type throws ClassCastException.
      return new ItemSelfPreservationBinding((CardView) rootView, bDelete, clItem, clUpper,
          ivDelete, tvName, tvRelationship);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
