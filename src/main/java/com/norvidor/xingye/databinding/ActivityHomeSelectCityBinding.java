/*
 * Binds the activity_home_select_city layout: a LinearLayout root holding a back TextView, a
 * LetterListView, a title bar RelativeLayout and an EditText. Either inflate overload ends in
 * bind, which resolves the four children in a fixed order and throws on the first one missing. A
 * returned instance therefore has every field set.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.activity.ecard.city.LetterListView;
import com.norvidor.xingye.R;

public final class ActivityHomeSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeCityBack;

  /**
   * Typed as LetterListView, so bind's cast fails if the view under home_select_city has another
   * type.
   */
  @NonNull
  public final LetterListView homeSelectCity;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final EditText selecctCityEdit;

  private ActivityHomeSelectCityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeCityBack, @NonNull LetterListView homeSelectCity,
      @NonNull RelativeLayout layoutTitleBar, @NonNull EditText selecctCityEdit) {
    this.rootView = rootView;
    this.homeCityBack = homeCityBack;
    this.homeSelectCity = homeSelectCity;
    this.layoutTitleBar = layoutTitleBar;
    this.selecctCityEdit = selecctCityEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_select_city, parent, false);
    // Done by hand because the inflater was told not to attach. A null parent here throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSelectCityBinding bind(@NonNull View rootView) {
    // id holds whichever lookup is in progress, so after a break it names the view that was not
    // found. For example, it names selecct_city_edit when only that view is absent.
    int id;
    missingId: {
      id = R.id.home_city_back;
      TextView homeCityBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeCityBack == null) {
        break missingId;
      }

      id = R.id.home_select_city;
      LetterListView homeSelectCity = (LetterListView) ViewBindings.findChildViewById(rootView, id);
      if (homeSelectCity == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.selecct_city_edit;
      EditText selecctCityEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (selecctCityEdit == null) {
        break missingId;
      }

      // The root is never looked up by id, only cast, and the cast requires the root of
      // activity_home_select_city to be a LinearLayout.
      return new ActivityHomeSelectCityBinding((LinearLayout) rootView, homeCityBack,
          homeSelectCity, layoutTitleBar, selecctCityEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
