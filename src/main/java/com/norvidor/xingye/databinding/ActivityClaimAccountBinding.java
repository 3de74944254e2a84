/*
 * Binds the claim-account layout. Its LinearLayout root must hold two EditTexts and two TextViews,
 * each located by id. inflate builds the tree and passes it to bind. bind checks bank_name,
 * bank_num, btn_ok and people_name in that order and builds the instance only when all four exist.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class ActivityClaimAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final EditText bankNum;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView peopleName;

  private ActivityClaimAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText bankName,
      @NonNull EditText bankNum, @NonNull TextView btnOk, @NonNull TextView peopleName) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.bankNum = bankNum;
    this.btnOk = btnOk;
    this.peopleName = peopleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent only provides layout params. The separate addView
    // attaches when asked, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_claim_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // bank_name is checked first. If it and any later view are missing, the message reports
      // bank_name alone.
      id = R.id.bank_name;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_num;
      EditText bankNum = ViewBindings.findChildViewById(rootView, id);
      if (bankNum == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // btnOk is typed as TextView, so any TextView subclass at btn_ok, a Button included, passes
      // the lookup.
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.people_name;
      TextView peopleName = ViewBindings.findChildViewById(rootView, id);
      if (peopleName == null) {
        break missingId;
      }

      // Reached only after all four views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityClaimAccountBinding((LinearLayout) rootView, bankName, bankNum, btnOk,
          peopleName);
    }
    // Resolves the id that failed into its resource name so that the exception identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
