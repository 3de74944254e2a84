/*
 * Gives fragments the same binding and lazy-presenter setup as the activity base, tied to the view
 * lifecycle: onCreateView inflates the binding from bindingInflater and returns its root, and
 * onDestroyView clears it. The presenter is built by initPresenter on first use of mPresenter.
 */
package com.belvodor.lib.ui.arch.mvp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.belvodor.lib.ui.arch.mvp.presenter.BasePresenter

abstract class BaseFragment<VB : ViewBinding, P : BasePresenter> : Fragment() {
    /**
     * Holds a binding only between onCreateView and onDestroyView, so mBinding is meant for use
     * within that window.
     */
    private var _binding: ViewBinding? = null
    val mPresenter: P by lazy { initPresenter() }

    abstract val bindingInflater: (LayoutInflater) -> ViewBinding
    val mBinding: VB
        get() = _binding as VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bindingInflater(inflater)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    abstract fun initPresenter(): P
}
