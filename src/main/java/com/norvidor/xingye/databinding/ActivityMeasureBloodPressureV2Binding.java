/*
 * Binds the views of the activity_measure_blood_pressure_v2 layout to typed final fields so
 * callers can use them without their own id lookups. inflate builds the view tree from that layout
 * and hands its root to bind. bind finds each required child by id, wraps two included sub-views
 * in their own binding objects, and builds the instance through the private constructor. The
 * static factories are the only way to get an instance, and a missing child makes bind throw
 * instead of returning a partly filled binding.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

/**
 * Holds one reference per required view, plus two nested bindings. All are assigned once in the
 * constructor, so a binding stays tied to the view tree it was built from and has to be built
 * again if that layout is inflated again.
 */
public final class ActivityMeasureBloodPressureV2Binding implements ViewBinding {
  /**
   * Top view of the layout, cast from the View passed to bind. Callers reach it only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnHeartNormal;

  @NonNull
  public final TextView btnOther;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final TextView dateText;

  /**
   * Each of the six indicator images and the three heart indicator images below has its own id, so
   * a layout that lacks any one of them makes bind fail.
   */
  @NonNull
  public final ImageView imageIndicator1;

  @NonNull
  public final ImageView imageIndicator2;

  @NonNull
  public final ImageView imageIndicator3;

  @NonNull
  public final ImageView imageIndicator4;

  @NonNull
  public final ImageView imageIndicator5;

  @NonNull
  public final ImageView imageIndicator6;

  @NonNull
  public final ImageView imageIndicatorHeart1;

  @NonNull
  public final ImageView imageIndicatorHeart2;

  @NonNull
  public final ImageView imageIndicatorHeart3;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final RelativeLayout normalBloodpressureView;

  @NonNull
  public final Button pressureDeleteRemark;

  @NonNull
  public final TextView pressureRemark;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final LinearLayout remarkView;

  @NonNull
  public final ScrollView scrollowView;

  @NonNull
  public final LinearLayout scrollviewChild;

  @NonNull
  public final RelativeLayout systolicYpertensionView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDiastolicPressure;

  @NonNull
  public final TextView textHeartRate;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textSystolicPressure;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView timeText;

  /**
   * Holds the binding of the sub-view found at view_addition rather than the raw View, so its
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final MeasureResultAdditionBinding viewAddition;

  /**
   * Built the same way as viewAddition, from the view found at view_loading.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   * The argument order must match the field list, because several neighbouring parameters share a
   * type and a swap would still compile.
   */
  private ActivityMeasureBloodPressureV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCommit, @NonNull TextView btnHeartNormal, @NonNull TextView btnOther,
      @NonNull TextView btnRestart, @NonNull TextView dateText, @NonNull ImageView imageIndicator1,
      @NonNull ImageView imageIndicator2, @NonNull ImageView imageIndicator3,
      @NonNull ImageView imageIndicator4, @NonNull ImageView imageIndicator5,
      @NonNull ImageView imageIndicator6, @NonNull ImageView imageIndicatorHeart1,
      @NonNull ImageView imageIndicatorHeart2, @NonNull ImageView imageIndicatorHeart3,
      @NonNull LinearLayout layoutHead, @NonNull RelativeLayout normalBloodpressureView,
      @NonNull Button pressureDeleteRemark, @NonNull TextView pressureRemark,
      @NonNull EditText remarkEdit, @NonNull LinearLayout remarkView, @NonNull ScrollView scrollowView,
      @NonNull LinearLayout scrollviewChild,
      @NonNull RelativeLayout systolicYpertensionView, @NonNull TextView textDescription,
      @NonNull TextView textDiastolicPressure, @NonNull TextView textHeartRate,
      @NonNull TextView textState, @NonNull TextView textSystolicPressure,
      @NonNull TextView textView1, @NonNull TextView timeText,
      @NonNull MeasureResultAdditionBinding viewAddition, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnHeartNormal = btnHeartNormal;
    this.btnOther = btnOther;
    this.btnRestart = btnRestart;
    this.dateText = dateText;
    this.imageIndicator1 = imageIndicator1;
    this.imageIndicator2 = imageIndicator2;
    this.imageIndicator3 = imageIndicator3;
    this.imageIndicator4 = imageIndicator4;
    this.imageIndicator5 = imageIndicator5;
    this.imageIndicator6 = imageIndicator6;
    this.imageIndicatorHeart1 = imageIndicatorHeart1;
    this.imageIndicatorHeart2 = imageIndicatorHeart2;
    this.imageIndicatorHeart3 = imageIndicatorHeart3;
    this.layoutHead = layoutHead;
    this.normalBloodpressureView = normalBloodpressureView;
    this.pressureDeleteRemark = pressureDeleteRemark;
    this.pressureRemark = pressureRemark;
    this.remarkEdit = remarkEdit;
    this.remarkView = remarkView;
    this.scrollowView = scrollowView;
    this.scrollviewChild = scrollviewChild;
    this.systolicYpertensionView = systolicYpertensionView;
    this.textDescription = textDescription;
    this.textDiastolicPressure = textDiastolicPressure;
    this.textHeartRate = textHeartRate;
    this.textState = textState;
    this.textSystolicPressure = textSystolicPressure;
    this.textView1 = textView1;
    this.timeText = timeText;
    this.viewAddition = viewAddition;
    this.viewLoading = viewLoading;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, which is the type bind cast
   * the root to. The result is the view to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater cannot resolve the layout_ attributes of the layout's
   * root against a parent, and nothing is attached.
   */
  @NonNull
  public static ActivityMeasureBloodPressureV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityMeasureBloodPressureV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater.inflate with
    // true would return the parent instead of the layout's root. The parent is still passed so the
    // root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_measure_blood_pressure_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs. If bind then throws, the view is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureBloodPressureV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run inside this labelled block, so any failed check can break out to the error path
    // below with id still holding the id that was not found. Only a full pass reaches the return
    // inside the block.
    missingId: {
      // Checks run in field order and stop at the first miss. For example, if btn_commit and
      // btn_heart_normal are found but btn_other is not, id equals R.id.btn_other at the break,
      // and no later view is looked up.
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_heart_normal;
      TextView btnHeartNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartNormal == null) {
        break missingId;
      }

