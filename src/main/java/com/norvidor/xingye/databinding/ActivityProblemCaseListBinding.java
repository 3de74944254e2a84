/*
 * Declares the binding for the problem-case list screen. It keeps the list's RecyclerView, refresh
 * layout, toolbar and title text view as final fields and holds a view model and an adapter as
 * bindable values. It also offers static ways to inflate the layout or bind a view that is already
 * inflated. The setters are abstract, so storing a value and refreshing the views is left to an
 * implementing class. The getters return the value last stored, or null before any set.
 */
package com.norvidor.xingye.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvidor.doctor.mvp.mvvm.adapter.ProblemCasesAdapter;
import com.norvidor.doctor.mvp.mvvm.ui.problemcases.ProblemCasesViewModel;
import com.norvidor.xingye.R;

public abstract class ActivityProblemCaseListBinding extends ViewDataBinding {

    /**
     * Stays null until setViewModel stores a value; getViewModel returns it as is.
     */
    @Bindable
    protected ProblemCasesViewModel mViewModel;

    @Bindable
    protected ProblemCasesAdapter mAdapter;

    /**
     * Passes the observed-field count to the parent and stores each view unchanged, in the same
     * order as the fields below.
     */
    public ActivityProblemCaseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvProblemCases
        , com.scwang.smartrefresh.layout.SmartRefreshLayout srlProblemcases
        , androidx.appcompat.widget.Toolbar tlProblemList
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvProblemCases = rvProblemCases;
        this.srlProblemcases = srlProblemcases;
        this.tlProblemList = tlProblemList;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModel(@Nullable com.norvidor.doctor.mvp.mvvm.ui.problemcases.ProblemCasesViewModel ViewModel);

    public abstract void setAdapter(@Nullable com.norvidor.doctor.mvp.mvvm.adapter.ProblemCasesAdapter Adapter);


    @Nullable
    public com.norvidor.doctor.mvp.mvvm.ui.problemcases.ProblemCasesViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public com.norvidor.doctor.mvp.mvvm.adapter.ProblemCasesAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProblemCases;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlProblemcases;

    @NonNull
    public final androidx.appcompat.widget.Toolbar tlProblemList;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    @NonNull
    public static ActivityProblemCaseListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProblemCaseListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, under the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityProblemCaseListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The other inflate overloads end here or in the two-argument form below, inflating
        // activity_problem_case_list with the given component.
        return androidx.databinding.ViewDataBinding.<ActivityProblemCaseListBinding>inflateInternal(inflater, R.layout.activity_problem_case_list, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityProblemCaseListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityProblemCaseListBinding>inflateInternal(inflater, R.layout.activity_problem_case_list, null, false, bindingComponent);
    }
    public static ActivityProblemCaseListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProblemCaseListBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from activity_problem_case_list and casts the result
        // to this type.
        return (ActivityProblemCaseListBinding)bind(bindingComponent, view, R.layout.activity_problem_case_list);
    }
}
