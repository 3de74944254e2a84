/*
 * Runs a camera scan for either a bank card number or an ID card, lets the user check or edit the
 * result, and hands it back to the caller through setResult. The mode comes from the launching
 * Intent in initData and is stored in the view model. From there it drives the observer that sets
 * up the camera view and texts, the options menu and the confirm branch. The camera callback posts
 * the photo path, the number and, for ID cards, the parsed entity into the view model; the confirm
 * button reads them back and packs them into result extras.
 */
package com.norvidor.doctor.mvp.mvvm.ui.bankcardocr

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem

import androidx.databinding.DataBindingUtil

import com.welveto.utils.GsonHelper
import com.welveto.utils.LuhnUtil
import com.belvodor.common.permissionUtil.CustomOnPermissionCallback
import com.belvodor.common.permissionUtil.PermissionInterceptor
import com.hjq.permissions.XXPermissions
import com.norvidor.customized.ThemeConfig
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog
import com.norvidor.doctor.common.ImageLoader
import com.norvidor.doctor.mvp.mvvm.base.BaseVMActivity
import com.norvidor.doctor.mvp.widgets.AutoSizeTextWatcher
import com.norvidor.doctor.mvp.widgets.ViewFinder
import com.norvidor.xingye.R
import com.norvidor.xingye.databinding.ActivityBankCardOcrBinding
import com.orhanobut.logger.Logger

import norvidor.GlobalManager

import org.koin.androidx.viewmodel.ext.android.viewModel

class OcrActivity : BaseVMActivity() {

    private var autoSizeTextWatcher: AutoSizeTextWatcher? = null
    /**
     * Resolved through Koin; data binding, the observers and the click handlers all read and write
     * screen state through this one object.
     */
    internal val viewModel: BankCardOcrViewModel by viewModel()

    /**
     * Lazy, so the layout is inflated and set as content on first access; setting the lifecycle
     * owner lets bound LiveData update the views.
     */
    private val binding: ActivityBankCardOcrBinding by lazy {
        DataBindingUtil.setContentView<ActivityBankCardOcrBinding>(
            this, R.layout.activity_bank_card_ocr
        ).apply { setLifecycleOwner(this@OcrActivity) }
    }

    override val titleString: String get() {
        return "OCR识别"
    }

    override fun tintStatus(): Boolean {
        return true
    }

    /**
     * Returns RESULT_OK with only EXTRA_IS_MANUAL set to true, telling the caller to fall back to
     * manual entry; no scan data is attached.
     */
    private fun backAndManual() {
        val intent = Intent()
        intent.putExtra(EXTRA_IS_MANUAL, true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun lightSystemUi(): Boolean {
        return true
    }

    override fun tintStatusColor(): Int {
        return Color.WHITE
    }

    override fun initData() {
        // Falls back to OCR_BANK_CARD when the caller set no type, so an Intent without the extra
        // opens bank card mode.
        viewModel.ocrType.value = intent.getIntExtra(EXTRA_OCR_TYPE, OCR_BANK_CARD)

        val name = if (viewModel.ocrType.value == OCR_ID_CARD) {
            "证件识别"
        } else {
            "银行卡识别"
        }

        // Requests the camera permission through the interceptor, which shows a rationale built
        // from name. onGranted does nothing, while cancelling the system settings dialog ends the
        // screen through backAndManual.
        XXPermissions.with(this).permission(Manifest.permission.CAMERA)
            .interceptor(
                PermissionInterceptor(
                    name,
                    "通过摄像头识别" + name + "影像"
                )
            )
            .request(object : CustomOnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                }

                override fun onCancelSystemSettingDialog() {
                    backAndManual()
                }
            })
    }

