/*
 * Binds R.layout.ecard_policy_choose_item, a RelativeLayout root with one required TextView
 * exposed as textPolicyNo. The inflate overloads and a direct bind call all end in the same
 * single-child check before an instance is built.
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

import com.norvidor.xingye.R;

public final class EcardPolicyChooseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textPolicyNo;

  private EcardPolicyChooseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textPolicyNo) {
    this.rootView = rootView;
    this.textPolicyNo = textPolicyNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcardPolicyChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcardPolicyChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the call return the inflated root rather than parent; the optional
    // attach that follows needs parent non-null.
    View root = inflater.inflate(R.layout.ecard_policy_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcardPolicyChooseItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.text_policy_no;
      // A null result exits the block with id still R.id.text_policy_no.
      TextView textPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (textPolicyNo == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only when the child exists; another root type throws
      // ClassCastException.
      return new EcardPolicyChooseItemBinding((RelativeLayout) rootView, textPolicyNo);
    }
    // The resource name is resolved from id so that the error names the entry rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
