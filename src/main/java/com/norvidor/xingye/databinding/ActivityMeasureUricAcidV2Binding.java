/*
 * Gives typed access to the children of the activity_measure_uric_acid_v2 layout through final
 * fields. The only way to get an instance is bind: either call it on a view that is already
 * inflated, or call inflate, which builds the view tree and then hands it to bind. bind finds each
 * required child id under the root in a fixed order. It wraps the two included sub-layouts in
 * their own binding objects and passes everything to the private constructor. If any child is
 * absent, bind throws before construction, so a returned binding never has a null field.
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

public final class ActivityMeasureUricAcidV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText bloodUaOthercontext;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnOther;

  @NonNull
  public final TextView btnRestart;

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
   * Holds the binding built from the found view_addition view, not the raw view, so that
   * sub-layout's children are reached through this object's own fields.
   */
  @NonNull
  public final MeasureResultAdditionBinding viewAddition;

  /**
   * Binding built from the found view_loading view in the same way as viewAddition.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view
   * argument was found.
   */
  private ActivityMeasureUricAcidV2Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText bloodUaOthercontext, @NonNull TextView btnCommit,
      @NonNull TextView btnOther, @NonNull TextView btnRestart, @NonNull TextView dateText,
      @NonNull TextView highNumber, @NonNull ImageView imageIndicatorUaOther1,
      @NonNull ImageView imageIndicatorUaOther2, @NonNull ImageView imageIndicatorUaOther4,
      @NonNull LinearLayout layoutHead, @NonNull TextView lowNumber,
      @NonNull Button pressureDeleteRemark, @NonNull LinearLayout remarkView,
      @NonNull ScrollView scrollowView, @NonNull LinearLayout scrollviewChild,
      @NonNull TextView textBloodUa, @NonNull TextView textDescription,
      @NonNull TextView textResult, @NonNull TextView textState, @NonNull TextView textUnit,
      @NonNull TextView timeText, @NonNull MeasureResultAdditionBinding viewAddition,
      @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.bloodUaOthercontext = bloodUaOthercontext;
    this.btnCommit = btnCommit;
    this.btnOther = btnOther;
    this.btnRestart = btnRestart;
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

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the RelativeLayout
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureUricAcidV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureUricAcidV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can build
    // LayoutParams for the root from its XML attributes; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_measure_uric_acid_v2, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the same tree is bound whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureUricAcidV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Example: if btn_commit is absent, blood_ua_othercontext is found, id is set to
    // R.id.btn_commit, and that lookup returns null. The break then skips the return with id still
    // holding R.id.btn_commit.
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
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      // The found view is passed to MeasureResultAdditionBinding.bind, and its result is what gets
      // stored; this happens before view_loading is looked up.
      MeasureResultAdditionBinding binding_viewAddition = MeasureResultAdditionBinding.bind(viewAddition);

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Same wrapping as for view_addition, using the loading sub-layout's binding class.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The unchecked cast requires the layout root to be a RelativeLayout; any other root type
      // fails here only after every child lookup has succeeded.
      return new ActivityMeasureUricAcidV2Binding((RelativeLayout) rootView, bloodUaOthercontext,
          btnCommit, btnOther, btnRestart, dateText, highNumber, imageIndicatorUaOther1,
          imageIndicatorUaOther2, imageIndicatorUaOther4, layoutHead, lowNumber,
          pressureDeleteRemark, remarkView, scrollowView, scrollviewChild, textBloodUa,
          textDescription, textResult, textState, textUnit, timeText, binding_viewAddition,
          binding_viewLoading);
    }
    // Reached only by a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, which ends in id/btn_commit for the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