      id = R.id.btn_other;
      TextView btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.image_indicator_1;
      ImageView imageIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator1 == null) {
        break missingId;
      }

      id = R.id.image_indicator_2;
      ImageView imageIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator2 == null) {
        break missingId;
      }

      id = R.id.image_indicator_3;
      ImageView imageIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator3 == null) {
        break missingId;
      }

      id = R.id.image_indicator_4;
      ImageView imageIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator4 == null) {
        break missingId;
      }

      id = R.id.image_indicator_5;
      ImageView imageIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator5 == null) {
        break missingId;
      }

      id = R.id.image_indicator_6;
      ImageView imageIndicator6 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator6 == null) {
        break missingId;
      }

      id = R.id.image_indicator_heart_1;
      ImageView imageIndicatorHeart1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorHeart1 == null) {
        break missingId;
      }

      id = R.id.image_indicator_heart_2;
      ImageView imageIndicatorHeart2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorHeart2 == null) {
        break missingId;
      }

      id = R.id.image_indicator_heart_3;
      ImageView imageIndicatorHeart3 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorHeart3 == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.normal_bloodpressure_view;
      RelativeLayout normalBloodpressureView = ViewBindings.findChildViewById(rootView, id);
      if (normalBloodpressureView == null) {
        break missingId;
      }

      id = R.id.pressure_delete_remark;
      Button pressureDeleteRemark = ViewBindings.findChildViewById(rootView, id);
      if (pressureDeleteRemark == null) {
        break missingId;
      }

      id = R.id.pressure_remark;
      TextView pressureRemark = ViewBindings.findChildViewById(rootView, id);
      if (pressureRemark == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.remark_view;
      LinearLayout remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.scrollow_view;
      ScrollView scrollowView = ViewBindings.findChildViewById(rootView, id);
      if (scrollowView == null) {
        break missingId;
      }

      id = R.id.scrollview_child;
      LinearLayout scrollviewChild = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewChild == null) {
        break missingId;
      }

      id = R.id.systolic_ypertension_view;
      RelativeLayout systolicYpertensionView = ViewBindings.findChildViewById(rootView, id);
      if (systolicYpertensionView == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_diastolic_pressure;
      TextView textDiastolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (textDiastolicPressure == null) {
        break missingId;
      }

      id = R.id.text_heart_rate;
      TextView textHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (textHeartRate == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_systolic_pressure;
      TextView textSystolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (textSystolicPressure == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_addition;
      // Typed as plain View, because only its presence is checked here. Its children are resolved
      // by the nested binding below.
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      // The nested bind receives the included view as its own root, so it searches within that
      // sub-tree rather than the whole layout.
      MeasureResultAdditionBinding binding_viewAddition = MeasureResultAdditionBinding.bind(viewAddition);

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Same step as for viewAddition: this field keeps the nested binding, not the View.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The cast requires rootView to be a RelativeLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ActivityMeasureBloodPressureV2Binding((RelativeLayout) rootView, btnCommit,
          btnHeartNormal, btnOther, btnRestart, dateText, imageIndicator1, imageIndicator2,
          imageIndicator3, imageIndicator4, imageIndicator5, imageIndicator6, imageIndicatorHeart1,
          imageIndicatorHeart2, imageIndicatorHeart3, layoutHead, normalBloodpressureView,
          pressureDeleteRemark, pressureRemark, remarkEdit, remarkView, scrollowView,
          scrollviewChild, systolicYpertensionView, textDescription, textDiastolicPressure,
          textHeartRate, textState, textSystolicPressure, textView1, timeText, binding_viewAddition,
          binding_viewLoading);
    }
    // `id` comes from R, so the name resolves, in the "package:type/entry" form, e.g.
    // "com.norvidor.xingye:id/btn_commit".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so every field of a returned binding
    // can be used without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
