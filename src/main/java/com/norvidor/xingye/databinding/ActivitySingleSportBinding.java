/*
 * Holds typed references to the views of the activity_single_sport layout, whose root is a
 * ScrollView. Callers get an instance either from inflate, which inflates the layout and passes
 * its root to bind, or by calling bind on a view tree that already exists. bind looks up nine
 * required children by id and only constructs the object when every lookup succeeds. Otherwise it
 * throws a NullPointerException that names the first id it could not find. The fields are final
 * and set once, so a binding keeps pointing at the tree it was built from.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivitySingleSportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires. Its
   * ScrollView type is what bind casts the root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView imageAvater;

  @NonNull
  public final RelativeLayout imageAvaterView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRemark;

  @NonNull
  public final TextView textSport;

  @NonNull
  public final TextView textSportMax;

  @NonNull
  public final TextView textSportTitle;

  /**
   * Private, so bind is the only way to create an instance, and it passes each argument only after
   * its null check.
   */
  private ActivitySingleSportBinding(@NonNull ScrollView rootView, @NonNull TextView btnDelete,
      @NonNull ImageView imageAvater, @NonNull RelativeLayout imageAvaterView,
      @NonNull TextView textDescription, @NonNull TextView textName, @NonNull TextView textRemark,
      @NonNull TextView textSport, @NonNull TextView textSportMax,
      @NonNull TextView textSportTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imageAvater = imageAvater;
    this.imageAvaterView = imageAvaterView;
    this.textDescription = textDescription;
    this.textName = textName;
    this.textRemark = textRemark;
    this.textSport = textSport;
    this.textSportMax = textSportMax;
    this.textSportTitle = textSportTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must place
   * getRoot() in a view hierarchy itself.
   */
  @NonNull
  public static ActivitySingleSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and the parent, when given, only
   * supplies layout parameters for the root. Attaching happens afterwards through addView, so
   * attachToParent true with a null parent fails there with a NullPointerException.
   */
  @NonNull
  public static ActivitySingleSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleSportBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // The labeled block is the single exit for failures. Each step first stores its id in id, and
    // a null result breaks out with that id still set.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.image_avater;
      ImageView imageAvater = ViewBindings.findChildViewById(rootView, id);
      if (imageAvater == null) {
        break missingId;
      }

      id = R.id.image_avater_view;
      RelativeLayout imageAvaterView = ViewBindings.findChildViewById(rootView, id);
      if (imageAvaterView == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_remark;
      TextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      id = R.id.text_sport;
      TextView textSport = ViewBindings.findChildViewById(rootView, id);
      if (textSport == null) {
        break missingId;
      }

      id = R.id.text_sport_max;
      TextView textSportMax = ViewBindings.findChildViewById(rootView, id);
      if (textSportMax == null) {
        break missingId;
      }

      id = R.id.text_sport_title;
      TextView textSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSportTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new ActivitySingleSportBinding((ScrollView) rootView, btnDelete, imageAvater,
          imageAvaterView, textDescription, textName, textRemark, textSport, textSportMax,
          textSportTitle);
    }
    // For example, if text_name is absent, the first four lookups succeed, id is left at
    // R.id.text_name, and the message ends with a name of the form package:id/text_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
