/*
 * Gives fragments a presenter slot and a fixed view setup. The layoutId layout is inflated into
 * mRootView without being attached to the container. Once the view exists, a loading dialog is
 * built from its context, then initViews and then initData run.
 */
package com.norvidor.doctor.mvp.mvp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvidor.doctor.mvp.mvp.ui.dialog.LoadingDialog

abstract class BaseFragment<T : BasePresenter> : Fragment() {
    /**
     * Only set in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var mLoadingDialog: LoadingDialog
    lateinit var mRootView: View

    abstract val mPresenter: T

    /**
     * 获取布局的id资源文件
     */
    abstract val layoutId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false keeps the fragment manager in charge of attaching the root to the
        // container.
        mRootView = inflater.inflate(layoutId, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mLoadingDialog = LoadingDialog(view.context)

        initViews()
        initData()
    }

    /**
     * 初始化UI
     */
    abstract fun initViews()

    /**
     * 初始化数据信息
     */
    abstract fun initData()
}
