/*
 * A web page screen built on WebActivity that adds a refresh button, uploads a user signature and
 * reports successful shares to the server. updateSignature takes a drawing from SignatureDialog,
 * and uploadSignPicture takes a Base64 image. Both save the bitmap to a file, upload it through
 * FileUploadUseCase into the SIGNATURE_IMG bucket and set the returned URL as the activated card's
 * signature. Their RxJava pipelines are collected in mCompositeSubscription and disposed in
 * onDestroy. Completed shares reach newShareSuccessBack through ShareActionCallback.
 */
package com.norvidor.doctor.activity.home;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.welveto.utils.BitmapUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.dialog.SignatureDialog;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.jsbridge.Callback;
import com.norvidor.doctor.mvp.data.entity.FileUpload;
import com.norvidor.xingye.R;
import com.norvidor.xingye.usecase.Bucket;
import com.norvidor.xingye.usecase.FileUploadUseCase;
import com.norvidor.xingye.usecase.UseCase;
import com.norvidor.xingye.usecase.UseCaseHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.usecase.UseCaseCallbacks;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulResponseListener;
import norvidor.protocal.base.restful.requestbody.DoShareSuccessRequestBody;
import norvidor.protocal.base.restful.response.ShareSuccessResponse;

/**
 * 通用网页页面：支持刷新、签名上传及分享成功回调
 */
public class CommonWebActivity extends WebActivity {

    /**
     * Holds the Disposable of every signature pipeline so that onDestroy can cancel all of them at
     * once.
     */
    private CompositeDisposable mCompositeSubscription = new CompositeDisposable();
    /**
     * One use case instance serves every upload from both signature paths.
     */
    private FileUploadUseCase fileUploadUseCase = new FileUploadUseCase();


    @Override
    public void initState() {
        super.initState();
        setMenuLayoutVisibility(View.VISIBLE);
        setMenu1Visibility(View.VISIBLE);
        setMenu1Drawable(R.drawable.btn_refresh);
    }

