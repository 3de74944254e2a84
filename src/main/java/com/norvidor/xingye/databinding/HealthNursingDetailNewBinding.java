/*
 * Inflates the health_nursing_detail_new layout, or wraps a copy that is already inflated, and
 * keeps typed references to its RelativeLayout root and fifteen child views, four of them
 * LollipopFixedWebView. Both inflate overloads end in bind. bind resolves every child by id in a
 * fixed order. It either builds the instance or throws an exception naming the first id it could
 * not find. All fields are final, so callers read the views straight from them with no further
 * lookups.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.doctor.view.web.LollipopFixedWebView;
import com.norvidor.xingye.R;

/**
 * Only bind can create an instance, because the constructor is private, and bind returns only
 * after all fifteen lookups are non-null.
 */
public final class HealthNursingDetailNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressHintview;

  @NonNull
  public final LollipopFixedWebView commFirstContext;

  @NonNull
  public final LinearLayout commImmediatelyView;

  @NonNull
  public final LollipopFixedWebView commTwoContrext;

  @NonNull
  public final TextView contactService;

  @NonNull
  public final TextView examinationAdressnursing;

  @NonNull
  public final LollipopFixedWebView examinationEbaosaynursing;

  @NonNull
  public final LollipopFixedWebView examinationHint;

  /**
   * ViewBindings.findChildViewById skips the view it is given, so this RelativeLayout is a
   * descendant and never rootView itself.
   */
  @NonNull
  public final RelativeLayout healthNursindetailRoot;

  @NonNull
  public final LinearLayout hintView;

  @NonNull
  public final ImageView mCommImage;

  @NonNull
  public final RelativeLayout mCommImmediatelyAppointment;

  @NonNull
  public final RatingBar mCommRetailbar;

  @NonNull
  public final TextView mCommScore;

  @NonNull
  public final TextView mCommTitletext;

  private HealthNursingDetailNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressHintview, @NonNull LollipopFixedWebView commFirstContext,
      @NonNull LinearLayout commImmediatelyView, @NonNull LollipopFixedWebView commTwoContrext,
      @NonNull TextView contactService, @NonNull TextView examinationAdressnursing,
      @NonNull LollipopFixedWebView examinationEbaosaynursing,
      @NonNull LollipopFixedWebView examinationHint,
      @NonNull RelativeLayout healthNursindetailRoot, @NonNull LinearLayout hintView,
      @NonNull ImageView mCommImage, @NonNull RelativeLayout mCommImmediatelyAppointment,
      @NonNull RatingBar mCommRetailbar, @NonNull TextView mCommScore,
      @NonNull TextView mCommTitletext) {
    this.rootView = rootView;
    this.addressHintview = addressHintview;
    this.commFirstContext = commFirstContext;
    this.commImmediatelyView = commImmediatelyView;
    this.commTwoContrext = commTwoContrext;
    this.contactService = contactService;
    this.examinationAdressnursing = examinationAdressnursing;
    this.examinationEbaosaynursing = examinationEbaosaynursing;
    this.examinationHint = examinationHint;
    this.healthNursindetailRoot = healthNursindetailRoot;
    this.hintView = hintView;
    this.mCommImage = mCommImage;
    this.mCommImmediatelyAppointment = mCommImmediatelyAppointment;
    this.mCommRetailbar = mCommRetailbar;
    this.mCommScore = mCommScore;
    this.mCommTitletext = mCommTitletext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthNursingDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are dropped. The returned view is also detached, and the caller must
    // place it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthNursingDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Passing
    // false makes the inflater return the layout's own root rather than the parent, and bind needs
    // that root for its lookups and its cast.
    View root = inflater.inflate(R.layout.health_nursing_detail_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so if bind throws, the inflated root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static HealthNursingDetailNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if address_hintview and comm_first_context are found but comm_Immediately_view is
    // not, id equals R.id.comm_Immediately_view at the break, and the remaining twelve lookups
    // never run.
    missingId: {
      id = R.id.address_hintview;
      LinearLayout addressHintview = ViewBindings.findChildViewById(rootView, id);
      if (addressHintview == null) {
        break missingId;
      }

      id = R.id.comm_first_context;
      LollipopFixedWebView commFirstContext = ViewBindings.findChildViewById(rootView, id);
      if (commFirstContext == null) {
        break missingId;
      }

      id = R.id.comm_Immediately_view;
      LinearLayout commImmediatelyView = ViewBindings.findChildViewById(rootView, id);
      if (commImmediatelyView == null) {
        break missingId;
      }

      id = R.id.comm_two_contrext;
      LollipopFixedWebView commTwoContrext = ViewBindings.findChildViewById(rootView, id);
      if (commTwoContrext == null) {
        break missingId;
      }

      id = R.id.contact_service;
      TextView contactService = ViewBindings.findChildViewById(rootView, id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.examination_adressnursing;
      TextView examinationAdressnursing = ViewBindings.findChildViewById(rootView, id);
      if (examinationAdressnursing == null) {
        break missingId;
      }

      id = R.id.examination_ebaosaynursing;
      LollipopFixedWebView examinationEbaosaynursing = ViewBindings.findChildViewById(rootView, id);
      if (examinationEbaosaynursing == null) {
        break missingId;
      }

      id = R.id.examination_hint;
      LollipopFixedWebView examinationHint = ViewBindings.findChildViewById(rootView, id);
      if (examinationHint == null) {
        break missingId;
      }

      id = R.id.health_nursindetail_root;
      RelativeLayout healthNursindetailRoot = ViewBindings.findChildViewById(rootView, id);
      if (healthNursindetailRoot == null) {
        break missingId;
      }

      id = R.id.hint_view;
      LinearLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.mComm_image;
      ImageView mCommImage = ViewBindings.findChildViewById(rootView, id);
      if (mCommImage == null) {
        break missingId;
      }

      id = R.id.mComm_Immediately_appointment;
      RelativeLayout mCommImmediatelyAppointment = ViewBindings.findChildViewById(rootView, id);
      if (mCommImmediatelyAppointment == null) {
        break missingId;
      }

      id = R.id.mComm_retailbar;
      RatingBar mCommRetailbar = ViewBindings.findChildViewById(rootView, id);
      if (mCommRetailbar == null) {
        break missingId;
      }

      id = R.id.mComm_Score;
      TextView mCommScore = ViewBindings.findChildViewById(rootView, id);
      if (mCommScore == null) {
        break missingId;
      }

      id = R.id.mComm_Titletext;
      TextView mCommTitletext = ViewBindings.findChildViewById(rootView, id);
      if (mCommTitletext == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a RelativeLayout. Any other type fails here
      // with a ClassCastException, even after every lookup has succeeded.
      return new HealthNursingDetailNewBinding((RelativeLayout) rootView, addressHintview,
          commFirstContext, commImmediatelyView, commTwoContrext, contactService,
          examinationAdressnursing, examinationEbaosaynursing, examinationHint,
          healthNursindetailRoot, hintView, mCommImage, mCommImmediatelyAppointment, mCommRetailbar,
          mCommScore, mCommTitletext);
    }
    // This is reached only through a break. getResourceName expands the stored id into its full
    // package:type/entry name, so the message for the example above ends in
    // id/comm_Immediately_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
