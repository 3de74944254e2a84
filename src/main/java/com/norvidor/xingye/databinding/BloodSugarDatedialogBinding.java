/*
 * Binds the blood_sugar_datedialog layout, a LinearLayout root holding a ListView and two
 * TextViews, into final fields. inflate builds the tree from that layout and delegates to bind.
 * bind searches for bloodsugar_listview, tv_sep and tv_title_name in that order and builds the
 * binding only after all three are found. If one is missing, it throws a NullPointerException that
 * names the first missing one.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class BloodSugarDatedialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding stores only the reference; it sets no adapter on the list.
   */
  @NonNull
  public final ListView bloodsugarListview;

  @NonNull
  public final TextView tvSep;

  @NonNull
  public final TextView tvTitleName;

  private BloodSugarDatedialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView bloodsugarListview, @NonNull TextView tvSep, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.bloodsugarListview = bloodsugarListview;
    this.tvSep = tvSep;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodSugarDatedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodSugarDatedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still letting parent provide layout params for
    // the root. attachToParent controls the addView below, which throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.blood_sugar_datedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodSugarDatedialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bloodsugar_listview;
      ListView bloodsugarListview = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarListview == null) {
        break missingId;
      }

      id = R.id.tv_sep;
      TextView tvSep = ViewBindings.findChildViewById(rootView, id);
      if (tvSep == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // All three children are non-null by this point, so every public field is non-null. The cast
      // requires a LinearLayout root.
      return new BloodSugarDatedialogBinding((LinearLayout) rootView, bloodsugarListview, tvSep,
          tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
