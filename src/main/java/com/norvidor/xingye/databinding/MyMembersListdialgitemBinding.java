/*
 * Binds one my_members_listdialgitem row: a LinearLayout root holding an ImageView, a
 * RelativeLayout and a TextView, exposed as final fields. Both inflate overloads end in bind,
 * which is the only caller of the private constructor. bind either finds all three children or
 * throws with the name of the first missing one.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * All fields are final and set once by the constructor, so a binding always refers to the same
 * views for its whole life.
 */
public final class MyMembersListdialgitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final RelativeLayout deleteBtn;

  @NonNull
  public final TextView myMemberName;

  private MyMembersListdialgitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkedImage, @NonNull RelativeLayout deleteBtn,
      @NonNull TextView myMemberName) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.deleteBtn = deleteBtn;
    this.myMemberName = myMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMembersListdialgitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMembersListdialgitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent. The optional addView below then attaches it, and bind always receives the row's own
    // root.
    View root = inflater.inflate(R.layout.my_members_listdialgitem, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMembersListdialgitemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order (checked_image, delete_btn, my_member_name). The first null exits
    // the block with id still set to that child's id. If only delete_btn is absent, the exception
    // names delete_btn.
    missingId: {
      id = R.id.checked_image;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      RelativeLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.my_member_name;
      TextView myMemberName = ViewBindings.findChildViewById(rootView, id);
      if (myMemberName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      return new MyMembersListdialgitemBinding((LinearLayout) rootView, checkedImage, deleteBtn,
          myMemberName);
    }
    // The resource name, not the integer id, goes into the message, so a missing child can be
    // identified from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
