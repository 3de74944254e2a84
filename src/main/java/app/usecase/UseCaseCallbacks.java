/*
 * Two static hooks that take a use-case callback plus either a message or a current and total
 * count. Their bodies are empty, so calling them leaves the callback untouched.
 */
package app.usecase;

import com.norvidor.xingye.usecase.UseCase;

public final class UseCaseCallbacks<R> {

    // no-op
    public static void notifyMessage(UseCase.UseCaseCallback callback, String message) {
    }

    // no-op
    public static void notifyProgress(UseCase.UseCaseCallback callback,
                                      int current,
                                      int total) {
    }
}
