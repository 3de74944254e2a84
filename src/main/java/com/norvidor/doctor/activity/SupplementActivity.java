/*
 * Hosts a web page for completing activation details and exposes methods that exchange data with
 * the loaded H5 page through Callback objects. getActiveInfo gives the page the registration form
 * and signature flag from the launch intent. updateSignature captures a drawn signature, uploads
 * it and returns its URL. updateActiveInfo saves the edited form and closes the page. Back and
 * close requests go to the page first through goBack, and the page can cancel the native step by
 * calling doNotGoBack within 500 ms. Signature work is tracked in a CompositeDisposable that
 * onCreate creates and onDestroy disposes.
 */
package com.norvidor.doctor.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.welveto.utils.BitmapUtils;
import com.norvidor.doctor.activity.dialog.SignatureDialog;
import com.norvidor.doctor.activity.home.WebActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.jsbridge.Callback;
import com.norvidor.doctor.mvp.data.entity.FileUpload;
import com.norvidor.xingye.usecase.Bucket;
import com.norvidor.xingye.usecase.FileUploadUseCase;
import com.norvidor.xingye.usecase.UseCase;
import com.norvidor.xingye.usecase.UseCaseHandler;

import entity.RegForm;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.usecase.UseCaseCallbacks;

import norvidor.protocal.JsonBuilder;

import org.json.JSONObject;

/**
 *   完善激活信息页面
 */
public class SupplementActivity extends WebActivity {

    /**
     * Sent to the page as OPType and checked by appGoBack: back steps through web history, while
     * close always finishes.
     */
    public static final String OPT_CLOSE = "close";
    public static final String OPT_BACK = "back";

    public static final String EXTRA_NEED_SIGNATURE = "need_signature";
    public static final String EXTRA_REGFORM = "reg_form";

    /**
     * Set to true by every goBack and cleared by doNotGoBack; the delayed check in goBack reads it
     * to decide whether the native back runs.
     */
    boolean mExitFlag = true;

    /**
     * Holds the signature-save subscription so onDestroy can dispose it.
     */
    private CompositeDisposable mCompositeSubscription;
    private FileUploadUseCase fileUploadUseCase;

    private String url;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompositeSubscription = new CompositeDisposable();
        fileUploadUseCase = new FileUploadUseCase();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mCompositeSubscription !=null){
            // Disposing drops any pending signature save, so its result never reaches a destroyed
            // activity.
            mCompositeSubscription.dispose();
            mCompositeSubscription = null;
        }
    }

    @Override
    public void viewBack() {
        goBack(OPT_BACK);
    }

    @Override
    public void close() {
        goBack(OPT_CLOSE);
    }


    public void updateSignature(final Callback callback) {
        // The dialog returns the drawn bitmap and is dismissed before saving starts.
        final SignatureDialog dialog = new SignatureDialog(this);
        dialog.show();
        dialog.setCallback(bitmap -> {
            dialog.dismiss();
            setLoadingVisible(true);

            // Saves the bitmap as a PNG on an IO thread and delivers the file path on the main
            // thread. doFinally hides the indicator when this stream ends, while the upload
            // started inside it makes its own show and hide calls.
            Disposable subscription = io.reactivex.Observable.just(bitmap)
                    .map(BitmapUtils::savePicPng)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> setLoadingVisible(true))
                    .doFinally(() -> setLoadingVisible(false))
                    .subscribe(path -> {
                        UseCaseHandler.getInstance().execute(fileUploadUseCase, new FileUploadUseCase.RequestValues(path, Bucket.SIGNATURE_IMG, false), new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>() {
                            @Override
                            public void onError(String errorMessage) {
                                setLoadingVisible(false);
                                showMessage("签名上传失败，请退出重试");
                            }

                            @Override
                            public void onSuccess(FileUploadUseCase.ResponseValue response) {
                                setLoadingVisible(false);
                                // Only the first uploaded entry is read, since a single file was
                                // sent.
                                FileUpload fileUpload = response.getUploadList().get(0);

                                String url = fileUpload.getUrl();
                                // Wraps the URL in quotes so the page receives a JSON string; a
                                // URL of a/b.png reaches the page as "a/b.png", quotes included.
                                callback.apply("\"" + url + "\"");
                                // The same URL is also cached in EcardListHelper as the activation
                                // card's signature picture.
                                EcardListHelper.getInstance().setActivateCardSignPicture(url);
                            }

                            @Override
                            public void onProgress(int percent, int size) {
                                UseCaseCallbacks.notifyProgress(this, percent, size);
                            }
                        });
                    }, throwable -> {
                      showMessage("签名上传失败，请退出重试");
                    });

            // Registered so that onDestroy disposes it.
            mCompositeSubscription.add(subscription);
        });
    }

    public void getActiveInfo(Callback callback) {

        RegForm regForm = getIntent().getParcelableExtra(EXTRA_REGFORM);

        // Defaults to true when the launch intent has no flag.
        boolean ifNeedSignature = getIntent().getBooleanExtra(EXTRA_NEED_SIGNATURE, true);
        // Builds the reply by hand as {"need_sign":true,"reg_form":{...}}, with the form
        // serialized by JsonBuilder.
        StringBuilder sb = new StringBuilder();
        sb.append("{");

        sb.append("\"");
        sb.append("need_sign");
        sb.append("\"");
        sb.append(":");
        sb.append(ifNeedSignature);

        sb.append(",");

        sb.append("\"");
        sb.append("reg_form");
        sb.append("\"");
        sb.append(":");
        sb.append(JsonBuilder.toJson(regForm));

        sb.append("}");

        callback.apply(sb.toString());
    }

    public void updateActiveInfo(JSONObject args) {

        // Reads the page's JSON back into a RegForm, saves it and closes the page; no field checks
        // happen here.
        RegForm regForm = JsonBuilder.fromJson(args.toString(), RegForm.class);
        EcardListHelper.getInstance().saveRegForm(regForm);
        finish();
    }

    public void doNotGoBack(){
        // Meant to be called by the page while it handles goBack, which stops the native back from
        // running.
        this.mExitFlag = false;
    }

    // 先通知 H5 处理返回，H5 未调用 doNotGoBack 时再由原生返回
    public void goBack(final String opt) {
        try {
            // Reset on each call so an earlier doNotGoBack does not block this request.
            mExitFlag = true;
            JSONObject object = new JSONObject();
            object.put("OPType", opt);
            new Callback(mWebView, "0").callH5("goBack", object);
            // Gives the page 500 ms to call doNotGoBack before the native back runs.
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mExitFlag) {
                        appGoBack(opt);
                    }
                }
            }, 500);
        } catch (Exception e) {
            // A JSON or bridge failure is only logged, so no back action follows.
            e.printStackTrace();
        }
    }

    public synchronized void appGoBack(final String opt) {
        // Waits another 200 ms before acting; for back, web history is popped when possible,
        // otherwise the activity finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (OPT_BACK.equals(opt)) {
                    if (mWebManager.canGoBack()) {
                        mWebManager.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        }, 200);
    }
}
