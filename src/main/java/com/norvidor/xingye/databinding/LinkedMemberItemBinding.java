/*
 * Binds the linked_member_item layout, a LinearLayout root with five text views, one of them typed
 * as AppCompatTextView. Calling either inflate overload or calling bind directly yields the same
 * kind of holder. bind looks up member_name, member_relation, tv_cannot_continue, tv_remark and
 * tv_status in that order and throws on the first one not found, so a partly bound instance is
 * never returned.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LinkedMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberRelation;

  /**
   * Declared as AppCompatTextView, so the view with id tv_cannot_continue must be an instance of
   * that class or a subclass when bind runs, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCannotContinue;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  private LinkedMemberItemBinding(@NonNull LinearLayout rootView, @NonNull TextView memberName,
      @NonNull TextView memberRelation, @NonNull AppCompatTextView tvCannotContinue,
      @NonNull TextView tvRemark, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.memberName = memberName;
    this.memberRelation = memberRelation;
    this.tvCannotContinue = tvCannotContinue;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linked_member_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedMemberItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup, so on a break id points at exactly the view that was
    // not found.
    missingId: {
      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_relation;
      TextView memberRelation = ViewBindings.findChildViewById(rootView, id);
      if (memberRelation == null) {
        break missingId;
      }

      id = R.id.tv_cannot_continue;
      AppCompatTextView tvCannotContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvCannotContinue == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, so every @NonNull field holds a
      // real view.
      return new LinkedMemberItemBinding((LinearLayout) rootView, memberName, memberRelation,
          tvCannotContinue, tvRemark, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
