/*
 * Binds the member-nickname editing layout: an EditText and a TextView under a LinearLayout root,
 * stored in final fields. bind finds edit_nickname and then modify_sure, and constructs the
 * binding only when both exist. inflate wraps bind with layout inflation and optional attachment
 * to a parent.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityEditMemberNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNickname;

  /**
   * Bound from the id modify_sure, unlike the edit_sure id used by the other member editing
   * bindings in this package.
   */
  @NonNull
  public final TextView modifySure;

  private ActivityEditMemberNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editNickname, @NonNull TextView modifySure) {
    this.rootView = rootView;
    this.editNickname = editNickname;
    this.modifySure = modifySure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMemberNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemberNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but stays detached until the addView below.
    View root = inflater.inflate(R.layout.activity_edit_member_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemberNicknameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.edit_nickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      // id is reassigned before the lookup, so a break here reports modify_sure rather than
      // edit_nickname.
      id = R.id.modify_sure;
      TextView modifySure = ViewBindings.findChildViewById(rootView, id);
      if (modifySure == null) {
        break missingId;
      }

      return new ActivityEditMemberNicknameBinding((LinearLayout) rootView, editNickname,
          modifySure);
    }
    // The message is built from the failing id's resource name; a missing modify_sure, for
    // example, yields its full package:id/modify_sure name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
