/*
 * Provides an activity base that inflates a view binding through the subclass-supplied
 * bindingInflater, sets its root as content, then calls setUpViews and setUpData in that order.
 * The presenter is created lazily by initPresenter on first access of mPresenter and disposed in
 * onDestroy, which creates it at that point if nothing touched it earlier.
 */
package com.belvodor.lib.ui.arch.mvp.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.belvodor.lib.ui.arch.mvp.presenter.BasePresenter

abstract class BaseMVPActivity<VB : ViewBinding, P : BasePresenter> : AppCompatActivity() {
    private lateinit var _binding: ViewBinding

    val mPresenter: P by lazy { initPresenter() }
    abstract val bindingInflater: (LayoutInflater) -> ViewBinding
    val mBinding: VB
        get() = _binding as VB
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater(layoutInflater)
        setContentView(_binding.root)
        setUpViews()
        setUpData()
    }

    abstract fun setUpViews()
    abstract fun setUpData()
    abstract fun initPresenter(): P
    override fun onDestroy() {
        mPresenter.dispose()
        super.onDestroy()
    }
}
