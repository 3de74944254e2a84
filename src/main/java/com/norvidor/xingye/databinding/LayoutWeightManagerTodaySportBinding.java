/*
 * Gives typed access to the views of the layout_weight_manager_today_sport layout, whose root is a
 * LinearLayout. Both inflate overloads pass the inflated root to bind, and bind can also be called
 * directly on an existing root. bind looks up 18 child views by id in a fixed order and keeps each
 * one in a local variable. It breaks out at the first lookup that returns null and reports that id
 * in a NullPointerException. When every lookup succeeds, it passes all 18 views and the root to
 * the private constructor. None of the fields refers to the root itself, unlike the titlebar
 * bindings.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class LayoutWeightManagerTodaySportBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, returned by getRoot; it is separate from all 18 child
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ImageView fields below are set from iv_course_finish, iv_step_finish and
   * iv_train_finish.
   */
  @NonNull
  public final ImageView ivCourseFinish;

  @NonNull
  public final ImageView ivStepFinish;

  @NonNull
  public final ImageView ivTrainFinish;

  /**
   * These three RelativeLayout fields are children found by id (layout_finish_course,
   * layout_finish_step, layout_finish_train), not the root; a view with one of these ids that is a
   * different class would fail when it is assigned to this type.
   */
  @NonNull
  public final RelativeLayout layoutFinishCourse;

  @NonNull
  public final RelativeLayout layoutFinishStep;

  @NonNull
  public final RelativeLayout layoutFinishTrain;

  /**
   * The twelve TextView fields from here to tvTrainTip are each matched to the id with the same
   * words in snake case, for example tvTodayTargetStep to tv_today_target_step.
   */
  @NonNull
  public final TextView tvCourseFinish;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseValue;

  @NonNull
  public final TextView tvMycourseTip;

  @NonNull
  public final TextView tvMystepTip;

  @NonNull
  public final TextView tvStepFinish;

  @NonNull
  public final TextView tvTodayStep;

  @NonNull
  public final TextView tvTodayTargetStep;

  @NonNull
  public final TextView tvTrainDuration;

  @NonNull
  public final TextView tvTrainFinish;

  @NonNull
  public final TextView tvTrainName;

  @NonNull
  public final TextView tvTrainTip;

  /**
   * The constructor takes its arguments in the same order as bind looks up the views. Since every
   * parameter is a view type, callers depend on that order. Only bind calls it, after each of the
   * 18 views has been found.
   */
  private LayoutWeightManagerTodaySportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCourseFinish, @NonNull ImageView ivStepFinish,
      @NonNull ImageView ivTrainFinish, @NonNull RelativeLayout layoutFinishCourse,
      @NonNull RelativeLayout layoutFinishStep, @NonNull RelativeLayout layoutFinishTrain,
      @NonNull TextView tvCourseFinish, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseValue, @NonNull TextView tvMycourseTip,
      @NonNull TextView tvMystepTip, @NonNull TextView tvStepFinish, @NonNull TextView tvTodayStep,
      @NonNull TextView tvTodayTargetStep, @NonNull TextView tvTrainDuration,
      @NonNull TextView tvTrainFinish, @NonNull TextView tvTrainName,
      @NonNull TextView tvTrainTip) {
    // Each assignment stores one looked-up view, so a field is never null once an instance exists.
    this.rootView = rootView;
    this.ivCourseFinish = ivCourseFinish;
    this.ivStepFinish = ivStepFinish;
    this.ivTrainFinish = ivTrainFinish;
    this.layoutFinishCourse = layoutFinishCourse;
    this.layoutFinishStep = layoutFinishStep;
    this.layoutFinishTrain = layoutFinishTrain;
    this.tvCourseFinish = tvCourseFinish;
    this.tvCourseName = tvCourseName;
    this.tvCourseValue = tvCourseValue;
    this.tvMycourseTip = tvMycourseTip;
    this.tvMystepTip = tvMystepTip;
    this.tvStepFinish = tvStepFinish;
    this.tvTodayStep = tvTodayStep;
    this.tvTodayTargetStep = tvTodayTargetStep;
    this.tvTrainDuration = tvTrainDuration;
    this.tvTrainFinish = tvTrainFinish;
    this.tvTrainName = tvTrainName;
    this.tvTrainTip = tvTrainTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightManagerTodaySportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightManagerTodaySportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params that fit it. Attaching is left
    // to addView so the flag is applied in one place.
    View root = inflater.inflate(R.layout.layout_weight_manager_today_sport, parent, false);
    // A true flag with a null parent throws here because addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightManagerTodaySportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order: the three images, the three RelativeLayouts, then the
      // twelve text views. That order decides which id is reported when several are missing.
      id = R.id.iv_course_finish;
      ImageView ivCourseFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseFinish == null) {
        break missingId;
      }

      id = R.id.iv_step_finish;
      ImageView ivStepFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivStepFinish == null) {
        break missingId;
      }

      id = R.id.iv_train_finish;
      ImageView ivTrainFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainFinish == null) {
        break missingId;
      }

      id = R.id.layout_finish_course;
      RelativeLayout layoutFinishCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishCourse == null) {
        break missingId;
      }

      id = R.id.layout_finish_step;
      RelativeLayout layoutFinishStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishStep == null) {
        break missingId;
      }

      id = R.id.layout_finish_train;
      RelativeLayout layoutFinishTrain = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishTrain == null) {
        break missingId;
      }

      // The text views are checked in alphabetical order of their ids, from tv_course_finish to
      // tv_train_tip, so the first one missing in that order is the one reported.
      id = R.id.tv_course_finish;
      TextView tvCourseFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseFinish == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_value;
      TextView tvCourseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseValue == null) {
        break missingId;
      }

      id = R.id.tv_mycourse_tip;
      TextView tvMycourseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMycourseTip == null) {
        break missingId;
      }

      id = R.id.tv_mystep_tip;
      TextView tvMystepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMystepTip == null) {
        break missingId;
      }

      id = R.id.tv_step_finish;
      TextView tvStepFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvStepFinish == null) {
        break missingId;
      }

      id = R.id.tv_today_step;
      TextView tvTodayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStep == null) {
        break missingId;
      }

      id = R.id.tv_today_target_step;
      TextView tvTodayTargetStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTargetStep == null) {
        break missingId;
      }

      id = R.id.tv_train_duration;
      TextView tvTrainDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDuration == null) {
        break missingId;
      }

      id = R.id.tv_train_finish;
      TextView tvTrainFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainFinish == null) {
        break missingId;
      }

      id = R.id.tv_train_name;
      TextView tvTrainName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainName == null) {
        break missingId;
      }

      id = R.id.tv_train_tip;
      TextView tvTrainTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTip == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutWeightManagerTodaySportBinding((LinearLayout) rootView, ivCourseFinish,
          ivStepFinish, ivTrainFinish, layoutFinishCourse, layoutFinishStep, layoutFinishTrain,
          tvCourseFinish, tvCourseName, tvCourseValue, tvMycourseTip, tvMystepTip, tvStepFinish,
          tvTodayStep, tvTodayTargetStep, tvTrainDuration, tvTrainFinish, tvTrainName, tvTrainTip);
    }
    // id still holds the last value assigned before the break. If tv_today_step and tv_train_name
    // were both missing, only tv_today_step is named, because it comes earlier in the sequence and
    // the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
