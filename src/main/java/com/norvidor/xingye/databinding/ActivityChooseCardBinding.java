/*
 * Binds the choose-card layout, which has a LinearLayout root and a single required ListView.
 * inflate builds the tree and passes it to bind. bind either returns an instance with the list
 * reference or throws a NullPointerException naming card_list.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityChooseCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView cardList;

  private ActivityChooseCardBinding(@NonNull LinearLayout rootView, @NonNull ListView cardList) {
    this.rootView = rootView;
    this.cardList = cardList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and the explicit addView attaches when requested, so
    // the returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.activity_choose_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With only one required view, a failure here always reports card_list. A view at that id
      // that is not a ListView throws ClassCastException instead.
      id = R.id.card_list;
      ListView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise the cast throws after the lookup
      // succeeded.
      return new ActivityChooseCardBinding((LinearLayout) rootView, cardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
