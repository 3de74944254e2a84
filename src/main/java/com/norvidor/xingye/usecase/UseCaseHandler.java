/*
 * Runs each UseCase on a cached thread pool and delivers its outcome on the main thread. execute
 * stores the request values and a wrapped callback on the use case, then submits run. The use case
 * reports through the wrapper, which posts onSuccess, onError or onProgress to the caller's
 * callback through a main-looper Handler. An exception thrown from run is caught on the worker and
 * posted as onError with its message.
 */
package com.norvidor.xingye.usecase;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs use cases on a worker thread and hands their results back on the main thread.
 */
public class UseCaseHandler {

    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot each build an
     * instance.
     */
    private static UseCaseHandler INSTANCE;

    /**
     * Cached pool: idle threads are reused and new ones are created on demand, so concurrent
     * execute calls do not queue behind one another.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    /**
     * Bound to the main looper, so every posted callback runs on the main thread whichever thread
     * posted it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized UseCaseHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UseCaseHandler();
        }
        return INSTANCE;
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, T values, UseCase.UseCaseCallback<R> callback) {
        // Stored on the use case itself, so pass one UseCase instance to execute again only after
        // its earlier run has read its values; a second call replaces them.
        useCase.setRequestValues(values);
        useCase.setUseCaseCallback(new UiCallbackWrapper<>(callback, this));
        mExecutor.execute(() -> {
            try {
                useCase.run();
            } catch (Exception e) {
                // e.getMessage() may be null, in which case onError receives null; this posts
                // straight to the caller's callback, not through the wrapper.
                notifyError(e.getMessage(), callback);
            }
        });
    }

    private <V extends UseCase.ResponseValue> void notifyResponse(final V response,
            final UseCase.UseCaseCallback<V> useCaseCallback) {
        // Posted rather than called, so the worker thread returns at once and the callback waits
        // its turn in the main queue.
        mMainHandler.post(() -> useCaseCallback.onSuccess(response));
    }

    private <V extends UseCase.ResponseValue> void notifyError(final String errorMessage,
            final UseCase.UseCaseCallback<V> useCaseCallback) {
        mMainHandler.post(() -> useCaseCallback.onError(errorMessage));
    }

    private <V extends UseCase.ResponseValue> void notifyProgress(final int current, final int total,
            final UseCase.UseCaseCallback<V> useCaseCallback) {
        mMainHandler.post(() -> useCaseCallback.onProgress(current, total));
    }

    private static final class UiCallbackWrapper<V extends UseCase.ResponseValue> implements
            UseCase.UseCaseCallback<V> {
        private final UseCase.UseCaseCallback<V> mCallback;
        private final UseCaseHandler mUseCaseHandler;

        UiCallbackWrapper(UseCase.UseCaseCallback<V> callback, UseCaseHandler useCaseHandler) {
            mCallback = callback;
            mUseCaseHandler = useCaseHandler;
        }

        @Override
        public void onSuccess(V response) {
            mUseCaseHandler.notifyResponse(response, mCallback);
        }

        @Override
        public void onError(String errorMessage) {
            mUseCaseHandler.notifyError(errorMessage, mCallback);
        }

        @Override
        public void onProgress(int current, int total) {
            mUseCaseHandler.notifyProgress(current, total, mCallback);
        }
    }
}