    /**
     * Posts eventName with the current token as a Bearer Authorization header. The server's
     * message is shown only when the call succeeds and its data is non-empty; failures go to
     * handleError.
     */
    public void newShareSuccessBack(String eventName) {

        DoShareSuccessRequestBody requestBody = new DoShareSuccessRequestBody();
        requestBody.putHeader("Authorization",
                String.format("Bearer %s",
                        UserStateHelper.getInstance().getTokenId()
                )
        );
        requestBody.setEvent_name(eventName);
        RestfulRequest request = new RestfulRequest(Request.Method.POST, requestBody, new RestfulResponseListener<ShareSuccessResponse>() {
            @Override
            public void onResponse(ShareSuccessResponse shareSuccessResponse) {
                if (shareSuccessResponse.isSuccess() && !TextUtils.isEmpty(shareSuccessResponse.getData())) {
                    showMessage(shareSuccessResponse.getData());
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handleError(volleyError);
            }
        });

        addRequest(request);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Refresh shows the progress bar first, then reloads the current page through mWebManager.
        if (v == mIvMenu1) {
            //刷新
            mProgressBar.setVisibility(View.VISIBLE);
            mWebManager.reload();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops pending saves and decodes from delivering results
        // to a destroyed activity.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.dispose();
        }
        super.onDestroy();
    }

    /**
     * 用户签名
     */
    public void updateSignature(Callback callback) {
        SignatureDialog signatureDialog = new SignatureDialog(this);
        signatureDialog.show();
        // The dialog hands back the drawn bitmap. It is dismissed at once, and the rest of the
        // work runs in the pipeline below.
        signatureDialog.setCallback(bitmap -> {
            signatureDialog.dismiss();
            // The bitmap is saved inside map on the io scheduler, producing a file path. The
            // subscriber then starts the upload of that path on the main thread.
            Disposable disposable = Observable.just(bitmap)
                .map(BitmapUtils::savePic)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable1 -> setLoadingVisible(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imagePath -> {
                    UseCaseHandler.getInstance().execute(fileUploadUseCase, new FileUploadUseCase.RequestValues(imagePath, Bucket.SIGNATURE_IMG, false), new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>() {
                        @Override
                        public void onSuccess(FileUploadUseCase.ResponseValue response) {
                            List<FileUpload> uploadList = response.getUploadList();
                            // Only the first uploaded file's URL is used. An empty list reports
                            // nothing to the page.
                            if (!uploadList.isEmpty()) {
                                showMessage("签名上传成功");
                                String url = uploadList.get(0).getUrl();
                                // The URL is wrapped in double quotes before it is handed to the
                                // page callback, so a.png arrives as "a.png".
                                callback.apply("\"" + url + "\"");
                                setLoadingVisible(false);
                                //激活卡签名为此图片
                                EcardListHelper.getInstance().setActivateCardSignPicture(url);
                                signatureDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            setLoadingVisible(false);
                            // Only this exact message text triggers a logout; any other error just
                            // shows the failure message.
                            if (TextUtils.equals("登录信息过期，请重新登录", errorMessage)) {
                                ActivityUtils.logout(CommonWebActivity.this);
                            }
                            showMessage("签名上传失败，请退出重试");
                            signatureDialog.dismiss();
                        }

                        @Override
                        public void onProgress(int currentProgress, int totalProgress) {
                            // Forwards upload progress, passing the anonymous callback itself as
                            // the target.
                            UseCaseCallbacks.notifyProgress(this, currentProgress, totalProgress);
                        }
                    });
                }, throwable -> showMessage("签名上传失败，请退出重试"));
            mCompositeSubscription.add(disposable);
        });
    }

    /**
     * An empty or null Base64 string shows a message and closes the whole activity, not just the
     * upload.
     */
    public void uploadSignPicture(String base64) {
        if (TextUtils.isEmpty(base64)) {
            showMessage("Base64 为空，请重试");
            finish();
            return;
        }
        // Decoding runs on the io scheduler. doFinally hides the loading view once the subscriber
        // has handled the bitmap, which only starts the upload, so the view is not shown while the
        // upload runs.
        Disposable disposable = Observable.just(base64)
            .map(s -> BitmapUtils.base64ToBitmap(base64))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable1 -> setLoadingVisible(true))
            .doFinally(() -> setLoadingVisible(false))
            .subscribe(bitmap -> {
                if (bitmap != null) {
                    // Here the file is saved inside the subscriber on the main thread, whereas
                    // updateSignature saves it on io.
                    String path = BitmapUtils.savePic(bitmap);
                    UseCaseHandler.getInstance().execute(fileUploadUseCase, new FileUploadUseCase.RequestValues(path, Bucket.SIGNATURE_IMG, false), new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>() {
                        @Override
                        public void onError(String errorMessage) {
                            if (TextUtils.equals("登录信息过期，请重新登录", errorMessage)) {
                                ActivityUtils.logout(CommonWebActivity.this);
                            }
                            showMessage("签名上传失败,请重试");
                        }

                        @Override
                        public void onSuccess(FileUploadUseCase.ResponseValue response) {
                            // Success only updates the activated card's signature; unlike
                            // updateSignature, nothing is passed back to the page.
                            List<FileUpload> uploadList = response.getUploadList();
                            if (!uploadList.isEmpty()) {
                                showMessage("签名上传成功");
                                String url = uploadList.get(0).getUrl();

                                //激活卡签名为此图片
                                EcardListHelper.getInstance().setActivateCardSignPicture(url);
                            }
                        }

                        @Override
                        public void onProgress(int currentProgress, int totalProgress) {
                            UseCaseCallbacks.notifyProgress(this, currentProgress, totalProgress);
                        }
                    });
                } else {
                    showMessage("Base64 解码失败,请重试");
                }
            }, throwable -> showMessage("Base64 解码失败,请重试"));
        mCompositeSubscription.add(disposable);

    }

    /**
     * Receives share results from ShareSDK. Holding the activity weakly lets it be
     * garbage-collected while a share is pending; if the reference has been cleared, the report is
     * skipped.
     */
    public static class ShareActionCallback implements PlatformActionListener {

        private WeakReference<CommonWebActivity> mWeakReference;

        public ShareActionCallback(CommonWebActivity commonWebActivity) {
            mWeakReference = new WeakReference<>(commonWebActivity);
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            CommonWebActivity commonWebActivity = mWeakReference.get();
            if (commonWebActivity != null) {
                // Every completed share is reported under the fixed event name "medal_share",
                // whichever platform was used.
                commonWebActivity.newShareSuccessBack("medal_share");
            }
        }

        /**
         * Cancelled and failed shares are ignored.
         */
        @Override
        public void onCancel(Platform platform, int action) {

        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {

        }
    }


}
