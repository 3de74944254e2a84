/*
 * Holds typed references to the children of the verify result layout. inflate builds the layout
 * and hands its root to bind. bind looks up each of the eight child views by id in a fixed order
 * and creates the binding only when all of them exist. Otherwise it throws an exception naming the
 * first id it could not find.
 */
package com.belvodor.lib.facecheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.facecheck.R;

/**
 * Binding for fc_fragment_collect_verify, the verify result page of CollectVerifyFragment.
 */
public final class FcFragmentCollectVerifyBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. The public fields below are its children, and none of
   * them is null once bind returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnReturnHome;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivVerifyResult;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVerifying;

  private FcFragmentCollectVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry, @NonNull Button btnReturnHome, @NonNull ImageView ivProgress, @NonNull ImageView ivVerifyResult, @NonNull TextView tvCustomerService, @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull TextView tvVerifying) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnReturnHome = btnReturnHome;
    this.ivProgress = ivProgress;
    this.ivVerifyResult = ivVerifyResult;
    this.tvCustomerService = tvCustomerService;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvVerifying = tvVerifying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcFragmentCollectVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcFragmentCollectVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view, and the root is added by hand afterwards. Passing
    // parent still lets the root's layout parameters be built for that container, and bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fc_fragment_collect_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is already inflated. rootView must be this layout's ConstraintLayout
   * root, because it is cast to that type at the end.
   */
  @NonNull
  public static FcFragmentCollectVerifyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds the lookups. A break leaves it with id set to the view that was
    // missing, and the code after the block turns that id into an error.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_return_home;
      Button btnReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnHome == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_verify_result;
      ImageView ivVerifyResult = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyResult == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_verifying;
      TextView tvVerifying = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifying == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FcFragmentCollectVerifyBinding((ConstraintLayout) rootView, btnRetry, btnReturnHome, ivProgress, ivVerifyResult, tvCustomerService, tvTitle, tvUserName, tvVerifying);
    }
    // getResourceName returns the full name, such as package:id/btn_retry, so the
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
