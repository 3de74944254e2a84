/*
 * Binds the integral screen layout. inflate builds the tree and passes its root to bind. bind
 * finds the comm_all_score TextView, the my_integral_listview PullDownView and the
 * my_integral_root LinearLayout below the root, then keeps them, with the root, in final fields.
 * Binding stops with an exception at the first id not found.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

public final class ActivityMyIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commAllScore;

  @NonNull
  public final PullDownView myIntegralListview;

  @NonNull
  public final LinearLayout myIntegralRoot;

  private ActivityMyIntegralBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commAllScore, @NonNull PullDownView myIntegralListview,
      @NonNull LinearLayout myIntegralRoot) {
    this.rootView = rootView;
    this.commAllScore = commAllScore;
    this.myIntegralListview = myIntegralListview;
    this.myIntegralRoot = myIntegralRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the top element's layout attributes have no parent from which to build
    // layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIntegralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.comm_all_score;
      TextView commAllScore = ViewBindings.findChildViewById(rootView, id);
      if (commAllScore == null) {
        break missingId;
      }

      id = R.id.my_integral_listview;
      PullDownView myIntegralListview = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralListview == null) {
        break missingId;
      }

      id = R.id.my_integral_root;
      // my_integral_root is matched only below rootView, so it names an inner LinearLayout,
      // distinct from the root that getRoot returns.
      LinearLayout myIntegralRoot = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralRoot == null) {
        break missingId;
      }

      return new ActivityMyIntegralBinding((LinearLayout) rootView, commAllScore,
          myIntegralListview, myIntegralRoot);
    }
    // This line is reached only through a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
