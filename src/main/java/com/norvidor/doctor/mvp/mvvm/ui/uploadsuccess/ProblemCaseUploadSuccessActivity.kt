/*
 * Shows the result screen after a photo claim upload, reading a card, the upload response and an
 * optional web-origin flag from the launching Intent. initView binds the response, the current
 * date and the card to the layout and passes the clipboard service and the card to the view model.
 * initData then shows the response message in a dialog when it differs from the compared literal,
 * and in either case asks the view model for a turntable only when the response flags one.
 * startObserve reacts to each uiState emission with dialogs, toasts, a loader, logout or a web
 * page.
 */
package com.norvidor.doctor.mvp.mvvm.ui.uploadsuccess

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.dialog.NotifyMessageDialog
import com.norvidor.doctor.activity.dialog.TurntableDialog
import com.norvidor.doctor.activity.home.logic.AdHandler
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse
import com.norvidor.doctor.mvp.mvvm.base.BaseVMActivity
import com.norvidor.xingye.R
import com.norvidor.xingye.databinding.ActivityProblemCaseUploadSuccessBinding
import model.MCard
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class ProblemCaseUploadSuccessActivity : BaseVMActivity() {
    /**
     * Lazy, so the first access (in initView) is what calls setContentView; the lifecycle owner
     * lets LiveData bound in the layout update it.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityProblemCaseUploadSuccessBinding>(
                this,
                R.layout.activity_problem_case_upload_success
        ).apply {
            lifecycleOwner = this@ProblemCaseUploadSuccessActivity
        }
    }
    /**
     * Read from the Serializable extra on first use; both isDingHe and the view model receive this
     * value in initView.
     */
    private val card : MCard by lazy{
        intent.getSerializableExtra(EXTRA_MCARD) as MCard
    }
    /**
     * The safe cast gives null when the extra is absent or of another type, which is why every
     * later use goes through ?.
     */
    private val response  by lazy{
        intent.getParcelableExtra<Parcelable>(EXTRA_RESPONSE) as? PhotoClaimResponse
    }

    /**
     * Defaults to false, so an Intent built by the three-argument launcher behaves as not opened
     * from the web.
     */
    private val isFromWeb by lazy {
        intent.getBooleanExtra(EXTRA_IS_FROM_WEB,false)
    }

    companion object {
        const val EXTRA_MCARD = "card"
        const val EXTRA_RESPONSE = "response"
        const val EXTRA_IS_FROM_WEB = "is_from_web"

        @JvmStatic
        fun getIntentLaunch(context: Context?,response: PhotoClaimResponse, card: MCard?): Intent {
            return Intent(context, ProblemCaseUploadSuccessActivity::class.java).apply {
                putExtra(EXTRA_MCARD, card)
                putExtra(EXTRA_RESPONSE, response)
            }
        }

        @JvmStatic
        fun getIntentLaunch(context: Context?,response: PhotoClaimResponse, card: MCard?,isFromWeb:Boolean): Intent {
            return Intent(context, ProblemCaseUploadSuccessActivity::class.java).apply {
                putExtra(EXTRA_MCARD, card)
                putExtra(EXTRA_RESPONSE, response)
                putExtra(EXTRA_IS_FROM_WEB,isFromWeb)
            }
        }

    }

    override fun initView() {
        binding.tlProblemCaseUploadSuccess.apply {
            setSupportActionBar(this)
            setNavigationIcon(R.drawable.common_back_black)
            setBackgroundColor(tintStatusColor())
            setNavigationOnClickListener { onBackPressed() }
        }

        binding.run {
            pviewmodel = viewModel
            response = this@ProblemCaseUploadSuccessActivity.response
            date = Date()
            isDingHe = EcardListHelper.isDingHe(card)
        }
        // Passed into the view model's observable fields here, before initData can trigger any
        // view model request.
        viewModel.mClipboardManager.set(getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        viewModel.card.set(card)
    }

    /**
     * The activity finishes in both branches; only the non-web path first opens the claim detail
     * for this card and the response's case number, which is null when there is no response.
     */
    fun gotoClaimProgress(v: View) {
        if (isFromWeb) {
            finish()
        } else {
            ActivityUtils.gotoClaimsDetail(this, card, response?.caseNo)
            finish()
        }
    }

    override val titleString: String get() {
        return "上传成功"
    }

    override fun lightSystemUi(): Boolean {
        return true
    }

    override fun tintStatus(): Boolean {
        return true
    }

    override fun tintStatusColor(): Int {
        return Color.WHITE
    }

    override fun startObserve() {
        // One emission may set several fields; each non-null one is handled in order, and the
        // loader state is settled last on every emission.
        viewModel.uiState.observe(this) {
            it.showSuccess?.let { turntable ->
                TurntableDialog(this).run {
                    onClickOkListener = object : TurntableDialog.OnClickOkListener{
                        override fun onClickPic() {
                            AdHandler.showRecommendDetail(this@ProblemCaseUploadSuccessActivity,turntable)
                        }
                    }
                    show()
                    recommendItemExt = turntable
                }
            }

            // While the loading dialog is showing, the message goes to an app toast instead of the
            // in-layout toast view.
            it.showError?.let { msg ->
                if(mLoading.isShowing) {
                    MainAppLike.makeToast(msg)
                } else{
                    binding.viewToast.show(msg, 0)
                }
            }

            it.needLogin?.let { login ->
                if (login) {
                    //处理登录问题
                    MainAppLike.makeToast("登录信息过期，请重新登录")
                    ActivityUtils.logout(this)
                }
            }

            // From the web the URL is ignored and the screen just closes.
            it.showUrl?.let { url ->
                if(isFromWeb){
                    finish()
                }else {
                    ActivityUtils.goToWebpage(this, url, "拍照理赔记录", null, true, true)
                }
            }
            it.showMessage?.let { msg ->
                binding.viewToast.show(msg, 0)
            }

            // Any value other than true, including null, cancels the loader, so an emission that
            // omits showLoading hides it.
            if(it.showLoading == true){
                mLoading.showMessage("")
            } else{
                mLoading.cancel()
            }

        }
    }

    override fun initData() {
        // TextUtils.equals treats null as unequal to the literal, so a missing response or message
        // still shows the dialog.
        if (!TextUtils.equals(response?.message,"操作成功")) {
            NotifyMessageDialog(this).run {
                show()
                setCancelable(false)
                setMessage("", response?.message)
                // The turntable request waits for dismissal, so it starts only after the user
                // closes the non-cancelable message.
                setOnDismissListener {
                    if(response?.photo_claim_turntable == true) {
                        viewModel.getTurnTable()
                    }
                }
            }
        } else {
            if(response?.photo_claim_turntable == true) {
                viewModel.getTurnTable()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.photo_claim_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_help) {
            ActivityUtils.gotoClaimInstructions(this)
        }
        // The superclass still runs for every item, including the help item handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Declared last but resolved lazily by Koin, so it is available by the time initView runs.
     */
    private val viewModel : ProblemCaseUploadSuccessViewModel by viewModel()
}
