/*
 * Holds typed references to the eight views of the evaluate_item layout under a LinearLayout root:
 * seven TextViews plus the Button evaluateState. Callers get an instance from an inflate overload,
 * which builds the tree and defers to bind, or from bind directly on an existing tree. bind checks
 * the IDs one by one and stops at the first view it cannot find, reporting that ID in a
 * NullPointerException. The private constructor runs only when all eight views are present, and
 * the final fields then keep pointing at the same views for the life of the binding.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class EvaluateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evaluateEnvironment;

  @NonNull
  public final TextView evaluateMerchantreply;

  @NonNull
  public final TextView evaluateProduct;

  @NonNull
  public final TextView evaluateRsname;

  @NonNull
  public final TextView evaluateService;

  @NonNull
  public final TextView evaluateShowevaluate;

  @NonNull
  public final Button evaluateState;

  @NonNull
  public final TextView evaluateTime;

  private EvaluateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evaluateEnvironment, @NonNull TextView evaluateMerchantreply,
      @NonNull TextView evaluateProduct, @NonNull TextView evaluateRsname,
      @NonNull TextView evaluateService, @NonNull TextView evaluateShowevaluate,
      @NonNull Button evaluateState, @NonNull TextView evaluateTime) {
    this.rootView = rootView;
    this.evaluateEnvironment = evaluateEnvironment;
    this.evaluateMerchantreply = evaluateMerchantreply;
    this.evaluateProduct = evaluateProduct;
    this.evaluateRsname = evaluateRsname;
    this.evaluateService = evaluateService;
    this.evaluateShowevaluate = evaluateShowevaluate;
    this.evaluateState = evaluateState;
    this.evaluateTime = evaluateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the inflated root stays detached unless
    // attachToParent is true, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.evaluate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // With several views missing, only the first one in this sequence is reported; for example, if
    // evaluate_product and evaluate_time are both absent, the message names evaluate_product.
    missingId: {
      id = R.id.evaluate_environment;
      TextView evaluateEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (evaluateEnvironment == null) {
        break missingId;
      }

      id = R.id.evaluate_merchantreply;
      TextView evaluateMerchantreply = ViewBindings.findChildViewById(rootView, id);
      if (evaluateMerchantreply == null) {
        break missingId;
      }

      id = R.id.evaluate_product;
      TextView evaluateProduct = ViewBindings.findChildViewById(rootView, id);
      if (evaluateProduct == null) {
        break missingId;
      }

      id = R.id.evaluate_rsname;
      TextView evaluateRsname = ViewBindings.findChildViewById(rootView, id);
      if (evaluateRsname == null) {
        break missingId;
      }

      id = R.id.evaluate_service;
      TextView evaluateService = ViewBindings.findChildViewById(rootView, id);
      if (evaluateService == null) {
        break missingId;
      }

      id = R.id.evaluate_showevaluate;
      TextView evaluateShowevaluate = ViewBindings.findChildViewById(rootView, id);
      if (evaluateShowevaluate == null) {
        break missingId;
      }

      id = R.id.evaluate_state;
      // The typed local requires the view with this ID to be a Button; a view of another class
      // fails with a ClassCastException instead of taking the missing-ID path.
      Button evaluateState = ViewBindings.findChildViewById(rootView, id);
      if (evaluateState == null) {
        break missingId;
      }

      id = R.id.evaluate_time;
      TextView evaluateTime = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTime == null) {
        break missingId;
      }

      // This cast requires the outer view of evaluate_item to be a LinearLayout.
      return new EvaluateItemBinding((LinearLayout) rootView, evaluateEnvironment,
          evaluateMerchantreply, evaluateProduct, evaluateRsname, evaluateService,
          evaluateShowevaluate, evaluateState, evaluateTime);
    }
    // getResourceName converts the numeric ID into its full name for the message; an ID with no
    // resource name would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
