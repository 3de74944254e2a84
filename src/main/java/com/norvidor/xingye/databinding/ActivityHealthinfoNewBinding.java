/*
 * Binds the activity_healthinfo_new layout, which holds eight TextViews and a PullDownView under a
 * LinearLayout root. The inflate overloads inflate the layout and hand its root to bind. bind
 * looks up all nine children by id in a fixed sequence and constructs the holder only once each
 * one is found. A caller therefore gets either an object whose nine public fields are all non-null
 * or a NullPointerException naming the first absent id, never a partly filled binding.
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

public final class ActivityHealthinfoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView healthinfoAll;

  @NonNull
  public final TextView healthinfoBisexual;

  @NonNull
  public final TextView healthinfoBoby;

  @NonNull
  public final TextView healthinfoChronicdisease;

  @NonNull
  public final TextView healthinfoHealth;

  @NonNull
  public final TextView healthinfoMentalHealth;

  @NonNull
  public final TextView healthinfoTumour;

  @NonNull
  public final TextView healthinfoWeightLoss;

  /**
   * The only child that is not a TextView. The cast in bind requires the view under
   * main_helath_info_list to be a PullDownView.
   */
  @NonNull
  public final PullDownView mainHelathInfoList;

  /**
   * Private, so bind is the only way to create an instance and its all-found check cannot be
   * bypassed.
   */
  private ActivityHealthinfoNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView healthinfoAll, @NonNull TextView healthinfoBisexual,
      @NonNull TextView healthinfoBoby, @NonNull TextView healthinfoChronicdisease,
      @NonNull TextView healthinfoHealth, @NonNull TextView healthinfoMentalHealth,
      @NonNull TextView healthinfoTumour, @NonNull TextView healthinfoWeightLoss,
      @NonNull PullDownView mainHelathInfoList) {
    this.rootView = rootView;
    this.healthinfoAll = healthinfoAll;
    this.healthinfoBisexual = healthinfoBisexual;
    this.healthinfoBoby = healthinfoBoby;
    this.healthinfoChronicdisease = healthinfoChronicdisease;
    this.healthinfoHealth = healthinfoHealth;
    this.healthinfoMentalHealth = healthinfoMentalHealth;
    this.healthinfoTumour = healthinfoTumour;
    this.healthinfoWeightLoss = healthinfoWeightLoss;
    this.mainHelathInfoList = mainHelathInfoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthinfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthinfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the returned view is
    // the layout's own LinearLayout rather than the parent. The optional attach follows as a
    // separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_healthinfo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthinfoNewBinding bind(@NonNull View rootView) {
    // id is assigned right before each lookup, so after a break it still holds the id that was not
    // found. Example: if healthinfo_tumour and main_helath_info_list are both absent, the checks
    // stop at healthinfo_tumour and that name is reported.
    int id;
    missingId: {
      id = R.id.healthinfo_all;
      TextView healthinfoAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthinfoAll == null) {
        break missingId;
      }

      id = R.id.healthinfo_bisexual;
      TextView healthinfoBisexual = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthinfoBisexual == null) {
        break missingId;
      }

      id = R.id.healthinfo_boby;
      TextView healthinfoBoby = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthinfoBoby == null) {
        break missingId;
      }

      id = R.id.healthinfo_chronicdisease;
      TextView healthinfoChronicdisease = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthinfoChronicdisease == null) {
        break missingId;
      }

      id = R.id.healthinfo_health;
      TextView healthinfoHealth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthinfoHealth == null) {
        break missingId;
      }

      id = R.id.healthinfo_mental_health;
      TextView healthinfoMentalHealth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthinfoMentalHealth == null) {
        break missingId;
      }

      id = R.id.healthinfo_tumour;
      TextView healthinfoTumour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthinfoTumour == null) {
        break missingId;
      }

      id = R.id.healthinfo_weight_loss;
      TextView healthinfoWeightLoss = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthinfoWeightLoss == null) {
        break missingId;
      }

      id = R.id.main_helath_info_list;
      PullDownView mainHelathInfoList = (PullDownView) ViewBindings.findChildViewById(rootView, id);
      if (mainHelathInfoList == null) {
        break missingId;
      }

      // Reached only if none of the nine checks broke out. The root cast fails with a
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityHealthinfoNewBinding((LinearLayout) rootView, healthinfoAll,
          healthinfoBisexual, healthinfoBoby, healthinfoChronicdisease, healthinfoHealth,
          healthinfoMentalHealth, healthinfoTumour, healthinfoWeightLoss, mainHelathInfoList);
    }
    // Converts the failing id to its resource name for a readable message. getResourceName itself
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
