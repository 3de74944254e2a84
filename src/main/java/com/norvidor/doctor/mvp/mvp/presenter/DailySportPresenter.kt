/*
 * Loads a sport record by id on the IO scheduler and delivers it to the view on the main thread.
 * Each subscription's Disposable is added to mCompositeDisposable, so dispose cancels requests
 * still in flight. The view must also be an Activity, because it is cast to one to build the
 * observer.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import android.app.Activity
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.entity.SportRecord
import com.norvidor.doctor.mvp.mvp.contract.DailySportContract
import com.norvidor.xingye.CustomSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DailySportPresenter(private val mView: DailySportContract.View) :
        DailySportContract.Presenter {

    internal var mCompositeDisposable = CompositeDisposable()

    override fun getSportRecord(id: String) {
        RetrofitManager.getInstance().apiService.getSportRecord(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                        CustomSingleObserver<BaseResult<SportRecord>>(mView as Activity) {

                    override fun onSingleSuccess(result: BaseResult<SportRecord>) {
                        // A successful result with null data is dropped without any message. An
                        // unsuccessful result shows the server message as a toast.
                        if (result.isSuccess){
                            val sportRecord = result.data
                            if (sportRecord != null){
                                mView.showSportRecord(sportRecord)
                            }
                        }else{
                            MainAppLike.makeToast(result.msg)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }
                })
    }

    /**
     * Once disposed, a CompositeDisposable immediately disposes anything added later. Any later
     * getSportRecord call on this presenter is therefore cancelled as soon as it subscribes.
     */
    override fun dispose() {
        mCompositeDisposable.dispose()
    }

}
