/*
 * Shows a bottom-anchored dialog layer holding a horizontal list of avatar pairs, and hands the
 * chosen avatar's drawable id and URL to a caller's listener together with the dialog itself. The
 * constructor sets layout, dimming, animation and cancellation; onInitContainer builds the
 * RecyclerView and AvatarAdapter. Because the adapter exists only after onInitContainer, the
 * caller's listener is kept in a field and bridged into the adapter, so it works whether set
 * before or after the views are built.
 */
package com.belvodor.common.pictureSeletor

import android.animation.Animator
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvodor.common.R
import com.belvodor.common.pictureSeletor.adapter.AvatarAdapter
import per.goweii.layer.core.Layer
import per.goweii.layer.core.anim.AnimatorHelper
import per.goweii.layer.core.ktx.cancelableOnClickKeyBack
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside
import per.goweii.layer.dialog.ktx.contentAnimator
import per.goweii.layer.dialog.ktx.gravity
import per.goweii.layer.dialog.ktx.outsideInterceptTouchEvent

class AvatarDialog(context: Context) : DialogLayer(context) {

    private var avatarAdapter: AvatarAdapter? = null
    private var rvAvatar: RecyclerView? = null
    private var onAvatarSelectedListener: OnAvatarSelectedListener? = null

    init {
        // Neither an outside touch nor the back key cancels the dialog, and outside touches are
        // still intercepted so they do not reach the views beneath.
        setContentView(R.layout.common_dialog_avatar)
            .gravity(Gravity.BOTTOM)
            .backgroundDimDefault()
            .cancelableOnTouchOutside(false)
            .outsideInterceptTouchEvent(true)
            .cancelableOnClickKeyBack(false)
            .contentAnimator(object : Layer.AnimatorCreator {
                override fun createInAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomInAnim(target)
                }

                override fun createOutAnimator(target: View): Animator {
                    return AnimatorHelper.createBottomOutAnim(target)
                }
            })
            .setViewCacheable(true)
    }

    override fun onInitContainer() {
        super.onInitContainer()
        rvAvatar = findViewById(R.id.rv_avatar)
        avatarAdapter = AvatarAdapter(R.layout.common_item_avatar, Glide.with(activity))
        rvAvatar?.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = avatarAdapter
        }
        // Reads the listener field at click time, so a listener stored before the views existed is
        // still reached here.
        avatarAdapter?.setOnAvatarSelectedListener(object :
            AvatarAdapter.OnAvatarSelectedListener {
            override fun onAvatarSelected(drawableId: Int, url: String) {
                onAvatarSelectedListener?.onAvatarSelected(this@AvatarDialog, drawableId, url)
            }
        })
    }

    fun setOnAvatarSelectedListener(onAvatarSelectedListener: OnAvatarSelectedListener) {
        this.onAvatarSelectedListener = onAvatarSelectedListener
        // Once the views exist this rewires the adapter directly; before that avatarAdapter is
        // null, the call is skipped, and onInitContainer later wires it from the field.
        avatarAdapter?.setOnAvatarSelectedListener(object :
            AvatarAdapter.OnAvatarSelectedListener {
            override fun onAvatarSelected(drawableId: Int, url: String) {
                onAvatarSelectedListener.onAvatarSelected(this@AvatarDialog, drawableId, url)
            }
        })
    }

    /**
     * The layer argument is the dialog itself, so a handler can dismiss it after a pick.
     */
    fun interface OnAvatarSelectedListener {
        fun onAvatarSelected(layer: Layer, drawableId: Int, url: String)
    }

}
