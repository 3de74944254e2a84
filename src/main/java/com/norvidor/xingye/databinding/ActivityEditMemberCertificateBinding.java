/*
 * Binds the member-certificate editing layout, exposing four views under a LinearLayout root: two
 * TextViews, an EditText and a nested LinearLayout. bind resolves the four ids one after another
 * and builds the binding only when every lookup succeeded. The first missing id ends the search
 * and is reported by name in a NullPointerException. inflate is a thin front end that creates the
 * tree and then calls bind.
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

public final class ActivityEditMemberCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editSure;

  @NonNull
  public final EditText memberCertificateNumber;

  /**
   * A nested LinearLayout distinct from the root. The lookup below finds it by its own id, not by
   * its position in the tree.
   */
  @NonNull
  public final LinearLayout memberCertificateSelect;

  @NonNull
  public final TextView memberCertificateType;

  private ActivityEditMemberCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editSure, @NonNull EditText memberCertificateNumber,
      @NonNull LinearLayout memberCertificateSelect, @NonNull TextView memberCertificateType) {
    this.rootView = rootView;
    this.editSure = editSure;
    this.memberCertificateNumber = memberCertificateNumber;
    this.memberCertificateSelect = memberCertificateSelect;
    this.memberCertificateType = memberCertificateType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMemberCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemberCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout params from parent but defers attachment to the
    // addView below. That addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_member_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemberCertificateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookup order is edit_sure, member_certificate_number, member_certificate_select, then
    // member_certificate_type. For example, if the last two are both absent, id still holds
    // member_certificate_select when the break fires, so only that name appears in the message.
    missingId: {
      id = R.id.edit_sure;
      TextView editSure = ViewBindings.findChildViewById(rootView, id);
      if (editSure == null) {
        break missingId;
      }

      id = R.id.member_certificate_number;
      EditText memberCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (memberCertificateNumber == null) {
        break missingId;
      }

      id = R.id.member_certificate_select;
      LinearLayout memberCertificateSelect = ViewBindings.findChildViewById(rootView, id);
      if (memberCertificateSelect == null) {
        break missingId;
      }

      id = R.id.member_certificate_type;
      TextView memberCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (memberCertificateType == null) {
        break missingId;
      }

      // The constructor receives the views in the same order they were looked up. The root cast
      // throws if the layout root is not a LinearLayout.
      return new ActivityEditMemberCertificateBinding((LinearLayout) rootView, editSure,
          memberCertificateNumber, memberCertificateSelect, memberCertificateType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
