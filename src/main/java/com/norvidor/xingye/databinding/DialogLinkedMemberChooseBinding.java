/*
 * Binds the dialog_linked_member_choose layout, a LinearLayout root holding a LinearLayout with id
 * btn_back, a ListView and a TextView. The inflate methods produce the tree and delegate to bind.
 * Bind resolves the three children in field order and builds the holder only when none is missing;
 * otherwise it throws NullPointerException with the id name.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class DialogLinkedMemberChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id btn_back must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ListView familyList;

  @NonNull
  public final TextView textBack;

  private DialogLinkedMemberChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ListView familyList, @NonNull TextView textBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.familyList = familyList;
    this.textBack = textBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkedMemberChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkedMemberChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false attaches nothing during inflation, so bind receives the new root
    // rather than parent.
    View root = inflater.inflate(R.layout.dialog_linked_member_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkedMemberChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_back;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.family_list;
      ListView familyList = ViewBindings.findChildViewById(rootView, id);
      if (familyList == null) {
        break missingId;
      }

      id = R.id.text_back;
      TextView textBack = ViewBindings.findChildViewById(rootView, id);
      if (textBack == null) {
        break missingId;
      }

      return new DialogLinkedMemberChooseBinding((LinearLayout) rootView, btnBack, familyList,
          textBack);
    }
    // Example: if btn_back is found but family_list is absent, the second lookup breaks out with
    // id set to family_list, and text_back is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
