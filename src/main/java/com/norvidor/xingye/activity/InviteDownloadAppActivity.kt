/*
 * Shows an invite screen with a download link and a QR code image, wired to an
 * InviteDownloadAppViewModel bound into the layout. Tapping the copy control hands the clipboard
 * to the view model and shows a toast. Long-pressing the QR code requests storage permission, then
 * asks for confirmation before saving. When confirmed, an RxJava chain loads the drawable as a
 * bitmap, writes it as a JPEG and copies that file into the album on the io scheduler, then
 * reports back on the main thread.
 */
package com.norvidor.xingye.activity

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.databinding.DataBindingUtil
import com.welveto.utils.BitmapUtils
import com.bumptech.glide.Glide
import com.belvodor.common.permissionUtil.PermissionInterceptor
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog
import com.norvidor.doctor.bluetooth.device.nox.utils.FileUtil
import com.norvidor.doctor.mvp.extensions.ImageExt
import com.norvidor.doctor.mvp.mvvm.base.BaseVMActivity
import com.norvidor.xingye.R
import com.norvidor.xingye.databinding.ActivityInviteDownloadAppBinding
import com.norvidor.xingye.viewmodel.InviteDownloadAppViewModel
import com.orhanobut.logger.Logger
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class InviteDownloadAppActivity : BaseVMActivity() {

    /**
     * The layout is inflated on first access, which happens in initView. The lifecycle owner lets
     * LiveData-backed bindings update. The !! throws if setContentView returns null.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityInviteDownloadAppBinding>(
            this,
           R.layout.activity_invite_download_app)?.apply {
            lifecycleOwner = this@InviteDownloadAppActivity
        }!!
    }
    private val viewModel  by viewModel<InviteDownloadAppViewModel>()

    /**
     * API 23 and later look the service up by class; older versions cast the result of the
     * string-keyed lookup.
     */
    private val clipManager by lazy {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSystemService(ClipboardManager::class.java)
        }else {
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
    }

    override fun initView() {
        setSupportActionBar(binding.tlInviteDownloadApp)
        binding.tlInviteDownloadApp.setBackgroundColor(tintStatusColor())
        binding.tlInviteDownloadApp.setNavigationOnClickListener(View.OnClickListener { view: View ->
            finish()
        })
        binding.vm = viewModel
        // The toast is shown as soon as copyLink returns.
        binding.tvDownloadLinkCopy.setOnClickListener {
           viewModel.copyLink(clipManager)
           Toaster.show("复制成功")
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        binding.ivQrcode.setOnLongClickListener {
            XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(PermissionInterceptor("保存图片", "保存图片到相册"))
                .request { permissions, all ->
                    handleSavePermissionResult(this, permissions, all)
                }
            true
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
    }

    override fun tintStatus(): Boolean {
        return true
    }

    override val titleString: String get() {
        return "邀请下载"
    }

    companion object {
        /**
         * Nothing happens unless every requested permission was granted.
         */
        private fun handleSavePermissionResult(activity: InviteDownloadAppActivity, permissions: List<String>, all: Boolean) {
            if(all) {
                val confirmDialog = CommonConfirmNoTipDialog(activity)
                confirmDialog.show()
                confirmDialog.setTips("提示")
                confirmDialog.setTips("是否保存图片到本地")
                confirmDialog.setLeftText("取消")
                confirmDialog.setRightText("确定")
                // The save pipeline runs only from the dialog's right button.
                confirmDialog.setRightClickListener {
                    // Load the QR code drawable as a bitmap, save it as a JPEG, then copy it into the album
                    Single.just(R.drawable.download_qrcode)
                        .map {
                            // submit().get() blocks until Glide has decoded the bitmap. It runs
                            // off the main thread only because of the subscribeOn(Schedulers.io())
                            // below.
                            Glide.with(activity).asBitmap().load(it).submit().get()
                        }
                        .map { it ->
                            BitmapUtils.savePicJpg(it)
                        }
                        .map {
                            // The album name is the generated "web" path plus "." plus the saved
                            // file's extension. Any exception in these map steps skips ahead to
                            // onError.
                            ImageExt.copyToAlbum(
                                File(it),
                                activity,
                                FileUtil.generateFilePath("web").toString() + "." + FileUtil.getFileExtensionName(
                                    it
                                ),
                                null
                            )
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SingleObserver<Uri> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            // This runs on the main thread because of observeOn, so the toast can
                            // be shown directly.
                            override fun onSuccess(t: Uri) {
                                Toaster.showShort("已保存到相册")
                            }

                            // Failures are only logged; the user sees no message.
                            override fun onError(e: Throwable) {
                                Logger.e(e, e.message.orEmpty())
                            }

                        })
                }
            }
        }
    }

}
