/*
 * Wraps the views of the activity_dentai_diagnosis layout so callers reach them through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind, which looks up each required child by ID, casts the root to LinearLayout and
 * returns a fully populated binding. If any lookup fails, bind throws instead, naming the first ID
 * it could not find. Fields never change after construction, and each one refers to a view inside
 * the tree returned by getRoot.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityDentaiDiagnosisBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, so a root of any other type
   * fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView commHealthnuringShopList;

  @NonNull
  public final LinearLayout dentaiDiagnosisRightview;

  @NonNull
  public final RelativeLayout dentaiDiagnosisTitlebar;

  @NonNull
  public final LinearLayout dentaiDiagnosisTitlebarBackArea;

  @NonNull
  public final TextView rightTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDentaiDiagnosisBinding(@NonNull LinearLayout rootView,
      @NonNull ListView commHealthnuringShopList, @NonNull LinearLayout dentaiDiagnosisRightview,
      @NonNull RelativeLayout dentaiDiagnosisTitlebar,
      @NonNull LinearLayout dentaiDiagnosisTitlebarBackArea, @NonNull TextView rightTitle) {
    this.rootView = rootView;
    this.commHealthnuringShopList = commHealthnuringShopList;
    this.dentaiDiagnosisRightview = dentaiDiagnosisRightview;
    this.dentaiDiagnosisTitlebar = dentaiDiagnosisTitlebar;
    this.dentaiDiagnosisTitlebarBackArea = dentaiDiagnosisTitlebarBackArea;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDentaiDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDentaiDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attachToRoot stays false so inflate
    // returns the layout's own root rather than the parent, and the view is attached by hand below
    // before bind runs.
    View root = inflater.inflate(R.layout.activity_dentai_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDentaiDiagnosisBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing the message names the
      // earliest, for example comm_healthnuring_shop_list before right_title.
      id = R.id.comm_healthnuring_shop_list;
      ListView commHealthnuringShopList = ViewBindings.findChildViewById(rootView, id);
      if (commHealthnuringShopList == null) {
        break missingId;
      }

      id = R.id.dentai_diagnosis_rightview;
      LinearLayout dentaiDiagnosisRightview = ViewBindings.findChildViewById(rootView, id);
      if (dentaiDiagnosisRightview == null) {
        break missingId;
      }

      id = R.id.dentai_diagnosis_titlebar;
      RelativeLayout dentaiDiagnosisTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (dentaiDiagnosisTitlebar == null) {
        break missingId;
      }

      id = R.id.dentai_diagnosis_titlebar_back_area;
      LinearLayout dentaiDiagnosisTitlebarBackArea = ViewBindings.findChildViewById(rootView, id);
      if (dentaiDiagnosisTitlebarBackArea == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      return new ActivityDentaiDiagnosisBinding((LinearLayout) rootView, commHealthnuringShopList,
          dentaiDiagnosisRightview, dentaiDiagnosisTitlebar, dentaiDiagnosisTitlebarBackArea,
          rightTitle);
    }
    // id still holds the value from the step that broke out, and getResourceName turns it into a
    // full name such as com.norvidor.xingye:id/right_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
