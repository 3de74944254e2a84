/*
 * Wraps the claims_upload_success layout so callers reach its two text views and two buttons
 * through typed fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up each required child by id in a fixed order and creates
 * the instance only when all four are found. Every field is set once in the private constructor,
 * and getRoot returns the same top view each time.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ClaimsUploadSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView claimsDatacaseHint;

  @NonNull
  public final TextView claimsDatacaseNumber;

  @NonNull
  public final Button lookfileOrProjecthome;

  @NonNull
  public final Button uploadCaseClaimsHome;

  /**
   * Private so that bind is the only way to create an instance, which means each field holds a
   * view that was found under the root.
   */
  private ClaimsUploadSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView claimsDatacaseHint, @NonNull TextView claimsDatacaseNumber,
      @NonNull Button lookfileOrProjecthome, @NonNull Button uploadCaseClaimsHome) {
    this.rootView = rootView;
    this.claimsDatacaseHint = claimsDatacaseHint;
    this.claimsDatacaseNumber = claimsDatacaseNumber;
    this.lookfileOrProjecthome = lookfileOrProjecthome;
    this.uploadCaseClaimsHome = uploadCaseClaimsHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimsUploadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimsUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes this call return the layout's own root rather than
    // parent, while parent still supplies layout params. The addView below attaches the root only
    // when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.claims_upload_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimsUploadSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.claims_datacase_hint;
      TextView claimsDatacaseHint = ViewBindings.findChildViewById(rootView, id);
      if (claimsDatacaseHint == null) {
        break missingId;
      }

      id = R.id.claims_datacase_number;
      TextView claimsDatacaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (claimsDatacaseNumber == null) {
        break missingId;
      }

      id = R.id.lookfile_or_projecthome;
      Button lookfileOrProjecthome = ViewBindings.findChildViewById(rootView, id);
      if (lookfileOrProjecthome == null) {
        break missingId;
      }

      id = R.id.upload_case_claims_home;
      Button uploadCaseClaimsHome = ViewBindings.findChildViewById(rootView, id);
      if (uploadCaseClaimsHome == null) {
        break missingId;
      }

      return new ClaimsUploadSuccessBinding((RelativeLayout) rootView, claimsDatacaseHint,
          claimsDatacaseNumber, lookfileOrProjecthome, uploadCaseClaimsHome);
    }
    // id still holds the first lookup that failed. For example, when the first two views are
    // found, it holds R.id.lookfile_or_projecthome, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
