/*
 * Binds the activity_add_family_has_account layout, whose root is a LinearLayout, to five typed
 * views: an invite button, two relation radio buttons and two text views. Either inflate overload
 * ends in bind, which looks up each view and builds the instance only when all are found.
 * Otherwise it throws with the missing id. The fields are final and set once by the private
 * constructor.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityAddFamilyHasAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInvited;

  @NonNull
  public final RadioButton rbRelationFirst;

  @NonNull
  public final RadioButton rbRelationSecond;

  @NonNull
  public final TextView tvFamilyCall;

  @NonNull
  public final TextView tvIAm;

  private ActivityAddFamilyHasAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInvited, @NonNull RadioButton rbRelationFirst,
      @NonNull RadioButton rbRelationSecond, @NonNull TextView tvFamilyCall,
      @NonNull TextView tvIAm) {
    this.rootView = rootView;
    this.btnInvited = btnInvited;
    this.rbRelationFirst = rbRelationFirst;
    this.rbRelationSecond = rbRelationSecond;
    this.tvFamilyCall = tvFamilyCall;
    this.tvIAm = tvIAm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFamilyHasAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * parent is passed to the inflater with false so layout attributes resolve without a second
   * attach.
   */
  @NonNull
  public static ActivityAddFamilyHasAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_family_has_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFamilyHasAccountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and id always holds the one last tried, so with both radio
    // buttons missing the message names rb_relation_first.
    missingId: {
      id = R.id.btn_invited;
      // The found view is cast to the declared type, so an id bound to another widget class throws
      // ClassCastException rather than being reported as missing.
      Button btnInvited = ViewBindings.findChildViewById(rootView, id);
      if (btnInvited == null) {
        break missingId;
      }

      id = R.id.rb_relation_first;
      RadioButton rbRelationFirst = ViewBindings.findChildViewById(rootView, id);
      if (rbRelationFirst == null) {
        break missingId;
      }

      id = R.id.rb_relation_second;
      RadioButton rbRelationSecond = ViewBindings.findChildViewById(rootView, id);
      if (rbRelationSecond == null) {
        break missingId;
      }

      id = R.id.tv_family_call;
      TextView tvFamilyCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyCall == null) {
        break missingId;
      }

      id = R.id.tv_i_am;
      TextView tvIAm = ViewBindings.findChildViewById(rootView, id);
      if (tvIAm == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAddFamilyHasAccountBinding((LinearLayout) rootView, btnInvited,
          rbRelationFirst, rbRelationSecond, tvFamilyCall, tvIAm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
