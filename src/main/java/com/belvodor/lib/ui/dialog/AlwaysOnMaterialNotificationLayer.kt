/*
 * Displays a material-style notification whose card background, title and description text and
 * colors are set by the caller, and keeps it on screen by turning auto-dismiss off after each
 * show. onCreateContent inflates its own layout instead of the parent's, caches the card and text
 * views, and applies the stored values; each setter stores its value and also updates the cached
 * view once content exists.
 */
package com.belvodor.lib.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.belvodor.lib.ui.R
import per.goweii.layer.design.material.MaterialNotificationLayer

class AlwaysOnMaterialNotificationLayer(context: Context) : MaterialNotificationLayer(context){
    private var mRootView: CardView? = null
    private var mTvTitle: TextView? = null
    private var mTvDescription: TextView? = null
    private var backgroundColor: Int = Color.WHITE
    private var titleText: String = ""
    /**
     * Default title and description colors are read from resources of the passed context at
     * construction; setTitleColor and setDescColor replace them.
     */
    private var titleColor: Int = ContextCompat.getColor(context,R.color.layer_design_res_color_on_surface)
    private var descText: String = ""
    private var descColor: Int = ContextCompat.getColor(context,R.color.layer_design_res_color_on_surface_secondary)

    override fun onCreateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val rootView = inflater.inflate(R.layout.ui_layer_design_material_notification, parent, false)
        mRootView = rootView.findViewById(R.id.root_view)
        mTvTitle = rootView.findViewById(R.id.layer_design_material_notification_title)
        mTvDescription = rootView.findViewById(R.id.layer_design_material_notification_desc)
        // Stored values are applied here so setters called before the content exists still take
        // effect.
        mRootView?.setCardBackgroundColor(backgroundColor)
        mTvTitle?.text = titleText
        mTvTitle?.setTextColor(titleColor)
        mTvDescription?.text = descText
        mTvDescription?.setTextColor(descColor)
        return rootView
    }

    override fun onPostShow() {
        super.onPostShow()
        // Keep the notification on screen until dismissed explicitly
        setAutoDismiss(false)
    }


    fun setBackgroundColor(backgroundColor: Int) {
        this.backgroundColor = backgroundColor
        mRootView?.setCardBackgroundColor(backgroundColor)
    }


    fun setDescColor(descColor: Int) {
        this.descColor = descColor
        mTvDescription?.setTextColor(descColor)
    }


    fun setDescText(text: String) {
        this.descText = text
        mTvDescription?.text = text
    }

    fun setTitleColor(titleColor: Int) {
        this.titleColor = titleColor
        mTvTitle?.setTextColor(titleColor)
    }

    fun setTitleText(text: String) {
        this.titleText = text
        mTvTitle?.text = text
    }

}
