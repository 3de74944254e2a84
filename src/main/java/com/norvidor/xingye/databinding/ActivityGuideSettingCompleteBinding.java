/*
 * Binds the activity_guide_setting_complete layout, whose LinearLayout root must contain one
 * required view, sure. inflate builds the layout and passes it to bind, which either returns the
 * binding or throws a NullPointerException naming sure's id.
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

import com.norvidor.xingye.R;

public final class ActivityGuideSettingCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sure;

  private ActivityGuideSettingCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideSettingCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSettingCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind casts. The root is added
    // to parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_guide_setting_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideSettingCompleteBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though the
      // lookup succeeded.
      return new ActivityGuideSettingCompleteBinding((LinearLayout) rootView, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
