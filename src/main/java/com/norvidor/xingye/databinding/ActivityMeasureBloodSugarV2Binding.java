/*
 * Collects the views of the blood sugar measurement screen into final fields so callers can reach
 * each one directly instead of searching by id again. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or from bind on a view tree that is already
 * inflated. bind looks up every child id in a fixed order and wraps the two nested views in their
 * own binding classes. It builds the object only if every lookup succeeds; otherwise it throws
 * with the name of the first id it could not find. Once built, an instance only holds the
 * references it was given and never changes them.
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
 * Every public field is final and is set once by the private constructor, so a binding keeps
 * returning the same view objects for its whole life.
 */
public final class ActivityMeasureBloodSugarV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its declared type is RelativeLayout because
   * bind casts the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bloodNoinjectionLine;

  @NonNull
  public final TextView bloodNouseLine;

  @NonNull
  public final RelativeLayout bloodSugarBreak;

  @NonNull
  public final EditText bloodSugarEditFood;

  @NonNull
  public final EditText bloodSugarEditSport;

  @NonNull
  public final Button bloodSugarInjection;

  @NonNull
  public final Button bloodSugarNoinjection;

  @NonNull
  public final Button bloodSugarNouse;

  @NonNull
  public final EditText bloodSugarOthercontext;

  @NonNull
  public final Button bloodSugarUse;

  @NonNull
  public final TextView bloodsugarTimeposition;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnOther;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout foodView;

  @NonNull
  public final ImageView imageIndicatorSugarOther1;

  @NonNull
  public final ImageView imageIndicatorSugarOther2;

  @NonNull
  public final LinearLayout insulinumView;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final LinearLayout oralView;

  @NonNull
  public final LinearLayout otherView;

  @NonNull
  public final Button pressureDeleteRemark;

  @NonNull
  public final LinearLayout remarkView;

  @NonNull
  public final ScrollView scrollowView;

  @NonNull
  public final LinearLayout scrollviewChild;

  @NonNull
  public final LinearLayout sportView;

  @NonNull
  public final TextView textBloodSugar;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView timeText;

  /**
   * Holds a nested binding rather than a View: bind wraps the view found under view_addition with
   * MeasureResultAdditionBinding.bind, so that layout's children are reached through this field.
   */
  @NonNull
  public final MeasureResultAdditionBinding viewAddition;

  /**
   * Holds a nested binding in the same way, built by wrapping the view found under view_loading
   * with CommonLoadingBinding.bind.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Only bind calls this constructor, after it has checked that every argument is non-null.
   * Arguments are assigned by position, so two parameters of the same type passed in swapped order
   * (for example two TextViews) would still compile but put views in the wrong fields.
   */
  private ActivityMeasureBloodSugarV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView bloodNoinjectionLine, @NonNull TextView bloodNouseLine,
      @NonNull RelativeLayout bloodSugarBreak, @NonNull EditText bloodSugarEditFood,
      @NonNull EditText bloodSugarEditSport, @NonNull Button bloodSugarInjection,
      @NonNull Button bloodSugarNoinjection, @NonNull Button bloodSugarNouse,
      @NonNull EditText bloodSugarOthercontext, @NonNull Button bloodSugarUse,
      @NonNull TextView bloodsugarTimeposition, @NonNull TextView btnCommit,
      @NonNull TextView btnOther, @NonNull TextView btnRestart, @NonNull TextView dateText,
      @NonNull LinearLayout foodView, @NonNull ImageView imageIndicatorSugarOther1,
      @NonNull ImageView imageIndicatorSugarOther2, @NonNull LinearLayout insulinumView,
      @NonNull LinearLayout layoutHead, @NonNull LinearLayout oralView,
      @NonNull LinearLayout otherView, @NonNull Button pressureDeleteRemark,
      @NonNull LinearLayout remarkView, @NonNull ScrollView scrollowView,
      @NonNull LinearLayout scrollviewChild, @NonNull LinearLayout sportView,
      @NonNull TextView textBloodSugar, @NonNull TextView textDescription,
      @NonNull TextView textState, @NonNull TextView textUnit, @NonNull TextView timeText,
      @NonNull MeasureResultAdditionBinding viewAddition, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.bloodNoinjectionLine = bloodNoinjectionLine;
    this.bloodNouseLine = bloodNouseLine;
    this.bloodSugarBreak = bloodSugarBreak;
    this.bloodSugarEditFood = bloodSugarEditFood;
    this.bloodSugarEditSport = bloodSugarEditSport;
    this.bloodSugarInjection = bloodSugarInjection;
    this.bloodSugarNoinjection = bloodSugarNoinjection;
    this.bloodSugarNouse = bloodSugarNouse;
    this.bloodSugarOthercontext = bloodSugarOthercontext;
    this.bloodSugarUse = bloodSugarUse;
    this.bloodsugarTimeposition = bloodsugarTimeposition;
    this.btnCommit = btnCommit;
    this.btnOther = btnOther;
    this.btnRestart = btnRestart;
    this.dateText = dateText;
    this.foodView = foodView;
    this.imageIndicatorSugarOther1 = imageIndicatorSugarOther1;
    this.imageIndicatorSugarOther2 = imageIndicatorSugarOther2;
    this.insulinumView = insulinumView;
    this.layoutHead = layoutHead;
    this.oralView = oralView;
    this.otherView = otherView;
    this.pressureDeleteRemark = pressureDeleteRemark;
    this.remarkView = remarkView;
    this.scrollowView = scrollowView;
    this.scrollviewChild = scrollviewChild;
    this.sportView = sportView;
    this.textBloodSugar = textBloodSugar;
    this.textDescription = textDescription;
    this.textState = textState;
    this.textUnit = textUnit;
    this.timeText = timeText;
    this.viewAddition = viewAddition;
    this.viewLoading = viewLoading;
  }

  /**
   * Returns the exact RelativeLayout that bind received; the binding never adds it to or removes
   * it from any parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters on the layout's root
   * element are not resolved against a parent and the caller must place getRoot() into a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityMeasureBloodSugarV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters for the root from that parent, even
   * when attachToParent is false.
   */
  @NonNull
  public static ActivityMeasureBloodSugarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; any attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_measure_blood_sugar_v2, parent, false);
    // When attachToParent is true, parent must not be null: addView is called on it directly, and
    // a null parent would throw a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, and that exception comes out of inflate as well; a view
    // added to parent above stays attached.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout, because the successful path casts it to that type. A
   * root of any other class passes every lookup and then fails with a ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static ActivityMeasureBloodSugarV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so the code
    // after the block runs only when a view is missing.
    missingId: {
      // Lookups run in the same order as the fields. For example, if the first nine are found and
      // blood_sugar_use is missing, the tenth lookup returns null, id still holds
      // R.id.blood_sugar_use at the break, and the exception names that id.
      id = R.id.blood_noinjection_line;
      // findChildViewById searches the children of rootView, not rootView itself. The result is
      // cast to the variable's declared type, so a view that has the right id but the wrong class
      // fails with a ClassCastException rather than the missing-view error.
      TextView bloodNoinjectionLine = ViewBindings.findChildViewById(rootView, id);
      if (bloodNoinjectionLine == null) {
        break missingId;
      }

      id = R.id.blood_nouse_line;
      TextView bloodNouseLine = ViewBindings.findChildViewById(rootView, id);
      if (bloodNouseLine == null) {
        break missingId;
      }

      id = R.id.blood_sugar_break;
      RelativeLayout bloodSugarBreak = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarBreak == null) {
        break missingId;
      }

      id = R.id.blood_sugar_edit_food;
      EditText bloodSugarEditFood = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarEditFood == null) {
        break missingId;
      }

      id = R.id.blood_sugar_edit_sport;
      EditText bloodSugarEditSport = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarEditSport == null) {
        break missingId;
      }

      id = R.id.blood_sugar_injection;
      Button bloodSugarInjection = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarInjection == null) {
        break missingId;
      }

      id = R.id.blood_sugar_noinjection;
      Button bloodSugarNoinjection = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarNoinjection == null) {
        break missingId;
      }

      id = R.id.blood_sugar_nouse;
      Button bloodSugarNouse = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarNouse == null) {
        break missingId;
      }

      id = R.id.blood_sugar_othercontext;
      EditText bloodSugarOthercontext = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarOthercontext == null) {
        break missingId;
      }

      id = R.id.blood_sugar_use;
      Button bloodSugarUse = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarUse == null) {
        break missingId;
      }

      id = R.id.bloodsugar_timeposition;
      TextView bloodsugarTimeposition = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarTimeposition == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      // The view with id btn_commit is bound as a TextView, so any widget whose class extends
      // TextView satisfies this lookup.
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

      id = R.id.food_view;
      LinearLayout foodView = ViewBindings.findChildViewById(rootView, id);
      if (foodView == null) {
        break missingId;
      }

      id = R.id.image_indicator_sugar_other1;
      ImageView imageIndicatorSugarOther1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorSugarOther1 == null) {
        break missingId;
      }

      id = R.id.image_indicator_sugar_other2;
      ImageView imageIndicatorSugarOther2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorSugarOther2 == null) {
        break missingId;
      }

      id = R.id.insulinum_view;
      LinearLayout insulinumView = ViewBindings.findChildViewById(rootView, id);
      if (insulinumView == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.oral_view;
      LinearLayout oralView = ViewBindings.findChildViewById(rootView, id);
      if (oralView == null) {
        break missingId;
      }

      id = R.id.other_view;
      LinearLayout otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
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

      id = R.id.sport_view;
      LinearLayout sportView = ViewBindings.findChildViewById(rootView, id);
      if (sportView == null) {
        break missingId;
      }

      id = R.id.text_blood_sugar;
      TextView textBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (textBloodSugar == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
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
      // Looked up as a plain View because only its own binding class depends on the concrete type
      // of its root.
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      // The wrapping runs only after the null check, so MeasureResultAdditionBinding.bind is never
      // given null.
      MeasureResultAdditionBinding binding_viewAddition = MeasureResultAdditionBinding.bind(viewAddition);

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // This is the last of the 34 lookups, so by this point every field value has been found and
      // is non-null.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The cast of rootView to RelativeLayout happens here, only after every lookup has
      // succeeded.
      return new ActivityMeasureBloodSugarV2Binding((RelativeLayout) rootView, bloodNoinjectionLine,
          bloodNouseLine, bloodSugarBreak, bloodSugarEditFood, bloodSugarEditSport,
          bloodSugarInjection, bloodSugarNoinjection, bloodSugarNouse, bloodSugarOthercontext,
          bloodSugarUse, bloodsugarTimeposition, btnCommit, btnOther, btnRestart, dateText,
          foodView, imageIndicatorSugarOther1, imageIndicatorSugarOther2, insulinumView, layoutHead,
          oralView, otherView, pressureDeleteRemark, remarkView, scrollowView, scrollviewChild,
          sportView, textBloodSugar, textDescription, textState, textUnit, timeText,
          binding_viewAddition, binding_viewLoading);
    }
    // Reached only through a break; id still holds the resource id of the lookup that failed, and
    // getResourceName turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at the inflate or bind call, instead of failing
    // later when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
