/*
 * Holds typed references to member_choise_item, a RelativeLayout root with an image view and a
 * text view. inflate creates the layout and passes it to bind. bind looks up image_header and then
 * member_name, and returns a binding only if both exist; otherwise it throws naming the missing
 * id.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class MemberChoiseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final TextView memberName;

  /**
   * Private because bind calls it only after both lookups returned non-null views.
   */
  private MemberChoiseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageHeader, @NonNull TextView memberName) {
    this.rootView = rootView;
    this.imageHeader = imageHeader;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberChoiseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberChoiseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching later with addView keeps the bound root as the item view itself.
    View root = inflater.inflate(R.layout.member_choise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberChoiseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The lookups run in this order, so if both views are absent only image_header is reported.
      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      return new MemberChoiseItemBinding((RelativeLayout) rootView, imageHeader, memberName);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
