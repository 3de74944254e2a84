/*
 * Loads the family members attached to the default card, decrypts and labels them, and hands them
 * to the view as settled and pending groups; it also loads a recommendation list. Network calls
 * run on the io scheduler and results arrive on the main thread. The family path checks the token
 * before anything else. The card and the display mode are resolved lazily on first use and then
 * kept for the presenter's life. The composite tracks only the recommendation subscription, so
 * dispose cancels only that one.
 */
package com.norvidor.xingye.presenter

import android.app.Activity
import com.norvidor.customized.CustomerConfig
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.data.FamilyListHelper
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.entity.SelftitleItemEntity
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.request.GetCardFamilyListRequest
import com.norvidor.doctor.mvp.data.old.respone.CardFamilyListResponse
import com.norvidor.xingye.presenter.contract.SelfPreservationContract
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import norvidor.DES3Utils
import model.CardHoldersFamily

class SelfPreservationPresenter(private var mView: SelfPreservationContract.View) : SelfPreservationContract.Presenter {

    /**
     * Read once on first access; if it is null, getCardFamilyList returns without a request.
     */
    private val mCard by lazy { EcardListHelper.getInstance().defaultCard }
    /**
     * Computed from mCard on first use and fixed afterwards; 1 and 2 each pick a single group, and
     * any other value shows both.
     */
    private val showLdbbxrType by lazy { CustomerConfig.getShowLdbbxrType(mCard) }
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Fills both display strings in place; a state with no branch, such as 1, gets an empty label.
     */
    private fun handleData(c: CardHoldersFamily) {
        c.relationShipString = FamilyListHelper.getRelationNameByType(c.relationship.toInt())
        c.checkStateString = when (c.newCheckState) {
            0 -> "新增家属审核中"
            2 -> "新增家属未通过"
            3 -> "修改待审核"
            4 -> "修改审核中"
            5 -> "修改审核失败"
            10 -> "减少家属审核中"
            12 -> "减少家属未通过"
            -1 -> "新增家属待审核"
            99 -> "冻结"
            else -> ""
        }
    }

    /**
     * 校验登录状态,如果token过期则提示并退出登录
     * @return false：token未过期，不处理
     * @return true：token过期，已退出登录
     */
    private fun validateToken(t: BaseResponse<*>): Boolean {
        if (t.header?.ret_result?.isTokenExpired() == true) {
            MainAppLike.makeToast("登录信息过期，请重新登录")
            // The view must be an Activity at runtime, because it is cast here to log out.
            ActivityUtils.logout(mView as Activity)
            return true
        }
        return false
    }

    override fun getCardFamilyList() {
        val card = mCard ?: return

        val getCardFamilyListRequest = GetCardFamilyListRequest(card.mcNO, 0)
        RetrofitManager.getInstance().getApiService()
                .getCardFamilyList(getCardFamilyListRequest.generateSignHeader(), getCardFamilyListRequest)
                .map {
                    if (it.isSuccessful) {
                        it.body?.apply {
                            familyList = familyList?.onEach { family ->
                                family.identityNo = DES3Utils.decrypt(family.identityNo)
                                handleData(family)
                            }
                            newFamilyList = newFamilyList?.onEach { family ->
                                family.identityNo = DES3Utils.decrypt(family.identityNo)
                                handleData(family)
                            }
                        }
                    }
                    it
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse<CardFamilyListResponse>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        MainAppLike.makeToast(e.message)
                    }

                    override fun onSuccess(t: BaseResponse<CardFamilyListResponse>) {
                        // An expired token ends handling after the logout, so no list is shown.
                        if (validateToken(t)) return
                        if (t.isSuccessful) {
                            val pass = ArrayList<CardHoldersFamily>()
                            val newfamilyList = ArrayList<CardHoldersFamily>()
                            // Every entry here is marked as passed; states 10 and 12 go to the
                            // pending group with familyType 1, and all other states go to the
                            // settled group with familyType 0.
                            t.body?.newFamilyList?.map {
                                it.isPass = true
                                if (it.newCheckState == 10 || it.newCheckState == 12) {
                                    it.familyType=1
                                    newfamilyList.add(it)
                                } else {
                                    it.familyType=0
                                    pass.add(it)
                                }
                            }
                            // Every familyList entry goes to the pending group, whatever its
                            // state.
                            t.body?.familyList?.map {
                                it.familyType=1
                                newfamilyList.add(it)
                            }
                            // Example: newFamilyList with states 0 and 10 plus one familyList
                            // entry gives one settled and two pending items; mode 1 shows one row,
                            // mode 2 shows two, and any other mode shows four including the title
                            // row.
                            when (showLdbbxrType) {
                                1 -> mView.showCardFamilyList(pass)
                                2 -> mView.showCardFamilyList(newfamilyList)
                                else -> {
                                    val doctorList = mutableListOf<com.chad.library.adapter.base.entity.MultiItemEntity>()
                                    doctorList.addAll(pass)
                                    if (newfamilyList.isNotEmpty()) {
                                        // The title row is added only when there are pending
                                        // entries for it to head.
                                        doctorList.add(SelftitleItemEntity("保全申请中家属"))
                                        doctorList.addAll(newfamilyList)
                                    }
                                    mView.showCardFamilyList(doctorList)
                                }
                            }

                        } else {
                            MainAppLike.makeToast(t.msg)
                        }
                    }

                })
    }


    override fun getRecommendList() {
        // An unsuccessful response is dropped without a message; only stream errors reach the
        // toast.
        val disposable = RetrofitManager.getInstance()
                .getRecommendList("A-60")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseResp ->
                    if (baseResp.isSuccessful) {
                        mView.showRecommendListSuccess(baseResp.body?.list)
                    }
                }, {
                    MainAppLike.makeToast(it.message)
                })
        // Tracked so that dispose cancels a request that is still running.
        mCompositeDisposable.add(disposable)
    }


    override fun dispose() {
        // A disposed composite also disposes anything added to it later, so recommendation
        // requests made after this are cancelled at once.
        mCompositeDisposable.dispose()
    }
}
