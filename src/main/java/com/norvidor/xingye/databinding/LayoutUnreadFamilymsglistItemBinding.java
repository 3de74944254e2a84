/*
 * Binds the views of the layout_unread_familymsglist_item layout to typed fields. inflate creates
 * the layout and hands its root to bind. bind can also be called on a root that is already
 * inflated. It finds each of the five child views by id, stops at the first one that is missing,
 * and throws an error that names it. Otherwise it builds the object around the RelativeLayout
 * root.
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

import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

public final class LayoutUnreadFamilymsglistItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is not looked up by id and no field other
   * than this one refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ImageCircleView is declared in another package, so bind looks up this view by id and stores it
   * with that type.
   */
  @NonNull
  public final ImageCircleView ivAvatar;

  @NonNull
  public final TextView tvCommend;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFamilyCall;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this constructor, and only after each of the five lookups has returned a view.
   */
  private LayoutUnreadFamilymsglistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageCircleView ivAvatar, @NonNull TextView tvCommend, @NonNull TextView tvContent,
      @NonNull TextView tvFamilyCall, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCommend = tvCommend;
    this.tvContent = tvContent;
    this.tvFamilyCall = tvFamilyCall;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnreadFamilymsglistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnreadFamilymsglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; passing false keeps the inflater from
    // attaching, and the flag is applied just below.
    View root = inflater.inflate(R.layout.layout_unread_familymsglist_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnreadFamilymsglistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_commend;
      TextView tvCommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCommend == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_family_call;
      TextView tvFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCall == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view error.
      return new LayoutUnreadFamilymsglistItemBinding((RelativeLayout) rootView, ivAvatar, tvCommend,
          tvContent, tvFamilyCall, tvTime);
    }
    // Reached only by a break, with id left at the lookup that found nothing; for example, if
    // tv_content is absent, the message names tv_content, and tv_family_call and tv_time are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
