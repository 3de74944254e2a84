/*
 * Holds typed references to the views of the oximeter help layout so callers can reach them
 * without repeated id lookups. Callers get an instance either from one of the inflate methods,
 * which inflate R.layout.activity_measure_oximeter_help and pass the root to bind, or by calling
 * bind directly on a view that is already inflated. bind looks up every required child by id in a
 * fixed order. It either returns a fully populated instance or throws on the first id it cannot
 * find, so a returned binding has no null child field. All fields are final and are set once in
 * the private constructor.
 */
package com.norvidor.xingye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityMeasureOximeterHelpBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts
     * the root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bloodPressureFiveview;

    @NonNull
    public final RelativeLayout bloodPressureFourview;

    @NonNull
    public final RelativeLayout bloodPressureOneview;

    @NonNull
    public final RelativeLayout bloodPressureThreeview;

    @NonNull
    public final CheckBox checkboxFive;

    @NonNull
    public final CheckBox checkboxFour;

    @NonNull
    public final CheckBox checkboxOne;

    @NonNull
    public final CheckBox checkboxThree;

    @NonNull
    public final LinearLayout contextFiveView;

    @NonNull
    public final LinearLayout contextFourView;

    @NonNull
    public final LinearLayout contextOneView;

    @NonNull
    public final LinearLayout contextThreeView;

    @NonNull
    public final LinearLayout contextTwoView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView toBuy;

    @NonNull
    public final TextView tvTitleFive;

    @NonNull
    public final TextView tvTitleFour;

    @NonNull
    public final TextView tvTitleThree;

    /**
     * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so
     * swapping two arguments in bind would still compile and silently bind the wrong view; the
     * argument order there must match this parameter list.
     */
    private ActivityMeasureOximeterHelpBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bloodPressureFiveview,
            @NonNull RelativeLayout bloodPressureFourview,
            @NonNull RelativeLayout bloodPressureOneview,
            @NonNull RelativeLayout bloodPressureThreeview, @NonNull CheckBox checkboxFive,
            @NonNull CheckBox checkboxFour, @NonNull CheckBox checkboxOne,
            @NonNull CheckBox checkboxThree, @NonNull LinearLayout contextFiveView,
            @NonNull LinearLayout contextFourView, @NonNull LinearLayout contextOneView,
            @NonNull LinearLayout contextThreeView, @NonNull LinearLayout contextTwoView,
            @NonNull TextView textView1, @NonNull TextView toBuy, @NonNull TextView tvTitleFive,
            @NonNull TextView tvTitleFour, @NonNull TextView tvTitleThree) {
        this.rootView = rootView;
        this.bloodPressureFiveview = bloodPressureFiveview;
        this.bloodPressureFourview = bloodPressureFourview;
        this.bloodPressureOneview = bloodPressureOneview;
        this.bloodPressureThreeview = bloodPressureThreeview;
        this.checkboxFive = checkboxFive;
        this.checkboxFour = checkboxFour;
        this.checkboxOne = checkboxOne;
        this.checkboxThree = checkboxThree;
        this.contextFiveView = contextFiveView;
        this.contextFourView = contextFourView;
        this.contextOneView = contextOneView;
        this.contextThreeView = contextThreeView;
        this.contextTwoView = contextTwoView;
        this.textView1 = textView1;
        this.toBuy = toBuy;
        this.tvTitleFive = tvTitleFive;
        this.tvTitleFour = tvTitleFour;
        this.tvTitleThree = tvTitleThree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind, which for the inflate paths is the root
        // of the inflated layout.
        return rootView;
    }

    @NonNull
    public static ActivityMeasureOximeterHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no container to build layout parameters for
        // the root, so the root's layout_ attributes take effect only once it is added to a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeasureOximeterHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here so the inflater never attaches the root itself; the parent
        // is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_measure_oximeter_help, parent, false);
        // Attaching is done by hand instead. When attachToParent is true, parent must be non-null,
        // or the addView call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMeasureOximeterHelpBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Labelled block: each failed lookup breaks out while id still holds the id that failed.
        // The success path returns from inside the block, so the code after it runs only on
        // failure.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. For example, if both
            // checkbox_five and tv_title_three are absent, the error names checkbox_five.
            id = R.id.blood_pressure_fiveview;
            RelativeLayout bloodPressureFiveview = ViewBindings.findChildViewById(rootView, id);
            if (bloodPressureFiveview == null) {
                break missingId;
            }
            id = R.id.blood_pressure_fourview;
            RelativeLayout bloodPressureFourview = ViewBindings.findChildViewById(rootView, id);
            if (bloodPressureFourview == null) {
                break missingId;
            }
            id = R.id.blood_pressure_oneview;
            RelativeLayout bloodPressureOneview = ViewBindings.findChildViewById(rootView, id);
            if (bloodPressureOneview == null) {
                break missingId;
            }
            id = R.id.blood_pressure_threeview;
            RelativeLayout bloodPressureThreeview = ViewBindings.findChildViewById(rootView, id);
            if (bloodPressureThreeview == null) {
                break missingId;
            }
            id = R.id.checkbox_five;
            CheckBox checkboxFive = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFive == null) {
                break missingId;
            }
            id = R.id.checkbox_four;
            CheckBox checkboxFour = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFour == null) {
                break missingId;
            }
            id = R.id.checkbox_one;
            CheckBox checkboxOne = ViewBindings.findChildViewById(rootView, id);
            if (checkboxOne == null) {
                break missingId;
            }
            id = R.id.checkbox_three;
            CheckBox checkboxThree = ViewBindings.findChildViewById(rootView, id);
            if (checkboxThree == null) {
                break missingId;
            }
            id = R.id.context_five_view;
            LinearLayout contextFiveView = ViewBindings.findChildViewById(rootView, id);
            if (contextFiveView == null) {
                break missingId;
            }
            id = R.id.context_four_view;
            LinearLayout contextFourView = ViewBindings.findChildViewById(rootView, id);
            if (contextFourView == null) {
                break missingId;
            }
            id = R.id.context_one_view;
            LinearLayout contextOneView = ViewBindings.findChildViewById(rootView, id);
            if (contextOneView == null) {
                break missingId;
            }
            id = R.id.context_three_view;
            LinearLayout contextThreeView = ViewBindings.findChildViewById(rootView, id);
            if (contextThreeView == null) {
                break missingId;
            }
            id = R.id.context_two_view;
            LinearLayout contextTwoView = ViewBindings.findChildViewById(rootView, id);
            if (contextTwoView == null) {
                break missingId;
            }
            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.to_buy;
            TextView toBuy = ViewBindings.findChildViewById(rootView, id);
            if (toBuy == null) {
                break missingId;
            }
            id = R.id.tv_title_five;
            TextView tvTitleFive = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFive == null) {
                break missingId;
            }
            id = R.id.tv_title_four;
            TextView tvTitleFour = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFour == null) {
                break missingId;
            }
            id = R.id.tv_title_three;
            TextView tvTitleThree = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleThree == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
            // is thrown, and only after all eighteen lookups have passed.
            return new ActivityMeasureOximeterHelpBinding((LinearLayout) rootView,
                    bloodPressureFiveview, bloodPressureFourview, bloodPressureOneview,
                    bloodPressureThreeview, checkboxFive, checkboxFour, checkboxOne, checkboxThree,
                    contextFiveView, contextFourView, contextOneView, contextThreeView,
                    contextTwoView, textView1, toBuy, tvTitleFive, tvTitleFour, tvTitleThree);
        }
        // Converts the numeric id into its full resource name so the message identifies the
        // missing view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
