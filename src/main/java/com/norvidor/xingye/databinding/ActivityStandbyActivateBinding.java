/*
 * Gives typed access to the activity_standby_activate layout. inflate creates the tree, bind
 * resolves ten required children by id, and the private constructor stores them with the
 * RelativeLayout root in final fields. Besides plain widgets, two fields are SecurityEditText
 * views and one holds a nested CommonSplitlineHorizontalBinding built from an included layout. The
 * first missing child stops binding with a NullPointerException naming its resource, so callers
 * get either every field set or no object at all.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

public final class ActivityStandbyActivateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutCvv2;

  /**
   * Typed as SecurityEditText, so the layout must declare that class or a subclass under this id;
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final SecurityEditText suppActivateAffirmpassword;

  @NonNull
  public final EditText suppActivateMcno;

  @NonNull
  public final SecurityEditText suppActivatePassword;

  @NonNull
  public final EditText suppActivatePhonenumber;

  @NonNull
  public final EditText suppActivateSecuritCode;

  @NonNull
  public final Button suppActivateSubmitbtn;

  @NonNull
  public final TextView suppAttivateName;

  @NonNull
  public final RelativeLayout userAgreementBottom;

  /**
   * Holds a binding for an included layout rather than a view. bind creates it from the view found
   * under view_cvv2_top_sep.
   */
  @NonNull
  public final CommonSplitlineHorizontalBinding viewCvv2TopSep;

  private ActivityStandbyActivateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutCvv2, @NonNull SecurityEditText suppActivateAffirmpassword,
      @NonNull EditText suppActivateMcno, @NonNull SecurityEditText suppActivatePassword,
      @NonNull EditText suppActivatePhonenumber, @NonNull EditText suppActivateSecuritCode,
      @NonNull Button suppActivateSubmitbtn, @NonNull TextView suppAttivateName,
      @NonNull RelativeLayout userAgreementBottom,
      @NonNull CommonSplitlineHorizontalBinding viewCvv2TopSep) {
    this.rootView = rootView;
    this.layoutCvv2 = layoutCvv2;
    this.suppActivateAffirmpassword = suppActivateAffirmpassword;
    this.suppActivateMcno = suppActivateMcno;
    this.suppActivatePassword = suppActivatePassword;
    this.suppActivatePhonenumber = suppActivatePhonenumber;
    this.suppActivateSecuritCode = suppActivateSecuritCode;
    this.suppActivateSubmitbtn = suppActivateSubmitbtn;
    this.suppAttivateName = suppAttivateName;
    this.userAgreementBottom = userAgreementBottom;
    this.viewCvv2TopSep = viewCvv2TopSep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandbyActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_standby_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyActivateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Children are checked in a fixed order. On a layout that lacks both supp_activate_mcno and
    // supp_attivate_name, the break comes at supp_activate_mcno, the third lookup, and only that
    // id is reported.
    missingId: {
      id = R.id.layout_cvv2;
      RelativeLayout layoutCvv2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCvv2 == null) {
        break missingId;
      }

      id = R.id.supp_activate_affirmpassword;
      SecurityEditText suppActivateAffirmpassword = ViewBindings.findChildViewById(rootView, id);
      if (suppActivateAffirmpassword == null) {
        break missingId;
      }

      id = R.id.supp_activate_mcno;
      EditText suppActivateMcno = ViewBindings.findChildViewById(rootView, id);
      if (suppActivateMcno == null) {
        break missingId;
      }

      id = R.id.supp_activate_password;
      SecurityEditText suppActivatePassword = ViewBindings.findChildViewById(rootView, id);
      if (suppActivatePassword == null) {
        break missingId;
      }

      id = R.id.supp_activate_phonenumber;
      EditText suppActivatePhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (suppActivatePhonenumber == null) {
        break missingId;
      }

      id = R.id.supp_activate_securit_code;
      EditText suppActivateSecuritCode = ViewBindings.findChildViewById(rootView, id);
      if (suppActivateSecuritCode == null) {
        break missingId;
      }

      id = R.id.supp_activate_submitbtn;
      Button suppActivateSubmitbtn = ViewBindings.findChildViewById(rootView, id);
      if (suppActivateSubmitbtn == null) {
        break missingId;
      }

      id = R.id.supp_attivate_name;
      TextView suppAttivateName = ViewBindings.findChildViewById(rootView, id);
      if (suppAttivateName == null) {
        break missingId;
      }

      id = R.id.user_agreement_bottom;
      RelativeLayout userAgreementBottom = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementBottom == null) {
        break missingId;
      }

      id = R.id.view_cvv2_top_sep;
      // The include's root is looked up here as a plain View because it is passed to another
      // binding class instead of being stored.
      View viewCvv2TopSep = ViewBindings.findChildViewById(rootView, id);
      if (viewCvv2TopSep == null) {
        break missingId;
      }
      // Runs last, after all direct children are found, so the nested binding is built only when
      // every id of this layout is present.
      CommonSplitlineHorizontalBinding binding_viewCvv2TopSep = CommonSplitlineHorizontalBinding.bind(viewCvv2TopSep);

      return new ActivityStandbyActivateBinding((RelativeLayout) rootView, layoutCvv2,
          suppActivateAffirmpassword, suppActivateMcno, suppActivatePassword, suppActivatePhonenumber,
          suppActivateSecuritCode, suppActivateSubmitbtn, suppAttivateName, userAgreementBottom,
          binding_viewCvv2TopSep);
    }
    // Reached only through a break, with id set to the failed lookup. The resulting name has the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
