/*
 * Wraps the pulldown_footer layout, whose root is a RelativeLayout, and gives typed fields for an
 * inner area, a progress bar and a text view. Both inflate paths produce the tree and delegate to
 * bind. bind verifies each child id in order and builds the binding only when all three are
 * present.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class PulldownFooterBinding implements ViewBinding {
  /**
   * The root RelativeLayout is kept privately and is reached only through getRoot. It is a
   * separate object from pulldownFooterArea, which is a child found by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pulldownFooterArea;

  @NonNull
  public final ProgressBar pulldownFooterLoading;

  @NonNull
  public final TextView pulldownFooterText;

  private PulldownFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pulldownFooterArea, @NonNull ProgressBar pulldownFooterLoading,
      @NonNull TextView pulldownFooterText) {
    this.rootView = rootView;
    this.pulldownFooterArea = pulldownFooterArea;
    this.pulldownFooterLoading = pulldownFooterLoading;
    this.pulldownFooterText = pulldownFooterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulldownFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulldownFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays off. addView is then called only on
    // request, which means a null parent must be paired with attachToParent false.
    View root = inflater.inflate(R.layout.pulldown_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulldownFooterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out with id set to that view's id. For example, if
    // pulldown_footer_area and pulldown_footer_loading exist but pulldown_footer_text does not,
    // the message names pulldown_footer_text.
    missingId: {
      id = R.id.pulldown_footer_area;
      RelativeLayout pulldownFooterArea = ViewBindings.findChildViewById(rootView, id);
      if (pulldownFooterArea == null) {
        break missingId;
      }

      id = R.id.pulldown_footer_loading;
      ProgressBar pulldownFooterLoading = ViewBindings.findChildViewById(rootView, id);
      if (pulldownFooterLoading == null) {
        break missingId;
      }

      id = R.id.pulldown_footer_text;
      TextView pulldownFooterText = ViewBindings.findChildViewById(rootView, id);
      if (pulldownFooterText == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a RelativeLayout, and it fails with
      // ClassCastException otherwise.
      return new PulldownFooterBinding((RelativeLayout) rootView, pulldownFooterArea,
          pulldownFooterLoading, pulldownFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
