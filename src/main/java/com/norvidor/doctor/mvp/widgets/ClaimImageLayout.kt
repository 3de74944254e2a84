/*
 * Builds a claim form block entirely in code: a title row, a divider, an intro text, and a
 * fixed-height white panel. The panel holds two image slots side by side, each with a caption
 * under it and a status strip over its bottom edge. The init block creates every child, links them
 * with one ConstraintSet, and then reads optional XML attributes through the same public setters
 * callers use, so the XML and code paths share the same cached state. Each setter pushes its value
 * into a child view and caches it in a field that the matching getter returns. Taps on the slots,
 * the sample button and the status strips reach onViewClick as one of the companion codes.
 */
package com.norvidor.doctor.mvp.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.belvodor.lib.utils.ktx.dp
import com.norvidor.doctor.mvp.dsl.gravity_left
import com.norvidor.doctor.view.ImageViewWithDelLayout
import com.norvidor.xingye.R

class ClaimImageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * Applied to the header, intro and image panel by showWarning, and undone by resetBackground.
     */
    private val warningColor = Color.parseColor("#11000000")

    private val mTvTitle: AppCompatTextView
    private val mBtnSample: AppCompatButton
    private val mLine: View
    private val mTvIntro: AppCompatTextView

    private val mBg: View
    /**
     * The two image slots: the first sits at the start of the horizontal chain and the second
     * follows it.
     */
    private val mIdlFirst: ImageViewWithDelLayout
    private val mIdlSecond: ImageViewWithDelLayout
    private val mTvFirstTitle: AppCompatTextView
    private val mTvSecondTitle: AppCompatTextView
    /**
     * Strips laid over the bottom of each slot. They are tappable and report the UPLOAD_ERROR_*
     * codes through onClick.
     */
    private val mVFirstBg: View
    private val mVSecondBg: View
    private val mTvFirstStatus: AppCompatTextView
    private val mTvSecondStatus: AppCompatTextView

    /**
     * Cached copies of what the setters last applied. The getters return these fields, not the
     * child views' current state.
     */
    private var mTitle: String? = ""
    private var mIntroText: String? = ""
    private var mSampleText: String? = ""
    private var mFirstTitle: String? = ""
    private var mSecondTitle: String? = ""
    private var mFirstPic: Drawable? = null
    private var mSecondPic: Drawable? = null
    private var mDeletePic: Drawable? = null
    /**
     * These defaults survive only when attrs is null. With attrs, getDimensionPixelSize(..., 0)
     * stores 0 for any size the XML omits.
     */
    private var mDelSize: Int = 20
    private var mPicWidth: Int = 20
    private var mPicHeight: Int = 20
    private var mFirstStatus: String = ""
    private var mSecondStatus: String = ""
    /**
     * Read once in init to call hideSecond. Assigning it later changes nothing unless hideSecond
     * is called.
     */
    var mHideSecond: Boolean = false

    /**
     * Codes passed to onViewClick. The UPLOAD_ERROR_* codes come from taps on the status strips,
     * not on the image slots themselves.
     */
    companion object {
        const val IMAGE_FIRST = 1
        const val IMAGE_SECOND = 2
        const val SEE_SAMPLE = 3
        const val UPLOAD_ERROR_FIRST = 4
        const val UPLOAD_ERROR_SECOND = 5
    }

    /**
     * Receives one companion code per tap. While it is null, taps are ignored.
     */
    var onViewClick: ((Int) -> Unit)? = null

    /**
     * Each child gets its id before addView so the ConstraintSet below can name it. All children
     * must be added before clone(), which copies constraints only for children already present.
     */
    init {
        AppCompatTextView(context).run {
            id = R.id.cil_id_title
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Each call replaces one side and reads back the other three, so the final padding is
            // 12dp left and 10dp top and bottom.
            setPadding(12.dp(context), this.paddingTop, this.paddingRight, this.paddingBottom)
            setPadding(this.paddingLeft, 10.dp(context), this.paddingRight, this.paddingBottom)
            setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, 10.dp(context))
            setTextSize(13f)
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            mTvTitle = this
            addView(this)
        }
        AppCompatButton(context).run {
            id = R.id.cil_id_sample
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Same pattern as the title: the result is 12dp right and 10dp top and bottom padding.
            setPadding(this.paddingLeft, this.paddingTop, 12.dp(context), this.paddingBottom)
            setPadding(this.paddingLeft, 10.dp(context), this.paddingRight, this.paddingBottom)
            setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, 10.dp(context))
            setTextSize(13f)
            setTextColor(ContextCompat.getColor(context, R.color.new_main_blue))
            mBtnSample = this
            addView(this)
        }
        View(context).run {
            id = R.id.cil_line
            // The height is 1 raw pixel, not a dp value, so the divider stays one pixel thick on
            // every density.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1)
            setBackgroundColor(ContextCompat.getColor(context, R.color.new_all_line))
            mLine = this
            addView(this)
        }
        AppCompatTextView(context).run {
            id = R.id.cil_id_intro
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setPadding(12.dp(context), this.paddingTop, this.paddingRight, this.paddingBottom)
            setPadding(this.paddingLeft, 10.dp(context), this.paddingRight, this.paddingBottom)
            gravity = gravity_left
            setBackgroundColor(Color.WHITE)
            setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, 10.dp(context))
            setTextSize(14f)
            mTvIntro = this
            addView(this)
        }

        // A fixed 160dp white panel that bounds both image slots and their captions. showWarning
        // tints it.
        View(context).run {
            id = R.id.cil_bg_image
            setBackgroundColor(Color.WHITE)
            val vHeight = 160.dp(context)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, vHeight)
            addView(this)
            mBg = this
        }

        ImageViewWithDelLayout(context).run {
            id = R.id.cil_id_front
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            this@ClaimImageLayout.addView(this)
            mIdlFirst = this
        }

        ImageViewWithDelLayout(context).run {
            id = R.id.cil_id_back
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            this@ClaimImageLayout.addView(this)
            mIdlSecond = this
        }

        AppCompatTextView(context).run {
            id = R.id.cil_title_one
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setTextSize(15f)
            addView(this)
            mTvFirstTitle = this
        }

        AppCompatTextView(context).run {
            id = R.id.cil_title_two
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setTextSize(15f)
            addView(this)
            mTvSecondTitle = this
        }

        // MATCH_CONSTRAINT takes the size from the constraints below, spanning the first slot's
        // width and running from the status text's top to the slot's bottom.
        View(context).run {
            id = R.id.cil_first_bg_status
            layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT)
            setBackgroundColor(ContextCompat.getColor(context, R.color.backcolor_trans_gray))
            addView(this)
            mVFirstBg = this
        }

        View(context).run {
            id = R.id.cil_second_bg_status
            layoutParams = LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT)
            setBackgroundColor(ContextCompat.getColor(context, R.color.backcolor_trans_gray))
            addView(this)
            mVSecondBg = this
        }

        // Added after its strip, so it draws above it.
        AppCompatTextView(context).run {
            id = R.id.cil_first_photo_status
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setTextSize(12f)
            setTextColor(Color.WHITE)
            addView(this)
            mTvFirstStatus = this
        }

        AppCompatTextView(context).run {
            id = R.id.cil_second_photo_status
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setTextSize(12f)
            setTextColor(Color.WHITE)
            addView(this)
            mTvSecondStatus = this
        }

        // The front and back slots are linked start-to-end in both directions, which forms a
        // horizontal chain across cil_bg_image. Each slot and its caption likewise form a vertical
        // chain between the panel's top and bottom.
        ConstraintSet().run {
            clone(this@ClaimImageLayout)
            connect(R.id.cil_id_title, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(R.id.cil_line, ConstraintSet.TOP, R.id.cil_id_title, ConstraintSet.BOTTOM)
            connect(R.id.cil_id_intro, ConstraintSet.TOP, R.id.cil_line, ConstraintSet.BOTTOM)

            connect(R.id.cil_bg_image, ConstraintSet.TOP, R.id.cil_id_intro, ConstraintSet.BOTTOM)

            connect(R.id.cil_id_front, ConstraintSet.START, R.id.cil_bg_image, ConstraintSet.START)
            connect(R.id.cil_id_front, ConstraintSet.TOP, R.id.cil_bg_image, ConstraintSet.TOP)

            connect(R.id.cil_id_front, ConstraintSet.END, R.id.cil_id_back, ConstraintSet.START)
            connect(R.id.cil_id_front, ConstraintSet.BOTTOM, R.id.cil_title_one, ConstraintSet.TOP)

            // The status text rests on the slot's bottom edge and is centred by its start and end
            // links. The strip behind it then spans from that text's top to the same edge.
            connect(R.id.cil_first_photo_status, ConstraintSet.BOTTOM, R.id.cil_id_front, ConstraintSet.BOTTOM)
            connect(R.id.cil_first_photo_status, ConstraintSet.START, R.id.cil_id_front, ConstraintSet.START)
            connect(R.id.cil_first_photo_status, ConstraintSet.END, R.id.cil_id_front, ConstraintSet.END)

            connect(R.id.cil_first_bg_status, ConstraintSet.TOP, R.id.cil_first_photo_status, ConstraintSet.TOP)
            connect(R.id.cil_first_bg_status, ConstraintSet.BOTTOM, R.id.cil_id_front, ConstraintSet.BOTTOM)
            connect(R.id.cil_first_bg_status, ConstraintSet.START, R.id.cil_id_front, ConstraintSet.START)
            connect(R.id.cil_first_bg_status, ConstraintSet.END, R.id.cil_id_front, ConstraintSet.END)

            connect(R.id.cil_id_back, ConstraintSet.TOP, R.id.cil_bg_image, ConstraintSet.TOP)
            connect(R.id.cil_id_back, ConstraintSet.END, R.id.cil_bg_image, ConstraintSet.END)
            connect(R.id.cil_id_back, ConstraintSet.START, R.id.cil_id_front, ConstraintSet.END)
            connect(R.id.cil_id_back, ConstraintSet.BOTTOM, R.id.cil_title_two, ConstraintSet.TOP)

            connect(R.id.cil_second_photo_status, ConstraintSet.BOTTOM, R.id.cil_id_back, ConstraintSet.BOTTOM)
            connect(R.id.cil_second_photo_status, ConstraintSet.START, R.id.cil_id_back, ConstraintSet.START)
            connect(R.id.cil_second_photo_status, ConstraintSet.END, R.id.cil_id_back, ConstraintSet.END)

            connect(R.id.cil_second_bg_status, ConstraintSet.TOP, R.id.cil_second_photo_status, ConstraintSet.TOP)
            connect(R.id.cil_second_bg_status, ConstraintSet.BOTTOM, R.id.cil_id_back, ConstraintSet.BOTTOM)
            connect(R.id.cil_second_bg_status, ConstraintSet.START, R.id.cil_id_back, ConstraintSet.START)
            connect(R.id.cil_second_bg_status, ConstraintSet.END, R.id.cil_id_back, ConstraintSet.END)

            connect(R.id.cil_title_one, ConstraintSet.START, R.id.cil_id_front, ConstraintSet.START)
            connect(R.id.cil_title_one, ConstraintSet.TOP, R.id.cil_id_front, ConstraintSet.BOTTOM)
            connect(R.id.cil_title_one, ConstraintSet.END, R.id.cil_id_front, ConstraintSet.END)
            connect(R.id.cil_title_one, ConstraintSet.BOTTOM, R.id.cil_bg_image, ConstraintSet.BOTTOM)

            connect(R.id.cil_title_two, ConstraintSet.START, R.id.cil_id_back, ConstraintSet.START)
            connect(R.id.cil_title_two, ConstraintSet.TOP, R.id.cil_id_back, ConstraintSet.BOTTOM)
            connect(R.id.cil_title_two, ConstraintSet.END, R.id.cil_id_back, ConstraintSet.END)
            connect(R.id.cil_title_two, ConstraintSet.BOTTOM, R.id.cil_bg_image, ConstraintSet.BOTTOM)

            // Writes the built constraints back onto the children that are already added.
            applyTo(this@ClaimImageLayout)
        }

        // Values go through the public setters so the cached fields and child views stay in step.
        // The typed array is recycled once reading is done.
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.ClaimImageLayout)
            setTitle(array.getString(11))
            setIntro(array.getString(10))
            setMSampleText(array.getString(7))
            // getFirstTitle is the setter for the first caption.
            getFirstTitle(array.getString(3))
            setSecondTitle(array.getString(9))
            setFirstPic(array.getDrawable(2))
            setSecondPic(array.getDrawable(8))
            setDeletePic(array.getDrawable(0))
            setDelSize(array.getDimensionPixelSize(1, 0))
            setPicWitdh(array.getDimensionPixelSize(6, 0))
            setPicHeight(array.getDimensionPixelSize(5, 0))
            mHideSecond = array.getBoolean(4, false)
            array.recycle()
        }

        // Runs whether or not attrs was given, using either the field defaults or the values just
        // read.
        mIdlFirst.setPicWidth(mPicWidth)
        mIdlSecond.setPicHeight(mPicHeight)
        // The fallback resource is set only on the slot. mFirstPic stays null, so getFirstPic
        // returns null while the default image shows.
        if (mFirstPic == null) mIdlFirst.setPic(R.drawable.ic_front_identity_card)
        if (mSecondPic == null) mIdlSecond.setPic(R.drawable.ic_back_identity_card)

        // Applies the flag once, after the attributes are read.
        hideSecond(mHideSecond)

        mBtnSample.setOnClickListener(this)
        mIdlFirst.setOnClickListener(this)
        mIdlSecond.setOnClickListener(this)
        mVFirstBg.setOnClickListener(this)
        mVSecondBg.setOnClickListener(this)
    }

    /**
     * Applies the same flag to both slots.
     */
    fun canDelete(canDelete: Boolean) {
        mIdlFirst.showDeleteBtn = canDelete
        mIdlSecond.showDeleteBtn = canDelete
    }

    /**
     * Sets the first caption text and caches it. setFirstTitle is the matching getter.
     */
    fun getFirstTitle(firstTitle: String?) {
        mTvFirstTitle.text = firstTitle
        mFirstTitle = firstTitle
    }

    /**
     * Toggles the second slot, caption, strip and status text as one group. Making the group
     * visible also reveals the status strip and text, so call showSecondStatus after this when
     * they should stay hidden.
     */
    fun hideSecond(hide: Boolean) {
        if (hide) {
            mIdlSecond.visibility = View.GONE
            mTvSecondTitle.visibility = View.GONE
            mTvSecondStatus.visibility = View.GONE
            mVSecondBg.visibility = View.GONE
        } else {
            mIdlSecond.visibility = View.VISIBLE
            mTvSecondTitle.visibility = View.VISIBLE
            mTvSecondStatus.visibility = View.VISIBLE
            mVSecondBg.visibility = View.VISIBLE
        }
    }

    /**
     * Matches the tapped view by equality against the five children that registered this listener.
     * Any other view falls through without a callback.
     */
    override fun onClick(v: View?) {
        when (v) {
            mIdlFirst -> {
                onViewClick?.invoke(IMAGE_FIRST)
            }
            mIdlSecond -> {
                onViewClick?.invoke(IMAGE_SECOND)
            }
            mBtnSample -> {
                onViewClick?.invoke(SEE_SAMPLE)
            }
            mVFirstBg -> {
                onViewClick?.invoke(UPLOAD_ERROR_FIRST)
            }
            mVSecondBg -> {
                onViewClick?.invoke(UPLOAD_ERROR_SECOND)
            }
        }
    }

    /**
     * Restores white on the same three views that showWarning tints.
     */
    fun resetBackground() {
        mBg.setBackgroundColor(Color.WHITE)
        mTvTitle.setBackgroundColor(Color.WHITE)
        mTvIntro.setBackgroundColor(Color.WHITE)
    }

    /**
     * Passes the size to both slots and caches it for getDelSize.
     */
    fun setDelSize(delPicSize: Int) {
        mIdlFirst.setDelSize(delPicSize)
        mIdlSecond.setDelSize(delPicSize)
        mDelSize = delPicSize
    }

    /**
     * The same drawable, or null, goes to both slots.
     */
    fun setDeletePic(delDrawable: Drawable?) {
        mIdlFirst.setDel(delDrawable)
        mIdlSecond.setDel(delDrawable)
        mDeletePic = delDrawable
    }

    fun setFirstPic(firstImage: Drawable?) {
        mIdlFirst.setPic(firstImage)
        mFirstPic = firstImage
    }

    fun setIntro(introText: String?) {
        mTvIntro.text = introText
        mIntroText = introText
    }

    fun setMFirstStatus(firstStatus: String) {
        mTvFirstStatus.text = firstStatus
        mFirstStatus = firstStatus
    }

    /**
     * Null or empty text hides the button with GONE, so it takes no space. Any other text shows
     * it, and the text is assigned in both cases.
     */
    fun setMSampleText(sampleText: String?) {
        if (sampleText.isNullOrEmpty()) {
            mBtnSample.visibility = View.GONE
        } else {
            mBtnSample.visibility = View.VISIBLE
        }
        mBtnSample.text = sampleText
        mSampleText = sampleText
    }

    fun setMSecondStatus(secondStatus: String) {
        mTvSecondStatus.text = secondStatus
        mSecondStatus = secondStatus
    }

    /**
     * Applies the height to both slots and caches it for getPicHeight.
     */
    fun setPicHeight(pHeight: Int) {
        mIdlFirst.setPicHeight(pHeight)
        mIdlSecond.setPicHeight(pHeight)
        mPicHeight = pHeight
    }

    fun setPicWitdh(pWidth: Int) {
        mIdlFirst.setPicWidth(pWidth)
        mIdlSecond.setPicWidth(pWidth)
        mPicWidth = pWidth
    }

    fun setSecondPic(secondImage: Drawable?) {
        mIdlSecond.setPic(secondImage)
        mSecondPic = secondImage
    }

    fun setSecondTitle(secondTitle: String?) {
        mTvSecondTitle.text = secondTitle
        mSecondTitle = secondTitle
    }

    fun setTitle(title: String?) {
        mTvTitle.text = title
        mTitle = title
    }

    /**
     * Shows or hides the first strip and its text together. GONE removes the strip from layout, so
     * its taps no longer reach onViewClick.
     */
    fun showFirstStatus(show: Boolean) {
        mVFirstBg.visibility = if (show) View.VISIBLE else View.GONE
        mTvFirstStatus.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showSecondStatus(show: Boolean) {
        mVSecondBg.visibility = if (show) View.VISIBLE else View.GONE
        mTvSecondStatus.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Tints the header, intro and panel, then posts resetBackground on this view's queue to run
     * 500 ms later. Calling it again before then queues a second reset, and each reset simply sets
     * white.
     */
    fun showWarning() {
        mBg.setBackgroundColor(warningColor)
        mTvTitle.setBackgroundColor(warningColor)
        mTvIntro.setBackgroundColor(warningColor)
        postDelayed({ resetBackground() }, 500)
    }

    /**
     * The getters below return cached fields, so they reflect the last setter call rather than
     * what the views show. For example, after loadFirstImage, getFirstPic still returns the
     * earlier drawable or null.
     */
    fun getDelSize(): Int {
        return mDelSize
    }

    fun getDeletePic(): Drawable? {
        return mDeletePic
    }

    fun getFirstPic(): Drawable? {
        return mFirstPic
    }

    fun getIntro(): String? {
        return mIntroText
    }

    fun getMFirstStatus(): String {
        return mFirstStatus
    }

    fun getMSampleText(): String? {
        return mSampleText
    }

    fun getMSecondStatus(): String {
        return mSecondStatus
    }

    fun getPicHeight(): Int {
        return mPicHeight
    }

    fun getPicWitdh(): Int {
        return mPicWidth
    }

    fun getSecondPic(): Drawable? {
        return mSecondPic
    }

    fun getSecondTitle(): String? {
        return mSecondTitle
    }

    fun getTitle(): String? {
        return mTitle
    }

    /**
     * Delegates to the first slot and leaves mFirstPic unchanged.
     */
    fun loadFirstImage(url: String?) {
        mIdlFirst.loadImage(url)
    }

    /**
     * Delegates to the second slot and leaves mSecondPic unchanged.
     */
    fun loadSecondImage(url: String?) {
        mIdlSecond.loadImage(url)
    }

    /**
     * Calls the slot's resetPic. The cached mFirstPic is not cleared.
     */
    fun resetFirstImage() {
        mIdlFirst.resetPic()
    }

    /**
     * Calls the slot's resetPic. The cached mSecondPic is not cleared.
     */
    fun resetSecondImage() {
        mIdlSecond.resetPic()
    }

    // Returns the first image title
    fun setFirstTitle(): String? {
        // Returns the value last stored by getFirstTitle, which is the first caption's setter.
        return mFirstTitle
    }

}
