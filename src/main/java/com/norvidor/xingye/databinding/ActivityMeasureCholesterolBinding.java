/*
 * Holds typed references to the views of the activity_measure_cholesterol layout, so callers can
 * reach them without looking each one up. A caller either starts with an inflate method or calls
 * bind on a view tree it already has. inflate creates the tree and hands it to bind, which finds
 * each required view by id, wraps the two included sub-layouts in their own binding classes, and
 * passes everything to the private constructor. Every field is final and set once. If a required
 * view is absent, bind throws at the first one instead of returning a partly filled object.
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

public final class ActivityMeasureCholesterolBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot. bind fills it by casting the view it receives,
   * so the layout's outer element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText bloodUaOthercontext;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView highNumber;

  @NonNull
  public final ImageView imageIndicatorUaOther1;

  @NonNull
  public final ImageView imageIndicatorUaOther2;

  @NonNull
  public final ImageView imageIndicatorUaOther4;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final TextView lowNumber;

  @NonNull
  public final Button pressureDeleteRemark;

  @NonNull
  public final LinearLayout remarkView;

  @NonNull
  public final ScrollView scrollowView;

  @NonNull
  public final LinearLayout scrollviewChild;

  @NonNull
  public final TextView textBloodUa;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView timeText;

  /**
   * Binding for the included sub-layout with id view_addition. Its inner views are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final MeasureResultAdditionBinding viewAddition;

  /**
   * Binding for the included sub-layout with id view_loading, built the same way.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor itself checks nothing.
   */
  private ActivityMeasureCholesterolBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText bloodUaOthercontext, @NonNull TextView btnCommit,
      @NonNull TextView dateText, @NonNull TextView highNumber,
      @NonNull ImageView imageIndicatorUaOther1, @NonNull ImageView imageIndicatorUaOther2,
      @NonNull ImageView imageIndicatorUaOther4, @NonNull LinearLayout layoutHead,
      @NonNull TextView lowNumber, @NonNull Button pressureDeleteRemark,
      @NonNull LinearLayout remarkView, @NonNull ScrollView scrollowView,
      @NonNull LinearLayout scrollviewChild, @NonNull TextView textBloodUa,
      @NonNull TextView textDescription, @NonNull TextView textResult, @NonNull TextView textState,
      @NonNull TextView textUnit, @NonNull TextView timeText,
      @NonNull MeasureResultAdditionBinding viewAddition, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.bloodUaOthercontext = bloodUaOthercontext;
    this.btnCommit = btnCommit;
    this.dateText = dateText;
    this.highNumber = highNumber;
    this.imageIndicatorUaOther1 = imageIndicatorUaOther1;
    this.imageIndicatorUaOther2 = imageIndicatorUaOther2;
    this.imageIndicatorUaOther4 = imageIndicatorUaOther4;
    this.layoutHead = layoutHead;
    this.lowNumber = lowNumber;
    this.pressureDeleteRemark = pressureDeleteRemark;
    this.remarkView = remarkView;
    this.scrollowView = scrollowView;
    this.scrollviewChild = scrollviewChild;
    this.textBloodUa = textBloodUa;
    this.textDescription = textDescription;
    this.textResult = textResult;
    this.textState = textState;
    this.textUnit = textUnit;
    this.timeText = timeText;
    this.viewAddition = viewAddition;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityMeasureCholesterolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureCholesterolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only supplies layout parameters. Attaching is
    // done by hand below, which keeps root pointing at the inflated view rather than at parent.
    View root = inflater.inflate(R.layout.activity_measure_cholesterol, parent, false);
    // A true flag needs a non-null parent; with a null parent the next line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, and every id below must be present beneath it. Ids are
   * checked in field order, so only the first missing one is reported. For example, if
   * blood_ua_othercontext and btn_commit are found but date_text is not, the block is left with id
   * equal to R.id.date_text, and the message names that resource.
   */
  @NonNull
  public static ActivityMeasureCholesterolBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Each step sets id before its lookup, so at any break the variable already holds the id that
    // was not found. The return at the end is the only normal way out of the block.
    missingId: {
      id = R.id.blood_ua_othercontext;
      EditText bloodUaOthercontext = ViewBindings.findChildViewById(rootView, id);
      if (bloodUaOthercontext == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.highNumber;
      TextView highNumber = ViewBindings.findChildViewById(rootView, id);
      if (highNumber == null) {
        break missingId;
      }

      id = R.id.image_indicator_ua_other1;
      ImageView imageIndicatorUaOther1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorUaOther1 == null) {
        break missingId;
      }

      id = R.id.image_indicator_ua_other2;
      ImageView imageIndicatorUaOther2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorUaOther2 == null) {
        break missingId;
      }

      id = R.id.image_indicator_ua_other4;
      ImageView imageIndicatorUaOther4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorUaOther4 == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.lowNumber;
      TextView lowNumber = ViewBindings.findChildViewById(rootView, id);
      if (lowNumber == null) {
        break missingId;
      }

      id = R.id.pressure_delete_remark;
      Button pressureDeleteRemark = ViewBindings.findChildViewById(rootView, id);
      if (pressureDeleteRemark == null) {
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

      id = R.id.text_blood_ua;
      TextView textBloodUa = ViewBindings.findChildViewById(rootView, id);
      if (textBloodUa == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_unit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_addition;
      // The included layout is looked up as a plain View, because only its root is needed here;
      // the typed sub-binding is made from it next.
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included layout and throws its own
      // exception if one of its views is missing. So this step can fail even though viewAddition
      // itself was found.
      MeasureResultAdditionBinding binding_viewAddition = MeasureResultAdditionBinding.bind(viewAddition);

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The cast throws ClassCastException if the root is not a RelativeLayout. It runs only after
      // all lookups have succeeded.
      return new ActivityMeasureCholesterolBinding((RelativeLayout) rootView, bloodUaOthercontext,
          btnCommit, dateText, highNumber, imageIndicatorUaOther1, imageIndicatorUaOther2,
          imageIndicatorUaOther4, layoutHead, lowNumber, pressureDeleteRemark, remarkView,
          scrollowView, scrollviewChild, textBloodUa, textDescription, textResult, textState,
          textUnit, timeText, binding_viewAddition, binding_viewLoading);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null result, so callers get either a
    // complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
