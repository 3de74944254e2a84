/*
 * Shows a photo-claim menu with two category cards, and tapping a card opens the screen for that
 * category. The tapped card's string resource text, not a view id, is handed to
 * ActivityUtils.goToActivity, which picks the destination. The toolbar's navigation icon closes
 * the screen. No data is loaded: initData is empty and the presenter is an EmptyPresenter.
 */
package com.norvidor.xingye.activity

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.belvodor.lib.utils.ktx.stringRes
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.EmptyContract
import com.norvidor.doctor.mvp.mvp.presenter.EmptyPresenter
import com.norvidor.xingye.R

class SubPhotoClaimActivity : BaseActivity<EmptyContract.Presenter>(), View.OnClickListener {

    /**
     * The views are looked up lazily, so the first access must come after the content view holding
     * these ids is set, as in initViews; otherwise the lookup yields null.
     */
    private val mTlTitleBar by lazy {
        findViewById<Toolbar>(R.id.tl_sub_photo_claim)
    }

    private val mCardSupplementaryMedicalAndHospitalisation by lazy {
        findViewById<CardView>(R.id.card_supplementary_medical_and_hospitalisation)
    }

    private val mCardMedicalFundClaims by lazy {
        findViewById<CardView>(R.id.card_medical_fund_claims)
    }


    override fun initViews() {
        setSupportActionBar(mTlTitleBar)
        mTlTitleBar.setNavigationOnClickListener {
            finish()
        }

        // Both cards share this activity as their listener, and onClick tells them apart by
        // reference.
        mCardMedicalFundClaims.setOnClickListener(this)
        mCardSupplementaryMedicalAndHospitalisation.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == mCardMedicalFundClaims) {
            // The destination is chosen by the resolved text of the string resource, read through
            // the clicked view's context, so changing that string's text changes the lookup key.
            ActivityUtils.goToActivity(
                R.string.medical_fund_claims.stringRes(v.context),
                v.context
            )
        } else if (v == mCardSupplementaryMedicalAndHospitalisation) {
            ActivityUtils.goToActivity(
                R.string.supplementary_medical_and_hospitalisation.stringRes(v.context),
                v.context
            )
        }
    }

    override fun initData() {
    }

    /**
     * The screen needs no presenter logic, so an empty presenter fills the base class slot.
     */
    override val mPresenter by lazy {
        EmptyPresenter()
    }

    override val layoutId get() = R.layout.activity_sub_photo_claim

    override val titleString: String get() = "拍照理赔"

    override fun lightSystemUi(): Boolean = true

    override fun tintStatus(): Boolean = true

    override fun tintStatusColor(): Int = Color.WHITE
}
