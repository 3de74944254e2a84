/*
 * Holds typed references to the views of the oximeter result layout, including a nested binding
 * for an included sub-layout. The inflate methods inflate
 * R.layout.activity_measure_oximeter_result without letting the inflater attach it, attach it
 * themselves if asked, and then call bind. bind looks up each of the twenty-one required children
 * by id in a fixed order and throws on the first one it cannot find. The view_addition child is
 * found as a plain View and wrapped by MeasureResultAdditionBinding.bind before the instance is
 * built. All fields are final and are assigned once in the private constructor.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.xingye.R;

public final class ActivityMeasureOximeterResultBinding implements ViewBinding {
    /**
     * Private and returned only by getRoot; its LinearLayout type follows from the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCommit;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView imageIndicator1;

    @NonNull
    public final ImageView imageIndicator2;

    @NonNull
    public final ImageView imageIndicator3;

    @NonNull
    public final ImageView ivAdditionSep;

    @NonNull
    public final ImageView ivEvaluateSep;

    @NonNull
    public final LinearLayout layoutEvaluation;

    @NonNull
    public final LinearLayout layoutHead;

    @NonNull
    public final RelativeLayout layoutRemarkTip;

    @NonNull
    public final RelativeLayout normalOximeterView;

    @NonNull
    public final EditText remarkEdit;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textPi;

    @NonNull
    public final TextView textState;

    @NonNull
    public final TextView timeText;

    /**
     * Unlike the other fields this is a binding object, not a view. Its own child views are
     * reached through it rather than through this class.
     */
    @NonNull
    public final MeasureResultAdditionBinding viewAddition;

    @NonNull
    public final TextView tvOrimeterRemark;

    @NonNull
    public final TextView tvPr;

    @NonNull
    public final TextView tvSpo2;

    /**
     * The nested binding comes last in this parameter list, even though its field is declared and
     * assigned among the others. bind passes binding_viewAddition last to match. Several
     * parameters share TextView or ImageView types, so a reordering mistake would compile and bind
     * the wrong views.
     */
    private ActivityMeasureOximeterResultBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCommit, @NonNull Button btnDelete, @NonNull TextView dateText,
            @NonNull ImageView imageIndicator1, @NonNull ImageView imageIndicator2,
            @NonNull ImageView imageIndicator3, @NonNull ImageView ivAdditionSep,
            @NonNull ImageView ivEvaluateSep, @NonNull LinearLayout layoutEvaluation,
            @NonNull LinearLayout layoutHead, @NonNull RelativeLayout layoutRemarkTip,
            @NonNull RelativeLayout normalOximeterView, @NonNull EditText remarkEdit,
            @NonNull TextView textDescription, @NonNull TextView textPi, @NonNull TextView textState,
            @NonNull TextView timeText, @NonNull TextView tvOrimeterRemark, @NonNull TextView tvPr,
            @NonNull TextView tvSpo2, @NonNull MeasureResultAdditionBinding viewAddition) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.btnDelete = btnDelete;
        this.dateText = dateText;
        this.imageIndicator1 = imageIndicator1;
        this.imageIndicator2 = imageIndicator2;
        this.imageIndicator3 = imageIndicator3;
        this.ivAdditionSep = ivAdditionSep;
        this.ivEvaluateSep = ivEvaluateSep;
        this.layoutEvaluation = layoutEvaluation;
        this.layoutHead = layoutHead;
        this.layoutRemarkTip = layoutRemarkTip;
        this.normalOximeterView = normalOximeterView;
        this.remarkEdit = remarkEdit;
        this.textDescription = textDescription;
        this.textPi = textPi;
        this.textState = textState;
        this.timeText = timeText;
        this.viewAddition = viewAddition;
        this.tvOrimeterRemark = tvOrimeterRemark;
        this.tvPr = tvPr;
        this.tvSpo2 = tvSpo2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root that bind received, which for the inflate paths is the freshly
        // inflated layout root.
        return rootView;
    }

    @NonNull
    public static ActivityMeasureOximeterResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no layout parameters are built for the root, so its layout_
        // attributes apply only once it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeasureOximeterResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed so that attaching stays under this method's control; the parent
        // is used only to build the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_measure_oximeter_result, parent, false);
        // Requires a non-null parent when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach. If a required view is missing, the exception is thrown while the
        // root is already in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMeasureOximeterResultBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each failed lookup leaves id holding the id that failed and breaks out of this block. A
        // successful run returns from inside it, so only failures reach the message code below.
        missingId: {
            // Order matters for error reporting. If btn_commit and tv_spo2 were both missing, the
            // message would name btn_commit, because the scan stops at the first null.
            id = R.id.btn_commit;
            TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }
            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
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
            id = R.id.iv_addition_sep;
            ImageView ivAdditionSep = ViewBindings.findChildViewById(rootView, id);
            if (ivAdditionSep == null) {
                break missingId;
            }
            id = R.id.iv_evaluate_sep;
            ImageView ivEvaluateSep = ViewBindings.findChildViewById(rootView, id);
            if (ivEvaluateSep == null) {
                break missingId;
            }
            id = R.id.layout_evaluation;
            LinearLayout layoutEvaluation = ViewBindings.findChildViewById(rootView, id);
            if (layoutEvaluation == null) {
                break missingId;
            }
            id = R.id.layout_head;
            LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead == null) {
                break missingId;
            }
            id = R.id.layout_remark_tip;
            RelativeLayout layoutRemarkTip = ViewBindings.findChildViewById(rootView, id);
            if (layoutRemarkTip == null) {
                break missingId;
            }
            id = R.id.normal_oximeter_view;
            RelativeLayout normalOximeterView = ViewBindings.findChildViewById(rootView, id);
            if (normalOximeterView == null) {
                break missingId;
            }
            id = R.id.remark_edit;
            EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
            if (remarkEdit == null) {
                break missingId;
            }
            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }
            id = R.id.text_pi;
            TextView textPi = ViewBindings.findChildViewById(rootView, id);
            if (textPi == null) {
                break missingId;
            }
            id = R.id.text_state;
            TextView textState = ViewBindings.findChildViewById(rootView, id);
            if (textState == null) {
                break missingId;
            }
            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_orimeter_remark;
            TextView tvOrimeterRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvOrimeterRemark == null) {
                break missingId;
            }

            id = R.id.tv_pr;
            TextView tvPr = ViewBindings.findChildViewById(rootView, id);
            if (tvPr == null) {
                break missingId;
            }

            id = R.id.tv_spo2;
            TextView tvSpo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSpo2 == null) {
                break missingId;
            }

            // Fetched as a plain View rather than a widget type because it is the root of an
            // included sub-layout, which is then handed to that layout's own binding.
            id = R.id.view_addition;
            View viewAddition = ViewBindings.findChildViewById(rootView, id);
            if (viewAddition == null) {
                break missingId;
            }
            // Reached only after all twenty other lookups have succeeded. Anything this call
            // throws is not caught here and propagates without passing through this method's
            // missing-id message.
            MeasureResultAdditionBinding binding_viewAddition = MeasureResultAdditionBinding.bind(viewAddition);

            // The cast requires the layout root to be a LinearLayout. If it is not,
            // ClassCastException is thrown, and only after every lookup and the nested bind have
            // succeeded.
            return new ActivityMeasureOximeterResultBinding((LinearLayout) rootView, btnCommit,
                    btnDelete, dateText, imageIndicator1, imageIndicator2, imageIndicator3,
                    ivAdditionSep, ivEvaluateSep, layoutEvaluation, layoutHead, layoutRemarkTip,
                    normalOximeterView, remarkEdit, textDescription, textPi, textState, timeText,
                    tvOrimeterRemark, tvPr, tvSpo2, binding_viewAddition);
        }
        // Turns the failing numeric id into its resource name so the exception message identifies
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