    override fun initView() {
        val binding = binding
        binding.vm = viewModel
        setSupportActionBar(binding.tlBankCardOcr)
        binding.tlBankCardOcr.setBackgroundColor(tintStatusColor())
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        binding.tlBankCardOcr.setNavigationOnClickListener { finish() }

        binding.btnConfirm.setOnClickListener {
            // ID card results skip the Luhn check and return the parsed entity with the number
            // from the edit field.
            if (viewModel.ocrType.value != OCR_BANK_CARD) {
                // Copies the possibly edited number into the parsed entity; if no scan has
                // produced an entity, nothing is copied and the ID_ENTITY extra is null.
                viewModel.cardNo.value?.let { viewModel.idEntity.value?.cardNumber = it }
                val intent = Intent()
                intent.putExtra(EXTRA_IS_MANUAL, false)
                intent.putExtra(EXTRA_ID_ENTITY, viewModel.idEntity.value)
                setResult(Activity.RESULT_OK, intent)
                finish()
                return@setOnClickListener
            }

            // When LuhnUtil accepts the number, the photo path and number return at once;
            // otherwise the dialog below asks the user to confirm it.
            if (LuhnUtil.checkString(viewModel.cardNo.value)) {
                val intent = Intent()
                intent.putExtra(EXTRA_IS_MANUAL, false)
                intent.putExtra(EXTRA_BANK_PATH, viewModel.photoPath.value)
                intent.putExtra(EXTRA_BANK_CARD_NO, viewModel.cardNo.value)
                setResult(Activity.RESULT_OK, intent)
                finish()
                return@setOnClickListener
            }


            // Shown for numbers the check rejects: the left button only dismisses, so the user can
            // edit, and the right one returns the number as typed.
            val commonConfirmNoTipDialog = CommonConfirmNoTipDialog(this)
            commonConfirmNoTipDialog.show()
            commonConfirmNoTipDialog.setRightText("确认正确")
            commonConfirmNoTipDialog.setLeftText("去修改")
            commonConfirmNoTipDialog.hideLeft(false)
            commonConfirmNoTipDialog.setTips("为避免影响打款，请确认您输入的银行账号" + viewModel.cardNo.value + "是正确的")
            commonConfirmNoTipDialog.setLeftClickListener(object :
                CommonConfirmNoTipDialog.OnLeftClickListener {
                override fun onLeftClick() {
                    commonConfirmNoTipDialog.dismiss()
                }
            })
            commonConfirmNoTipDialog.setRightClickListener(object :
                CommonConfirmNoTipDialog.OnRightClickListener {
                override fun onRightClick() {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra(EXTRA_IS_MANUAL, false)
                        putExtra(EXTRA_BANK_PATH, viewModel.photoPath.value)
                        putExtra(EXTRA_BANK_CARD_NO, viewModel.cardNo.value)
                    })
                    finish()
                }

            })
        }


        val svCamera = binding.svCamera
        // The finder's laser and border take the theme's title bar colour, as does the alignment
        // hint.
        var viewFinder = ViewFinder(this)
        val titleBarColor = ThemeConfig.getTitleBarColor()
        viewFinder.setLaserColor(titleBarColor)
        viewFinder.setBorderColor(titleBarColor)
        binding.tvAlignTips.setTextColor(titleBarColor)
        svCamera.setViewFinder(viewFinder)
        svCamera.setShouldAdjustFocusArea(true)
        svCamera.setSaveBmp(true)
        // Runs for each recognition result. postValue delivers the values on the main thread, and
        // the camera is then paused, so the view stays on this result until rescan or onResume
        // restarts it.
        svCamera.setCallback { result ->
            viewModel.photoPath.postValue(result.path)
            when (viewModel.ocrType.value) {
                OCR_ID_CARD -> {
                    Logger.json(result.data)
                    val entity =
                        GsonHelper.stringToBean(result.data, IdCardEntity::class.java)
                    viewModel.idEntity.postValue(entity)
                    // Mirrored into cardNo because the confirm handler takes the number from
                    // cardNo and writes it back into the entity.
                    viewModel.cardNo.postValue(entity.cardNumber)
                }

                OCR_BANK_CARD -> {
                    viewModel.cardNo.postValue(result.data)
                }
            }

            GlobalManager.hideSoftInput(binding.edtCardNo)
            binding.edtCardNo.clearFocus()
            svCamera.onPause()
        }

        binding.btnReScan.setOnClickListener {
            // Clears the photo and number, and the photoPath observer passes the empty path to the
            // image loader. idEntity keeps its old value until the next ID scan replaces it.
            viewModel.photoPath.postValue("")
            viewModel.cardNo.postValue("")
            val svCamera = binding.svCamera
            GlobalManager.hideSoftInput(binding.edtCardNo)
            binding.edtCardNo.clearFocus()
            svCamera.onResume()
        }

        // Kept in a field so that onDestroy can remove and clear it.
        autoSizeTextWatcher = AutoSizeTextWatcher(binding.edtCardNo, 32f, 12f, 10);
        binding.edtCardNo.addTextChangedListener(autoSizeTextWatcher)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Only bank card mode inflates the manual entry item.
        if (viewModel.ocrType.value == OCR_BANK_CARD) {
            menuInflater.inflate(R.menu.menu_manual, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // In ID mode every item gets default handling; in bank mode the manual item returns to the
        // caller, and all items are reported as handled.
        if (viewModel.ocrType.value != OCR_BANK_CARD) {
            return super.onOptionsItemSelected(item)
        }
        if (item.itemId == R.id.menu_manual_card_no) {
            backAndManual()
        }
        return true
    }

    override fun startObserve() {

        // Reloads the preview image whenever the path changes, including the empty path set by
        // rescan.
        viewModel.photoPath.observe(this) {
            ImageLoader.loadImageGlide(binding.ivRecoPhoto, it)
        }

        // LiveData delivers the current value to a new active observer, so the camera mode and
        // texts are applied whether ocrType was set before or after this call.
        viewModel.ocrType.observe(this) {
            val binding = binding
            when (it) {
                OCR_BANK_CARD -> {
                    binding.svCamera.setEnableBankCard(true)
                    binding.tvAlignTips.text = "请将银行卡置入框内"
                    binding.tvTitle.text = "银行卡号识别"
                    binding.tvCheckTips.text = "请核对卡号信息，如有错误，点击输入框修改"
                }
                OCR_ID_CARD -> {
                    binding.svCamera.setEnableIdCard(true)
                    binding.tvAlignTips.text = "请将身份证置入框内"
                    binding.tvTitle.text = "身份证号识别"
                    binding.tvCheckTips.text = "请确认号码是否正确，可修改或重新识别"
                }
            }
        }
    }

    /**
     * Resumes scanning on every return to the screen, even after a result was captured and the
     * camera paused in the callback.
     */
    override fun onResume() {
        super.onResume()
        binding.svCamera.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.svCamera.onPause()
    }

    override fun onDestroy() {
        // Detaches and clears the watcher before the activity is destroyed, then drops the
        // reference.
        binding.edtCardNo.removeTextChangedListener(this.autoSizeTextWatcher);
        autoSizeTextWatcher?.clear()
        autoSizeTextWatcher = null
        super.onDestroy()
    }

    companion object {
        /**
         * One factory Intent per mode; callers read the result through the EXTRA_ keys below.
         */
        fun getLaunchIDOcrIntent(context: Context): Intent {
            return Intent(context, OcrActivity::class.java).apply {
                putExtra(EXTRA_OCR_TYPE, OCR_ID_CARD)
            }
        }

        fun getLaunchBankOcrIntent(context: Context): Intent {
            return Intent(context, OcrActivity::class.java).apply {
                putExtra(EXTRA_OCR_TYPE, OCR_BANK_CARD)
            }
        }

        /**
         * Mode values stored under EXTRA_OCR_TYPE; the confirm button treats any value other than
         * OCR_BANK_CARD as ID mode.
         */
        const val OCR_BANK_CARD = 1
        const val OCR_ID_CARD = 2

        /**
         * Every RESULT_OK Intent carries IS_MANUAL; bank results add BANK_PATH and BANK_CARD_NO,
         * and ID results add ID_ENTITY.
         */
        const val EXTRA_OCR_TYPE = "ocr_type"
        const val EXTRA_BANK_PATH = "bank_path"
        const val EXTRA_BANK_CARD_NO = "bank_card_no"
        const val EXTRA_IS_MANUAL = "is_manual"
        const val EXTRA_ID_ENTITY = "id_entity"
    }
}
